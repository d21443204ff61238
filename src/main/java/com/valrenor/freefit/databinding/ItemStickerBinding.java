/*
 * Binds the item_sticker layout: a LinearLayout root with an ImageView, a RelativeLayout and a
 * TextView. inflate creates the views and hands them to bind. bind finds the three children by id
 * and only then calls the private constructor. A missing child makes bind throw with its resource
 * name, so no instance has null fields.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemStickerIv;

  @NonNull
  public final RelativeLayout itemStickerRl;

  @NonNull
  public final TextView itemStickerTv;

  private ItemStickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemStickerIv,
      @NonNull RelativeLayout itemStickerRl, @NonNull TextView itemStickerTv) {
    this.rootView = rootView;
    this.itemStickerIv = itemStickerIv;
    this.itemStickerRl = itemStickerRl;
    this.itemStickerTv = itemStickerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the sticker root is returned. parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.item_sticker_iv;
      ImageView itemStickerIv = ViewBindings.findChildViewById(rootView, id);
      if (itemStickerIv == null) {
        break missingId;
      }

      // Lookups search the whole subtree, so itemStickerIv and itemStickerTv are found even if
      // they are nested inside itemStickerRl.
      id = R.id.item_sticker_rl;
      RelativeLayout itemStickerRl = ViewBindings.findChildViewById(rootView, id);
      if (itemStickerRl == null) {
        break missingId;
      }

      id = R.id.item_sticker_tv;
      TextView itemStickerTv = ViewBindings.findChildViewById(rootView, id);
      if (itemStickerTv == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ItemStickerBinding((LinearLayout) rootView, itemStickerIv, itemStickerRl,
          itemStickerTv);
    }
    // id names the first absent child in check order. For example, if only item_sticker_tv is
    // missing, the message ends with id/item_sticker_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
