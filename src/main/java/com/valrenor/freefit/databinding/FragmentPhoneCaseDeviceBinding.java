/*
 * Binds the fragment_phone_case_device layout to typed fields. inflate builds the tree from that
 * resource and passes its root to bind, which resolves twenty-three required child views by id and
 * stores them with the root in a binding whose references are fixed after construction. bind can
 * also wrap a tree inflated elsewhere. A null from any lookup aborts with a NullPointerException
 * naming that id, so each returned binding has every view. Adding a view means a new field, a
 * constructor parameter and a lookup in bind, kept in the same order.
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

/**
 * The binding only holds references; it never reads or writes view content, so callers set text
 * and images through the public fields.
 */
public final class FragmentPhoneCaseDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * adViewLl is also a field name in FragmentPhoneCaseAiBinding, but each binding looks the id up
   * only inside its own root.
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

  /**
   * The three numbered default image views have separate ids, each checked on its own; a layout
   * holding only the first two fails at watch_face_default_iv3.
   */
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
   * Arguments are positional and many neighbours share a type, such as the twelve TextView
   * parameters, so swapping two in the call from bind would still compile yet bind the wrong view
   * to a field.
   */
  private FragmentPhoneCaseDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewLl, @NonNull ImageView ivWeatherIcon,
      @NonNull TextView musicDeviceBattery2Tv, @NonNull TextView musicDeviceConnectStateTv,
      @NonNull ImageView musicDeviceImg, @NonNull TextView musicDeviceMacTv,
      @NonNull TextView musicDeviceNameTv, @NonNull TextView musicDeviceVersionTv,
      @NonNull LinearLayout musicDialCustomLl, @NonNull LinearLayout musicDialLl,
      @NonNull TextView musicProductIntroduceTv, @NonNull TextView musicProductNewTv,
      @NonNull ImageView searchDeviceIv, @NonNull Toolbar toolbar, @NonNull TextView tvTemperature,
      @NonNull TextView tvWeather, @NonNull ImageView watchFaceDefaultIv1,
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
    // Returns the same root bind received, narrowed to LinearLayout by the cast made there.
    return rootView;
  }

  @NonNull
  public static FragmentPhoneCaseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneCaseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so the inflater returns the new root, not parent; parent still
    // supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_case_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCaseDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and takes the first match in child order; if rootView is not a ViewGroup this
      // first lookup already fails.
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

      // The reported id depends on lookup order: with music_device_img and music_device_name_tv
      // both absent, the block is left at music_device_img and only that id is named.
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

      // A view with this id that is not the AndroidX Toolbar makes the typed assignment throw
      // ClassCastException rather than the missing-view error.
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

      // Last check; falling past it means all twenty-three views were found.
      id = R.id.zwsvibe_ll;
      LinearLayout zwsvibeLl = ViewBindings.findChildViewById(rootView, id);
      if (zwsvibeLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even with
      // every child present.
      return new FragmentPhoneCaseDeviceBinding((LinearLayout) rootView, adViewLl, ivWeatherIcon,
          musicDeviceBattery2Tv, musicDeviceConnectStateTv, musicDeviceImg, musicDeviceMacTv,
          musicDeviceNameTv, musicDeviceVersionTv, musicDialCustomLl, musicDialLl,
          musicProductIntroduceTv, musicProductNewTv, searchDeviceIv, toolbar, tvTemperature,
          tvWeather, watchFaceDefaultIv1, watchFaceDefaultIv2, watchFaceDefaultIv3, watchFacePhotoTv,
          watchFaceVideoTv, watchFacesCustomTv, zwsvibeLl);
    }
    // id holds the value assigned just before the failing lookup; getResourceName turns it into a
    // package:id/name string, for example ending in id/zwsvibe_ll when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
