/*
 * Binds the item_record_sport_change_date layout: a ConstraintLayout root holding two
 * RecyclerViews and a date TextView. The inflate methods inflate that layout and pass it to bind,
 * which resolves rvGridSportType, rvLastRecord and tvSportRecordDate in that order and builds the
 * binding only when all three exist. The RecyclerViews are exposed as found, with no adapter or
 * layout manager set here. A missing child makes bind throw a NullPointerException naming that id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemRecordSportChangeDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGridSportType;

  @NonNull
  public final RecyclerView rvLastRecord;

  @NonNull
  public final TextView tvSportRecordDate;

  private ItemRecordSportChangeDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGridSportType, @NonNull RecyclerView rvLastRecord,
      @NonNull TextView tvSportRecordDate) {
    this.rootView = rootView;
    this.rvGridSportType = rvGridSportType;
    this.rvLastRecord = rvLastRecord;
    this.tvSportRecordDate = tvSportRecordDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordSportChangeDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordSportChangeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_sport_change_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordSportChangeDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rvGridSportType;
      RecyclerView rvGridSportType = ViewBindings.findChildViewById(rootView, id);
      if (rvGridSportType == null) {
        break missingId;
      }

      id = R.id.rvLastRecord;
      RecyclerView rvLastRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvLastRecord == null) {
        break missingId;
      }

      id = R.id.tvSportRecordDate;
      TextView tvSportRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecordDate == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported first and a wrong
      // root type throws ClassCastException only afterwards.
      return new ItemRecordSportChangeDateBinding((ConstraintLayout) rootView, rvGridSportType,
          rvLastRecord, tvSportRecordDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
