/*
 * Binds ten required views of the fragment_select_skin layout under a ConstraintLayout root: six
 * RadioButtons, two TextViews and two Guidelines. The binding exposes no RadioGroup, so each
 * button is reached through its own field. Both inflate overloads produce the view tree and call
 * bind. bind resolves the views in alphabetical field order and throws a NullPointerException
 * naming the first missing id. Fields are final and assigned only in the private constructor.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class FragmentSelectSkinBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its static type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvSelectSkin;

  @NonNull
  public final Guideline vLine1;

  @NonNull
  public final Guideline vLine2;

  /**
   * Private, so bind's null checks always run before an instance exists.
   */
  private FragmentSelectSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbBrown, @NonNull RadioButton rbDeepBrown,
      @NonNull RadioButton rbLightBrown, @NonNull RadioButton rbLightYellow,
      @NonNull RadioButton rbWhite, @NonNull RadioButton rbYellow,
      @NonNull TextView tvCompleteInfo, @NonNull TextView tvSelectSkin, @NonNull Guideline vLine1,
      @NonNull Guideline vLine2) {
    this.rootView = rootView;
    this.rbBrown = rbBrown;
    this.rbDeepBrown = rbDeepBrown;
    this.rbLightBrown = rbLightBrown;
    this.rbLightYellow = rbLightYellow;
    this.rbWhite = rbWhite;
    this.rbYellow = rbYellow;
    this.tvCompleteInfo = tvCompleteInfo;
    this.tvSelectSkin = tvSelectSkin;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent-derived layout params and no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent passed and attachToRoot false, the inflater uses parent only for layout params
    // and returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_select_skin, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSkinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if rb_brown and rb_deep_brown resolve but
    // rb_light_brown does not, id holds R.id.rb_light_brown. The seven later lookups, including
    // both guidelines, are skipped.
    missingId: {
      id = R.id.rb_brown;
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

      id = R.id.tvCompleteInfo;
      TextView tvCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteInfo == null) {
        break missingId;
      }

      id = R.id.tvSelectSkin;
      TextView tvSelectSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSkin == null) {
        break missingId;
      }

      id = R.id.vLine1;
      // The generic lookup's result is cast to Guideline on assignment, so a view with this id of
      // another class throws ClassCastException instead of taking the missing-id path.
      Guideline vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      Guideline vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new FragmentSelectSkinBinding((ConstraintLayout) rootView, rbBrown, rbDeepBrown,
          rbLightBrown, rbLightYellow, rbWhite, rbYellow, tvCompleteInfo, tvSelectSkin, vLine1,
          vLine2);
    }
    // getResourceName maps the failing id to its package:type/name string, so the exception text
    // ends in something like id/rb_light_brown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
