package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class FragmentEqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewLl;

  @NonNull
  public final LinearLayout eqMyQrCode;

  @NonNull
  public final LinearLayout eqQrLl;

  @NonNull
  public final LinearLayout eqReceiptCode;

  @NonNull
  public final RecyclerView eqRecyclerView;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final LinearLayout musicAiCodeLl;

  @NonNull
  public final TextView musicAiCodeTv;

  @NonNull
  public final LinearLayout musicAiExploration;

  @NonNull
  public final LinearLayout musicAiExplorationLl;

  @NonNull
  public final LinearLayout musicAiVincentFigure;

  @NonNull
  public final LinearLayout musicAiWatchFaceLl;

  @NonNull
  public final LinearLayout musicBatteryLl;

  @NonNull
  public final LinearLayout musicBlueNameSetLl;

  @NonNull
  public final TextView musicBlueNameSetTv;

  @NonNull
  public final TextView musicDeviceBattery2Tv;

  @NonNull
  public final ImageView musicDeviceBatteryDeviceIv;

  @NonNull
  public final RelativeLayout musicDeviceBatteryDeviceRl;

  @NonNull
  public final ImageView musicDeviceBatteryIv;

  @NonNull
  public final TextView musicDeviceBatteryTv;

  @NonNull
  public final TextView musicDeviceConnectStateTv;

  @NonNull
  public final ImageView musicDeviceImg;

  @NonNull
  public final TextView musicDeviceNameTv;

  @NonNull
  public final TextView musicDeviceVersionTv;

  @NonNull
  public final RelativeLayout musicDialRl;

  @NonNull
  public final ImageView musicLeftBatteryIv;

  @NonNull
  public final ImageView musicLeftBatteryLeftIv;

  @NonNull
  public final RelativeLayout musicLeftBatteryRl;

  @NonNull
  public final TextView musicLeftBatteryTv;

  @NonNull
  public final LinearLayout musicMotionSensingGame;

  @NonNull
  public final LinearLayout musicMotionSensingGameLl;

  @NonNull
  public final ImageView musicRightBatteryIv;

  @NonNull
  public final ImageView musicRightBatteryRightIv;

  @NonNull
  public final RelativeLayout musicRightBatteryRl;

  @NonNull
  public final TextView musicRightBatteryTv;

  @NonNull
  public final TextView musicWatchFaceTv;

  @NonNull
  public final LinearLayout noiseReductionModeLl;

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
  public final RadioButton zwsvibeAncCloseRb;

  @NonNull
  public final RadioButton zwsvibeAncRb;

  @NonNull
  public final RadioGroup zwsvibeAncRg;

  @NonNull
  public final View zwsvibeAncRgBg;

  @NonNull
  public final RadioButton zwsvibeAncTransparencyRb;

  @NonNull
  public final LinearLayout zwsvibeLl;

  private FragmentEqBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adViewLl,
      @NonNull LinearLayout eqMyQrCode, @NonNull LinearLayout eqQrLl,
      @NonNull LinearLayout eqReceiptCode, @NonNull RecyclerView eqRecyclerView,
      @NonNull ImageView ivWeatherIcon, @NonNull LinearLayout llWeather,
      @NonNull LinearLayout musicAiCodeLl, @NonNull TextView musicAiCodeTv,
      @NonNull LinearLayout musicAiExploration, @NonNull LinearLayout musicAiExplorationLl,
      @NonNull LinearLayout musicAiVincentFigure, @NonNull LinearLayout musicAiWatchFaceLl,
      @NonNull LinearLayout musicBatteryLl, @NonNull LinearLayout musicBlueNameSetLl,
      @NonNull TextView musicBlueNameSetTv, @NonNull TextView musicDeviceBattery2Tv,
      @NonNull ImageView musicDeviceBatteryDeviceIv,
      @NonNull RelativeLayout musicDeviceBatteryDeviceRl, @NonNull ImageView musicDeviceBatteryIv,
      @NonNull TextView musicDeviceBatteryTv, @NonNull TextView musicDeviceConnectStateTv,
      @NonNull ImageView musicDeviceImg, @NonNull TextView musicDeviceNameTv,
      @NonNull TextView musicDeviceVersionTv, @NonNull RelativeLayout musicDialRl,
      @NonNull ImageView musicLeftBatteryIv, @NonNull ImageView musicLeftBatteryLeftIv,
      @NonNull RelativeLayout musicLeftBatteryRl, @NonNull TextView musicLeftBatteryTv,
      @NonNull LinearLayout musicMotionSensingGame, @NonNull LinearLayout musicMotionSensingGameLl,
      @NonNull ImageView musicRightBatteryIv, @NonNull ImageView musicRightBatteryRightIv,
      @NonNull RelativeLayout musicRightBatteryRl, @NonNull TextView musicRightBatteryTv,
      @NonNull TextView musicWatchFaceTv, @NonNull LinearLayout noiseReductionModeLl,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeather,
      @NonNull ImageView watchFaceDefaultIv1, @NonNull ImageView watchFaceDefaultIv2,
      @NonNull ImageView watchFaceDefaultIv3, @NonNull RadioButton zwsvibeAncCloseRb,
      @NonNull RadioButton zwsvibeAncRb, @NonNull RadioGroup zwsvibeAncRg,
      @NonNull View zwsvibeAncRgBg, @NonNull RadioButton zwsvibeAncTransparencyRb,
      @NonNull LinearLayout zwsvibeLl) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.eqMyQrCode = eqMyQrCode;
    this.eqQrLl = eqQrLl;
    this.eqReceiptCode = eqReceiptCode;
    this.eqRecyclerView = eqRecyclerView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llWeather = llWeather;
    this.musicAiCodeLl = musicAiCodeLl;
    this.musicAiCodeTv = musicAiCodeTv;
    this.musicAiExploration = musicAiExploration;
    this.musicAiExplorationLl = musicAiExplorationLl;
    this.musicAiVincentFigure = musicAiVincentFigure;
    this.musicAiWatchFaceLl = musicAiWatchFaceLl;
    this.musicBatteryLl = musicBatteryLl;
    this.musicBlueNameSetLl = musicBlueNameSetLl;
    this.musicBlueNameSetTv = musicBlueNameSetTv;
    this.musicDeviceBattery2Tv = musicDeviceBattery2Tv;
    this.musicDeviceBatteryDeviceIv = musicDeviceBatteryDeviceIv;
    this.musicDeviceBatteryDeviceRl = musicDeviceBatteryDeviceRl;
    this.musicDeviceBatteryIv = musicDeviceBatteryIv;
    this.musicDeviceBatteryTv = musicDeviceBatteryTv;
    this.musicDeviceConnectStateTv = musicDeviceConnectStateTv;
    this.musicDeviceImg = musicDeviceImg;
    this.musicDeviceNameTv = musicDeviceNameTv;
    this.musicDeviceVersionTv = musicDeviceVersionTv;
    this.musicDialRl = musicDialRl;
    this.musicLeftBatteryIv = musicLeftBatteryIv;
    this.musicLeftBatteryLeftIv = musicLeftBatteryLeftIv;
    this.musicLeftBatteryRl = musicLeftBatteryRl;
    this.musicLeftBatteryTv = musicLeftBatteryTv;
    this.musicMotionSensingGame = musicMotionSensingGame;
    this.musicMotionSensingGameLl = musicMotionSensingGameLl;
    this.musicRightBatteryIv = musicRightBatteryIv;
    this.musicRightBatteryRightIv = musicRightBatteryRightIv;
    this.musicRightBatteryRl = musicRightBatteryRl;
    this.musicRightBatteryTv = musicRightBatteryTv;
    this.musicWatchFaceTv = musicWatchFaceTv;
    this.noiseReductionModeLl = noiseReductionModeLl;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.watchFaceDefaultIv1 = watchFaceDefaultIv1;
    this.watchFaceDefaultIv2 = watchFaceDefaultIv2;
    this.watchFaceDefaultIv3 = watchFaceDefaultIv3;
    this.zwsvibeAncCloseRb = zwsvibeAncCloseRb;
    this.zwsvibeAncRb = zwsvibeAncRb;
    this.zwsvibeAncRg = zwsvibeAncRg;
    this.zwsvibeAncRgBg = zwsvibeAncRgBg;
    this.zwsvibeAncTransparencyRb = zwsvibeAncTransparencyRb;
    this.zwsvibeLl = zwsvibeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adViewLl;
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.eq_my_qr_code;
      LinearLayout eqMyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (eqMyQrCode == null) {
        break missingId;
      }

      id = R.id.eq_qr_ll;
      LinearLayout eqQrLl = ViewBindings.findChildViewById(rootView, id);
      if (eqQrLl == null) {
        break missingId;
      }

      id = R.id.eq_receipt_code;
      LinearLayout eqReceiptCode = ViewBindings.findChildViewById(rootView, id);
      if (eqReceiptCode == null) {
        break missingId;
      }

      id = R.id.eq_recycler_view;
      RecyclerView eqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eqRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.music_ai_code_ll;
      LinearLayout musicAiCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (musicAiCodeLl == null) {
        break missingId;
      }

      id = R.id.music_ai_code_tv;
      TextView musicAiCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (musicAiCodeTv == null) {
        break missingId;
      }

      id = R.id.music_ai_exploration;
      LinearLayout musicAiExploration = ViewBindings.findChildViewById(rootView, id);
      if (musicAiExploration == null) {
        break missingId;
      }

      id = R.id.music_ai_exploration_ll;
      LinearLayout musicAiExplorationLl = ViewBindings.findChildViewById(rootView, id);
      if (musicAiExplorationLl == null) {
        break missingId;
      }

      id = R.id.music_ai_vincent_figure;
      LinearLayout musicAiVincentFigure = ViewBindings.findChildViewById(rootView, id);
      if (musicAiVincentFigure == null) {
        break missingId;
      }

      id = R.id.music_ai_watch_face_ll;
      LinearLayout musicAiWatchFaceLl = ViewBindings.findChildViewById(rootView, id);
      if (musicAiWatchFaceLl == null) {
        break missingId;
      }

      id = R.id.music_battery_ll;
      LinearLayout musicBatteryLl = ViewBindings.findChildViewById(rootView, id);
      if (musicBatteryLl == null) {
        break missingId;
      }

      id = R.id.music_blue_name_set_ll;
      LinearLayout musicBlueNameSetLl = ViewBindings.findChildViewById(rootView, id);
      if (musicBlueNameSetLl == null) {
        break missingId;
      }

      id = R.id.music_blue_name_set_tv;
      TextView musicBlueNameSetTv = ViewBindings.findChildViewById(rootView, id);
      if (musicBlueNameSetTv == null) {
        break missingId;
      }

      id = R.id.music_device_battery2_tv;
      TextView musicDeviceBattery2Tv = ViewBindings.findChildViewById(rootView, id);
      if (musicDeviceBattery2Tv == null) {
        break missingId;
      }

      id = R.id.music_device_battery_device_iv;
      ImageView musicDeviceBatteryDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (musicDeviceBatteryDeviceIv == null) {
        break missingId;
      }

      id = R.id.music_device_battery_device_rl;
      RelativeLayout musicDeviceBatteryDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (musicDeviceBatteryDeviceRl == null) {
        break missingId;
      }

      id = R.id.music_device_battery_iv;
      ImageView musicDeviceBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (musicDeviceBatteryIv == null) {
        break missingId;
      }

      id = R.id.music_device_battery_tv;
      TextView musicDeviceBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (musicDeviceBatteryTv == null) {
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

      id = R.id.music_dial_rl;
      RelativeLayout musicDialRl = ViewBindings.findChildViewById(rootView, id);
      if (musicDialRl == null) {
        break missingId;
      }

      id = R.id.music_left_battery_iv;
      ImageView musicLeftBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (musicLeftBatteryIv == null) {
        break missingId;
      }

      id = R.id.music_left_battery_left_iv;
      ImageView musicLeftBatteryLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (musicLeftBatteryLeftIv == null) {
        break missingId;
      }

      id = R.id.music_left_battery_rl;
      RelativeLayout musicLeftBatteryRl = ViewBindings.findChildViewById(rootView, id);
      if (musicLeftBatteryRl == null) {
        break missingId;
      }

      id = R.id.music_left_battery_tv;
      TextView musicLeftBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (musicLeftBatteryTv == null) {
        break missingId;
      }

      id = R.id.music_motion_sensing_game;
      LinearLayout musicMotionSensingGame = ViewBindings.findChildViewById(rootView, id);
      if (musicMotionSensingGame == null) {
        break missingId;
      }

      id = R.id.music_motion_sensing_game_ll;
      LinearLayout musicMotionSensingGameLl = ViewBindings.findChildViewById(rootView, id);
      if (musicMotionSensingGameLl == null) {
        break missingId;
      }

      id = R.id.music_right_battery_iv;
      ImageView musicRightBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (musicRightBatteryIv == null) {
        break missingId;
      }

      id = R.id.music_right_battery_right_iv;
      ImageView musicRightBatteryRightIv = ViewBindings.findChildViewById(rootView, id);
      if (musicRightBatteryRightIv == null) {
        break missingId;
      }

      id = R.id.music_right_battery_rl;
      RelativeLayout musicRightBatteryRl = ViewBindings.findChildViewById(rootView, id);
      if (musicRightBatteryRl == null) {
        break missingId;
      }

      id = R.id.music_right_battery_tv;
      TextView musicRightBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (musicRightBatteryTv == null) {
        break missingId;
      }

      id = R.id.music_watch_face_tv;
      TextView musicWatchFaceTv = ViewBindings.findChildViewById(rootView, id);
      if (musicWatchFaceTv == null) {
        break missingId;
      }

      id = R.id.noise_reduction_mode_ll;
      LinearLayout noiseReductionModeLl = ViewBindings.findChildViewById(rootView, id);
      if (noiseReductionModeLl == null) {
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

      id = R.id.zwsvibe_anc_close_rb;
      RadioButton zwsvibeAncCloseRb = ViewBindings.findChildViewById(rootView, id);
      if (zwsvibeAncCloseRb == null) {
        break missingId;
      }

      id = R.id.zwsvibe_anc_rb;
      RadioButton zwsvibeAncRb = ViewBindings.findChildViewById(rootView, id);
      if (zwsvibeAncRb == null) {
        break missingId;
      }

      id = R.id.zwsvibe_anc_rg;
      RadioGroup zwsvibeAncRg = ViewBindings.findChildViewById(rootView, id);
      if (zwsvibeAncRg == null) {
        break missingId;
      }

      id = R.id.zwsvibe_anc_rg_bg;
      View zwsvibeAncRgBg = ViewBindings.findChildViewById(rootView, id);
      if (zwsvibeAncRgBg == null) {
        break missingId;
      }

      id = R.id.zwsvibe_anc_transparency_rb;
      RadioButton zwsvibeAncTransparencyRb = ViewBindings.findChildViewById(rootView, id);
      if (zwsvibeAncTransparencyRb == null) {
        break missingId;
      }

      id = R.id.zwsvibe_ll;
      LinearLayout zwsvibeLl = ViewBindings.findChildViewById(rootView, id);
      if (zwsvibeLl == null) {
        break missingId;
      }

      return new FragmentEqBinding((LinearLayout) rootView, adViewLl, eqMyQrCode, eqQrLl,
          eqReceiptCode, eqRecyclerView, ivWeatherIcon, llWeather, musicAiCodeLl, musicAiCodeTv,
          musicAiExploration, musicAiExplorationLl, musicAiVincentFigure, musicAiWatchFaceLl,
          musicBatteryLl, musicBlueNameSetLl, musicBlueNameSetTv, musicDeviceBattery2Tv,
          musicDeviceBatteryDeviceIv, musicDeviceBatteryDeviceRl, musicDeviceBatteryIv,
          musicDeviceBatteryTv, musicDeviceConnectStateTv, musicDeviceImg, musicDeviceNameTv,
          musicDeviceVersionTv, musicDialRl, musicLeftBatteryIv, musicLeftBatteryLeftIv,
          musicLeftBatteryRl, musicLeftBatteryTv, musicMotionSensingGame, musicMotionSensingGameLl,
          musicRightBatteryIv, musicRightBatteryRightIv, musicRightBatteryRl, musicRightBatteryTv,
          musicWatchFaceTv, noiseReductionModeLl, tvTemperature, tvWeather, watchFaceDefaultIv1,
          watchFaceDefaultIv2, watchFaceDefaultIv3, zwsvibeAncCloseRb, zwsvibeAncRb, zwsvibeAncRg,
          zwsvibeAncRgBg, zwsvibeAncTransparencyRb, zwsvibeLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
