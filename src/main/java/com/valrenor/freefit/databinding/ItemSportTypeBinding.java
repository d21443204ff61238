/*
 * Binds the item_sport_type layout: a ConstraintLayout root holding a LinearLayout, two ImageViews
 * and a TextView. Both inflate overloads end in bind, which looks up the four children by id. bind
 * returns a binding only when all four exist and throws on the first missing one otherwise. The
 * binding's fields are final references into that one inflated tree.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemSportTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightAction;

  @NonNull
  public final ImageView ivSportIcon;

  @NonNull
  public final LinearLayout llSport;

  @NonNull
  public final TextView tvSPortName;

  private ItemSportTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightAction, @NonNull ImageView ivSportIcon,
      @NonNull LinearLayout llSport, @NonNull TextView tvSPortName) {
    this.rootView = rootView;
    this.ivRightAction = ivRightAction;
    this.ivSportIcon = ivSportIcon;
    this.llSport = llSport;
    this.tvSPortName = tvSPortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. parent, when given, only supplies LayoutParams for the
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_sport_type, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivRightAction;
      ImageView ivRightAction = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAction == null) {
        break missingId;
      }

      id = R.id.ivSportIcon;
      ImageView ivSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSportIcon == null) {
        break missingId;
      }

      id = R.id.llSport;
      // The search covers the full subtree, so the icon and name views are found whether or not
      // they sit inside llSport.
      LinearLayout llSport = ViewBindings.findChildViewById(rootView, id);
      if (llSport == null) {
        break missingId;
      }

      id = R.id.tvSPortName;
      TextView tvSPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSPortName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemSportTypeBinding((ConstraintLayout) rootView, ivRightAction, ivSportIcon,
          llSport, tvSPortName);
    }
    // Reports the first id in check order that was not found. For example, if ivRightAction is
    // missing, no other views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
