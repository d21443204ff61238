/*
 * Binds the item_sport_record_type_total layout: a ConstraintLayout root with two TextViews.
 * inflate creates the views and passes the root to bind. bind finds both TextViews by id and
 * either returns a binding holding them or throws with the missing one's resource name.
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

public final class ItemSportRecordTypeTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSportRecordType;

  @NonNull
  public final TextView tvTypeTotalDistance;

  private ItemSportRecordTypeTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSportRecordType, @NonNull TextView tvTypeTotalDistance) {
    this.rootView = rootView;
    this.tvSportRecordType = tvSportRecordType;
    this.tvTypeTotalDistance = tvTypeTotalDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportRecordTypeTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportRecordTypeTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. The parent argument only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_sport_record_type_total, parent, false);
    // Passing true with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportRecordTypeTotalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvSportRecordType;
      TextView tvSportRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecordType == null) {
        break missingId;
      }

      // Checked second, so if both views are absent, only tvSportRecordType appears in the error.
      id = R.id.tvTypeTotalDistance;
      TextView tvTypeTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTotalDistance == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemSportRecordTypeTotalBinding((ConstraintLayout) rootView, tvSportRecordType,
          tvTypeTotalDistance);
    }
    // id holds whichever lookup returned null, for example id/tvTypeTotalDistance when only the
    // first TextView is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
