/*
 * Holds direct references to the views of the fragment_phone_case_me layout, so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind; bind can also be called on a tree that already exists. bind resolves
 * 24 required child ids in a fixed order and passes the views to the private constructor, which
 * only stores them. The root must be a NestedScrollView and every id must be present, or bind
 * throws instead of returning a partial object.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RobotCircleImageView;

public final class FragmentPhoneCaseMeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and non-null once built, because bind refuses to construct the
   * object while any lookup is still null.
   */
  @NonNull
  public final RelativeLayout adViewLl;

  @NonNull
  public final LinearLayout clAbout;

  @NonNull
  public final LinearLayout clAboutUs;

  @NonNull
  public final LinearLayout clAccountSafe;

  @NonNull
  public final LinearLayout clBarrage;

  @NonNull
  public final LinearLayout clFeedback;

  @NonNull
  public final LinearLayout clFind;

  @NonNull
  public final LinearLayout clHourFormat;

  @NonNull
  public final LinearLayout clMessage;

  @NonNull
  public final LinearLayout clMyQRCode;

  @NonNull
  public final LinearLayout clReceiptCode;

  @NonNull
  public final LinearLayout clRecord;

  @NonNull
  public final LinearLayout clRemindDrink;

  @NonNull
  public final LinearLayout clRemindSitLongTime;

  @NonNull
  public final LinearLayout clTakePhoto;

  @NonNull
  public final LinearLayout clWomenHealth;

  /**
   * Its layout id is device_info; the field takes the camel-case form, while the other ids here
   * already match their field names.
   */
  @NonNull
  public final LinearLayout deviceInfo;

  @NonNull
  public final LinearLayout meBottomLl;

  @NonNull
  public final RelativeLayout rlUserInfo;

  /**
   * Declared with the project's own RobotCircleImageView type, so a view of another class under
   * this id fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RobotCircleImageView robotCircleImageView;

  @NonNull
  public final TextView tvMineSignature;

  @NonNull
  public final ImageView tvMineSignatureRight;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * references are stored as given.
   */
  private FragmentPhoneCaseMeBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout adViewLl, @NonNull LinearLayout clAbout,
      @NonNull LinearLayout clAboutUs, @NonNull LinearLayout clAccountSafe,
      @NonNull LinearLayout clBarrage, @NonNull LinearLayout clFeedback,
      @NonNull LinearLayout clFind, @NonNull LinearLayout clHourFormat,
      @NonNull LinearLayout clMessage, @NonNull LinearLayout clMyQRCode,
      @NonNull LinearLayout clReceiptCode, @NonNull LinearLayout clRecord,
      @NonNull LinearLayout clRemindDrink, @NonNull LinearLayout clRemindSitLongTime,
      @NonNull LinearLayout clTakePhoto, @NonNull LinearLayout clWomenHealth,
      @NonNull LinearLayout deviceInfo, @NonNull LinearLayout meBottomLl,
      @NonNull RelativeLayout rlUserInfo, @NonNull RobotCircleImageView robotCircleImageView,
      @NonNull TextView tvMineSignature, @NonNull ImageView tvMineSignatureRight,
      @NonNull TextView tvNickName, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.clAbout = clAbout;
    this.clAboutUs = clAboutUs;
    this.clAccountSafe = clAccountSafe;
    this.clBarrage = clBarrage;
    this.clFeedback = clFeedback;
    this.clFind = clFind;
    this.clHourFormat = clHourFormat;
    this.clMessage = clMessage;
    this.clMyQRCode = clMyQRCode;
    this.clReceiptCode = clReceiptCode;
    this.clRecord = clRecord;
    this.clRemindDrink = clRemindDrink;
    this.clRemindSitLongTime = clRemindSitLongTime;
    this.clTakePhoto = clTakePhoto;
    this.clWomenHealth = clWomenHealth;
    this.deviceInfo = deviceInfo;
    this.meBottomLl = meBottomLl;
    this.rlUserInfo = rlUserInfo;
    this.robotCircleImageView = robotCircleImageView;
    this.tvMineSignature = tvMineSignature;
    this.tvMineSignatureRight = tvMineSignatureRight;
    this.tvNickName = tvNickName;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneCaseMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build LayoutParams from
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneCaseMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type without adding the view; attaching separately below means bind always gets this
    // layout's root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.fragment_phone_case_me, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCaseMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup: each break skips the return and
    // falls through to the exception code, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup, not after, so it names the view being searched for when a
      // break happens.
      id = R.id.adViewLl;
      // findChildViewById returns null when no view under rootView carries the id; a view found
      // with another class throws ClassCastException here rather than breaking out.
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.clAbout;
      LinearLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.clAboutUs;
      LinearLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.clAccountSafe;
      LinearLayout clAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (clAccountSafe == null) {
        break missingId;
      }

      id = R.id.clBarrage;
      LinearLayout clBarrage = ViewBindings.findChildViewById(rootView, id);
      if (clBarrage == null) {
        break missingId;
      }

      id = R.id.clFeedback;
      LinearLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.clFind;
      LinearLayout clFind = ViewBindings.findChildViewById(rootView, id);
      if (clFind == null) {
        break missingId;
      }

      id = R.id.clHourFormat;
      LinearLayout clHourFormat = ViewBindings.findChildViewById(rootView, id);
      if (clHourFormat == null) {
        break missingId;
      }

      id = R.id.clMessage;
      LinearLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.clMyQRCode;
      LinearLayout clMyQRCode = ViewBindings.findChildViewById(rootView, id);
      if (clMyQRCode == null) {
        break missingId;
      }

      id = R.id.clReceiptCode;
      LinearLayout clReceiptCode = ViewBindings.findChildViewById(rootView, id);
      if (clReceiptCode == null) {
        break missingId;
      }

      id = R.id.clRecord;
      LinearLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.clRemindDrink;
      LinearLayout clRemindDrink = ViewBindings.findChildViewById(rootView, id);
      if (clRemindDrink == null) {
        break missingId;
      }

      id = R.id.clRemindSitLongTime;
      LinearLayout clRemindSitLongTime = ViewBindings.findChildViewById(rootView, id);
      if (clRemindSitLongTime == null) {
        break missingId;
      }

      id = R.id.clTakePhoto;
      LinearLayout clTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (clTakePhoto == null) {
        break missingId;
      }

      id = R.id.clWomenHealth;
      LinearLayout clWomenHealth = ViewBindings.findChildViewById(rootView, id);
      if (clWomenHealth == null) {
        break missingId;
      }

      id = R.id.device_info;
      LinearLayout deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.meBottomLl;
      LinearLayout meBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (meBottomLl == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.robotCircleImageView;
      RobotCircleImageView robotCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (robotCircleImageView == null) {
        break missingId;
      }

      id = R.id.tvMineSignature;
      TextView tvMineSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSignature == null) {
        break missingId;
      }

      id = R.id.tvMineSignatureRight;
      ImageView tvMineSignatureRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSignatureRight == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so one missing id is reported: if clFind and tvUnbind were
      // both absent, the message would name clFind and tvUnbind would not be checked.
      id = R.id.tvUnbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast still throws ClassCastException if
      // the root passed in is not a NestedScrollView.
      return new FragmentPhoneCaseMeBinding((NestedScrollView) rootView, adViewLl, clAbout,
          clAboutUs, clAccountSafe, clBarrage, clFeedback, clFind, clHourFormat, clMessage,
          clMyQRCode, clReceiptCode, clRecord, clRemindDrink, clRemindSitLongTime, clTakePhoto,
          clWomenHealth, deviceInfo, meBottomLl, rlUserInfo, robotCircleImageView, tvMineSignature,
          tvMineSignatureRight, tvNickName, tvUnbind);
    }
    // getResourceName gives the "package:type/entry" form. For example, if clAbout is absent the
    // message ends with "com.valrenor.freefit:id/clAbout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true for both inflate
    // overloads, which return it directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
