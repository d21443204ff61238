/*
 * Binds the item_sport_history layout. The root is a ConstraintLayout, and it holds two nested
 * containers (clCenter, rlTop), a RobotCircleImageView and eight TextViews. inflate builds the
 * view tree and calls bind. bind resolves all eleven children by id before constructing the
 * binding. A single missing child aborts the whole bind with an exception, so callers never get a
 * partly filled binding. getRoot returns the ConstraintLayout, which is what gets added to a list
 * or parent.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RobotCircleImageView;

public final class ItemSportHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final RobotCircleImageView ivHeadIcon;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvSportRecordType;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUserName;

  private ItemSportHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenter, @NonNull RobotCircleImageView ivHeadIcon,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCalorie, @NonNull TextView tvDate,
      @NonNull TextView tvDistance, @NonNull TextView tvHeartRate, @NonNull TextView tvPace,
      @NonNull TextView tvSportRecordType, @NonNull TextView tvSteps, @NonNull TextView tvUnit,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clCenter = clCenter;
    this.ivHeadIcon = ivHeadIcon;
    this.rlTop = rlTop;
    this.tvCalorie = tvCalorie;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvHeartRate = tvHeartRate;
    this.tvPace = tvPace;
    this.tvSportRecordType = tvSportRecordType;
    this.tvSteps = tvSteps;
    this.tvUnit = tvUnit;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ConstraintLayout root is returned. parent only provides
    // LayoutParams here.
    View root = inflater.inflate(R.layout.item_sport_history, parent, false);
    // True attachToParent requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // findChildViewById searches the whole subtree below rootView, not just its direct children.
      // So views nested inside clCenter or rlTop are found by id here as well.
      id = R.id.clCenter;
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.ivHeadIcon;
      // The result is cast to RobotCircleImageView at this assignment. A different view type under
      // ivHeadIcon throws ClassCastException instead of reaching the missing-id message.
      RobotCircleImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvPace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tvSportRecordType;
      TextView tvSportRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecordType == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All eleven children were found. The cast requires the root to be a ConstraintLayout.
      return new ItemSportHistoryBinding((ConstraintLayout) rootView, clCenter, ivHeadIcon, rlTop,
          tvCalorie, tvDate, tvDistance, tvHeartRate, tvPace, tvSportRecordType, tvSteps, tvUnit,
          tvUserName);
    }
    // Only the first failure in check order is reported. For example, if both tvPace and
    // tvUserName are absent, the message names tvPace, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
