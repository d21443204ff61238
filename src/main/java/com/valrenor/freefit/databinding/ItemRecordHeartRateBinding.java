/*
 * Binds the item_record_heart_rate layout: a ConstraintLayout root holding a tv_num TextView and a
 * tvTime TextView. Callers run inflate and then bind, or call bind alone on an existing view. bind
 * casts the root, looks up both children in that order and constructs the binding only once both
 * are found. A lookup that returns null ends the labeled block, and the code after it throws a
 * NullPointerException with that id's resource name.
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

public final class ItemRecordHeartRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view again, under a second name; bind sets it from the cast rootView, not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRecordHeartRate;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  private ItemRecordHeartRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRecordHeartRate, @NonNull TextView tvNum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutRecordHeartRate = layoutRecordHeartRate;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached only by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_record_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordHeartRateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout layoutRecordHeartRate = (ConstraintLayout) rootView;

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRecordHeartRateBinding((ConstraintLayout) rootView, layoutRecordHeartRate,
          tvNum, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
