/*
 * Binds the fragment_zwsvibe_me layout, a LinearLayout root holding 23 required views, to public
 * final fields. The views fall into a user header (avatar, nickname, signature, account), device
 * details (image, name, MAC, battery, time), a list of text rows and a toolbar. Each inflate
 * overload inflates the layout and hands the root to bind, which looks the views up in declaration
 * order and stops at the first one missing, throwing a NullPointerException with that id's
 * resource name. Only a fully resolved tree produces an instance, so every field is non-null once
 * the holder exists.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RobotCircleImageView;

/**
 * Holds the root and one reference per required view; nothing here changes after construction.
 */
public final class FragmentZwsvibeMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewLl;

  @NonNull
  public final TextView clAboutUs;

  @NonNull
  public final TextView clFeedBack;

  @NonNull
  public final TextView clMoreSetting;

  @NonNull
  public final TextView clMyQrCode;

  @NonNull
  public final TextView clReceiptCode;

  /**
   * deviceImage, deviceInfo and the tvDevice fields are bound from snake-case ids such as
   * device_image and tv_device_battery, not from ids spelled like the fields.
   */
  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final LinearLayout deviceInfo;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final RelativeLayout rlUserInfo;

  /**
   * A view class from the app's own widget package, looked up the same way as the platform views,
   * with no setup done here.
   */
  @NonNull
  public final RobotCircleImageView robotCircleImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvDeviceBattery;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceTime;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvMineSignature;

  /**
   * Typed as ImageView, not TextView, despite its tv prefix, so code using it must treat it as an
   * image view.
   */
  @NonNull
  public final ImageView tvMineSignatureRight;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * many arguments share the TextView type, so a swapped order would still compile and silently
   * bind the wrong views.
   */
  private FragmentZwsvibeMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adViewLl,
      @NonNull TextView clAboutUs, @NonNull TextView clFeedBack, @NonNull TextView clMoreSetting,
      @NonNull TextView clMyQrCode, @NonNull TextView clReceiptCode,
      @NonNull ImageView deviceImage, @NonNull LinearLayout deviceInfo,
      @NonNull LinearLayout llAbout, @NonNull RelativeLayout rlUserInfo,
      @NonNull RobotCircleImageView robotCircleImageView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAbout, @NonNull TextView tvAccount, @NonNull TextView tvAddDevice,
      @NonNull TextView tvDeviceBattery, @NonNull TextView tvDeviceMac,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceTime, @NonNull TextView tvLogOut,
      @NonNull TextView tvMineSignature, @NonNull ImageView tvMineSignatureRight,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.clAboutUs = clAboutUs;
    this.clFeedBack = clFeedBack;
    this.clMoreSetting = clMoreSetting;
    this.clMyQrCode = clMyQrCode;
    this.clReceiptCode = clReceiptCode;
    this.deviceImage = deviceImage;
    this.deviceInfo = deviceInfo;
    this.llAbout = llAbout;
    this.rlUserInfo = rlUserInfo;
    this.robotCircleImageView = robotCircleImageView;
    this.toolbar = toolbar;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.tvAddDevice = tvAddDevice;
    this.tvDeviceBattery = tvDeviceBattery;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTime = tvDeviceTime;
    this.tvLogOut = tvLogOut;
    this.tvMineSignature = tvMineSignature;
    this.tvMineSignatureRight = tvMineSignatureRight;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZwsvibeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller attaches it, for example
    // by returning it as a fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZwsvibeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from parent
    // while returning the inflated view rather than parent; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_zwsvibe_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZwsvibeMeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup first stores its id, then breaks out of this block on a null result, so id
    // always names the view that failed when the error path runs.
    missingId: {
      id = R.id.adViewLl;
      // The generic lookup casts to the declared type on assignment, so a view with this id but of
      // another class fails with ClassCastException rather than returning null.
      LinearLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.clAboutUs;
      TextView clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.clFeedBack;
      TextView clFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (clFeedBack == null) {
        break missingId;
      }

      id = R.id.clMoreSetting;
      TextView clMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (clMoreSetting == null) {
        break missingId;
      }

      // The id is cl_my_qr_code while the field is clMyQrCode; ids in this layout mix camel case
      // and snake case, so each lookup must use the exact id spelling.
      id = R.id.cl_my_qr_code;
      TextView clMyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clMyQrCode == null) {
        break missingId;
      }

      id = R.id.cl_receipt_code;
      TextView clReceiptCode = ViewBindings.findChildViewById(rootView, id);
      if (clReceiptCode == null) {
        break missingId;
      }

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

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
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

      // The declared type is the androidx appcompat Toolbar, so the layout must use that class for
      // this id or the assignment fails with a ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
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

      id = R.id.tv_device_time;
      TextView tvDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTime == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      // If both tvLogOut and tvNickName were absent, the break here leaves id at R.id.tvLogOut, so
      // only tvLogOut is reported and the later lookups never run.
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvMineSignature;
      TextView tvMineSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSignature == null) {
        break missingId;
      }

      id = R.id.tvMineSignatureRight;
      // Looked up as ImageView to match its field; a TextView with this id would fail the cast.
      ImageView tvMineSignatureRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSignatureRight == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the arguments follow the constructor's order,
      // and the cast requires the layout root to be a LinearLayout.
      return new FragmentZwsvibeMeBinding((LinearLayout) rootView, adViewLl, clAboutUs, clFeedBack,
          clMoreSetting, clMyQrCode, clReceiptCode, deviceImage, deviceInfo, llAbout, rlUserInfo,
          robotCircleImageView, toolbar, tvAbout, tvAccount, tvAddDevice, tvDeviceBattery,
          tvDeviceMac, tvDeviceName, tvDeviceTime, tvLogOut, tvMineSignature,
          tvMineSignatureRight, tvNickName);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.valrenor.freefit:id/tvNickName.
    String missingId = rootView.getResources().getResourceName(id);
    // With the last lookup failing, the message reads Missing required view with ID:
    // com.valrenor.freefit:id/tvNickName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
