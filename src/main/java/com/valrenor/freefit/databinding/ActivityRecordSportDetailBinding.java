package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valrenor.freefit.R;

public final class ActivityRecordSportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSportsStatistics;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final ViewPager recordSportDetailViewpager;

  @NonNull
  public final TabLayout sportDetailTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRecordSportDetailTitle;

  private ActivityRecordSportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSportsStatistics, @NonNull LinearLayout llRootView,
      @NonNull ViewPager recordSportDetailViewpager, @NonNull TabLayout sportDetailTabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvRecordSportDetailTitle) {
    this.rootView = rootView;
    this.ivSportsStatistics = ivSportsStatistics;
    this.llRootView = llRootView;
    this.recordSportDetailViewpager = recordSportDetailViewpager;
    this.sportDetailTabLayout = sportDetailTabLayout;
    this.toolbar = toolbar;
    this.tvRecordSportDetailTitle = tvRecordSportDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordSportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordSportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_sport_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordSportDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSportsStatistics;
      ImageView ivSportsStatistics = ViewBindings.findChildViewById(rootView, id);
      if (ivSportsStatistics == null) {
        break missingId;
      }

      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.recordSportDetailViewpager;
      ViewPager recordSportDetailViewpager = ViewBindings.findChildViewById(rootView, id);
      if (recordSportDetailViewpager == null) {
        break missingId;
      }

      id = R.id.sportDetailTabLayout;
      TabLayout sportDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRecordSportDetailTitle;
      TextView tvRecordSportDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSportDetailTitle == null) {
        break missingId;
      }

      return new ActivityRecordSportDetailBinding((LinearLayout) rootView, ivSportsStatistics,
          llRootView, recordSportDetailViewpager, sportDetailTabLayout, toolbar,
          tvRecordSportDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
