/*
 * Binds the item_dial_kinds layout: a ConstraintLayout root holding a heading text view and three
 * numbered groups of views. Each group has a LinearLayoutCompat container, a select-status image,
 * a center image and a name text view. The inflate overloads inflate the layout and pass its root
 * to bind, which resolves all thirteen children and hands them to the private constructor. Fields
 * that share a numeric suffix, such as itemDialKind2, btnSelectStatus2, ivDialCenter2 and
 * tvDialName2, share it in their ids, so code that handles the groups by index must pair them by
 * that suffix.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemDialKindsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each numbered field is found by its own id; nothing in this class ties btnSelectStatus1 to
   * itemDialKind1 except the shared suffix.
   */
  @NonNull
  public final ImageView btnSelectStatus1;

  @NonNull
  public final ImageView btnSelectStatus2;

  @NonNull
  public final ImageView btnSelectStatus3;

  /**
   * The containers are looked up independently of the images and texts, so this class does not
   * check which views sit inside which container.
   */
  @NonNull
  public final LinearLayoutCompat itemDialKind1;

  @NonNull
  public final LinearLayoutCompat itemDialKind2;

  @NonNull
  public final LinearLayoutCompat itemDialKind3;

  @NonNull
  public final ImageView ivDialCenter1;

  @NonNull
  public final ImageView ivDialCenter2;

  @NonNull
  public final ImageView ivDialCenter3;

  @NonNull
  public final TextView tvDialName1;

  @NonNull
  public final TextView tvDialName2;

  @NonNull
  public final TextView tvDialName3;

  /**
   * This is the one unnumbered child, and it is checked last in bind.
   */
  @NonNull
  public final TextView tvItemDialKinds;

  private ItemDialKindsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSelectStatus1, @NonNull ImageView btnSelectStatus2,
      @NonNull ImageView btnSelectStatus3, @NonNull LinearLayoutCompat itemDialKind1,
      @NonNull LinearLayoutCompat itemDialKind2, @NonNull LinearLayoutCompat itemDialKind3,
      @NonNull ImageView ivDialCenter1, @NonNull ImageView ivDialCenter2,
      @NonNull ImageView ivDialCenter3, @NonNull TextView tvDialName1, @NonNull TextView tvDialName2,
      @NonNull TextView tvDialName3, @NonNull TextView tvItemDialKinds) {
    this.rootView = rootView;
    this.btnSelectStatus1 = btnSelectStatus1;
    this.btnSelectStatus2 = btnSelectStatus2;
    this.btnSelectStatus3 = btnSelectStatus3;
    this.itemDialKind1 = itemDialKind1;
    this.itemDialKind2 = itemDialKind2;
    this.itemDialKind3 = itemDialKind3;
    this.ivDialCenter1 = ivDialCenter1;
    this.ivDialCenter2 = ivDialCenter2;
    this.ivDialCenter3 = ivDialCenter3;
    this.tvDialName1 = tvDialName1;
    this.tvDialName2 = tvDialName2;
    this.tvDialName3 = tvDialName3;
    this.tvItemDialKinds = tvItemDialKinds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialKindsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without layout params from a container; the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialKindsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root; attachToParent true with a null parent throws a
    // NullPointerException on addView below.
    View root = inflater.inflate(R.layout.item_dial_kinds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialKindsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups are grouped by kind, not by number: all three buttons first, then the containers,
      // the center images, the names, and finally the heading. So with btnSelectStatus3 and
      // ivDialCenter1 both missing, the message names btnSelectStatus3.
      id = R.id.btnSelectStatus1;
      ImageView btnSelectStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectStatus1 == null) {
        break missingId;
      }

      id = R.id.btnSelectStatus2;
      ImageView btnSelectStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectStatus2 == null) {
        break missingId;
      }

      id = R.id.btnSelectStatus3;
      ImageView btnSelectStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectStatus3 == null) {
        break missingId;
      }

      // The container ids use underscores while the fields are camel-cased: the id item_dial_kind1
      // maps to the field itemDialKind1.
      id = R.id.item_dial_kind1;
      LinearLayoutCompat itemDialKind1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDialKind1 == null) {
        break missingId;
      }

      id = R.id.item_dial_kind2;
      LinearLayoutCompat itemDialKind2 = ViewBindings.findChildViewById(rootView, id);
      if (itemDialKind2 == null) {
        break missingId;
      }

      id = R.id.item_dial_kind3;
      LinearLayoutCompat itemDialKind3 = ViewBindings.findChildViewById(rootView, id);
      if (itemDialKind3 == null) {
        break missingId;
      }

      id = R.id.ivDialCenter1;
      ImageView ivDialCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDialCenter1 == null) {
        break missingId;
      }

      id = R.id.ivDialCenter2;
      ImageView ivDialCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDialCenter2 == null) {
        break missingId;
      }

      id = R.id.ivDialCenter3;
      ImageView ivDialCenter3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDialCenter3 == null) {
        break missingId;
      }

      id = R.id.tvDialName1;
      TextView tvDialName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialName1 == null) {
        break missingId;
      }

      id = R.id.tvDialName2;
      TextView tvDialName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialName2 == null) {
        break missingId;
      }

      id = R.id.tvDialName3;
      TextView tvDialName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialName3 == null) {
        break missingId;
      }

      // Because the heading comes last, it is reported only when all twelve numbered views were
      // found.
      id = R.id.tvItemDialKinds;
      TextView tvItemDialKinds = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDialKinds == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Views of the same type, such as
      // ivDialCenter1 and ivDialCenter2, could be swapped and still compile, which would silently
      // cross the groups.
      return new ItemDialKindsBinding((ConstraintLayout) rootView, btnSelectStatus1,
          btnSelectStatus2, btnSelectStatus3, itemDialKind1, itemDialKind2, itemDialKind3,
          ivDialCenter1, ivDialCenter2, ivDialCenter3, tvDialName1, tvDialName2, tvDialName3,
          tvItemDialKinds);
    }
    // This is reached only through a break, with id holding the id of the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
