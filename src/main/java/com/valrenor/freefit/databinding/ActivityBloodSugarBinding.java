/*
 * Gives typed access to the activity_blood_sugar layout: a ConstraintLayout root holding the same
 * nine child views, with the same ids, as the blood pressure binding. inflate creates the tree
 * from that layout and calls bind, and bind finds every child by id beneath the root. The private
 * constructor then stores the children in final fields that do not change after construction. Any
 * absent id aborts binding with a NullPointerException that names it.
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

public final class ActivityBloodSugarBinding implements ViewBinding {
  /**
   * Private, so the root is read through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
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

  private ActivityBloodSugarBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a parent, when given, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_blood_sugar, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so attachToParent true with a null parent fails on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.diffuseView;
      // ViewBindings.findChildViewById searches the root's children rather than the root itself,
      // so a root carrying one of these ids would not satisfy its lookup.
      DiffuseView diffuseView = ViewBindings.findChildViewById(rootView, id);
      if (diffuseView == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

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

      // Argument order mirrors the constructor's parameters. The cast to ConstraintLayout throws
      // ClassCastException if the layout's root is some other type.
      return new ActivityBloodSugarBinding((ConstraintLayout) rootView, diffuseView, ivCenter,
          ivChart, mainVoiceLayout, toolbar, tvMeasureText, tvMeasureText1, tvOne, tvTwo);
    }
    // Example: with tvMeasureText1 missing, the first six lookups succeed and the seventh breaks
    // with id set to R.id.tvMeasureText1, so that entry's resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
