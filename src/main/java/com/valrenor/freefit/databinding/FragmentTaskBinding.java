/*
 * Gives typed access to the views of the fragment_task layout, so callers read fields instead of
 * looking views up by id. Both inflate overloads first inflate the layout and then call bind, and
 * bind can also be used on a view tree that already exists. bind looks up sixteen child views by
 * id in a fixed order. Once every one is found, it hands them and the root to the private
 * constructor. The first view that is absent stops the whole bind with a NullPointerException that
 * names that view's id. Every field is final and set once, so a binding always describes the tree
 * it was bound to.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.ArcProgress;
import com.valrenor.freefit.widget.progress.CircleProgress;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts it to
   * NestedScrollView, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final RelativeLayout rlLineChart;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDateStr;

  @NonNull
  public final TextView tvMiles;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so bind is the only way to get an instance, and each field receives a view that bind
   * has already checked is non-null.
   */
  private FragmentTaskBinding(@NonNull NestedScrollView rootView, @NonNull ArcProgress arcProgress,
      @NonNull BarChart barChart, @NonNull Button btnComplete,
      @NonNull CircleProgress circleProgress, @NonNull Guideline guideline5,
      @NonNull ImageView ivDate, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCircle, @NonNull RelativeLayout rlLineChart,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull Toolbar toolbar,
      @NonNull TextView tvCalorie, @NonNull TextView tvDateStr, @NonNull TextView tvMiles,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.barChart = barChart;
    this.btnComplete = btnComplete;
    this.circleProgress = circleProgress;
    this.guideline5 = guideline5;
    this.ivDate = ivDate;
    this.recyclerView = recyclerView;
    this.rlCircle = rlCircle;
    this.rlLineChart = rlLineChart;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.toolbar = toolbar;
    this.tvCalorie = tvCalorie;
    this.tvDateStr = tvDateStr;
    this.tvMiles = tvMiles;
    this.tvMore = tvMore;
  }

  /**
   * Narrows ViewBinding's plain View return type to NestedScrollView, so callers can use
   * scroll-specific methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout params
   * for the root. Use the three-argument overload when the destination parent is known.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because with true LayoutInflater returns the parent rather
    // than the layout root, and bind would then search and cast the wrong view. Passing parent
    // still lets the inflater build layout params that match it.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the error names the
      // earliest one. For example, if both arc_progress and tvMore are absent, only arc_progress
      // is reported.
      id = R.id.arc_progress;
      ArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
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

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlCircle;
      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.rlLineChart;
      RelativeLayout rlLineChart = ViewBindings.findChildViewById(rootView, id);
      if (rlLineChart == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvDateStr;
      TextView tvDateStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStr == null) {
        break missingId;
      }

      id = R.id.tvMiles;
      TextView tvMiles = ViewBindings.findChildViewById(rootView, id);
      if (tvMiles == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have returned non-null.
      return new FragmentTaskBinding((NestedScrollView) rootView, arcProgress, barChart, btnComplete,
          circleProgress, guideline5, ivDate, recyclerView, rlCircle, rlLineChart, textView12,
          textView13, toolbar, tvCalorie, tvDateStr, tvMiles, tvMore);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. The message
    // then reads like "Missing required view with ID: …:id/tvMore" instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
