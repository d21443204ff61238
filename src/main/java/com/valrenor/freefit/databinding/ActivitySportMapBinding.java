package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RobotCircleImageView;

public final class ActivitySportMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RobotCircleImageView ivHeadIcon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final FrameLayout layoutMapView;

  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvSportRecordType;

  @NonNull
  public final TextView tvSteps;

  private ActivitySportMapBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete,
      @NonNull ImageView ivBack, @NonNull RobotCircleImageView ivHeadIcon,
      @NonNull ImageView ivLocation, @NonNull FrameLayout layoutMapView,
      @NonNull FrameLayout layout_2, @NonNull TextureMapView mapView, @NonNull TextView share,
      @NonNull TextView textView22, @NonNull TextView tvCalorie, @NonNull TextView tvDate,
      @NonNull TextView tvDistance, @NonNull TextView tvHeartRate, @NonNull TextView tvNickName,
      @NonNull TextView tvPace, @NonNull TextView tvSportRecordType, @NonNull TextView tvSteps) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivBack = ivBack;
    this.ivHeadIcon = ivHeadIcon;
    this.ivLocation = ivLocation;
    this.layoutMapView = layoutMapView;
    this.layout_2 = layout_2;
    this.mapView = mapView;
    this.share = share;
    this.textView22 = textView22;
    this.tvCalorie = tvCalorie;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvHeartRate = tvHeartRate;
    this.tvNickName = tvNickName;
    this.tvPace = tvPace;
    this.tvSportRecordType = tvSportRecordType;
    this.tvSteps = tvSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sport_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnComplete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeadIcon;
      RobotCircleImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layoutMapView;
      FrameLayout layoutMapView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapView == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tvSportRecordType;
      TextView tvSportRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecordType == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      return new ActivitySportMapBinding((LinearLayout) rootView, btnComplete, ivBack, ivHeadIcon,
          ivLocation, layoutMapView, layout_2, mapView, share, textView22, tvCalorie, tvDate,
          tvDistance, tvHeartRate, tvNickName, tvPace, tvSportRecordType, tvSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
