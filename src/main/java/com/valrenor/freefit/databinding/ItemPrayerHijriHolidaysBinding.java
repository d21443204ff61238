package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemPrayerHijriHolidaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPrayerHolidaysDateTv;

  @NonNull
  public final TextView itemPrayerHolidaysNameTv;

  private ItemPrayerHijriHolidaysBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPrayerHolidaysDateTv, @NonNull TextView itemPrayerHolidaysNameTv) {
    this.rootView = rootView;
    this.itemPrayerHolidaysDateTv = itemPrayerHolidaysDateTv;
    this.itemPrayerHolidaysNameTv = itemPrayerHolidaysNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerHijriHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerHijriHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prayer_hijri_holidays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerHijriHolidaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_prayer_holidays_date_tv;
      TextView itemPrayerHolidaysDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerHolidaysDateTv == null) {
        break missingId;
      }

      id = R.id.item_prayer_holidays_name_tv;
      TextView itemPrayerHolidaysNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerHolidaysNameTv == null) {
        break missingId;
      }

      return new ItemPrayerHijriHolidaysBinding((LinearLayout) rootView, itemPrayerHolidaysDateTv,
          itemPrayerHolidaysNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
