/*
 * Binds the item_record_temperature layout: a ConstraintLayout root with three TextViews, tv_num,
 * tvTime and tv_unit. Both inflate methods end in bind, which casts the root first, then looks the
 * three children up in that order and returns a binding only when all are present. Fields are
 * final and assigned only in the private constructor, so a returned binding never holds a null
 * view. On a failed lookup, bind throws a NullPointerException carrying the resource name of that
 * id.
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

public final class ItemRecordTemperatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root; bind sets it by casting rootView, so it is present even before
   * the child lookups run.
   */
  @NonNull
  public final ConstraintLayout layoutRecordTemperature;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  private ItemRecordTemperatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRecordTemperature, @NonNull TextView tvNum,
      @NonNull TextView tvTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.layoutRecordTemperature = layoutRecordTemperature;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that addView below is the only attach path;
    // passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_record_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordTemperatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout layoutRecordTemperature = (ConstraintLayout) rootView;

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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemRecordTemperatureBinding((ConstraintLayout) rootView,
          layoutRecordTemperature, tvNum, tvTime, tvUnit);
    }
    // For example, if tv_num and tv_unit were both absent, id would still be R.id.tv_num here,
    // since the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
