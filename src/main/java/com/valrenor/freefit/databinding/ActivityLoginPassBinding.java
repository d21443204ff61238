/*
 * Binds the password-login layout activity_login_pass to typed fields, so callers reach its check
 * box, account and password inputs, toolbar and text views without their own lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id
 * and only then calls the private constructor. A binding therefore exists only when all seventeen
 * child views are present, and a missing one makes bind throw, naming that child's id.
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

public final class ActivityLoginPassBinding implements ViewBinding {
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

  /**
   * Typed as a plain View, so bind accepts any view class under rl_center, and callers get only
   * View methods here unless they cast.
   */
  @NonNull
  public final View rlCenter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSkipLogin;

  @NonNull
  public final TextView userAgreementPolicy;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null; each
   * field is assigned once here and never changes.
   */
  private ActivityLoginPassBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView circleImageView, @NonNull TextView codeLogin, @NonNull EditText etAccount,
      @NonNull EditText etUserPass, @NonNull FrameLayout flAccount,
      @NonNull FrameLayout flUserPass, @NonNull FrameLayout flUserPassSee,
      @NonNull TextView forgetPass, @NonNull ImageView ivAccount, @NonNull ImageView ivPassWord,
      @NonNull ImageView ivUserSee, @NonNull TextView rcbComplete, @NonNull View rlCenter,
      @NonNull Toolbar toolbar, @NonNull TextView tvSkipLogin, @NonNull TextView userAgreementPolicy) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes from the XML without a parent
    // to resolve them against, so the caller supplies layout params if it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params from the XML;
    // attaching is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPassBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Lookups run in field order, so when several views are absent the earliest is reported: with
    // both et_account and toolbar missing, the break at et_account makes the message name it, and
    // toolbar is never searched.
    missingId: {
      id = R.id.check_box;
      // The result is cast to the declared type, so a view that has this id but another class
      // fails with ClassCastException instead of the missing-view message.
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

      // Reached only after all seventeen lookups succeeded; the cast requires the layout's top
      // view to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityLoginPassBinding((LinearLayout) rootView, checkBox, circleImageView,
          codeLogin, etAccount, etUserPass, flAccount, flUserPass, flUserPassSee, forgetPass,
          ivAccount, ivPassWord, ivUserSee, rcbComplete, rlCenter, toolbar, tvSkipLogin,
          userAgreementPolicy);
    }
    // Turns the numeric id into its package:type/entry form for a readable message, e.g. "Missing
    // required view with ID: com.valrenor.freefit:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so callers never hold a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
