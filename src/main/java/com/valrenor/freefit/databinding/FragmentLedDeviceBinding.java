/*
 * Collects 24 child views of the fragment_led_device layout into public final fields under its
 * LinearLayout root: twelve TextView, six ImageView, three LinearLayout, one RelativeLayout, one
 * appcompat Toolbar and one ViewPager2. inflate builds the tree, using an optional parent's layout
 * params, and passes the root to bind. bind resolves the ids one at a time and calls the private
 * constructor only after every lookup has succeeded, so no field of a built binding is null. The
 * first absent view ends the lookups with a NullPointerException carrying its resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valrenor.freefit.R;

public final class FragmentLedDeviceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so the cast in bind must succeed before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView musicProductIntroduceTv;

  @NonNull
  public final TextView musicProductNewTv;

  @NonNull
  public final ImageView searchDeviceIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final ViewPager2 viewPagerBanner;

  @NonNull
  public final ImageView watchFaceDefaultIv1;

  @NonNull
  public final ImageView watchFaceDefaultIv2;

  @NonNull
  public final ImageView watchFaceDefaultIv3;

  @NonNull
  public final TextView watchFacePhotoTv;

  @NonNull
  public final TextView watchFaceVideoTv;

  @NonNull
  public final TextView watchFacesCustomTv;

  @NonNull
  public final LinearLayout zwsvibeLl;

  /**
   * The parameters follow the same alphabetical order as the lookups in bind. A new view has to be
   * added in four places together: the fields, this list, the assignments and the constructor call
   * in bind.
   */
  private FragmentLedDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewLl, @NonNull ImageView ivWeatherIcon,
      @NonNull TextView musicDeviceBattery2Tv, @NonNull TextView musicDeviceConnectStateTv,
      @NonNull ImageView musicDeviceImg, @NonNull TextView musicDeviceMacTv,
      @NonNull TextView musicDeviceNameTv, @NonNull TextView musicDeviceVersionTv,
      @NonNull LinearLayout musicDialCustomLl, @NonNull LinearLayout musicDialLl,
      @NonNull TextView musicProductIntroduceTv, @NonNull TextView musicProductNewTv,
      @NonNull ImageView searchDeviceIv, @NonNull Toolbar toolbar,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeather,
      @NonNull ViewPager2 viewPagerBanner, @NonNull ImageView watchFaceDefaultIv1,
      @NonNull ImageView watchFaceDefaultIv2, @NonNull ImageView watchFaceDefaultIv3,
      @NonNull TextView watchFacePhotoTv, @NonNull TextView watchFaceVideoTv,
      @NonNull TextView watchFacesCustomTv, @NonNull LinearLayout zwsvibeLl) {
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
    this.musicProductIntroduceTv = musicProductIntroduceTv;
    this.musicProductNewTv = musicProductNewTv;
    this.searchDeviceIv = searchDeviceIv;
    this.toolbar = toolbar;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.viewPagerBanner = viewPagerBanner;
    this.watchFaceDefaultIv1 = watchFaceDefaultIv1;
    this.watchFaceDefaultIv2 = watchFaceDefaultIv2;
    this.watchFaceDefaultIv3 = watchFaceDefaultIv3;
    this.watchFacePhotoTv = watchFacePhotoTv;
    this.watchFaceVideoTv = watchFaceVideoTv;
    this.watchFacesCustomTv = watchFacesCustomTv;
    this.zwsvibeLl = zwsvibeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there are no container layout params, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the LinearLayout root, not parent;
    // attaching, when requested, is a separate addView.
    View root = inflater.inflate(R.layout.fragment_led_device, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method only reads the given tree and changes no view, so it also works on a tree inflated
   * elsewhere from this layout.
   */
  @NonNull
  public static FragmentLedDeviceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adViewLl;
      // findChildViewById searches the descendants of rootView, so only children of the root can
      // satisfy a lookup.
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      // Resource ids here use snake_case while the fields use camelCase, so an error reports
      // music_device_battery2_tv, not musicDeviceBattery2Tv.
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

      id = R.id.music_product_introduce_tv;
      TextView musicProductIntroduceTv = ViewBindings.findChildViewById(rootView, id);
      if (musicProductIntroduceTv == null) {
        break missingId;
      }

      id = R.id.music_product_new_tv;
      TextView musicProductNewTv = ViewBindings.findChildViewById(rootView, id);
      if (musicProductNewTv == null) {
        break missingId;
      }

      id = R.id.searchDeviceIv;
      ImageView searchDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (searchDeviceIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The local is the appcompat Toolbar, so a platform android.widget.Toolbar under this id
      // would throw a ClassCastException at this assignment.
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

      id = R.id.viewPagerBanner;
      ViewPager2 viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      // The three default images are checked in turn. If only watch_face_default_iv2 is absent,
      // iv1 is found, the break fires at iv2, and iv3 is never searched.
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
      TextView watchFacePhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFacePhotoTv == null) {
        break missingId;
      }

      id = R.id.watch_face_video_tv;
      TextView watchFaceVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceVideoTv == null) {
        break missingId;
      }

      id = R.id.watch_faces_custom_tv;
      TextView watchFacesCustomTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFacesCustomTv == null) {
        break missingId;
      }

      id = R.id.zwsvibe_ll;
      LinearLayout zwsvibeLl = ViewBindings.findChildViewById(rootView, id);
      if (zwsvibeLl == null) {
        break missingId;
      }

      // This is reached only after all 24 lookups have succeeded; a root of another type throws a
      // ClassCastException at this cast.
      return new FragmentLedDeviceBinding((LinearLayout) rootView, adViewLl, ivWeatherIcon,
          musicDeviceBattery2Tv, musicDeviceConnectStateTv, musicDeviceImg, musicDeviceMacTv,
          musicDeviceNameTv, musicDeviceVersionTv, musicDialCustomLl, musicDialLl,
          musicProductIntroduceTv, musicProductNewTv, searchDeviceIv, toolbar, tvTemperature,
          tvWeather, viewPagerBanner, watchFaceDefaultIv1, watchFaceDefaultIv2, watchFaceDefaultIv3,
          watchFacePhotoTv, watchFaceVideoTv, watchFacesCustomTv, zwsvibeLl);
    }
    // For example, the message ends in id/zwsvibe_ll when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is an unchecked exception, callers need no try block, but they fail at once if
    // the layout and these ids drift apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
