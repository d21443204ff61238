/*
 * Binds the item_prayer_quran_set layout to typed view references: a RelativeLayout root with one
 * ImageView and one TextView. Both inflate methods end in bind, and bind can also be called on a
 * view inflated elsewhere. bind looks the children up by id and constructs the object only when
 * both exist, so the public fields are set once and are never null. A missing child ends in a
 * NullPointerException that names its id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemPrayerQuranSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPrayerQuranSetIv;

  @NonNull
  public final TextView itemPrayerQuranSetName;

  private ItemPrayerQuranSetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemPrayerQuranSetIv, @NonNull TextView itemPrayerQuranSetName) {
    this.rootView = rootView;
    this.itemPrayerQuranSetIv = itemPrayerQuranSetIv;
    this.itemPrayerQuranSetName = itemPrayerQuranSetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerQuranSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerQuranSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches the view itself;
    // addView below does that, so passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_prayer_quran_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerQuranSetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_prayer_quran_set_iv;
      ImageView itemPrayerQuranSetIv = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerQuranSetIv == null) {
        break missingId;
      }

      id = R.id.item_prayer_quran_set_name;
      TextView itemPrayerQuranSetName = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerQuranSetName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ItemPrayerQuranSetBinding((RelativeLayout) rootView, itemPrayerQuranSetIv,
          itemPrayerQuranSetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
