/*
 * Binds the activity_blood_pressure layout to typed final fields: a ConstraintLayout root plus
 * nine children, one of them a DiffuseView. The inflate overloads create the tree and forward its
 * root to bind. bind resolves each child id in turn and reaches the private constructor only when
 * every lookup has succeeded. The first id that cannot be found ends the search, so views missing
 * further down go unreported until that one is restored.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.wave.DiffuseView;

public final class ActivityBloodPressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiffuseView diffuseView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final RelativeLayout mainVoiceLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMeasureText;

  @NonNull
  public final TextView tvMeasureText1;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  /**
   * Parameter order must match the argument order in bind. Several TextView and ImageView
   * parameters share a type, so a swap would still compile.
   */
  private ActivityBloodPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiffuseView diffuseView, @NonNull ImageView ivCenter, @NonNull ImageView ivChart,
      @NonNull RelativeLayout mainVoiceLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvMeasureText, @NonNull TextView tvMeasureText1, @NonNull TextView tvOne,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.diffuseView = diffuseView;
    this.ivCenter = ivCenter;
    this.ivChart = ivChart;
    this.mainVoiceLayout = mainVoiceLayout;
    this.toolbar = toolbar;
    this.tvMeasureText = tvMeasureText;
    this.tvMeasureText1 = tvMeasureText1;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is left detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here. The parent is used for layout params and, when
    // attachToParent is true, must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one so that it names the view
      // being searched for when a break happens.
      id = R.id.diffuseView;
      DiffuseView diffuseView = ViewBindings.findChildViewById(rootView, id);
      if (diffuseView == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      // This layout mixes id styles: ivCenter, mainVoiceLayout and tvMeasureText keep camelCase,
      // while iv_chart, tv_one and tv_two use underscores, though every field name is camelCase.
      id = R.id.iv_chart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.mainVoiceLayout;
      RelativeLayout mainVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainVoiceLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMeasureText;
      TextView tvMeasureText = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureText == null) {
        break missingId;
      }

      id = R.id.tvMeasureText1;
      TextView tvMeasureText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureText1 == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The root is cast to ConstraintLayout,
      // and any other root type throws ClassCastException.
      return new ActivityBloodPressureBinding((ConstraintLayout) rootView, diffuseView, ivCenter,
          ivChart, mainVoiceLayout, toolbar, tvMeasureText, tvMeasureText1, tvOne, tvTwo);
    }
    // If diffuseView and tv_two were both absent, the break happens at diffuseView, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
