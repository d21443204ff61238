/*
 * Binds the activity_watch_face_center layout to typed fields. It looks up the same four ids as
 * ActivityWatchFaceBinding (tabLayout, toolbar, watch_face_center_order_iv, watchFaceViewPager)
 * but inflates its own layout resource. inflate creates the tree detached, adds it to parent only
 * on request and passes it to bind. bind resolves each id under the root and fails on the first
 * absent one.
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

public final class ActivityWatchFaceCenterBinding implements ViewBinding {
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

  private ActivityWatchFaceCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView watchFaceCenterOrderIv, @NonNull ViewPager2 watchFaceViewPager) {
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
  public static ActivityWatchFaceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_watch_face_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Lookups run in field order. If both toolbar and watchFaceViewPager were missing, only the
    // toolbar id would be reported, because the first break leaves the block.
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

      return new ActivityWatchFaceCenterBinding((LinearLayout) rootView, tabLayout, toolbar,
          watchFaceCenterOrderIv, watchFaceViewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
