/*
 * Gives typed access to the views of the fragment_baji_device layout. Either inflate overload
 * builds the view tree and passes its top view to bind, which finds nineteen child views by ID and
 * checks each for null. Only when all are present does bind hand them, with the root, to the
 * private constructor. A built instance therefore always holds every view, and a layout lacking
 * any of these IDs fails with an exception instead of giving a partial binding.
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

public final class FragmentBajiDeviceBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot; bind casts it to LinearLayout, so the
   * layout's outer element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds one view found by bind; the fields are final and non-null
   * because bind builds no instance while any lookup has failed.
   */
  @NonNull
  public final RelativeLayout adViewLl;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView musicDeviceBattery2Tv;

  @NonNull
  public final TextView musicDeviceConnectStateTv;

  @NonNull
  public final ImageView musicDeviceImg;

  @NonNull
  public final TextView musicDeviceMacTv;

  @NonNull
  public final TextView musicDeviceNameTv;

  @NonNull
  public final TextView musicDeviceVersionTv;

  @NonNull
  public final LinearLayout musicDialCustomLl;

  @NonNull
  public final LinearLayout musicDialLl;

  @NonNull
  public final ImageView searchDeviceIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final ImageView watchFaceDefaultIv1;

  @NonNull
  public final ImageView watchFaceDefaultIv2;

  @NonNull
  public final ImageView watchFaceDefaultIv3;

  @NonNull
  public final RelativeLayout watchFacePhotoTv;

  @NonNull
  public final LinearLayout zwsvibeLl;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores the references.
   */
  private FragmentBajiDeviceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adViewLl,
      @NonNull ImageView ivWeatherIcon, @NonNull TextView musicDeviceBattery2Tv,
      @NonNull TextView musicDeviceConnectStateTv, @NonNull ImageView musicDeviceImg,
      @NonNull TextView musicDeviceMacTv, @NonNull TextView musicDeviceNameTv,
      @NonNull TextView musicDeviceVersionTv, @NonNull LinearLayout musicDialCustomLl,
      @NonNull LinearLayout musicDialLl, @NonNull ImageView searchDeviceIv,
      @NonNull Toolbar toolbar, @NonNull TextView tvTemperature, @NonNull TextView tvWeather,
      @NonNull ImageView watchFaceDefaultIv1, @NonNull ImageView watchFaceDefaultIv2,
      @NonNull ImageView watchFaceDefaultIv3, @NonNull RelativeLayout watchFacePhotoTv,
      @NonNull LinearLayout zwsvibeLl) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.ivWeatherIcon = ivWeatherIcon;
    this.musicDeviceBattery2Tv = musicDeviceBattery2Tv;
    this.musicDeviceConnectStateTv = musicDeviceConnectStateTv;
    this.musicDeviceImg = musicDeviceImg;
    this.musicDeviceMacTv = musicDeviceMacTv;
    this.musicDeviceNameTv = musicDeviceNameTv;
    this.musicDeviceVersionTv = musicDeviceVersionTv;
    this.musicDialCustomLl = musicDialCustomLl;
    this.musicDialLl = musicDialLl;
    this.searchDeviceIv = searchDeviceIv;
    this.toolbar = toolbar;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.watchFaceDefaultIv1 = watchFaceDefaultIv1;
    this.watchFaceDefaultIv2 = watchFaceDefaultIv2;
    this.watchFaceDefaultIv3 = watchFaceDefaultIv3;
    this.watchFacePhotoTv = watchFacePhotoTv;
    this.zwsvibeLl = zwsvibeLl;
  }

  /**
   * Returns the view given to bind; after the one-argument inflate it has no parent, so the caller
   * must place it in a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout parameters written on the root
   * element are not applied.
   */
  @NonNull
  public static FragmentBajiDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBajiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make layout parameters that suit
    // parent, yet still returns the layout's own top view, which bind needs as its root.
    View root = inflater.inflate(R.layout.fragment_baji_device, parent, false);
    // Attaching is done here instead, and needs a non-null parent: attachToParent true with a null
    // parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBajiDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set; only a full pass reaches the return inside it.
    missingId: {
      // Setting id before each lookup is what makes the report exact: if adViewLl and
      // ivWeatherIcon are found but music_device_battery2_tv is not, the break leaves id equal to
      // R.id.music_device_battery2_tv, and that view is named even if later ones are missing too.
      id = R.id.adViewLl;
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.music_device_battery2_tv;
      TextView musicDeviceBattery2Tv = ViewBindings.findChildViewById(rootView, id);
      if (musicDeviceBattery2Tv == null) {
        break missingId;
      }

      id = R.id.music_device_connect_state_tv;
      TextView musicDeviceConnectStateTv = ViewBindings.findChildViewById(rootView, id);
      if (musicDeviceConnectStateTv == null) {
        break missingId;
      }

      id = R.id.music_device_img;
      ImageView musicDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (musicDeviceImg == null) {
        break missingId;
      }

      id = R.id.music_device_mac_tv;
      TextView musicDeviceMacTv = ViewBindings.findChildViewById(rootView, id);
      if (musicDeviceMacTv == null) {
        break missingId;
      }

      id = R.id.music_device_name_tv;
      TextView musicDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (musicDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.music_device_version_tv;
      TextView musicDeviceVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (musicDeviceVersionTv == null) {
        break missingId;
      }

      id = R.id.music_dial_custom_ll;
      LinearLayout musicDialCustomLl = ViewBindings.findChildViewById(rootView, id);
      if (musicDialCustomLl == null) {
        break missingId;
      }

      id = R.id.music_dial_ll;
      LinearLayout musicDialLl = ViewBindings.findChildViewById(rootView, id);
      if (musicDialLl == null) {
        break missingId;
      }

      id = R.id.searchDeviceIv;
      ImageView searchDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (searchDeviceIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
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

      id = R.id.watch_face_default_iv3;
      ImageView watchFaceDefaultIv3 = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDefaultIv3 == null) {
        break missingId;
      }

      id = R.id.watch_face_photo_tv;
      RelativeLayout watchFacePhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFacePhotoTv == null) {
        break missingId;
      }

      id = R.id.zwsvibe_ll;
      LinearLayout zwsvibeLl = ViewBindings.findChildViewById(rootView, id);
      if (zwsvibeLl == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentBajiDeviceBinding((LinearLayout) rootView, adViewLl, ivWeatherIcon,
          musicDeviceBattery2Tv, musicDeviceConnectStateTv, musicDeviceImg, musicDeviceMacTv,
          musicDeviceNameTv, musicDeviceVersionTv, musicDialCustomLl, musicDialLl, searchDeviceIv,
          toolbar, tvTemperature, tvWeather, watchFaceDefaultIv1, watchFaceDefaultIv2,
          watchFaceDefaultIv3, watchFacePhotoTv, zwsvibeLl);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an absent view; the failure shows
    // at bind time, not on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
