/*
 * Gives typed access to the activity_forget layout: a ConstraintLayout root holding three
 * EditTexts, four FrameLayouts, an ImageView, four TextViews and a Toolbar. bind looks up the
 * thirteen children in a fixed order and either builds the holder through the private constructor
 * or throws, naming the first id not found. inflate only creates the view tree, optionally adds it
 * to a parent, and delegates to bind.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

/**
 * Every public field is final and set once. A holder returned by bind therefore always has all
 * thirteen views, and nothing here reads or writes their contents.
 */
public final class ActivityForgetBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other screens, so getRoot
   * returns that class directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final EditText etUserPass;

  @NonNull
  public final FrameLayout flCode;

  @NonNull
  public final FrameLayout flTelephone;

  @NonNull
  public final FrameLayout flUserPass;

  @NonNull
  public final FrameLayout flUserPassSee;

  @NonNull
  public final ImageView ivUserSee;

  @NonNull
  public final TextView rcbComplete;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every missing view.
   */
  private ActivityForgetBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etTelephone, @NonNull EditText etUserPass, @NonNull FrameLayout flCode,
      @NonNull FrameLayout flTelephone, @NonNull FrameLayout flUserPass,
      @NonNull FrameLayout flUserPassSee, @NonNull ImageView ivUserSee,
      @NonNull TextView rcbComplete, @NonNull Toolbar toolbar, @NonNull TextView tvCode,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etTelephone = etTelephone;
    this.etUserPass = etUserPass;
    this.flCode = flCode;
    this.flTelephone = flTelephone;
    this.flUserPass = flUserPass;
    this.flUserPassSee = flUserPassSee;
    this.ivUserSee = ivUserSee;
    this.rcbComplete = rcbComplete;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the new root and bind searches it rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; with null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks with id still set to the view just tried. If both et_code and
    // tvTitle are missing, only et_code is reported, because it is checked first.
    missingId: {
      id = R.id.et_code;
      // The generic result is cast by the assignment, so a view with this id but another class
      // throws ClassCastException rather than the missing-view error.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      EditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.et_user_pass;
      EditText etUserPass = ViewBindings.findChildViewById(rootView, id);
      if (etUserPass == null) {
        break missingId;
      }

      id = R.id.fl_code;
      FrameLayout flCode = ViewBindings.findChildViewById(rootView, id);
      if (flCode == null) {
        break missingId;
      }

      id = R.id.fl_telephone;
      FrameLayout flTelephone = ViewBindings.findChildViewById(rootView, id);
      if (flTelephone == null) {
        break missingId;
      }

      id = R.id.fl_user_pass;
      FrameLayout flUserPass = ViewBindings.findChildViewById(rootView, id);
      if (flUserPass == null) {
        break missingId;
      }

      id = R.id.fl_user_pass_see;
      FrameLayout flUserPassSee = ViewBindings.findChildViewById(rootView, id);
      if (flUserPassSee == null) {
        break missingId;
      }

      id = R.id.iv_user_see;
      ImageView ivUserSee = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSee == null) {
        break missingId;
      }

      // Bound as a plain TextView, so any subclass of TextView under this id passes the cast.
      id = R.id.rcb_complete;
      TextView rcbComplete = ViewBindings.findChildViewById(rootView, id);
      if (rcbComplete == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // This id and tvTitle below use camelCase while the others use underscores; the lookup needs
      // the id exactly as it is declared.
      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups succeeded.
      return new ActivityForgetBinding((ConstraintLayout) rootView, etCode, etTelephone, etUserPass,
          flCode, flTelephone, flUserPass, flUserPassSee, ivUserSee, rcbComplete, toolbar, tvCode,
          tvHint, tvTitle);
    }
    // Reached only after a failed lookup. For example, the message ends in
    // "com.valrenor.freefit:id/et_code".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a holder with a null view is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
