package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valrenor.freefit.R;

public final class FragmentRecordSportChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart heartLineChart;

  @NonNull
  public final PieChart pieChartSportDetail;

  @NonNull
  public final TextView tvAerobicEnduranceTime;

  @NonNull
  public final TextView tvAnaerobicEnduranceTime;

  @NonNull
  public final TextView tvAvgHeartRate;

  @NonNull
  public final TextView tvGreaseBurningTime;

  @NonNull
  public final TextView tvHighHeartRate;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvLowHearRate;

  @NonNull
  public final TextView tvWarmUp;

  private FragmentRecordSportChartBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart heartLineChart, @NonNull PieChart pieChartSportDetail,
      @NonNull TextView tvAerobicEnduranceTime, @NonNull TextView tvAnaerobicEnduranceTime,
      @NonNull TextView tvAvgHeartRate, @NonNull TextView tvGreaseBurningTime,
      @NonNull TextView tvHighHeartRate, @NonNull TextView tvLimitTime,
      @NonNull TextView tvLowHearRate, @NonNull TextView tvWarmUp) {
    this.rootView = rootView;
    this.heartLineChart = heartLineChart;
    this.pieChartSportDetail = pieChartSportDetail;
    this.tvAerobicEnduranceTime = tvAerobicEnduranceTime;
    this.tvAnaerobicEnduranceTime = tvAnaerobicEnduranceTime;
    this.tvAvgHeartRate = tvAvgHeartRate;
    this.tvGreaseBurningTime = tvGreaseBurningTime;
    this.tvHighHeartRate = tvHighHeartRate;
    this.tvLimitTime = tvLimitTime;
    this.tvLowHearRate = tvLowHearRate;
    this.tvWarmUp = tvWarmUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordSportChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordSportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_record_sport_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordSportChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.heartLineChart;
      LineChart heartLineChart = ViewBindings.findChildViewById(rootView, id);
      if (heartLineChart == null) {
        break missingId;
      }

      id = R.id.pieChartSportDetail;
      PieChart pieChartSportDetail = ViewBindings.findChildViewById(rootView, id);
      if (pieChartSportDetail == null) {
        break missingId;
      }

      id = R.id.tvAerobicEnduranceTime;
      TextView tvAerobicEnduranceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAerobicEnduranceTime == null) {
        break missingId;
      }

      id = R.id.tvAnaerobicEnduranceTime;
      TextView tvAnaerobicEnduranceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnaerobicEnduranceTime == null) {
        break missingId;
      }

      id = R.id.tvAvgHeartRate;
      TextView tvAvgHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeartRate == null) {
        break missingId;
      }

      id = R.id.tvGreaseBurningTime;
      TextView tvGreaseBurningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGreaseBurningTime == null) {
        break missingId;
      }

      id = R.id.tvHighHeartRate;
      TextView tvHighHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeartRate == null) {
        break missingId;
      }

      id = R.id.tvLimitTime;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tvLowHearRate;
      TextView tvLowHearRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHearRate == null) {
        break missingId;
      }

      id = R.id.tvWarmUp;
      TextView tvWarmUp = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmUp == null) {
        break missingId;
      }

      return new FragmentRecordSportChartBinding((LinearLayout) rootView, heartLineChart,
          pieChartSportDetail, tvAerobicEnduranceTime, tvAnaerobicEnduranceTime, tvAvgHeartRate,
          tvGreaseBurningTime, tvHighHeartRate, tvLimitTime, tvLowHearRate, tvWarmUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
