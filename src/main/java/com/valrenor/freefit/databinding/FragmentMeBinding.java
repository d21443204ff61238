/*
 * Binds the views of the fragment_me layout into one object whose public final fields each hold
 * one child view, so callers reach them without repeated findViewById calls. Callers get an
 * instance from one of the two inflate methods, which inflate the layout and pass its root to
 * bind, or by calling bind directly on a root that is already inflated. bind looks up every
 * required child by resource id in a fixed order. It stops at the first one that is absent and
 * throws with that id's resource name; otherwise it hands all the found views to the private
 * constructor. The root must be a NestedScrollView, and getRoot returns it with that type.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RobotCircleImageView;

/**
 * Holds no state beyond the views captured at bind time; every field is final and set once, so a
 * binding stays tied to the single view tree it was built from, and inflating the layout again
 * needs a new binding.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the incoming view
   * to NestedScrollView, so any other root type fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is one descendant of the root, found by its R.id value in bind; none
   * can be null because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final RelativeLayout adViewLl;

  @NonNull
  public final LinearLayout clAbout;

  @NonNull
  public final LinearLayout clBarrage;

  @NonNull
  public final LinearLayout clDialSet;

  @NonNull
  public final LinearLayout clFindBracelet;

  @NonNull
  public final LinearLayout clHealthRemind;

  @NonNull
  public final LinearLayout clHelp;

  @NonNull
  public final ConstraintLayout clLostAlert;

  @NonNull
  public final LinearLayout clMessage;

  @NonNull
  public final LinearLayout clMoreSetting;

  @NonNull
  public final LinearLayout clMusic;

  @NonNull
  public final LinearLayout clMyQRCode;

  @NonNull
  public final LinearLayout clMyStrava;

  @NonNull
  public final LinearLayout clNavi;

  @NonNull
  public final ConstraintLayout clNotDisturbModel;

  @NonNull
  public final LinearLayout clPrayer;

  @NonNull
  public final LinearLayout clQuran;

  @NonNull
  public final LinearLayout clReceiptCode;

  @NonNull
  public final ConstraintLayout clScreen;

  @NonNull
  public final LinearLayout clSyncPhone;

  @NonNull
  public final LinearLayout clTakePhoto;

  @NonNull
  public final LinearLayout clUnit;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final LinearLayout deviceInfo;

  @NonNull
  public final ImageView ivLostAlert;

  @NonNull
  public final ImageView ivMyScreen;

  @NonNull
  public final ImageView ivNotDisturbModel;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final RelativeLayout rlMyDevice;

  @NonNull
  public final RelativeLayout rlUserInfo;

  /**
   * Typed as the app's own RobotCircleImageView, so the view with that id in the layout must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RobotCircleImageView robotCircleImageView;

  @NonNull
  public final SwitchCompat switchHandsUpScreenOn;

  @NonNull
  public final ImageView switchHandsUpScreenOnRightIv;

  @NonNull
  public final SwitchCompat switchLostAlertOn;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvDeviceBattery;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFindBracelet;

  @NonNull
  public final TextView tvHealthMind;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvMineSignature;

  @NonNull
  public final ImageView tvMineSignatureRight;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNotDisturbModel;

  @NonNull
  public final TextView tvPrayer;

  @NonNull
  public final TextView tvSetAlarm;

  /**
   * Only bind calls this, and only after every lookup has succeeded; the parameter order here must
   * match the argument order in bind's return statement exactly, because many neighbouring
   * parameters share a type and a swap would still compile but wire the wrong view to a field.
   */
  private FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull RelativeLayout adViewLl,
      @NonNull LinearLayout clAbout, @NonNull LinearLayout clBarrage,
      @NonNull LinearLayout clDialSet, @NonNull LinearLayout clFindBracelet,
      @NonNull LinearLayout clHealthRemind, @NonNull LinearLayout clHelp,
      @NonNull ConstraintLayout clLostAlert, @NonNull LinearLayout clMessage,
      @NonNull LinearLayout clMoreSetting, @NonNull LinearLayout clMusic,
      @NonNull LinearLayout clMyQRCode, @NonNull LinearLayout clMyStrava,
      @NonNull LinearLayout clNavi, @NonNull ConstraintLayout clNotDisturbModel,
      @NonNull LinearLayout clPrayer, @NonNull LinearLayout clQuran,
      @NonNull LinearLayout clReceiptCode, @NonNull ConstraintLayout clScreen,
      @NonNull LinearLayout clSyncPhone, @NonNull LinearLayout clTakePhoto,
      @NonNull LinearLayout clUnit, @NonNull ImageView deviceImage, @NonNull LinearLayout deviceInfo,
      @NonNull ImageView ivLostAlert, @NonNull ImageView ivMyScreen,
      @NonNull ImageView ivNotDisturbModel, @NonNull LinearLayout llStock,
      @NonNull RelativeLayout rlMyDevice, @NonNull RelativeLayout rlUserInfo,
      @NonNull RobotCircleImageView robotCircleImageView,
      @NonNull SwitchCompat switchHandsUpScreenOn,
      @NonNull ImageView switchHandsUpScreenOnRightIv, @NonNull SwitchCompat switchLostAlertOn,
      @NonNull TextView tvAddDevice, @NonNull TextView tvDeviceBattery,
      @NonNull TextView tvDeviceMac, @NonNull TextView tvDeviceName,
      @NonNull TextView tvFindBracelet, @NonNull TextView tvHealthMind,
      @NonNull TextView tvLogOut, @NonNull TextView tvMineSignature,
      @NonNull ImageView tvMineSignatureRight, @NonNull TextView tvNickName,
      @NonNull TextView tvNotDisturbModel, @NonNull TextView tvPrayer, @NonNull TextView tvSetAlarm) {
    // Stores each reference as given; the binding keeps the view objects themselves, so later
    // changes to a view show through its field.
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.clAbout = clAbout;
    this.clBarrage = clBarrage;
    this.clDialSet = clDialSet;
    this.clFindBracelet = clFindBracelet;
    this.clHealthRemind = clHealthRemind;
    this.clHelp = clHelp;
    this.clLostAlert = clLostAlert;
    this.clMessage = clMessage;
    this.clMoreSetting = clMoreSetting;
    this.clMusic = clMusic;
    this.clMyQRCode = clMyQRCode;
    this.clMyStrava = clMyStrava;
    this.clNavi = clNavi;
    this.clNotDisturbModel = clNotDisturbModel;
    this.clPrayer = clPrayer;
    this.clQuran = clQuran;
    this.clReceiptCode = clReceiptCode;
    this.clScreen = clScreen;
    this.clSyncPhone = clSyncPhone;
    this.clTakePhoto = clTakePhoto;
    this.clUnit = clUnit;
    this.deviceImage = deviceImage;
    this.deviceInfo = deviceInfo;
    this.ivLostAlert = ivLostAlert;
    this.ivMyScreen = ivMyScreen;
    this.ivNotDisturbModel = ivNotDisturbModel;
    this.llStock = llStock;
    this.rlMyDevice = rlMyDevice;
    this.rlUserInfo = rlUserInfo;
    this.robotCircleImageView = robotCircleImageView;
    this.switchHandsUpScreenOn = switchHandsUpScreenOn;
    this.switchHandsUpScreenOnRightIv = switchHandsUpScreenOnRightIv;
    this.switchLostAlertOn = switchLostAlertOn;
    this.tvAddDevice = tvAddDevice;
    this.tvDeviceBattery = tvDeviceBattery;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvFindBracelet = tvFindBracelet;
    this.tvHealthMind = tvHealthMind;
    this.tvLogOut = tvLogOut;
    this.tvMineSignature = tvMineSignature;
    this.tvMineSignatureRight = tvMineSignatureRight;
    this.tvNickName = tvNickName;
    this.tvNotDisturbModel = tvNotDisturbModel;
    this.tvPrayer = tvPrayer;
    this.tvSetAlarm = tvSetAlarm;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll-view
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated detached, and without a parent
   * ViewGroup the inflater does not turn the root's layout_ attributes from the XML into layout
   * params.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater only uses parent to build the root's layout params and
    // returns the root itself rather than the parent; passing true would return parent and bind
    // would search the wrong view. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When attachToParent is true, parent must be non-null; the single-argument overload always
    // passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Validates the whole tree before building anything: each required id is looked up in turn and
   * the first absent one ends the search, so at most one missing id is reported even if several
   * are absent.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each search so that, after a
    // break, it still names the view that was not found.
    int id;
    // The labeled block replaces a long chain of nested ifs: each null check breaks out of it to
    // the error code below, while full success returns from inside it, so the throw is reached
    // only on a missing view. The label shares its name with the later String local without
    // conflict because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.adViewLl;
      // findChildViewById takes its return type from the assignment target, so a view of the wrong
      // class under this id fails with a ClassCastException here instead of returning null.
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.clAbout;
      LinearLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.clBarrage;
      LinearLayout clBarrage = ViewBindings.findChildViewById(rootView, id);
      if (clBarrage == null) {
        break missingId;
      }

      id = R.id.clDialSet;
      LinearLayout clDialSet = ViewBindings.findChildViewById(rootView, id);
      if (clDialSet == null) {
        break missingId;
      }

      id = R.id.clFindBracelet;
      LinearLayout clFindBracelet = ViewBindings.findChildViewById(rootView, id);
      if (clFindBracelet == null) {
        break missingId;
      }

      id = R.id.clHealthRemind;
      LinearLayout clHealthRemind = ViewBindings.findChildViewById(rootView, id);
      if (clHealthRemind == null) {
        break missingId;
      }

      id = R.id.clHelp;
      LinearLayout clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
        break missingId;
      }

      id = R.id.clLostAlert;
      ConstraintLayout clLostAlert = ViewBindings.findChildViewById(rootView, id);
      if (clLostAlert == null) {
        break missingId;
      }

      id = R.id.clMessage;
      LinearLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.clMoreSetting;
      LinearLayout clMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (clMoreSetting == null) {
        break missingId;
      }

      id = R.id.clMusic;
      LinearLayout clMusic = ViewBindings.findChildViewById(rootView, id);
      if (clMusic == null) {
        break missingId;
      }

      id = R.id.clMyQRCode;
      LinearLayout clMyQRCode = ViewBindings.findChildViewById(rootView, id);
      if (clMyQRCode == null) {
        break missingId;
      }

      id = R.id.clMyStrava;
      LinearLayout clMyStrava = ViewBindings.findChildViewById(rootView, id);
      if (clMyStrava == null) {
        break missingId;
      }

      id = R.id.clNavi;
      LinearLayout clNavi = ViewBindings.findChildViewById(rootView, id);
      if (clNavi == null) {
        break missingId;
      }

      id = R.id.clNotDisturbModel;
      ConstraintLayout clNotDisturbModel = ViewBindings.findChildViewById(rootView, id);
      if (clNotDisturbModel == null) {
        break missingId;
      }

      id = R.id.clPrayer;
      LinearLayout clPrayer = ViewBindings.findChildViewById(rootView, id);
      if (clPrayer == null) {
        break missingId;
      }

      id = R.id.clQuran;
      LinearLayout clQuran = ViewBindings.findChildViewById(rootView, id);
      if (clQuran == null) {
        break missingId;
      }

      id = R.id.clReceiptCode;
      LinearLayout clReceiptCode = ViewBindings.findChildViewById(rootView, id);
      if (clReceiptCode == null) {
        break missingId;
      }

      id = R.id.clScreen;
      ConstraintLayout clScreen = ViewBindings.findChildViewById(rootView, id);
      if (clScreen == null) {
        break missingId;
      }

      id = R.id.clSyncPhone;
      LinearLayout clSyncPhone = ViewBindings.findChildViewById(rootView, id);
      if (clSyncPhone == null) {
        break missingId;
      }

      id = R.id.clTakePhoto;
      LinearLayout clTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (clTakePhoto == null) {
        break missingId;
      }

      id = R.id.clUnit;
      LinearLayout clUnit = ViewBindings.findChildViewById(rootView, id);
      if (clUnit == null) {
        break missingId;
      }

      // Resource ids from here on mix snake_case, as in device_image, with the camelCase ids
      // above, while every local and field uses camelCase; when editing, match each lookup to its
      // R.id name, not to the field name.
      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_info;
      LinearLayout deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.iv_lost_alert;
      ImageView ivLostAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivLostAlert == null) {
        break missingId;
      }

      id = R.id.iv_my_screen;
      ImageView ivMyScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivMyScreen == null) {
        break missingId;
      }

      id = R.id.iv_not_disturb_model;
      ImageView ivNotDisturbModel = ViewBindings.findChildViewById(rootView, id);
      if (ivNotDisturbModel == null) {
        break missingId;
      }

      id = R.id.llStock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.rlMyDevice;
      RelativeLayout rlMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlMyDevice == null) {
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

      // Both switches are SwitchCompat, so the layout must use the AppCompat switch class at these
      // ids; a platform Switch is not a SwitchCompat and would fail the cast.
      id = R.id.switch_hands_up_screen_on;
      SwitchCompat switchHandsUpScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (switchHandsUpScreenOn == null) {
        break missingId;
      }

      id = R.id.switch_hands_up_screen_on_right_iv;
      ImageView switchHandsUpScreenOnRightIv = ViewBindings.findChildViewById(rootView, id);
      if (switchHandsUpScreenOnRightIv == null) {
        break missingId;
      }

      id = R.id.switch_lost_alert_on;
      SwitchCompat switchLostAlertOn = ViewBindings.findChildViewById(rootView, id);
      if (switchLostAlertOn == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_battery;
      TextView tvDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBattery == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvFindBracelet;
      TextView tvFindBracelet = ViewBindings.findChildViewById(rootView, id);
      if (tvFindBracelet == null) {
        break missingId;
      }

      id = R.id.tvHealthMind;
      TextView tvHealthMind = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthMind == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvMineSignature;
      TextView tvMineSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSignature == null) {
        break missingId;
      }

      // This id is looked up as an ImageView, unlike the tv-prefixed text fields around it;
      // changing the view's class in the layout requires changing this type and the field
      // together.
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

      id = R.id.tvNotDisturbModel;
      TextView tvNotDisturbModel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDisturbModel == null) {
        break missingId;
      }

      id = R.id.tvPrayer;
      TextView tvPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayer == null) {
        break missingId;
      }

      // Last required lookup; reaching the line after this check means all 47 child views were
      // found.
      id = R.id.tvSetAlarm;
      TextView tvSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlarm == null) {
        break missingId;
      }

      // Casts the root only now, after the lookups; a root that is not a NestedScrollView throws
      // ClassCastException here, not the missing-view error.
      return new FragmentMeBinding((NestedScrollView) rootView, adViewLl, clAbout, clBarrage,
          clDialSet, clFindBracelet, clHealthRemind, clHelp, clLostAlert, clMessage, clMoreSetting,
          clMusic, clMyQRCode, clMyStrava, clNavi, clNotDisturbModel, clPrayer, clQuran,
          clReceiptCode, clScreen, clSyncPhone, clTakePhoto, clUnit, deviceImage, deviceInfo,
          ivLostAlert, ivMyScreen, ivNotDisturbModel, llStock, rlMyDevice, rlUserInfo,
          robotCircleImageView, switchHandsUpScreenOn, switchHandsUpScreenOnRightIv,
          switchLostAlertOn, tvAddDevice, tvDeviceBattery, tvDeviceMac, tvDeviceName,
          tvFindBracelet, tvHealthMind, tvLogOut, tvMineSignature, tvMineSignatureRight, tvNickName,
          tvNotDisturbModel, tvPrayer, tvSetAlarm);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // package:id/entry. A missing clAbout, for example, reports "com.valrenor.freefit:id/clAbout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException rather than returning null keeps bind's @NonNull contract;
    // getResourceName can itself throw Resources.NotFoundException for an id with no name, but
    // every id checked here comes from R.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
