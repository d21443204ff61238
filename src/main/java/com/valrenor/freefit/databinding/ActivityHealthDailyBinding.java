/*
 * Binds the activity_health_daily layout to seven typed views under a LinearLayout root: a
 * CustomBarChart, a BarChart, an image view, a ViewPager, a ranking RecyclerView, a TabLayout and
 * a toolbar. inflate builds the tree and passes it to bind. bind resolves the views one by one in
 * a fixed order and stops at the first absent one. The constructor is private, so bind is the only
 * way to create an instance, and every public field is set once construction succeeds.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.chart.CustomBarChart;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHealthDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout element with the id chart must be of this class, or bind fails with
   * ClassCastException at its lookup.
   */
  @NonNull
  public final CustomBarChart chart;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final RecyclerView recyclerViewRanking;

  @NonNull
  public final BarChart sleepBarChart;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHealthDailyBinding(@NonNull LinearLayout rootView, @NonNull CustomBarChart chart,
      @NonNull ImageView ivHeadIcon, @NonNull ViewPager mainViewpager,
      @NonNull RecyclerView recyclerViewRanking, @NonNull BarChart sleepBarChart,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivHeadIcon = ivHeadIcon;
    this.mainViewpager = mainViewpager;
    this.recyclerViewRanking = recyclerViewRanking;
    this.sleepBarChart = sleepBarChart;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view is left unattached. If attachToParent is true,
    // parent must be non-null for the following addView.
    View root = inflater.inflate(R.layout.activity_health_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDailyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chart;
      // findChildViewById returns a generic result, so the type check happens at this assignment.
      // A view with this id but of a different class throws ClassCastException rather than taking
      // the missing-view path.
      CustomBarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ivHeadIcon;
      ImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.recyclerView_ranking;
      RecyclerView recyclerViewRanking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRanking == null) {
        break missingId;
      }

      id = R.id.sleepBarChart;
      BarChart sleepBarChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepBarChart == null) {
        break missingId;
      }

      // The TabLayout is checked after the RecyclerView and BarChart. If several of these are
      // missing, the one earliest in this sequence is the one named in the exception.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what makes the
      // constructor's non-null parameter annotations hold.
      return new ActivityHealthDailyBinding((LinearLayout) rootView, chart, ivHeadIcon,
          mainViewpager, recyclerViewRanking, sleepBarChart, tabLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
