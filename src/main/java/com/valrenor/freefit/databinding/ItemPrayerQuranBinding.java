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

public final class ItemPrayerQuranBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPrayerQuranArabic;

  @NonNull
  public final TextView itemPrayerQuranName;

  @NonNull
  public final TextView itemPrayerQuranNumber;

  @NonNull
  public final TextView itemPrayerQuranType;

  private ItemPrayerQuranBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPrayerQuranArabic, @NonNull TextView itemPrayerQuranName,
      @NonNull TextView itemPrayerQuranNumber, @NonNull TextView itemPrayerQuranType) {
    this.rootView = rootView;
    this.itemPrayerQuranArabic = itemPrayerQuranArabic;
    this.itemPrayerQuranName = itemPrayerQuranName;
    this.itemPrayerQuranNumber = itemPrayerQuranNumber;
    this.itemPrayerQuranType = itemPrayerQuranType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prayer_quran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerQuranBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_prayer_quran_arabic;
      TextView itemPrayerQuranArabic = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerQuranArabic == null) {
        break missingId;
      }

      id = R.id.item_prayer_quran_name;
      TextView itemPrayerQuranName = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerQuranName == null) {
        break missingId;
      }

      id = R.id.item_prayer_quran_number;
      TextView itemPrayerQuranNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerQuranNumber == null) {
        break missingId;
      }

      id = R.id.item_prayer_quran_type;
      TextView itemPrayerQuranType = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerQuranType == null) {
        break missingId;
      }

      return new ItemPrayerQuranBinding((LinearLayout) rootView, itemPrayerQuranArabic,
          itemPrayerQuranName, itemPrayerQuranNumber, itemPrayerQuranType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
