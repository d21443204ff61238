/*
 * Binds the activity_watch_face layout to typed fields: a LinearLayout holding a TabLayout, a
 * toolbar, an image view and a ViewPager2. inflate builds the tree without attaching, optionally
 * adds it to parent, then calls bind. bind looks each view up under the root in field order and
 * throws a NullPointerException naming the first id it cannot find. The constructor is private and
 * only bind calls it, so every field of an existing binding refers to a found view.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valrenor.freefit.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityWatchFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView watchFaceCenterOrderIv;

  @NonNull
  public final ViewPager2 watchFaceViewPager;

  private ActivityWatchFaceBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ImageView watchFaceCenterOrderIv,
      @NonNull ViewPager2 watchFaceViewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.watchFaceCenterOrderIv = watchFaceCenterOrderIv;
    this.watchFaceViewPager = watchFaceViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind needs; parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.activity_watch_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found. Because of the return inside the block, the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.watch_face_center_order_iv;
      ImageView watchFaceCenterOrderIv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceCenterOrderIv == null) {
        break missingId;
      }

      id = R.id.watchFaceViewPager;
      ViewPager2 watchFaceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceViewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, otherwise this cast throws ClassCastException.
      return new ActivityWatchFaceBinding((LinearLayout) rootView, tabLayout, toolbar,
          watchFaceCenterOrderIv, watchFaceViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
