/*
 * Holds typed references to the views of the item_stock layout so callers can reach them without
 * their own findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind, which can also be called directly on a view that already exists. bind looks up each
 * required child by id and throws if one is absent, so a returned binding always has all six views
 * set in its final fields.
 */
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
import com.daimajia.swipe.SwipeLayout;

public final class ItemStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCareDeleteTv;

  @NonNull
  public final TextView itemStockNameTv;

  @NonNull
  public final TextView itemStockPriceChangedTv;

  @NonNull
  public final TextView itemStockPriceTv;

  @NonNull
  public final TextView itemStockSerialNumberTv;

  @NonNull
  public final SwipeLayout swipeContainer;

  private ItemStockBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCareDeleteTv,
      @NonNull TextView itemStockNameTv, @NonNull TextView itemStockPriceChangedTv,
      @NonNull TextView itemStockPriceTv, @NonNull TextView itemStockSerialNumberTv,
      @NonNull SwipeLayout swipeContainer) {
    this.rootView = rootView;
    this.itemCareDeleteTv = itemCareDeleteTv;
    this.itemStockNameTv = itemStockNameTv;
    this.itemStockPriceChangedTv = itemStockPriceChangedTv;
    this.itemStockPriceTv = itemStockPriceTv;
    this.itemStockSerialNumberTv = itemStockSerialNumberTv;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // attributes. Attachment is left to the addView call below, so the root stays out of the
    // parent unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Each failed lookup jumps straight to the error path below the block, and the return inside
    // it is reached only when all six views were found. The lookups run in this order, so when
    // several views are missing, the first one in this order is reported.
    missingId: {
      id = R.id.item_care_delete_tv;
      TextView itemCareDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCareDeleteTv == null) {
        break missingId;
      }

      id = R.id.item_stock_name_tv;
      TextView itemStockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemStockNameTv == null) {
        break missingId;
      }

      id = R.id.item_stock_price_changed_tv;
      TextView itemStockPriceChangedTv = ViewBindings.findChildViewById(rootView, id);
      if (itemStockPriceChangedTv == null) {
        break missingId;
      }

      id = R.id.item_stock_price_tv;
      TextView itemStockPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemStockPriceTv == null) {
        break missingId;
      }

      id = R.id.item_stock_serial_number_tv;
      TextView itemStockSerialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (itemStockSerialNumberTv == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than with the missing-view error.
      return new ItemStockBinding((LinearLayout) rootView, itemCareDeleteTv, itemStockNameTv,
          itemStockPriceChangedTv, itemStockPriceTv, itemStockSerialNumberTv, swipeContainer);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the exception
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
