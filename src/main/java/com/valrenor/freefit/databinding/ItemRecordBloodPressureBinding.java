/*
 * Binds the item_record_blood_pressure layout: a ConstraintLayout root with three TextViews. The
 * inflate methods inflate the layout and pass it to bind, and bind can also wrap a view inflated
 * elsewhere. bind first casts the root, then finds tv_diastolic, tv_systolic and tvTime in that
 * order, and builds the binding only when all three are present. A missing child leads to a
 * NullPointerException carrying that id's resource name.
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

public final class ItemRecordBloodPressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns, rather than to a child.
   */
  @NonNull
  public final ConstraintLayout layoutRecordPressure;

  @NonNull
  public final TextView tvDiastolic;

  @NonNull
  public final TextView tvSystolic;

  @NonNull
  public final TextView tvTime;

  private ItemRecordBloodPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRecordPressure, @NonNull TextView tvDiastolic,
      @NonNull TextView tvSystolic, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutRecordPressure = layoutRecordPressure;
    this.tvDiastolic = tvDiastolic;
    this.tvSystolic = tvSystolic;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; the inflater never attaches it, which
    // leaves addView below as the single attach path.
    View root = inflater.inflate(R.layout.item_record_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBloodPressureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs ahead of the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout layoutRecordPressure = (ConstraintLayout) rootView;

      id = R.id.tv_diastolic;
      TextView tvDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolic == null) {
        break missingId;
      }

      id = R.id.tv_systolic;
      TextView tvSystolic = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolic == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRecordBloodPressureBinding((ConstraintLayout) rootView, layoutRecordPressure,
          tvDiastolic, tvSystolic, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
