/*
 * Binds the head_dial_content layout, a ConstraintLayout root holding a single required TextView,
 * to a typed holder. Both inflate overloads end in bind, which either returns the holder or throws
 * a NullPointerException naming the missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class HeadDialContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeadDialCenter;

  private HeadDialContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeadDialCenter) {
    this.rootView = rootView;
    this.tvHeadDialCenter = tvHeadDialCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadDialContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadDialContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not parent, is what bind receives; when attachToParent is true, it is
    // added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.head_dial_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadDialContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With only one required view, the error path can only ever report tvHeadDialCenter.
    missingId: {
      id = R.id.tvHeadDialCenter;
      TextView tvHeadDialCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDialCenter == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, as this cast and the return type of getRoot
      // both assume.
      return new HeadDialContentBinding((ConstraintLayout) rootView, tvHeadDialCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
