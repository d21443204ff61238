/*
 * Looks up a fixed set of views in the activity_notice_setting layout and exposes them as typed
 * final fields, so screen code can reach each view without its own lookup. Either inflate overload
 * builds the view tree and passes its root to bind. bind checks every view in a fixed order and
 * calls the private constructor only when all of them are found. One absent view makes bind throw
 * a NullPointerException naming that view's resource, so a partly filled binding is never
 * returned, and afterwards the object only holds references.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

/**
 * Holds 65 public view references plus the root. Instances come only from bind, because the
 * constructor is private and both inflate overloads end by calling bind.
 */
public final class ActivityNoticeSettingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same View object that was passed to bind,
   * only cast to RelativeLayout, so callers attach this object, not any of the child fields, to a
   * window or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so through this field only TextView methods are visible. Checked-state
   * calls go through allSwitchCompat, which is the field typed as SwitchCompat.
   */
  @NonNull
  public final TextView allSwitch;

  @NonNull
  public final SwitchCompat allSwitchCompat;

  @NonNull
  public final Button btnSend;

  /**
   * This and the fourteen ImageView fields after it share suffixes with the ConstraintLayout,
   * SwitchCompat and TextView groups below. Each group lists its suffixes in the same alphabetical
   * order, which is also the order in which bind looks the views up.
   */
  @NonNull
  public final ImageView ivCallIn;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivKakaoTalk;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLinkedIn;

  @NonNull
  public final ImageView ivMessenger;

  @NonNull
  public final ImageView ivOtherPush;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivSkype;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final ImageView ivZalo;

  /**
   * The only ConstraintLayout whose suffix has no matching ImageView, SwitchCompat or TextView
   * field. That is why there are sixteen ConstraintLayout fields but fifteen of each of those
   * other types.
   */
  @NonNull
  public final ConstraintLayout layoutAllSwitch;

  @NonNull
  public final ConstraintLayout layoutCallIn;

  @NonNull
  public final ConstraintLayout layoutFacebook;

  @NonNull
  public final ConstraintLayout layoutInstagram;

  @NonNull
  public final ConstraintLayout layoutKakaoTalk;

  @NonNull
  public final ConstraintLayout layoutLine;

  @NonNull
  public final ConstraintLayout layoutLinkedIn;

  @NonNull
  public final ConstraintLayout layoutMessenger;

  @NonNull
  public final ConstraintLayout layoutOtherPush;

  @NonNull
  public final ConstraintLayout layoutQq;

  @NonNull
  public final ConstraintLayout layoutSkype;

  @NonNull
  public final ConstraintLayout layoutSms;

  @NonNull
  public final ConstraintLayout layoutTwitter;

  @NonNull
  public final ConstraintLayout layoutWeChat;

  @NonNull
  public final ConstraintLayout layoutWhatsapp;

  @NonNull
  public final ConstraintLayout layoutZalo;

  /**
   * The ImageView, ConstraintLayout and TextView fields use the suffix CallIn, but this switch is
   * named switchCall. Code that builds field or ID names from a shared suffix will not find a
   * switchCallIn.
   */
  @NonNull
  public final SwitchCompat switchCall;

  @NonNull
  public final SwitchCompat switchFacebook;

  @NonNull
  public final SwitchCompat switchInstagram;

  @NonNull
  public final SwitchCompat switchKakaoTalk;

  @NonNull
  public final SwitchCompat switchLine;

  @NonNull
  public final SwitchCompat switchLinkedIn;

  @NonNull
  public final SwitchCompat switchMessenger;

  @NonNull
  public final SwitchCompat switchOtherPush;

  @NonNull
  public final SwitchCompat switchQq;

  @NonNull
  public final SwitchCompat switchSkype;

  @NonNull
  public final SwitchCompat switchSms;

  @NonNull
  public final SwitchCompat switchTwitter;

  @NonNull
  public final SwitchCompat switchWeChat;

  @NonNull
  public final SwitchCompat switchWhatsapp;

  @NonNull
  public final SwitchCompat switchZalo;

  /**
   * This is the AppCompat Toolbar from androidx.appcompat.widget, not the platform
   * android.widget.Toolbar. The two classes share a simple name, so the import alone decides which
   * type callers receive.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * First of the fifteen TextView fields, which run to the end of the list. They are also the last
   * constructor arguments and the last lookups in bind, so the final field is checked only after
   * 64 earlier lookups have succeeded.
   */
  @NonNull
  public final TextView tvCallIn;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvKakaoTalk;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLinkedIn;

  @NonNull
  public final TextView tvMessenger;

  @NonNull
  public final TextView tvOtherPush;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSkype;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTwitter;

  @NonNull
  public final TextView tvWeChat;

  @NonNull
  public final TextView tvWhatsapp;

  @NonNull
  public final TextView tvZalo;

  /**
   * Takes the root and the 65 views in field declaration order and stores each one unchanged. Many
   * arguments share a type, so swapping two same-typed arguments in the call inside bind would
   * still compile but would put a view in the wrong field.
   */
  private ActivityNoticeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allSwitch, @NonNull SwitchCompat allSwitchCompat, @NonNull Button btnSend,
      @NonNull ImageView ivCallIn, @NonNull ImageView ivFacebook, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivKakaoTalk, @NonNull ImageView ivLine, @NonNull ImageView ivLinkedIn,
      @NonNull ImageView ivMessenger, @NonNull ImageView ivOtherPush, @NonNull ImageView ivQq,
      @NonNull ImageView ivSkype, @NonNull ImageView ivSms, @NonNull ImageView ivTwitter,
      @NonNull ImageView ivWeChat, @NonNull ImageView ivWhatsapp, @NonNull ImageView ivZalo,
      @NonNull ConstraintLayout layoutAllSwitch, @NonNull ConstraintLayout layoutCallIn,
      @NonNull ConstraintLayout layoutFacebook, @NonNull ConstraintLayout layoutInstagram,
      @NonNull ConstraintLayout layoutKakaoTalk, @NonNull ConstraintLayout layoutLine,
      @NonNull ConstraintLayout layoutLinkedIn, @NonNull ConstraintLayout layoutMessenger,
      @NonNull ConstraintLayout layoutOtherPush, @NonNull ConstraintLayout layoutQq,
      @NonNull ConstraintLayout layoutSkype, @NonNull ConstraintLayout layoutSms,
      @NonNull ConstraintLayout layoutTwitter, @NonNull ConstraintLayout layoutWeChat,
      @NonNull ConstraintLayout layoutWhatsapp, @NonNull ConstraintLayout layoutZalo,
      @NonNull SwitchCompat switchCall, @NonNull SwitchCompat switchFacebook,
      @NonNull SwitchCompat switchInstagram, @NonNull SwitchCompat switchKakaoTalk,
      @NonNull SwitchCompat switchLine, @NonNull SwitchCompat switchLinkedIn,
      @NonNull SwitchCompat switchMessenger, @NonNull SwitchCompat switchOtherPush,
      @NonNull SwitchCompat switchQq, @NonNull SwitchCompat switchSkype,
      @NonNull SwitchCompat switchSms, @NonNull SwitchCompat switchTwitter,
      @NonNull SwitchCompat switchWeChat, @NonNull SwitchCompat switchWhatsapp,
      @NonNull SwitchCompat switchZalo, @NonNull Toolbar toolbar, @NonNull TextView tvCallIn,
      @NonNull TextView tvFacebook, @NonNull TextView tvInstagram, @NonNull TextView tvKakaoTalk,
      @NonNull TextView tvLine, @NonNull TextView tvLinkedIn, @NonNull TextView tvMessenger,
      @NonNull TextView tvOtherPush, @NonNull TextView tvQq, @NonNull TextView tvSkype,
      @NonNull TextView tvSms, @NonNull TextView tvTwitter, @NonNull TextView tvWeChat,
      @NonNull TextView tvWhatsapp, @NonNull TextView tvZalo) {
    // Nothing here checks for null. The non-null guarantee depends on bind having already broken
    // out on every null lookup before it calls this constructor.
    this.rootView = rootView;
    this.allSwitch = allSwitch;
    this.allSwitchCompat = allSwitchCompat;
    this.btnSend = btnSend;
    this.ivCallIn = ivCallIn;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivKakaoTalk = ivKakaoTalk;
    this.ivLine = ivLine;
    this.ivLinkedIn = ivLinkedIn;
    this.ivMessenger = ivMessenger;
    this.ivOtherPush = ivOtherPush;
    this.ivQq = ivQq;
    this.ivSkype = ivSkype;
    this.ivSms = ivSms;
    this.ivTwitter = ivTwitter;
    this.ivWeChat = ivWeChat;
    this.ivWhatsapp = ivWhatsapp;
    this.ivZalo = ivZalo;
    this.layoutAllSwitch = layoutAllSwitch;
    this.layoutCallIn = layoutCallIn;
    this.layoutFacebook = layoutFacebook;
    this.layoutInstagram = layoutInstagram;
    this.layoutKakaoTalk = layoutKakaoTalk;
    this.layoutLine = layoutLine;
    this.layoutLinkedIn = layoutLinkedIn;
    this.layoutMessenger = layoutMessenger;
    this.layoutOtherPush = layoutOtherPush;
    this.layoutQq = layoutQq;
    this.layoutSkype = layoutSkype;
    this.layoutSms = layoutSms;
    this.layoutTwitter = layoutTwitter;
    this.layoutWeChat = layoutWeChat;
    this.layoutWhatsapp = layoutWhatsapp;
    this.layoutZalo = layoutZalo;
    this.switchCall = switchCall;
    this.switchFacebook = switchFacebook;
    this.switchInstagram = switchInstagram;
    this.switchKakaoTalk = switchKakaoTalk;
    this.switchLine = switchLine;
    this.switchLinkedIn = switchLinkedIn;
    this.switchMessenger = switchMessenger;
    this.switchOtherPush = switchOtherPush;
    this.switchQq = switchQq;
    this.switchSkype = switchSkype;
    this.switchSms = switchSms;
    this.switchTwitter = switchTwitter;
    this.switchWeChat = switchWeChat;
    this.switchWhatsapp = switchWhatsapp;
    this.switchZalo = switchZalo;
    this.toolbar = toolbar;
    this.tvCallIn = tvCallIn;
    this.tvFacebook = tvFacebook;
    this.tvInstagram = tvInstagram;
    this.tvKakaoTalk = tvKakaoTalk;
    this.tvLine = tvLine;
    this.tvLinkedIn = tvLinkedIn;
    this.tvMessenger = tvMessenger;
    this.tvOtherPush = tvOtherPush;
    this.tvQq = tvQq;
    this.tvSkype = tvSkype;
    this.tvSms = tvSms;
    this.tvTwitter = tvTwitter;
    this.tvWeChat = tvWeChat;
    this.tvWhatsapp = tvWhatsapp;
    this.tvZalo = tvZalo;
  }

  /**
   * Meets the ViewBinding contract with a covariant return. Callers holding this concrete type get
   * a RelativeLayout without casting, while callers using the interface see a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the inflater builds no
   * LayoutParams for the root from its layout_ attributes, so this overload fits callers that add
   * getRoot() to a window or container themselves.
   */
  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent, if any, is
    // used only to build the root's LayoutParams, and the explicit addView below does the
    // attaching. An attaching inflate would return the parent instead of the layout's root, and
    // bind's cast to RelativeLayout relies on getting the layout's own root.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    // Passing true together with a null parent reaches parent.addView and throws
    // NullPointerException, so any caller passing true must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach and searches only under root, so its lookups give the same result
    // whether or not the root has been added to a parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout, not only one produced by inflate here. It
   * returns a binding only when all 65 lookups find a view, and the binding's getRoot is this
   * exact object.
   */
  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A break missingId leaves this block and skips the return, landing on the code that follows
    // the block. The label and the String variable of the same name declared later do not clash,
    // because Java keeps labels and local variables in separate namespaces.
    missingId: {
      // The lookups run one after another and stop at the first failure. For example, if iv_sms
      // and tv_other_push are both absent, the break fires at iv_sms with id still holding
      // R.id.iv_sms, and tv_other_push is never checked. Each call therefore reports at most one
      // missing view.
      id = R.id.allSwitch;
      // findChildViewById returns null when no view under rootView has this ID. Its result is cast
      // at this assignment, so a view of an incompatible class that carries the right ID throws
      // ClassCastException instead of taking the break path.
      TextView allSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allSwitch == null) {
        break missingId;
      }

      // This ID is snake_case, while the first one, allSwitch, is camelCase. Each R.id constant
      // must match the android:id spelling in the layout exactly, or these references will not
      // compile.
      id = R.id.all_switch_compat;
      SwitchCompat allSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (allSwitchCompat == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The order of these blocks affects only which absent view is reported first. Each local is
      // passed to its field by name in the constructor call, not by the position of its lookup.
      id = R.id.iv_call_in;
      ImageView ivCallIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIn == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_kakao_talk;
      ImageView ivKakaoTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivKakaoTalk == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_linked_in;
      ImageView ivLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedIn == null) {
        break missingId;
      }

      id = R.id.iv_messenger;
      ImageView ivMessenger = ViewBindings.findChildViewById(rootView, id);
      if (ivMessenger == null) {
        break missingId;
      }

      id = R.id.iv_other_push;
      ImageView ivOtherPush = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherPush == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_skype;
      ImageView ivSkype = ViewBindings.findChildViewById(rootView, id);
      if (ivSkype == null) {
        break missingId;
      }

      id = R.id.iv_sms;
      ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.iv_zalo;
      ImageView ivZalo = ViewBindings.findChildViewById(rootView, id);
      if (ivZalo == null) {
        break missingId;
      }

      // Lookups are grouped by type, not by where views sit on screen. layout_all_switch is
      // checked only after all fifteen ImageViews, even though allSwitch and allSwitchCompat were
      // checked first.
      id = R.id.layout_all_switch;
      ConstraintLayout layoutAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllSwitch == null) {
        break missingId;
      }

      id = R.id.layout_call_in;
      ConstraintLayout layoutCallIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallIn == null) {
        break missingId;
      }

      id = R.id.layout_facebook;
      ConstraintLayout layoutFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.layout_instagram;
      ConstraintLayout layoutInstagram = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstagram == null) {
        break missingId;
      }

      id = R.id.layout_kakao_talk;
      ConstraintLayout layoutKakaoTalk = ViewBindings.findChildViewById(rootView, id);
      if (layoutKakaoTalk == null) {
        break missingId;
      }

      id = R.id.layout_line;
      ConstraintLayout layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layout_linked_in;
      ConstraintLayout layoutLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkedIn == null) {
        break missingId;
      }

      id = R.id.layout_messenger;
      ConstraintLayout layoutMessenger = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessenger == null) {
        break missingId;
      }

      id = R.id.layout_other_push;
      ConstraintLayout layoutOtherPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherPush == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      ConstraintLayout layoutQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.layout_skype;
      ConstraintLayout layoutSkype = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkype == null) {
        break missingId;
      }

      id = R.id.layout_sms;
      ConstraintLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }

      id = R.id.layout_twitter;
      ConstraintLayout layoutTwitter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwitter == null) {
        break missingId;
      }

      id = R.id.layout_we_chat;
      ConstraintLayout layoutWeChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeChat == null) {
        break missingId;
      }

      id = R.id.layout_whatsapp;
      ConstraintLayout layoutWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsapp == null) {
        break missingId;
      }

      id = R.id.layout_zalo;
      ConstraintLayout layoutZalo = ViewBindings.findChildViewById(rootView, id);
      if (layoutZalo == null) {
        break missingId;
      }

      // The SwitchCompat lookups come after the sixteen ConstraintLayouts. Reaching this line
      // means 34 views have already been found: three single views, fifteen ImageViews and sixteen
      // ConstraintLayouts.
      id = R.id.switch_call;
      SwitchCompat switchCall = ViewBindings.findChildViewById(rootView, id);
      if (switchCall == null) {
        break missingId;
      }

      id = R.id.switch_facebook;
      SwitchCompat switchFacebook = ViewBindings.findChildViewById(rootView, id);
      if (switchFacebook == null) {
        break missingId;
      }

      id = R.id.switch_instagram;
      SwitchCompat switchInstagram = ViewBindings.findChildViewById(rootView, id);
      if (switchInstagram == null) {
        break missingId;
      }

      id = R.id.switch_kakao_talk;
      SwitchCompat switchKakaoTalk = ViewBindings.findChildViewById(rootView, id);
      if (switchKakaoTalk == null) {
        break missingId;
      }

      id = R.id.switch_line;
      SwitchCompat switchLine = ViewBindings.findChildViewById(rootView, id);
      if (switchLine == null) {
        break missingId;
      }

      id = R.id.switch_linked_in;
      SwitchCompat switchLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (switchLinkedIn == null) {
        break missingId;
      }

      id = R.id.switch_messenger;
      SwitchCompat switchMessenger = ViewBindings.findChildViewById(rootView, id);
      if (switchMessenger == null) {
        break missingId;
      }

      id = R.id.switch_other_push;
      SwitchCompat switchOtherPush = ViewBindings.findChildViewById(rootView, id);
      if (switchOtherPush == null) {
        break missingId;
      }

      id = R.id.switch_qq;
      SwitchCompat switchQq = ViewBindings.findChildViewById(rootView, id);
      if (switchQq == null) {
        break missingId;
      }

      id = R.id.switch_skype;
      SwitchCompat switchSkype = ViewBindings.findChildViewById(rootView, id);
      if (switchSkype == null) {
        break missingId;
      }

      id = R.id.switch_sms;
      SwitchCompat switchSms = ViewBindings.findChildViewById(rootView, id);
      if (switchSms == null) {
        break missingId;
      }

      id = R.id.switch_twitter;
      SwitchCompat switchTwitter = ViewBindings.findChildViewById(rootView, id);
      if (switchTwitter == null) {
        break missingId;
      }

      id = R.id.switch_we_chat;
      SwitchCompat switchWeChat = ViewBindings.findChildViewById(rootView, id);
      if (switchWeChat == null) {
        break missingId;
      }

      id = R.id.switch_whatsapp;
      SwitchCompat switchWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (switchWhatsapp == null) {
        break missingId;
      }

      id = R.id.switch_zalo;
      SwitchCompat switchZalo = ViewBindings.findChildViewById(rootView, id);
      if (switchZalo == null) {
        break missingId;
      }

      // The assignment targets the AppCompat Toolbar type. A platform Toolbar carrying this ID
      // would throw ClassCastException here rather than being reported as missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_call_in;
      TextView tvCallIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCallIn == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_instagram;
      TextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tv_kakao_talk;
      TextView tvKakaoTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvKakaoTalk == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_linked_in;
      TextView tvLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedIn == null) {
        break missingId;
      }

      id = R.id.tv_messenger;
      TextView tvMessenger = ViewBindings.findChildViewById(rootView, id);
      if (tvMessenger == null) {
        break missingId;
      }

      id = R.id.tv_other_push;
      TextView tvOtherPush = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPush == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_skype;
      TextView tvSkype = ViewBindings.findChildViewById(rootView, id);
      if (tvSkype == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_twitter;
      TextView tvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitter == null) {
        break missingId;
      }

      id = R.id.tv_we_chat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // This is the final lookup. If it succeeds, control falls through to the return, and the
      // code after the block never runs.
      id = R.id.tv_zalo;
      TextView tvZalo = ViewBindings.findChildViewById(rootView, id);
      if (tvZalo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. It runs only after all 65 lookups
      // succeed, so a root of another class shows up as ClassCastException here, not as the
      // missing-view error.
      return new ActivityNoticeSettingBinding((RelativeLayout) rootView, allSwitch,
          allSwitchCompat, btnSend, ivCallIn, ivFacebook, ivInstagram, ivKakaoTalk, ivLine,
          ivLinkedIn, ivMessenger, ivOtherPush, ivQq, ivSkype, ivSms, ivTwitter, ivWeChat,
          ivWhatsapp, ivZalo, layoutAllSwitch, layoutCallIn, layoutFacebook, layoutInstagram,
          layoutKakaoTalk, layoutLine, layoutLinkedIn, layoutMessenger, layoutOtherPush, layoutQq,
          layoutSkype, layoutSms, layoutTwitter, layoutWeChat, layoutWhatsapp, layoutZalo,
          switchCall, switchFacebook, switchInstagram, switchKakaoTalk, switchLine, switchLinkedIn,
          switchMessenger, switchOtherPush, switchQq, switchSkype, switchSms, switchTwitter,
          switchWeChat, switchWhatsapp, switchZalo, toolbar, tvCallIn, tvFacebook, tvInstagram,
          tvKakaoTalk, tvLine, tvLinkedIn, tvMessenger, tvOtherPush, tvQq, tvSkype, tvSms,
          tvTwitter, tvWeChat, tvWhatsapp, tvZalo);
    }
    // This is reached only through a break. getResourceName gives the full package:type/entry
    // name, for example com.valrenor.freefit:id/btn_send when the send button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception has no cause attached. The resource name in its message is the only record of
    // which view was absent, and it names just the first failure in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
