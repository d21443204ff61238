/*
 * Binds the item_dial_center layout: a ConstraintLayout root with two image views and a text view.
 * Each inflate overload ends in bind, which resolves btnSelectStatus, ivDialCenter and tvDialName
 * in that order. It then passes them, with the root, to the private constructor, and the binding
 * keeps exactly those references.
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

public final class ItemDialCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSelectStatus;

  @NonNull
  public final ImageView ivDialCenter;

  @NonNull
  public final TextView tvDialName;

  private ItemDialCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSelectStatus, @NonNull ImageView ivDialCenter,
      @NonNull TextView tvDialName) {
    this.rootView = rootView;
    this.btnSelectStatus = btnSelectStatus;
    this.ivDialCenter = ivDialCenter;
    this.tvDialName = tvDialName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the item root; attaching happens below, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dial_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialCenterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order decides the reported id: if both btnSelectStatus and tvDialName are missing,
      // the message names btnSelectStatus.
      id = R.id.btnSelectStatus;
      ImageView btnSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectStatus == null) {
        break missingId;
      }

      id = R.id.ivDialCenter;
      ImageView ivDialCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivDialCenter == null) {
        break missingId;
      }

      id = R.id.tvDialName;
      TextView tvDialName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialName == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ItemDialCenterBinding((ConstraintLayout) rootView, btnSelectStatus, ivDialCenter,
          tvDialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
