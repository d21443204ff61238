/*
 * Binds the item_prayer_set layout: a LinearLayout root with an ImageView and two TextViews.
 * Either inflate method inflates the layout and passes it to bind, or bind is called directly on
 * an existing view. bind looks up the three children in order (icon, name, summary) and returns an
 * instance only if all are found. Otherwise it throws a NullPointerException naming the first id
 * not found. The root is exposed twice, through getRoot and through cardView.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemPrayerSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, not a child view; bind fills it by
   * casting rootView.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView itemPrayerSetIv;

  @NonNull
  public final TextView itemPrayerSetName;

  @NonNull
  public final TextView itemPrayerSetSummary;

  private ItemPrayerSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull ImageView itemPrayerSetIv, @NonNull TextView itemPrayerSetName,
      @NonNull TextView itemPrayerSetSummary) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemPrayerSetIv = itemPrayerSetIv;
    this.itemPrayerSetName = itemPrayerSetName;
    this.itemPrayerSetSummary = itemPrayerSetSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerSetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built from a container and nothing is attached; the
    // caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prayer_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerSetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-id error.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.item_prayer_set_iv;
      ImageView itemPrayerSetIv = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerSetIv == null) {
        break missingId;
      }

      id = R.id.item_prayer_set_name;
      TextView itemPrayerSetName = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerSetName == null) {
        break missingId;
      }

      id = R.id.item_prayer_set_summary;
      TextView itemPrayerSetSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerSetSummary == null) {
        break missingId;
      }

      return new ItemPrayerSetBinding((LinearLayout) rootView, cardView, itemPrayerSetIv,
          itemPrayerSetName, itemPrayerSetSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
