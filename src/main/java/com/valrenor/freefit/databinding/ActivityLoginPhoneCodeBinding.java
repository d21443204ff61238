/*
 * Binds the phone-code login layout activity_login_phone_code to typed fields: a check box, an
 * image, the telephone input and its frame, several text views, a toolbar and a plain view. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the nine children
 * by id and only then builds the binding, so a missing child ends in an exception naming its id,
 * not in a null field.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityLoginPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView circleImageView;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final FrameLayout flTelephone;

  @NonNull
  public final TextView rcbComplete;

  @NonNull
  public final TextView switchUsername;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUserPolicy;

  /**
   * Typed as a plain View, so any view class with the viewName id is accepted and callers must
   * cast to reach more than View methods.
   */
  @NonNull
  public final View viewName;

  private ActivityLoginPhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView circleImageView,
      @NonNull EditText etTelephone, @NonNull FrameLayout flTelephone,
      @NonNull TextView rcbComplete, @NonNull TextView switchUsername, @NonNull Toolbar toolbar,
      @NonNull TextView tvUserPolicy, @NonNull View viewName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.circleImageView = circleImageView;
    this.etTelephone = etTelephone;
    this.flTelephone = flTelephone;
    this.rcbComplete = rcbComplete;
    this.switchUsername = switchUsername;
    this.toolbar = toolbar;
    this.tvUserPolicy = tvUserPolicy;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the inflated root; attaching is done below by
    // hand, so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Children are checked in field order, so the first missing one is reported: with et_telephone
    // and toolbar both absent, the message names et_telephone and the later lookups never run.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.circle_image_view;
      ImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      EditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.fl_telephone;
      FrameLayout flTelephone = ViewBindings.findChildViewById(rootView, id);
      if (flTelephone == null) {
        break missingId;
      }

      id = R.id.rcb_complete;
      TextView rcbComplete = ViewBindings.findChildViewById(rootView, id);
      if (rcbComplete == null) {
        break missingId;
      }

      id = R.id.switch_username;
      TextView switchUsername = ViewBindings.findChildViewById(rootView, id);
      if (switchUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_user_policy;
      TextView tvUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      id = R.id.viewName;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new ActivityLoginPhoneCodeBinding((LinearLayout) rootView, checkBox, circleImageView,
          etTelephone, flTelephone, rcbComplete, switchUsername, toolbar, tvUserPolicy, viewName);
    }
    // The message carries the resource name, e.g. "com.valrenor.freefit:id/et_telephone", rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
