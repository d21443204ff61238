/*
 * Binds a ConstraintLayout-rooted layout. The inflate methods build it and pass the root to bind,
 * which finds eleven child views by id and stores them in public final fields. These are two
 * EditTexts, two FrameLayouts, two ImageViews, a LinearLayout, a Toolbar and three TextViews. bind
 * checks them in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its resource. Otherwise it wraps them, together with the root,
 * in one object.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityChangePassBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. All the public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUserPass;

  @NonNull
  public final EditText etUserPassOld;

  @NonNull
  public final FrameLayout flUserPass;

  @NonNull
  public final FrameLayout flUserPassOld;

  @NonNull
  public final ImageView ivUserPassOld;

  @NonNull
  public final ImageView ivUserSee;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * Declared as a TextView, so the layout's view with this id must be a TextView or a subclass. A
   * view of another type under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView rcbComplete;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all eleven lookups have succeeded, so no field is null.
   */
  private ActivityChangePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUserPass, @NonNull EditText etUserPassOld,
      @NonNull FrameLayout flUserPass, @NonNull FrameLayout flUserPassOld,
      @NonNull ImageView ivUserPassOld, @NonNull ImageView ivUserSee,
      @NonNull LinearLayout llCenter, @NonNull TextView rcbComplete, @NonNull Toolbar toolbar,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etUserPass = etUserPass;
    this.etUserPassOld = etUserPassOld;
    this.flUserPass = flUserPass;
    this.flUserPassOld = flUserPassOld;
    this.ivUserPassOld = ivUserPassOld;
    this.ivUserSee = ivUserSee;
    this.llCenter = llCenter;
    this.rcbComplete = rcbComplete;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, yet a non-null parent still
    // supplies layout params. Attaching happens next by hand, so the root passed to bind is this
    // layout's own view.
    View root = inflater.inflate(R.layout.activity_change_pass, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out leaves the id of the first missing view. For
    // example, if et_user_pass is found but et_user_pass_old is not, id is R.id.et_user_pass_old
    // and the remaining nine views are never searched.
    missingId: {
      id = R.id.et_user_pass;
      EditText etUserPass = ViewBindings.findChildViewById(rootView, id);
      if (etUserPass == null) {
        break missingId;
      }

      id = R.id.et_user_pass_old;
      EditText etUserPassOld = ViewBindings.findChildViewById(rootView, id);
      if (etUserPassOld == null) {
        break missingId;
      }

      id = R.id.fl_user_pass;
      FrameLayout flUserPass = ViewBindings.findChildViewById(rootView, id);
      if (flUserPass == null) {
        break missingId;
      }

      id = R.id.fl_user_pass_old;
      FrameLayout flUserPassOld = ViewBindings.findChildViewById(rootView, id);
      if (flUserPassOld == null) {
        break missingId;
      }

      id = R.id.iv_user_pass_old;
      ImageView ivUserPassOld = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPassOld == null) {
        break missingId;
      }

      id = R.id.iv_user_see;
      ImageView ivUserSee = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSee == null) {
        break missingId;
      }

      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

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

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ActivityChangePassBinding((ConstraintLayout) rootView, etUserPass, etUserPassOld,
          flUserPass, flUserPassOld, ivUserPassOld, ivUserSee, llCenter, rcbComplete, toolbar,
          tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
