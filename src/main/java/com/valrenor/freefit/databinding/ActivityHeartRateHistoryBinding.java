package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valrenor.freefit.R;

public final class ActivityHeartRateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout heartRateAerobicFitnessLl;

  @NonNull
  public final LinearLayout heartRateArticleLl;

  @NonNull
  public final TextView heartRateAverageValueTv;

  @NonNull
  public final TextView heartRateAverageValueUnitTv;

  @NonNull
  public final TextView heartRateRangeValueTv;

  @NonNull
  public final TextView heartRateRangeValueUnitTv;

  @NonNull
  public final LinearLayout heartRateUnderstandingAerobicFitnessLl;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHeartRateHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout heartRateAerobicFitnessLl, @NonNull LinearLayout heartRateArticleLl,
      @NonNull TextView heartRateAverageValueTv, @NonNull TextView heartRateAverageValueUnitTv,
      @NonNull TextView heartRateRangeValueTv, @NonNull TextView heartRateRangeValueUnitTv,
      @NonNull LinearLayout heartRateUnderstandingAerobicFitnessLl, @NonNull TabLayout tab,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.heartRateAerobicFitnessLl = heartRateAerobicFitnessLl;
    this.heartRateArticleLl = heartRateArticleLl;
    this.heartRateAverageValueTv = heartRateAverageValueTv;
    this.heartRateAverageValueUnitTv = heartRateAverageValueUnitTv;
    this.heartRateRangeValueTv = heartRateRangeValueTv;
    this.heartRateRangeValueUnitTv = heartRateRangeValueUnitTv;
    this.heartRateUnderstandingAerobicFitnessLl = heartRateUnderstandingAerobicFitnessLl;
    this.tab = tab;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_heart_rate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.heart_rate_aerobic_fitness_ll;
      LinearLayout heartRateAerobicFitnessLl = ViewBindings.findChildViewById(rootView, id);
      if (heartRateAerobicFitnessLl == null) {
        break missingId;
      }

      id = R.id.heart_rate_article_ll;
      LinearLayout heartRateArticleLl = ViewBindings.findChildViewById(rootView, id);
      if (heartRateArticleLl == null) {
        break missingId;
      }

      id = R.id.heartRateAverageValueTv;
      TextView heartRateAverageValueTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateAverageValueTv == null) {
        break missingId;
      }

      id = R.id.heartRateAverageValueUnitTv;
      TextView heartRateAverageValueUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateAverageValueUnitTv == null) {
        break missingId;
      }

      id = R.id.heartRateRangeValueTv;
      TextView heartRateRangeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateRangeValueTv == null) {
        break missingId;
      }

      id = R.id.heartRateRangeValueUnitTv;
      TextView heartRateRangeValueUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateRangeValueUnitTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_understanding_aerobic_fitness_ll;
      LinearLayout heartRateUnderstandingAerobicFitnessLl = ViewBindings.findChildViewById(rootView, id);
      if (heartRateUnderstandingAerobicFitnessLl == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHeartRateHistoryBinding((LinearLayout) rootView, heartRateAerobicFitnessLl,
          heartRateArticleLl, heartRateAverageValueTv, heartRateAverageValueUnitTv,
          heartRateRangeValueTv, heartRateRangeValueUnitTv, heartRateUnderstandingAerobicFitnessLl,
          tab, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
