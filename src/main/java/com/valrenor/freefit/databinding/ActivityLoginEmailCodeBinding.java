/*
 * Binds the seventeen required views of the activity_login_email_code layout, plus its
 * LinearLayout root, to typed final fields. Both inflate methods inflate that layout and hand the
 * root to bind. bind looks up each ID in a fixed order and builds the object only if all are
 * found; otherwise it throws, naming the first absent ID. The object keeps no state besides these
 * references, and getRoot returns the root.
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

/**
 * Created only through bind, so every field holds a view that was found and none is null.
 */
public final class ActivityLoginEmailCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView circleImageView;

  @NonNull
  public final TextView codeLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etUserPass;

  @NonNull
  public final FrameLayout flAccount;

  @NonNull
  public final FrameLayout flUserPass;

  @NonNull
  public final FrameLayout flUserPassSee;

  @NonNull
  public final TextView forgetPass;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivPassWord;

  @NonNull
  public final ImageView ivUserSee;

  @NonNull
  public final TextView rcbComplete;

  @NonNull
  public final View rlCenter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSkipLogin;

  @NonNull
  public final TextView userAgreementPolicy;

  /**
   * Stores the arguments as given, with no checks. bind passes them in field order, so any view
   * added to the layout needs a field, a parameter and a lookup in bind.
   */
  private ActivityLoginEmailCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView circleImageView, @NonNull TextView codeLogin,
      @NonNull EditText etAccount, @NonNull EditText etUserPass, @NonNull FrameLayout flAccount,
      @NonNull FrameLayout flUserPass, @NonNull FrameLayout flUserPassSee,
      @NonNull TextView forgetPass, @NonNull ImageView ivAccount, @NonNull ImageView ivPassWord,
      @NonNull ImageView ivUserSee, @NonNull TextView rcbComplete, @NonNull View rlCenter,
      @NonNull Toolbar toolbar, @NonNull TextView tvSkipLogin,
      @NonNull TextView userAgreementPolicy) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.circleImageView = circleImageView;
    this.codeLogin = codeLogin;
    this.etAccount = etAccount;
    this.etUserPass = etUserPass;
    this.flAccount = flAccount;
    this.flUserPass = flUserPass;
    this.flUserPassSee = flUserPassSee;
    this.forgetPass = forgetPass;
    this.ivAccount = ivAccount;
    this.ivPassWord = ivPassWord;
    this.ivUserSee = ivUserSee;
    this.rcbComplete = rcbComplete;
    this.rlCenter = rlCenter;
    this.toolbar = toolbar;
    this.tvSkipLogin = tvSkipLogin;
    this.userAgreementPolicy = userAgreementPolicy;
  }

  /**
   * Returns LinearLayout instead of View, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout_ attributes get no LayoutParams until
   * the caller adds it to a container.
   */
  @NonNull
  public static ActivityLoginEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView.
   */
  @NonNull
  public static ActivityLoginEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's own root rather than
    // parent. Passing parent still lets it build LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_login_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of activity_login_email_code. The cast happens only
   * after all lookups succeed, so a wrong root type shows up as ClassCastException, not as a
   * missing view.
   */
  @NonNull
  public static ActivityLoginEmailCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out on a null result leaves it naming that view.
    // For example, if only et_user_pass is absent, the searches stop there and fl_account onward
    // are never tried.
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

      id = R.id.code_login;
      TextView codeLogin = ViewBindings.findChildViewById(rootView, id);
      if (codeLogin == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_user_pass;
      EditText etUserPass = ViewBindings.findChildViewById(rootView, id);
      if (etUserPass == null) {
        break missingId;
      }

      id = R.id.fl_account;
      FrameLayout flAccount = ViewBindings.findChildViewById(rootView, id);
      if (flAccount == null) {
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

      id = R.id.forget_pass;
      TextView forgetPass = ViewBindings.findChildViewById(rootView, id);
      if (forgetPass == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_pass_word;
      ImageView ivPassWord = ViewBindings.findChildViewById(rootView, id);
      if (ivPassWord == null) {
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

      id = R.id.rl_center;
      // Looked up as a plain View, so any view class with id rl_center is accepted.
      View rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSkipLogin;
      TextView tvSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipLogin == null) {
        break missingId;
      }

      id = R.id.user_agreement_policy;
      TextView userAgreementPolicy = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementPolicy == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; arguments must stay in the constructor's
      // parameter order.
      return new ActivityLoginEmailCodeBinding((LinearLayout) rootView, checkBox, circleImageView,
          codeLogin, etAccount, etUserPass, flAccount, flUserPass, flUserPassSee, forgetPass,
          ivAccount, ivPassWord, ivUserSee, rcbComplete, rlCenter, toolbar, tvSkipLogin,
          userAgreementPolicy);
    }
    // The resource name, such as "com.valrenor.freefit:id/toolbar", identifies the absent view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail here with a NullPointerException instead of producing a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
