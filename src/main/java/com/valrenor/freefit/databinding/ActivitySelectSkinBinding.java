/*
 * Wraps the inflated activity_select_skin layout, whose root must be a ConstraintLayout, and holds
 * a direct reference to each of its thirteen required child views: six RadioButtons, a Toolbar,
 * four TextViews and two Guidelines. Callers either use one of the two inflate overloads or pass
 * an already inflated view to bind, and both paths end in bind. bind resolves every child once and
 * stores it in a final field, so later access costs no further lookups. If a child is missing,
 * bind throws instead of returning a partly filled object.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivitySelectSkinBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which ViewBinding requires; it is the same view
   * that was passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and non-null because bind has checked every one before the
   * constructor runs, so code using a binding needs no null checks on them.
   */
  @NonNull
  public final RadioButton rbBrown;

  @NonNull
  public final RadioButton rbDeepBrown;

  @NonNull
  public final RadioButton rbLightBrown;

  @NonNull
  public final RadioButton rbLightYellow;

  @NonNull
  public final RadioButton rbWhite;

  @NonNull
  public final RadioButton rbYellow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectSkin;

  @NonNull
  public final TextView tvShip;

  @NonNull
  public final Guideline vLine1;

  @NonNull
  public final Guideline vLine2;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ActivitySelectSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbBrown, @NonNull RadioButton rbDeepBrown,
      @NonNull RadioButton rbLightBrown, @NonNull RadioButton rbLightYellow,
      @NonNull RadioButton rbWhite, @NonNull RadioButton rbYellow, @NonNull Toolbar toolbar,
      @NonNull TextView tvCompleteInfo, @NonNull TextView tvSave, @NonNull TextView tvSelectSkin,
      @NonNull TextView tvShip, @NonNull Guideline vLine1, @NonNull Guideline vLine2) {
    this.rootView = rootView;
    this.rbBrown = rbBrown;
    this.rbDeepBrown = rbDeepBrown;
    this.rbLightBrown = rbLightBrown;
    this.rbLightYellow = rbLightYellow;
    this.rbWhite = rbWhite;
    this.rbYellow = rbYellow;
    this.toolbar = toolbar;
    this.tvCompleteInfo = tvCompleteInfo;
    this.tvSave = tvSave;
    this.tvSelectSkin = tvSelectSkin;
    this.tvShip = tvShip;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout parameters that suit the container, while false stops
    // it from attaching. With true, inflate would return parent instead of the layout root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_select_skin, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSkinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in alphabetical order of field name and stop at the first null. For example, if
    // rb_brown is found but rb_deep_brown is not, the block exits with id set to
    // R.id.rb_deep_brown and no later view is searched.
    missingId: {
      id = R.id.rb_brown;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so a non-container view ends at this first lookup.
      RadioButton rbBrown = ViewBindings.findChildViewById(rootView, id);
      if (rbBrown == null) {
        break missingId;
      }

      id = R.id.rb_deep_brown;
      RadioButton rbDeepBrown = ViewBindings.findChildViewById(rootView, id);
      if (rbDeepBrown == null) {
        break missingId;
      }

      id = R.id.rb_light_brown;
      RadioButton rbLightBrown = ViewBindings.findChildViewById(rootView, id);
      if (rbLightBrown == null) {
        break missingId;
      }

      id = R.id.rb_light_yellow;
      RadioButton rbLightYellow = ViewBindings.findChildViewById(rootView, id);
      if (rbLightYellow == null) {
        break missingId;
      }

      id = R.id.rb_white;
      RadioButton rbWhite = ViewBindings.findChildViewById(rootView, id);
      if (rbWhite == null) {
        break missingId;
      }

      id = R.id.rb_yellow;
      RadioButton rbYellow = ViewBindings.findChildViewById(rootView, id);
      if (rbYellow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCompleteInfo;
      TextView tvCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteInfo == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSelectSkin;
      TextView tvSelectSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSkin == null) {
        break missingId;
      }

      id = R.id.tvShip;
      TextView tvShip = ViewBindings.findChildViewById(rootView, id);
      if (tvShip == null) {
        break missingId;
      }

      id = R.id.vLine1;
      Guideline vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      Guideline vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // after all thirteen lookups succeeded.
      return new ActivitySelectSkinBinding((ConstraintLayout) rootView, rbBrown, rbDeepBrown,
          rbLightBrown, rbLightYellow, rbWhite, rbYellow, toolbar, tvCompleteInfo, tvSave,
          tvSelectSkin, tvShip, vLine1, vLine2);
    }
    // This point is reached only through a break, so id still holds the failed lookup.
    // getResourceName turns it into the package:type/entry form, so the message ends in something
    // like id/rb_deep_brown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
