/*
 * Binds a record row whose LinearLayout root holds a period label, a period-detail
 * ConstraintLayout and a period-length label. inflate loads the row layout and hands the root to
 * bind. bind finds the three children by id and returns them with the root. The first child not
 * found aborts with a NullPointerException naming its id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class WomenHealthRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView period;

  @NonNull
  public final ConstraintLayout periodDetail;

  @NonNull
  public final TextView periodLength;

  private WomenHealthRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView period,
      @NonNull ConstraintLayout periodDetail, @NonNull TextView periodLength) {
    this.rootView = rootView;
    this.period = period;
    this.periodDetail = periodDetail;
    this.periodLength = periodLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WomenHealthRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WomenHealthRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, sets the root's layout params without attaching it. A true
    // attachToParent then adds the root to parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.women_health_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WomenHealthRecordItemBinding bind(@NonNull View rootView) {
    // The id of the child being looked up is kept for the error message.
    int id;
    // Lookups run in the order period, periodDetail, periodLength, and id is updated before each
    // one, so the error names the earliest missing view.
    missingId: {
      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.periodDetail;
      ConstraintLayout periodDetail = ViewBindings.findChildViewById(rootView, id);
      if (periodDetail == null) {
        break missingId;
      }

      id = R.id.periodLength;
      TextView periodLength = ViewBindings.findChildViewById(rootView, id);
      if (periodLength == null) {
        break missingId;
      }

      return new WomenHealthRecordItemBinding((LinearLayout) rootView, period, periodDetail,
          periodLength);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
