/*
 * Looks up LoginActivity's toolbar, avatar, phone and account inputs, password fields and login
 * icons in the layout and stores them in the activity's fields, failing fast if an id is absent or
 * has the wrong type. Ten views, including two skip buttons that have no field, get debouncing
 * click listeners that all call the single onViewClicked, which receives the tapped view to tell
 * them apart. unbind reverses this: it nulls every field, then detaches each listener through the
 * view references kept here.
 */
package com.valrenor.freefit.module.login.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each of these holds a clickable view so unbind can clear its listener, even for views the
   * activity has no field for.
   */
  private View rcbCompleteCodeView;

  private View switchUsernameView;

  private View rcbLoginView;

  private View codeLoginView;

  private View forgetPassView;

  private View loginIconQqView;

  private View loginIconWechatView;

  private View loginIconSinaView;

  private View tvSkipLogin2View;

  private View tvSkipLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the layout must be set before this binding is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are fetched and cast in one call; the string names the field
    // in the error raised when the view is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circle_image_view, "field 'circleImageView'", ImageView.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    // viewName is taken as a plain View, so no type check is done.
    target.viewName = Utils.findRequiredView(source, R.id.viewName, "field 'viewName'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    // For clickable views, lookup and cast are split so the same View object both fills the field
    // and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.rcb_complete_code, "field 'rcbCompleteCode' and method 'onViewClicked'");
    target.rcbCompleteCode = Utils.castView(view, R.id.rcb_complete_code, "field 'rcbCompleteCode'", TextView.class);
    rcbCompleteCodeView = view;
    // Debounced: a rapid second tap is dropped rather than delivered twice to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_username, "field 'switchUsername' and method 'onViewClicked'");
    target.switchUsername = Utils.castView(view, R.id.switch_username, "field 'switchUsername'", TextView.class);
    switchUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers, icons and inputs take no listeners and are only stored in fields.
    target.llCodeRoot = Utils.findRequiredViewAsType(source, R.id.ll_code_root, "field 'llCodeRoot'", LinearLayout.class);
    target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    target.flAccount = Utils.findRequiredViewAsType(source, R.id.fl_account, "field 'flAccount'", FrameLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.ivPassWord = Utils.findRequiredViewAsType(source, R.id.iv_pass_word, "field 'ivPassWord'", ImageView.class);
    target.flUserPass = Utils.findRequiredViewAsType(source, R.id.fl_user_pass, "field 'flUserPass'", FrameLayout.class);
    target.etUserPass = Utils.findRequiredViewAsType(source, R.id.et_user_pass, "field 'etUserPass'", EditText.class);
    target.ivUserSee = Utils.findRequiredViewAsType(source, R.id.iv_user_see, "field 'ivUserSee'", ImageView.class);
    target.flUserPassSee = Utils.findRequiredViewAsType(source, R.id.fl_user_pass_see, "field 'flUserPassSee'", FrameLayout.class);
    // rcbLogin, codeLogin and forgetPass all share the same onViewClicked, so the activity must
    // branch on the id of the view it is passed.
    view = Utils.findRequiredView(source, R.id.rcbLogin, "field 'rcbLogin' and method 'onViewClicked'");
    target.rcbLogin = Utils.castView(view, R.id.rcbLogin, "field 'rcbLogin'", TextView.class);
    rcbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login, "field 'codeLogin' and method 'onViewClicked'");
    target.codeLogin = Utils.castView(view, R.id.code_login, "field 'codeLogin'", TextView.class);
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pass, "field 'forgetPass' and method 'onViewClicked'");
    target.forgetPass = Utils.castView(view, R.id.forget_pass, "field 'forgetPass'", TextView.class);
    forgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhoneRoot = Utils.findRequiredViewAsType(source, R.id.ll_phone_root, "field 'llPhoneRoot'", LinearLayout.class);
    // The three icons are cast to ImageView; a layout that turned any of them into another type
    // would fail at this cast.
    view = Utils.findRequiredView(source, R.id.login_icon_qq, "field 'loginIconQq' and method 'onViewClicked'");
    target.loginIconQq = Utils.castView(view, R.id.login_icon_qq, "field 'loginIconQq'", ImageView.class);
    loginIconQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_icon_wechat, "field 'loginIconWechat' and method 'onViewClicked'");
    target.loginIconWechat = Utils.castView(view, R.id.login_icon_wechat, "field 'loginIconWechat'", ImageView.class);
    loginIconWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_icon_sina, "field 'loginIconSina' and method 'onViewClicked'");
    target.loginIconSina = Utils.castView(view, R.id.login_icon_sina, "field 'loginIconSina'", ImageView.class);
    loginIconSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.thirtyLayout = Utils.findRequiredViewAsType(source, R.id.thirty_layout, "field 'thirtyLayout'", LinearLayout.class);
    target.thirty_layout_line = Utils.findRequiredViewAsType(source, R.id.thirty_layout_line, "field 'thirty_layout_line'", LinearLayout.class);
    // Only a listener is wired here: the activity declares no field for tvSkipLogin2 or
    // tvSkipLogin, so unbind detaches them through this class's own references.
    view = Utils.findRequiredView(source, R.id.tvSkipLogin2, "method 'onViewClicked'");
    tvSkipLogin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkipLogin, "method 'onViewClicked'");
    tvSkipLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is cleared first, any later unbind throws here instead of touching the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the views through them.
    target.toolbar = null;
    target.circleImageView = null;
    target.etTelephone = null;
    target.viewName = null;
    target.checkBox = null;
    target.rcbCompleteCode = null;
    target.switchUsername = null;
    target.llCodeRoot = null;
    target.ivAccount = null;
    target.flAccount = null;
    target.etAccount = null;
    target.ivPassWord = null;
    target.flUserPass = null;
    target.etUserPass = null;
    target.ivUserSee = null;
    target.flUserPassSee = null;
    target.rcbLogin = null;
    target.codeLogin = null;
    target.forgetPass = null;
    target.llPhoneRoot = null;
    target.loginIconQq = null;
    target.loginIconWechat = null;
    target.loginIconSina = null;
    target.thirtyLayout = null;
    target.thirty_layout_line = null;

    // Listeners are detached because each anonymous DebouncingOnClickListener captures the
    // activity as target; the view references are then dropped.
    rcbCompleteCodeView.setOnClickListener(null);
    rcbCompleteCodeView = null;
    switchUsernameView.setOnClickListener(null);
    switchUsernameView = null;
    rcbLoginView.setOnClickListener(null);
    rcbLoginView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
    loginIconQqView.setOnClickListener(null);
    loginIconQqView = null;
    loginIconWechatView.setOnClickListener(null);
    loginIconWechatView = null;
    loginIconSinaView.setOnClickListener(null);
    loginIconSinaView = null;
    // The two skip buttons appear only here, since they had no activity field to null above.
    tvSkipLogin2View.setOnClickListener(null);
    tvSkipLogin2View = null;
    tvSkipLoginView.setOnClickListener(null);
    tvSkipLoginView = null;
  }
}
