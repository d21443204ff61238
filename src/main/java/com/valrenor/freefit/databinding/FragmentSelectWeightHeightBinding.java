/*
 * Gives typed access to the views of the fragment_select_weight_height layout. inflate builds the
 * view tree from that layout and always finishes in bind. bind finds eight required children
 * beneath the ConstraintLayout root and hands them to the private constructor, which stores them
 * in final fields. A tree already inflated from the same layout can go straight to bind; beyond
 * these references and the root returned by getRoot, the instance keeps no state.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RulerSelectView;

public final class FragmentSelectWeightHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RulerSelectView heightRulerSelectView;

  @NonNull
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightText;

  @NonNull
  public final TextView tvSetWeightHeight;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightText;

  @NonNull
  public final RulerSelectView weightRulerSelectView;

  /**
   * Arguments are matched by position, and six of them are TextViews, so swapping two TextView
   * arguments at the call in bind still compiles but points each field at the wrong view.
   */
  private FragmentSelectWeightHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull RulerSelectView heightRulerSelectView, @NonNull TextView tvCompleteInfo,
      @NonNull TextView tvHeight, @NonNull TextView tvHeightText,
      @NonNull TextView tvSetWeightHeight, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightText, @NonNull RulerSelectView weightRulerSelectView) {
    this.rootView = rootView;
    this.heightRulerSelectView = heightRulerSelectView;
    this.tvCompleteInfo = tvCompleteInfo;
    this.tvHeight = tvHeight;
    this.tvHeightText = tvHeightText;
    this.tvSetWeightHeight = tvSetWeightHeight;
    this.tvWeight = tvWeight;
    this.tvWeightText = tvWeightText;
    this.weightRulerSelectView = weightRulerSelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectWeightHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectWeightHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_select_weight_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectWeightHeightBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id at the ID just
    // tried; if heightRulerSelectView and tvCompleteInfo are found but tvHeight is not, id stays
    // R.id.tvHeight and the message names that resource.
    missingId: {
      id = R.id.heightRulerSelectView;
      RulerSelectView heightRulerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (heightRulerSelectView == null) {
        break missingId;
      }

      id = R.id.tvCompleteInfo;
      TextView tvCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteInfo == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHeightText;
      TextView tvHeightText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightText == null) {
        break missingId;
      }

      id = R.id.tvSetWeightHeight;
      TextView tvSetWeightHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWeightHeight == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightText;
      TextView tvWeightText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightText == null) {
        break missingId;
      }

      id = R.id.weightRulerSelectView;
      RulerSelectView weightRulerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (weightRulerSelectView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentSelectWeightHeightBinding((ConstraintLayout) rootView,
          heightRulerSelectView, tvCompleteInfo, tvHeight, tvHeightText, tvSetWeightHeight,
          tvWeight, tvWeightText, weightRulerSelectView);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
