/*
 * Binds the views of the fragment_device layout to 37 final public fields under a LinearLayout
 * root: 13 LinearLayouts, 16 TextViews, 4 ImageViews, 2 RelativeLayouts, one RecyclerView and one
 * Toolbar. Callers get an instance from either inflate overload, which inflates that layout and
 * then defers to bind, or from bind directly on an already-inflated root. bind checks the children
 * one by one, in the same order as the fields and the constructor parameters. Only when all 37
 * exist does it call the private constructor, which copies each reference into its field; a single
 * absent child stops the whole bind with an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

/**
 * Instances exist only through bind, so every field of a returned object refers to a view that was
 * present under the root.
 */
public final class FragmentDeviceBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast. getRoot returns it typed as LinearLayout, so
   * callers need no cast of their own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewLl;

  @NonNull
  public final LinearLayout deviceFavoriteDefaultWatchFaceLl;

  /**
   * Only the RecyclerView instance is bound here; its adapter and layout manager are not set by
   * this class.
   */
  @NonNull
  public final RecyclerView deviceFunctionRecyclerView;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final LinearLayout deviceInfo;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llBarrage;

  @NonNull
  public final LinearLayout llFindBracelet;

  @NonNull
  public final LinearLayout llHealthMind;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llNotDisturbModel;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final LinearLayout llSyncPhone;

  @NonNull
  public final LinearLayout llTakePhoto;

  /**
   * Declared as RelativeLayout to match the lookups in bind. A view of a different class under
   * these ids would fail there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlDialSet;

  @NonNull
  public final RelativeLayout rlMusicBgSet;

  /**
   * This is the AndroidX AppCompat Toolbar, not the platform android.widget.Toolbar, so the layout
   * must use the AppCompat class for the lookup to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The sixteen TextView fields start here. bind looks them up in this same order, and their ids
   * mix camelCase, such as tvAddDevice, with snake_case, such as tv_device_battery.
   */
  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvDeviceAbout;

  @NonNull
  public final TextView tvDeviceBattery;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceTime;

  @NonNull
  public final TextView tvFindBracelet;

  @NonNull
  public final TextView tvHealthMind;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotDisturbModel;

  @NonNull
  public final TextView tvQibla;

  @NonNull
  public final TextView tvSticker;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvSyncPhone;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Three numbered ImageViews, looked up last in bind. When only one of them is missing, all 34
   * earlier lookups have already run before the exception is thrown.
   */
  @NonNull
  public final ImageView watchFaceDefaultIv1;

  @NonNull
  public final ImageView watchFaceDefaultIv2;

  @NonNull
  public final ImageView watchFaceDefaultIv3;

  /**
   * Private and unchecked: each argument is assumed non-null because bind tested it before making
   * the call. The parameter order must match the call at the end of bind.
   */
  private FragmentDeviceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adViewLl,
      @NonNull LinearLayout deviceFavoriteDefaultWatchFaceLl,
      @NonNull RecyclerView deviceFunctionRecyclerView, @NonNull ImageView deviceImage,
      @NonNull LinearLayout deviceInfo, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llBarrage, @NonNull LinearLayout llFindBracelet,
      @NonNull LinearLayout llHealthMind, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llNotDisturbModel,
      @NonNull LinearLayout llStock, @NonNull LinearLayout llSyncPhone,
      @NonNull LinearLayout llTakePhoto, @NonNull RelativeLayout rlDialSet,
      @NonNull RelativeLayout rlMusicBgSet, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddDevice, @NonNull TextView tvDeviceAbout,
      @NonNull TextView tvDeviceBattery, @NonNull TextView tvDeviceMac,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceTime,
      @NonNull TextView tvFindBracelet, @NonNull TextView tvHealthMind,
      @NonNull TextView tvHelp, @NonNull TextView tvMessage, @NonNull TextView tvNotDisturbModel,
      @NonNull TextView tvQibla, @NonNull TextView tvSticker, @NonNull TextView tvStock,
      @NonNull TextView tvSyncPhone, @NonNull TextView tvTakePhoto,
      @NonNull ImageView watchFaceDefaultIv1, @NonNull ImageView watchFaceDefaultIv2,
      @NonNull ImageView watchFaceDefaultIv3) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.deviceFavoriteDefaultWatchFaceLl = deviceFavoriteDefaultWatchFaceLl;
    this.deviceFunctionRecyclerView = deviceFunctionRecyclerView;
    this.deviceImage = deviceImage;
    this.deviceInfo = deviceInfo;
    this.llAbout = llAbout;
    this.llBarrage = llBarrage;
    this.llFindBracelet = llFindBracelet;
    this.llHealthMind = llHealthMind;
    this.llHelp = llHelp;
    this.llMessage = llMessage;
    this.llNotDisturbModel = llNotDisturbModel;
    this.llStock = llStock;
    this.llSyncPhone = llSyncPhone;
    this.llTakePhoto = llTakePhoto;
    this.rlDialSet = rlDialSet;
    this.rlMusicBgSet = rlMusicBgSet;
    this.toolbar = toolbar;
    this.tvAddDevice = tvAddDevice;
    this.tvDeviceAbout = tvDeviceAbout;
    this.tvDeviceBattery = tvDeviceBattery;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTime = tvDeviceTime;
    this.tvFindBracelet = tvFindBracelet;
    this.tvHealthMind = tvHealthMind;
    this.tvHelp = tvHelp;
    this.tvMessage = tvMessage;
    this.tvNotDisturbModel = tvNotDisturbModel;
    this.tvQibla = tvQibla;
    this.tvSticker = tvSticker;
    this.tvStock = tvStock;
    this.tvSyncPhone = tvSyncPhone;
    this.tvTakePhoto = tvTakePhoto;
    this.watchFaceDefaultIv1 = watchFaceDefaultIv1;
    this.watchFaceDefaultIv2 = watchFaceDefaultIv2;
    this.watchFaceDefaultIv3 = watchFaceDefaultIv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root view then has no layout
    // params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so it always returns the layout root itself
    // and bind sees the view it expects.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    // Attaching happens only after inflation. With a null parent and attachToParent true, this
    // addView call throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // No path out of this block returns a partly filled binding: it ends either in the return
    // below, after all 37 lookups, or in a break.
    missingId: {
      // The order of the lookups decides which id is reported. If adViewLl exists but
      // device_favorite_default_watch_face_ll does not, id holds the latter at the break and none
      // of the later 35 views are searched.
      id = R.id.adViewLl;
      LinearLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      // The layout id is snake_case while the field is camelCase. The R.id name here is what must
      // match the layout, not the field name.
      id = R.id.device_favorite_default_watch_face_ll;
      LinearLayout deviceFavoriteDefaultWatchFaceLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceFavoriteDefaultWatchFaceLl == null) {
        break missingId;
      }

      // The lookup result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the break.
      id = R.id.device_function_recycler_view;
      RecyclerView deviceFunctionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceFunctionRecyclerView == null) {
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

      id = R.id.llBarrage;
      LinearLayout llBarrage = ViewBindings.findChildViewById(rootView, id);
      if (llBarrage == null) {
        break missingId;
      }

      id = R.id.llFindBracelet;
      LinearLayout llFindBracelet = ViewBindings.findChildViewById(rootView, id);
      if (llFindBracelet == null) {
        break missingId;
      }

      id = R.id.llHealthMind;
      LinearLayout llHealthMind = ViewBindings.findChildViewById(rootView, id);
      if (llHealthMind == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llNotDisturbModel;
      LinearLayout llNotDisturbModel = ViewBindings.findChildViewById(rootView, id);
      if (llNotDisturbModel == null) {
        break missingId;
      }

      id = R.id.llStock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.llSyncPhone;
      LinearLayout llSyncPhone = ViewBindings.findChildViewById(rootView, id);
      if (llSyncPhone == null) {
        break missingId;
      }

      id = R.id.llTakePhoto;
      LinearLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.rlDialSet;
      RelativeLayout rlDialSet = ViewBindings.findChildViewById(rootView, id);
      if (rlDialSet == null) {
        break missingId;
      }

      id = R.id.rlMusicBgSet;
      RelativeLayout rlMusicBgSet = ViewBindings.findChildViewById(rootView, id);
      if (rlMusicBgSet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceAbout;
      TextView tvDeviceAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAbout == null) {
        break missingId;
      }

      // From here, the four device status text views use snake_case ids; the other TextView
      // lookups use ids spelled like their fields.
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

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNotDisturbModel;
      TextView tvNotDisturbModel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDisturbModel == null) {
        break missingId;
      }

      id = R.id.tvQibla;
      TextView tvQibla = ViewBindings.findChildViewById(rootView, id);
      if (tvQibla == null) {
        break missingId;
      }

      id = R.id.tvSticker;
      TextView tvSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvSticker == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvSyncPhone;
      TextView tvSyncPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncPhone == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.watch_face_default_iv1;
      ImageView watchFaceDefaultIv1 = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDefaultIv1 == null) {
        break missingId;
      }

      id = R.id.watch_face_default_iv2;
      ImageView watchFaceDefaultIv2 = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDefaultIv2 == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means every one of the 37 children was found.
      id = R.id.watch_face_default_iv3;
      ImageView watchFaceDefaultIv3 = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDefaultIv3 == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout at the top of fragment_device, so bind on
      // any other view type throws ClassCastException here even after all lookups succeeded. The
      // argument order must match the constructor.
      return new FragmentDeviceBinding((LinearLayout) rootView, adViewLl,
          deviceFavoriteDefaultWatchFaceLl, deviceFunctionRecyclerView, deviceImage, deviceInfo,
          llAbout, llBarrage, llFindBracelet, llHealthMind, llHelp, llMessage, llNotDisturbModel,
          llStock, llSyncPhone, llTakePhoto, rlDialSet, rlMusicBgSet, toolbar, tvAddDevice,
          tvDeviceAbout, tvDeviceBattery, tvDeviceMac, tvDeviceName, tvDeviceTime, tvFindBracelet,
          tvHealthMind, tvHelp, tvMessage, tvNotDisturbModel, tvQibla, tvSticker, tvStock,
          tvSyncPhone, tvTakePhoto, watchFaceDefaultIv1, watchFaceDefaultIv2, watchFaceDefaultIv3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; the
    // message, not the type, identifies which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
