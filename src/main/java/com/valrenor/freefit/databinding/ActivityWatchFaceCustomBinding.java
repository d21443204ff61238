/*
 * Binds the activity_watch_face_custom layout to typed fields: a LinearLayout with a FrameLayout
 * container, a toolbar, an image view and a title text view. inflate builds the tree detached,
 * adds it to parent only on request and passes the root to bind. bind resolves the four ids under
 * the root in field order. It returns a binding only when all four are found and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityWatchFaceCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so a view of another type under child_fragment_custom_container makes
   * bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final FrameLayout childFragmentCustomContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView watchFaceCenterOrderIv;

  @NonNull
  public final TextView watchFaceTitle;

  private ActivityWatchFaceCustomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout childFragmentCustomContainer, @NonNull Toolbar toolbar,
      @NonNull ImageView watchFaceCenterOrderIv, @NonNull TextView watchFaceTitle) {
    this.rootView = rootView;
    this.childFragmentCustomContainer = childFragmentCustomContainer;
    this.toolbar = toolbar;
    this.watchFaceCenterOrderIv = watchFaceCenterOrderIv;
    this.watchFaceTitle = watchFaceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the layout root, not parent; attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_watch_face_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing one in id. Because of the
    // return inside the block, the lines after it run only on failure.
    missingId: {
      id = R.id.child_fragment_custom_container;
      FrameLayout childFragmentCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentCustomContainer == null) {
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

      id = R.id.watch_face_title;
      TextView watchFaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityWatchFaceCustomBinding((LinearLayout) rootView,
          childFragmentCustomContainer, toolbar, watchFaceCenterOrderIv, watchFaceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
