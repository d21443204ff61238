/*
 * Binds the notification settings screen's widgets into the fields of a NoticeSettingActivity and
 * wires click handling for its per-app switches, the send button and the all-switch view. The
 * two-argument constructor finds each view by resource id under a root view, casts it to the
 * field's type and assigns it. Each clickable view also gets a debounced listener that forwards to
 * the activity's single onViewClicked method. These clickable views are kept in private fields so
 * that unbind can later detach their listeners and drop every reference, after which the binding
 * cannot be used again.
 */
package com.valrenor.freefit.module.me.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class NoticeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private NoticeSettingActivity target;

  /**
   * Keeps the call switch so unbind can remove its click listener. Each of the other view fields
   * below does the same for one clickable view.
   */
  private View view19e0;

  private View view1cf6;

  private View view207d;

  private View view1472;

  private View view22a3;

  private View view21a8;

  private View view1e64;

  private View view1467;

  private View view1e21;

  private View view221c;

  private View view13a3;

  private View view19d2;

  private View view1c94;

  private View view235b;

  private View view21bb;

  private View view13a7;

  /**
   * Holds the all-switch view. The activity has no field for it and it is bound only for its click
   * listener, so this is the only reference unbind has to detach it.
   */
  private View viewAllSwitch;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSettingActivity_ViewBinding(final NoticeSettingActivity target, View source) {
    // The listeners below capture the final parameter target, not this field. Clearing the field
    // in unbind therefore does not stop them; only removing the listeners does.
    this.target = target;

    View view;
    // Every lookup here is required: an id missing from the source hierarchy, or a view of the
    // wrong class, makes the library throw with the quoted field description and leaves the
    // activity only partly bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCallIn = Utils.findRequiredViewAsType(source, R.id.iv_call_in, "field 'ivCallIn'", ImageView.class);
    target.tvCallIn = Utils.findRequiredViewAsType(source, R.id.tv_call_in, "field 'tvCallIn'", TextView.class);
    // For views that need both a field and a click handler, the raw view is fetched once. castView
    // then checks its type for the field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.switch_call, "field 'switchCall' and method 'onViewClicked'");
    target.switchCall = Utils.castView(view, R.id.switch_call, "field 'switchCall'", SwitchCompat.class);
    view19e0 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // released on the main thread, so fast repeated taps do not toggle a setting twice. doClick
    // passes on the clicked view so onViewClicked can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The messenger and zalo rows are bound here, ahead of their switches. The lookups are
    // independent, so this order only decides which missing id is reported first.
    target.layoutCallIn = Utils.findRequiredViewAsType(source, R.id.layout_call_in, "field 'layoutCallIn'", ConstraintLayout.class);
    target.layoutMessenger = Utils.findRequiredViewAsType(source, R.id.layout_messenger, "field 'layoutMessenger'", ConstraintLayout.class);
    target.layoutZalo = Utils.findRequiredViewAsType(source, R.id.layout_zalo, "field 'layoutZalo'", ConstraintLayout.class);
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_sms, "field 'switchSms' and method 'onViewClicked'");
    target.switchSms = Utils.castView(view, R.id.switch_sms, "field 'switchSms'", SwitchCompat.class);
    view1cf6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // SMS row container. Like the other layout fields it only receives a reference and gets no
    // listener.
    target.layoutSms = Utils.findRequiredViewAsType(source, R.id.layout_sms, "field 'layoutSms'", ConstraintLayout.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.iv_we_chat, "field 'ivWeChat'", ImageView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    // The Zalo, messenger and WeChat switches are bound one after another, each with its own
    // listener but all calling the same target method.
    view = Utils.findRequiredView(source, R.id.switch_zalo, "field 'switchZalo' and method 'onViewClicked'");
    target.switchZalo = Utils.castView(view, R.id.switch_zalo, "field 'switchZalo'", SwitchCompat.class);
    view207d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_messenger, "field 'switchMessenger' and method 'onViewClicked'");
    target.switchMessenger = Utils.castView(view, R.id.switch_messenger, "field 'switchMessenger'", SwitchCompat.class);
    view1472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_we_chat, "field 'switchWeChat' and method 'onViewClicked'");
    target.switchWeChat = Utils.castView(view, R.id.switch_we_chat, "field 'switchWeChat'", SwitchCompat.class);
    view22a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutWeChat = Utils.findRequiredViewAsType(source, R.id.layout_we_chat, "field 'layoutWeChat'", ConstraintLayout.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_qq, "field 'switchQq' and method 'onViewClicked'");
    target.switchQq = Utils.castView(view, R.id.switch_qq, "field 'switchQq'", SwitchCompat.class);
    view21a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutQq = Utils.findRequiredViewAsType(source, R.id.layout_qq, "field 'layoutQq'", ConstraintLayout.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'ivFacebook'", ImageView.class);
    target.tvFacebook = Utils.findRequiredViewAsType(source, R.id.tv_facebook, "field 'tvFacebook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_facebook, "field 'switchFacebook' and method 'onViewClicked'");
    target.switchFacebook = Utils.castView(view, R.id.switch_facebook, "field 'switchFacebook'", SwitchCompat.class);
    view1e64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutFacebook = Utils.findRequiredViewAsType(source, R.id.layout_facebook, "field 'layoutFacebook'", ConstraintLayout.class);
    target.ivTwitter = Utils.findRequiredViewAsType(source, R.id.iv_twitter, "field 'ivTwitter'", ImageView.class);
    target.tvTwitter = Utils.findRequiredViewAsType(source, R.id.tv_twitter, "field 'tvTwitter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_twitter, "field 'switchTwitter' and method 'onViewClicked'");
    target.switchTwitter = Utils.castView(view, R.id.switch_twitter, "field 'switchTwitter'", SwitchCompat.class);
    view1467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTwitter = Utils.findRequiredViewAsType(source, R.id.layout_twitter, "field 'layoutTwitter'", ConstraintLayout.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_line, "field 'switchLine' and method 'onViewClicked'");
    target.switchLine = Utils.castView(view, R.id.switch_line, "field 'switchLine'", SwitchCompat.class);
    view1e21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutLine = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'layoutLine'", ConstraintLayout.class);
    target.ivWhatsapp = Utils.findRequiredViewAsType(source, R.id.iv_whatsapp, "field 'ivWhatsapp'", ImageView.class);
    target.tvWhatsapp = Utils.findRequiredViewAsType(source, R.id.tv_whatsapp, "field 'tvWhatsapp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_whatsapp, "field 'switchWhatsapp' and method 'onViewClicked'");
    target.switchWhatsapp = Utils.castView(view, R.id.switch_whatsapp, "field 'switchWhatsapp'", SwitchCompat.class);
    view221c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutWhatsapp = Utils.findRequiredViewAsType(source, R.id.layout_whatsapp, "field 'layoutWhatsapp'", ConstraintLayout.class);
    target.ivInstagram = Utils.findRequiredViewAsType(source, R.id.iv_instagram, "field 'ivInstagram'", ImageView.class);
    target.tvInstagram = Utils.findRequiredViewAsType(source, R.id.tv_instagram, "field 'tvInstagram'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_instagram, "field 'switchInstagram' and method 'onViewClicked'");
    target.switchInstagram = Utils.castView(view, R.id.switch_instagram, "field 'switchInstagram'", SwitchCompat.class);
    view13a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutInstagram = Utils.findRequiredViewAsType(source, R.id.layout_instagram, "field 'layoutInstagram'", ConstraintLayout.class);
    target.ivSkype = Utils.findRequiredViewAsType(source, R.id.iv_skype, "field 'ivSkype'", ImageView.class);
    target.tvSkype = Utils.findRequiredViewAsType(source, R.id.tv_skype, "field 'tvSkype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_skype, "field 'switchSkype' and method 'onViewClicked'");
    target.switchSkype = Utils.castView(view, R.id.switch_skype, "field 'switchSkype'", SwitchCompat.class);
    view19d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSkype = Utils.findRequiredViewAsType(source, R.id.layout_skype, "field 'layoutSkype'", ConstraintLayout.class);
    target.ivKakaoTalk = Utils.findRequiredViewAsType(source, R.id.iv_kakao_talk, "field 'ivKakaoTalk'", ImageView.class);
    target.tvKakaoTalk = Utils.findRequiredViewAsType(source, R.id.tv_kakao_talk, "field 'tvKakaoTalk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_kakao_talk, "field 'switchKakaoTalk' and method 'onViewClicked'");
    target.switchKakaoTalk = Utils.castView(view, R.id.switch_kakao_talk, "field 'switchKakaoTalk'", SwitchCompat.class);
    view1c94 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutKakaoTalk = Utils.findRequiredViewAsType(source, R.id.layout_kakao_talk, "field 'layoutKakaoTalk'", ConstraintLayout.class);
    target.ivLinkedIn = Utils.findRequiredViewAsType(source, R.id.iv_linked_in, "field 'ivLinkedIn'", ImageView.class);
    target.tvLinkedIn = Utils.findRequiredViewAsType(source, R.id.tv_linked_in, "field 'tvLinkedIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_linked_in, "field 'switchLinkedIn' and method 'onViewClicked'");
    target.switchLinkedIn = Utils.castView(view, R.id.switch_linked_in, "field 'switchLinkedIn'", SwitchCompat.class);
    view235b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutLinkedIn = Utils.findRequiredViewAsType(source, R.id.layout_linked_in, "field 'layoutLinkedIn'", ConstraintLayout.class);
    // The other-push row and switch follow the same pattern as the per-app rows but have no icon
    // or label fields.
    target.layoutOtherPush = Utils.findRequiredViewAsType(source, R.id.layout_other_push, "field 'layoutOtherPush'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_other_push, "field 'switchOtherPush' and method 'onViewClicked'");
    target.switchOtherPush = Utils.castView(view, R.id.switch_other_push, "field 'switchOtherPush'", SwitchCompat.class);
    view21bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The send button routes through the same onViewClicked, so that method must handle the
    // button's id alongside the switch ids.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view13a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is bound here. The description names just the method because the activity
    // has no field for this view.
    view = Utils.findRequiredView(source, R.id.allSwitch, "method 'onViewClicked'");
    viewAllSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once, on the main thread. Afterwards every bound field on the activity
   * is null, so any later use of those fields throws a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so a repeated
    // call reaches the exception below instead of clearing fields twice.
    NoticeSettingActivity target = this.target;
    // A second call throws IllegalStateException rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view field on the activity so the activity no longer holds the view hierarchy
    // through them.
    target.toolbar = null;
    target.ivCallIn = null;
    target.tvCallIn = null;
    target.switchCall = null;
    target.layoutCallIn = null;
    target.layoutMessenger = null;
    target.layoutZalo = null;
    target.ivSms = null;
    target.tvSms = null;
    target.switchSms = null;
    target.layoutSms = null;
    target.ivWeChat = null;
    target.tvWeChat = null;
    target.switchZalo = null;
    target.switchMessenger = null;
    target.switchWeChat = null;
    target.layoutWeChat = null;
    target.ivQq = null;
    target.tvQq = null;
    target.switchQq = null;
    target.layoutQq = null;
    target.ivFacebook = null;
    target.tvFacebook = null;
    target.switchFacebook = null;
    target.layoutFacebook = null;
    target.ivTwitter = null;
    target.tvTwitter = null;
    target.switchTwitter = null;
    target.layoutTwitter = null;
    target.ivLine = null;
    target.tvLine = null;
    target.switchLine = null;
    target.layoutLine = null;
    target.ivWhatsapp = null;
    target.tvWhatsapp = null;
    target.switchWhatsapp = null;
    target.layoutWhatsapp = null;
    target.ivInstagram = null;
    target.tvInstagram = null;
    target.switchInstagram = null;
    target.layoutInstagram = null;
    target.ivSkype = null;
    target.tvSkype = null;
    target.switchSkype = null;
    target.layoutSkype = null;
    target.ivKakaoTalk = null;
    target.tvKakaoTalk = null;
    target.switchKakaoTalk = null;
    target.layoutKakaoTalk = null;
    target.ivLinkedIn = null;
    target.tvLinkedIn = null;
    target.switchLinkedIn = null;
    target.layoutLinkedIn = null;
    target.layoutOtherPush = null;
    target.switchOtherPush = null;
    target.btnSend = null;

    // Each listener is removed before the reference is dropped. The anonymous listeners capture
    // the activity, so leaving them attached would keep the activity reachable from these views
    // and let clicks reach an unbound activity.
    view19e0.setOnClickListener(null);
    view19e0 = null;
    view1cf6.setOnClickListener(null);
    view1cf6 = null;
    view207d.setOnClickListener(null);
    view207d = null;
    view1472.setOnClickListener(null);
    view1472 = null;
    view22a3.setOnClickListener(null);
    view22a3 = null;
    view21a8.setOnClickListener(null);
    view21a8 = null;
    view1e64.setOnClickListener(null);
    view1e64 = null;
    view1467.setOnClickListener(null);
    view1467 = null;
    view1e21.setOnClickListener(null);
    view1e21 = null;
    view221c.setOnClickListener(null);
    view221c = null;
    view13a3.setOnClickListener(null);
    view13a3 = null;
    view19d2.setOnClickListener(null);
    view19d2 = null;
    view1c94.setOnClickListener(null);
    view1c94 = null;
    view235b.setOnClickListener(null);
    view235b = null;
    view21bb.setOnClickListener(null);
    view21bb = null;
    view13a7.setOnClickListener(null);
    view13a7 = null;
    // The all-switch listener is detached last through the saved reference, since no activity
    // field points at this view.
    viewAllSwitch.setOnClickListener(null);
    viewAllSwitch = null;
  }
}
