/*
 * Binds the views of the activity_login layout to typed fields, so callers reach them without
 * doing their own ID lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an existing view tree to bind. Both paths end in bind, which resolves every
 * required ID under the root and only then builds the object. Once built, the binding holds no
 * other state: each field keeps the view found for its ID, and getRoot returns the top
 * LinearLayout.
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
 * Instances come only from bind, through the private constructor, so every field is set from a
 * successful lookup and none is null afterwards.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object passed to bind, cast to
   * LinearLayout.
   */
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
  public final EditText etTelephone;

  @NonNull
  public final EditText etUserPass;

  @NonNull
  public final FrameLayout flAccount;

  @NonNull
  public final FrameLayout flTelephone;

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
  public final LinearLayout llCodeRoot;

  @NonNull
  public final LinearLayout llPhoneRoot;

  @NonNull
  public final ImageView loginIconQq;

  @NonNull
  public final ImageView loginIconSina;

  @NonNull
  public final ImageView loginIconWechat;

  @NonNull
  public final TextView rcbCompleteCode;

  @NonNull
  public final TextView rcbLogin;

  /**
   * Typed as plain View, like viewName below, so the layout may use any view class for this ID
   * without breaking the lookup.
   */
  @NonNull
  public final View rlCenter;

  @NonNull
  public final TextView switchUsername;

  @NonNull
  public final LinearLayout thirtyLayout;

  @NonNull
  public final LinearLayout thirtyLayoutLine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoginByThree;

  @NonNull
  public final TextView tvSkipLogin;

  @NonNull
  public final TextView tvSkipLogin2;

  @NonNull
  public final TextView userAgreementPolicy;

  @NonNull
  public final View viewName;

  /**
   * Only assigns and checks nothing; it relies on bind having rejected any null before calling it.
   * Arguments follow the field order, and bind passes them in that order, so adding a view means
   * updating the fields, this parameter list and the call in bind together.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView circleImageView, @NonNull TextView codeLogin, @NonNull EditText etAccount,
      @NonNull EditText etTelephone, @NonNull EditText etUserPass,
      @NonNull FrameLayout flAccount, @NonNull FrameLayout flTelephone,
      @NonNull FrameLayout flUserPass, @NonNull FrameLayout flUserPassSee,
      @NonNull TextView forgetPass, @NonNull ImageView ivAccount, @NonNull ImageView ivPassWord,
      @NonNull ImageView ivUserSee, @NonNull LinearLayout llCodeRoot,
      @NonNull LinearLayout llPhoneRoot, @NonNull ImageView loginIconQq,
      @NonNull ImageView loginIconSina, @NonNull ImageView loginIconWechat,
      @NonNull TextView rcbCompleteCode, @NonNull TextView rcbLogin, @NonNull View rlCenter,
      @NonNull TextView switchUsername, @NonNull LinearLayout thirtyLayout,
      @NonNull LinearLayout thirtyLayoutLine, @NonNull Toolbar toolbar,
      @NonNull TextView tvLoginByThree, @NonNull TextView tvSkipLogin,
      @NonNull TextView tvSkipLogin2, @NonNull TextView userAgreementPolicy,
      @NonNull View viewName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.circleImageView = circleImageView;
    this.codeLogin = codeLogin;
    this.etAccount = etAccount;
    this.etTelephone = etTelephone;
    this.etUserPass = etUserPass;
    this.flAccount = flAccount;
    this.flTelephone = flTelephone;
    this.flUserPass = flUserPass;
    this.flUserPassSee = flUserPassSee;
    this.forgetPass = forgetPass;
    this.ivAccount = ivAccount;
    this.ivPassWord = ivPassWord;
    this.ivUserSee = ivUserSee;
    this.llCodeRoot = llCodeRoot;
    this.llPhoneRoot = llPhoneRoot;
    this.loginIconQq = loginIconQq;
    this.loginIconSina = loginIconSina;
    this.loginIconWechat = loginIconWechat;
    this.rcbCompleteCode = rcbCompleteCode;
    this.rcbLogin = rcbLogin;
    this.rlCenter = rlCenter;
    this.switchUsername = switchUsername;
    this.thirtyLayout = thirtyLayout;
    this.thirtyLayoutLine = thirtyLayoutLine;
    this.toolbar = toolbar;
    this.tvLoginByThree = tvLoginByThree;
    this.tvSkipLogin = tvSkipLogin;
    this.tvSkipLogin2 = tvSkipLogin2;
    this.userAgreementPolicy = userAgreementPolicy;
    this.viewName = viewName;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, matching the cast made in bind,
   * so callers get layout methods without a cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater builds no LayoutParams for the root from its layout_ attributes, and the caller
   * places the root later.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, because the root is then
   * added with parent.addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent is still
    // passed so LayoutInflater can build matching LayoutParams for the root. Keeping attachToRoot
    // false makes inflate return the layout's own root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate appends the same root, with the LayoutParams
      // built above, as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated. rootView must be the LinearLayout at the top of
   * activity_login; otherwise the cast before the constructor call fails with ClassCastException,
   * and only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a search returns null and breaks
    // out of this block, id still names that view. Only the first absent view in this order is
    // reported, and later IDs are never searched.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Example: if check_box is found but circle_image_view is not, id stays
      // R.id.circle_image_view. Control then jumps past the return, and the exception below names
      // circle_image_view.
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

      id = R.id.fl_account;
      FrameLayout flAccount = ViewBindings.findChildViewById(rootView, id);
      if (flAccount == null) {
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

      id = R.id.ll_code_root;
      LinearLayout llCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCodeRoot == null) {
        break missingId;
      }

      id = R.id.ll_phone_root;
      LinearLayout llPhoneRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneRoot == null) {
        break missingId;
      }

      id = R.id.login_icon_qq;
      ImageView loginIconQq = ViewBindings.findChildViewById(rootView, id);
      if (loginIconQq == null) {
        break missingId;
      }

      id = R.id.login_icon_sina;
      ImageView loginIconSina = ViewBindings.findChildViewById(rootView, id);
      if (loginIconSina == null) {
        break missingId;
      }

      id = R.id.login_icon_wechat;
      ImageView loginIconWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginIconWechat == null) {
        break missingId;
      }

      id = R.id.rcb_complete_code;
      TextView rcbCompleteCode = ViewBindings.findChildViewById(rootView, id);
      if (rcbCompleteCode == null) {
        break missingId;
      }

      id = R.id.rcbLogin;
      TextView rcbLogin = ViewBindings.findChildViewById(rootView, id);
      if (rcbLogin == null) {
        break missingId;
      }

      id = R.id.rl_center;
      View rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.switch_username;
      TextView switchUsername = ViewBindings.findChildViewById(rootView, id);
      if (switchUsername == null) {
        break missingId;
      }

      id = R.id.thirty_layout;
      LinearLayout thirtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirtyLayout == null) {
        break missingId;
      }

      id = R.id.thirty_layout_line;
      LinearLayout thirtyLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (thirtyLayoutLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLoginByThree;
      TextView tvLoginByThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByThree == null) {
        break missingId;
      }

      id = R.id.tvSkipLogin;
      TextView tvSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipLogin == null) {
        break missingId;
      }

      id = R.id.tvSkipLogin2;
      TextView tvSkipLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipLogin2 == null) {
        break missingId;
      }

      id = R.id.user_agreement_policy;
      TextView userAgreementPolicy = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementPolicy == null) {
        break missingId;
      }

      id = R.id.viewName;
      // Also looked up as a plain View, so its concrete class in the layout does not matter here.
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups found a view; the cast assumes the root is a
      // LinearLayout, matching the field type.
      return new ActivityLoginBinding((LinearLayout) rootView, checkBox, circleImageView, codeLogin,
          etAccount, etTelephone, etUserPass, flAccount, flTelephone, flUserPass, flUserPassSee,
          forgetPass, ivAccount, ivPassWord, ivUserSee, llCodeRoot, llPhoneRoot, loginIconQq,
          loginIconSina, loginIconWechat, rcbCompleteCode, rcbLogin, rlCenter, switchUsername,
          thirtyLayout, thirtyLayoutLine, toolbar, tvLoginByThree, tvSkipLogin, tvSkipLogin2,
          userAgreementPolicy, viewName);
    }
    // Converts the numeric ID to its resource name, such as "com.valrenor.freefit:id/toolbar", so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partial binding.
    // As a result, a layout lacking any of these IDs fails at bind time rather than at the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
