/*
 * Binds the item_watch layout, a ConstraintLayout with an image and two text views, to typed final
 * fields. Callers either inflate a new tree or pass an existing one to bind, and both routes end
 * in bind. bind looks up each child by id and throws a NullPointerException naming the first one
 * absent, so a returned binding always holds all three views.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemWatchImg;

  @NonNull
  public final TextView tvItemWatchBtn;

  @NonNull
  public final TextView tvItemWatchEdit;

  private ItemWatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemWatchImg,
      @NonNull TextView tvItemWatchBtn, @NonNull TextView tvItemWatchEdit) {
    this.rootView = rootView;
    this.ivItemWatchImg = ivItemWatchImg;
    this.tvItemWatchBtn = tvItemWatchBtn;
    this.tvItemWatchEdit = tvItemWatchEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params suited to that
    // parent without adding it. The addView below, controlled by the caller, decides attachment.
    View root = inflater.inflate(R.layout.item_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // The order matters for the error message: iv_item_watch_img, then tv_item_watch_btn, then
    // tv_item_watch_edit. The first null in that sequence is the id reported.
    missingId: {
      id = R.id.iv_item_watch_img;
      ImageView ivItemWatchImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWatchImg == null) {
        break missingId;
      }

      id = R.id.tv_item_watch_btn;
      TextView tvItemWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWatchBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_watch_edit;
      TextView tvItemWatchEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWatchEdit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with a ClassCastException.
      return new ItemWatchBinding((ConstraintLayout) rootView, ivItemWatchImg, tvItemWatchBtn,
          tvItemWatchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
