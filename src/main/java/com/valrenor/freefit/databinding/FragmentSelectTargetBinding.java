/*
 * Binds eleven required views of the fragment_select_target layout under a ConstraintLayout root:
 * three RulerSelectViews and eight TextViews. Both inflate overloads build the tree and call bind,
 * and bind can also wrap a view that is already inflated. bind looks up the views in the
 * alphabetical order of their field names. It stops at the first one missing and throws a
 * NullPointerException naming that id. All fields are final and set once in the private
 * constructor.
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

public final class FragmentSelectTargetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RulerSelectView sleepRulerSelectView;

  @NonNull
  public final RulerSelectView sportRulerSelectView;

  @NonNull
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvSetTarget;

  @NonNull
  public final TextView tvShip;

  @NonNull
  public final TextView tvSleepTarget;

  @NonNull
  public final TextView tvSleepText;

  @NonNull
  public final TextView tvSportText;

  @NonNull
  public final TextView tvWeightTarget;

  @NonNull
  public final TextView tvWeightText;

  @NonNull
  public final RulerSelectView weightRulerSelectView;

  /**
   * Private, so every instance comes from bind with all eleven views confirmed non-null.
   */
  private FragmentSelectTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RulerSelectView sleepRulerSelectView,
      @NonNull RulerSelectView sportRulerSelectView, @NonNull TextView tvCompleteInfo,
      @NonNull TextView tvSetTarget, @NonNull TextView tvShip, @NonNull TextView tvSleepTarget,
      @NonNull TextView tvSleepText, @NonNull TextView tvSportText,
      @NonNull TextView tvWeightTarget, @NonNull TextView tvWeightText,
      @NonNull RulerSelectView weightRulerSelectView) {
    this.rootView = rootView;
    this.sleepRulerSelectView = sleepRulerSelectView;
    this.sportRulerSelectView = sportRulerSelectView;
    this.tvCompleteInfo = tvCompleteInfo;
    this.tvSetTarget = tvSetTarget;
    this.tvShip = tvShip;
    this.tvSleepTarget = tvSleepTarget;
    this.tvSleepText = tvSleepText;
    this.tvSportText = tvSportText;
    this.tvWeightTarget = tvWeightTarget;
    this.tvWeightText = tvWeightText;
    this.weightRulerSelectView = weightRulerSelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root while parent still shapes its
    // layout params. Attaching is done below instead.
    View root = inflater.inflate(R.layout.fragment_select_target, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTargetBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so the code after the block can report which view
    // failed. Since lookups follow the alphabetical field order, the reported id is the first
    // missing one in that order. For example, if both sleepRulerSelectView and tvShip are absent,
    // only sleepRulerSelectView is named.
    missingId: {
      id = R.id.sleepRulerSelectView;
      // The generic result is cast to RulerSelectView on assignment, so a view with this id of
      // another class throws ClassCastException rather than being treated as missing.
      RulerSelectView sleepRulerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (sleepRulerSelectView == null) {
        break missingId;
      }

      id = R.id.sportRulerSelectView;
      RulerSelectView sportRulerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (sportRulerSelectView == null) {
        break missingId;
      }

      id = R.id.tvCompleteInfo;
      TextView tvCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteInfo == null) {
        break missingId;
      }

      id = R.id.tvSetTarget;
      TextView tvSetTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTarget == null) {
        break missingId;
      }

      id = R.id.tvShip;
      TextView tvShip = ViewBindings.findChildViewById(rootView, id);
      if (tvShip == null) {
        break missingId;
      }

      id = R.id.tvSleepTarget;
      TextView tvSleepTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTarget == null) {
        break missingId;
      }

      id = R.id.tvSleepText;
      TextView tvSleepText = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepText == null) {
        break missingId;
      }

      id = R.id.tvSportText;
      TextView tvSportText = ViewBindings.findChildViewById(rootView, id);
      if (tvSportText == null) {
        break missingId;
      }

      id = R.id.tvWeightTarget;
      TextView tvWeightTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTarget == null) {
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

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSelectTargetBinding((ConstraintLayout) rootView, sleepRulerSelectView,
          sportRulerSelectView, tvCompleteInfo, tvSetTarget, tvShip, tvSleepTarget, tvSleepText,
          tvSportText, tvWeightTarget, tvWeightText, weightRulerSelectView);
    }
    // Converts the integer id into its package:type/name resource name, so the message ends in,
    // for example, id/tvShip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
