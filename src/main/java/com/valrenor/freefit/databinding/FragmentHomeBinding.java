package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.progress.CircleProgress;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewLl;

  @NonNull
  public final ImageView aiIv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bannerLy;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final LinearLayout lLTopic;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEditTopic;

  @NonNull
  public final TextView tvMiles;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adViewLl,
      @NonNull ImageView aiIv, @NonNull Banner banner, @NonNull LinearLayout bannerLy,
      @NonNull Button btnComplete, @NonNull CircleProgress circleProgress,
      @NonNull ImageView ivBattery, @NonNull ImageView ivWeatherIcon, @NonNull LinearLayout lLTopic,
      @NonNull LinearLayout llBattery, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTopic, @NonNull TextView tvBattery, @NonNull TextView tvCalorie,
      @NonNull TextView tvDeviceName, @NonNull TextView tvEditTopic, @NonNull TextView tvMiles,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.aiIv = aiIv;
    this.banner = banner;
    this.bannerLy = bannerLy;
    this.btnComplete = btnComplete;
    this.circleProgress = circleProgress;
    this.ivBattery = ivBattery;
    this.ivWeatherIcon = ivWeatherIcon;
    this.lLTopic = lLTopic;
    this.llBattery = llBattery;
    this.refreshLayout = refreshLayout;
    this.rvTopic = rvTopic;
    this.tvBattery = tvBattery;
    this.tvCalorie = tvCalorie;
    this.tvDeviceName = tvDeviceName;
    this.tvEditTopic = tvEditTopic;
    this.tvMiles = tvMiles;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adViewLl;
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.aiIv;
      ImageView aiIv = ViewBindings.findChildViewById(rootView, id);
      if (aiIv == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_ly;
      LinearLayout bannerLy = ViewBindings.findChildViewById(rootView, id);
      if (bannerLy == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.lLTopic;
      LinearLayout lLTopic = ViewBindings.findChildViewById(rootView, id);
      if (lLTopic == null) {
        break missingId;
      }

      id = R.id.llBattery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTopic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvEditTopic;
      TextView tvEditTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTopic == null) {
        break missingId;
      }

      id = R.id.tvMiles;
      TextView tvMiles = ViewBindings.findChildViewById(rootView, id);
      if (tvMiles == null) {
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

      return new FragmentHomeBinding((LinearLayout) rootView, adViewLl, aiIv, banner, bannerLy,
          btnComplete, circleProgress, ivBattery, ivWeatherIcon, lLTopic, llBattery, refreshLayout,
          rvTopic, tvBattery, tvCalorie, tvDeviceName, tvEditTopic, tvMiles, tvTemperature,
          tvWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
