/*
 * Binds the fragment_my_physical_examination layout to typed fields. inflate builds the view tree
 * from that resource and hands its root to bind, which looks up nine required child views by id
 * and stores them, together with the root, in an instance whose fields never change. bind can also
 * be called on its own for a tree inflated elsewhere. The first lookup that returns null stops
 * construction with a NullPointerException naming that id, so a returned binding holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.wave.DiffuseView;
import com.giftedcat.wavelib.view.WaveView;

public final class FragmentMyPhysicalExaminationBinding implements ViewBinding {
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
   * Private, so every instance comes from bind after all nine null checks have passed; it only
   * stores the references it is given.
   */
  private FragmentMyPhysicalExaminationBinding(@NonNull LinearLayout rootView,
      @NonNull DiffuseView diffuseView, @NonNull ImageView ivCenter, @NonNull ImageView ivChart,
      @NonNull RelativeLayout mainVoiceLayout, @NonNull TextView tvMeasureText,
      @NonNull TextView tvMeasureText1, @NonNull TextView tvOne, @NonNull TextView tvTwo,
      @NonNull WaveView waveView2) {
    this.rootView = rootView;
    this.diffuseView = diffuseView;
    this.ivCenter = ivCenter;
    this.ivChart = ivChart;
    this.mainVoiceLayout = mainVoiceLayout;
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
  public static FragmentMyPhysicalExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPhysicalExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root instead of
    // the parent; parent then only supplies layout parameters, and attachToParent set to true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_my_physical_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPhysicalExaminationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.diffuseView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, taking the first match in child order; a rootView that is not a ViewGroup yields
      // null here.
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

      id = R.id.wave_view2;
      WaveView waveView2 = ViewBindings.findChildViewById(rootView, id);
      if (waveView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all nine children were found.
      return new FragmentMyPhysicalExaminationBinding((LinearLayout) rootView, diffuseView, ivCenter,
          ivChart, mainVoiceLayout, tvMeasureText, tvMeasureText1, tvOne, tvTwo, waveView2);
    }
    // id still holds the value set just before the failed lookup: if iv_chart and tv_two are both
    // absent, the block is left at iv_chart and the message ends with id/iv_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
