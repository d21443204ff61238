/*
 * Binds the activity_set_pass layout, whose LinearLayout root holds an EditText, two FrameLayouts,
 * an ImageView, a TextView and a Toolbar. Both inflate overloads funnel into bind, which requires
 * all six children and builds the instance through the private constructor. The public final
 * fields point at the live views, so changes made through them show on screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivitySetPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserPass;

  @NonNull
  public final FrameLayout flUserPass;

  @NonNull
  public final FrameLayout flUserPassSee;

  @NonNull
  public final ImageView ivUserSee;

  /**
   * Typed as a plain TextView, so only TextView methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final TextView rcbComplete;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySetPassBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserPass,
      @NonNull FrameLayout flUserPass, @NonNull FrameLayout flUserPassSee,
      @NonNull ImageView ivUserSee, @NonNull TextView rcbComplete, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etUserPass = etUserPass;
    this.flUserPass = flUserPass;
    this.flUserPassSee = flUserPassSee;
    this.ivUserSee = ivUserSee;
    this.rcbComplete = rcbComplete;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only; attaching is done separately by
    // addView, so the method still returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_set_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPassBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in `id`.
    int id;
    // Six lookups in layout order; for example, with fl_user_pass_see and toolbar both absent, the
    // exception reports fl_user_pass_see because its lookup runs first.
    missingId: {
      id = R.id.et_user_pass;
      EditText etUserPass = ViewBindings.findChildViewById(rootView, id);
      if (etUserPass == null) {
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

      // Succeeds only if the root view is a LinearLayout; other root types throw
      // ClassCastException here.
      return new ActivitySetPassBinding((LinearLayout) rootView, etUserPass, flUserPass,
          flUserPassSee, ivUserSee, rcbComplete, toolbar);
    }
    // Builds the message from the resource name of the failed id, e.g.
    // com.valrenor.freefit:id/et_user_pass, rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
