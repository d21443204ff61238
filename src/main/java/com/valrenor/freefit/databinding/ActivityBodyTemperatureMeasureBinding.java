/*
 * Binds the activity_body_temperature_measure layout, a LinearLayout root with ten required
 * children including a DiffuseView and a WaveView, to typed final fields. The two inflate
 * overloads produce the view tree and forward its root to bind. bind searches for the children one
 * id at a time and passes them to the private constructor only when none is missing. The field
 * names match those of the blood pressure and blood sugar bindings, but the root type and several
 * of the ids looked up differ.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.wave.DiffuseView;
import com.giftedcat.wavelib.view.WaveView;

public final class ActivityBodyTemperatureMeasureBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, unlike the ConstraintLayout roots in the blood
   * pressure and blood sugar bindings.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final WaveView waveView2;

  /**
   * Eleven parameters in declaration order. bind must pass them in the same order, since
   * same-typed neighbours such as tvOne and tvTwo could be swapped without a compile error.
   */
  private ActivityBodyTemperatureMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull DiffuseView diffuseView, @NonNull ImageView ivCenter, @NonNull ImageView ivChart,
      @NonNull RelativeLayout mainVoiceLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvMeasureText, @NonNull TextView tvMeasureText1, @NonNull TextView tvOne,
      @NonNull TextView tvTwo, @NonNull WaveView waveView2) {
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
    this.waveView2 = waveView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyTemperatureMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyTemperatureMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means this call does not attach. addView below does that when asked and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_body_temperature_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyTemperatureMeasureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Here the ids are ivChart, tvOne and tvTwo in camelCase, whereas the blood pressure and
      // blood sugar layouts use iv_chart, tv_one and tv_two for the same fields.
      id = R.id.ivChart;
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

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // waveView2 is checked last, so it is reported only when all nine earlier views were found.
      id = R.id.waveView2;
      WaveView waveView2 = ViewBindings.findChildViewById(rootView, id);
      if (waveView2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityBodyTemperatureMeasureBinding((LinearLayout) rootView, diffuseView,
          ivCenter, ivChart, mainVoiceLayout, toolbar, tvMeasureText, tvMeasureText1, tvOne, tvTwo,
          waveView2);
    }
    // Example: if diffuseView is present but ivCenter is absent, the second lookup breaks with id
    // equal to R.id.ivCenter, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
