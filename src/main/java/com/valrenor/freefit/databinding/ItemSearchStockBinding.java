/*
 * Holds typed references to the views of the item_search_stock layout: a LinearLayout root with
 * four TextViews and one ImageView. Both inflate overloads end in bind, and bind can also be
 * called directly on a view that is already inflated. bind resolves every child by id and calls
 * the private constructor only when all five are found; otherwise it throws. As a result, any
 * instance always holds a full set of non-null views. The fields are final, so the references
 * never change after construction.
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

public final class ItemSearchStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSearchStockNameTv;

  @NonNull
  public final TextView itemSearchStockPriceChangedTv;

  @NonNull
  public final TextView itemSearchStockPriceTv;

  @NonNull
  public final TextView itemSearchStockSerialNumberTv;

  @NonNull
  public final ImageView itemSearchStockStateIv;

  private ItemSearchStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSearchStockNameTv, @NonNull TextView itemSearchStockPriceChangedTv,
      @NonNull TextView itemSearchStockPriceTv, @NonNull TextView itemSearchStockSerialNumberTv,
      @NonNull ImageView itemSearchStockStateIv) {
    this.rootView = rootView;
    this.itemSearchStockNameTv = itemSearchStockNameTv;
    this.itemSearchStockPriceChangedTv = itemSearchStockPriceChangedTv;
    this.itemSearchStockPriceTv = itemSearchStockPriceTv;
    this.itemSearchStockSerialNumberTv = itemSearchStockSerialNumberTv;
    this.itemSearchStockStateIv = itemSearchStockStateIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout parameters from a container and is
    // left detached. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. The parent only lets the root get LayoutParams suited to it. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_search_stock, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.item_search_stock_name_tv;
      TextView itemSearchStockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchStockNameTv == null) {
        break missingId;
      }

      id = R.id.item_search_stock_price_changed_tv;
      TextView itemSearchStockPriceChangedTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchStockPriceChangedTv == null) {
        break missingId;
      }

      id = R.id.item_search_stock_price_tv;
      TextView itemSearchStockPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchStockPriceTv == null) {
        break missingId;
      }

      id = R.id.item_search_stock_serial_number_tv;
      TextView itemSearchStockSerialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchStockSerialNumberTv == null) {
        break missingId;
      }

      id = R.id.item_search_stock_state_iv;
      ImageView itemSearchStockStateIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchStockStateIv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemSearchStockBinding((LinearLayout) rootView, itemSearchStockNameTv,
          itemSearchStockPriceChangedTv, itemSearchStockPriceTv, itemSearchStockSerialNumberTv,
          itemSearchStockStateIv);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if the name TextView exists but the price-changed one does not, the message ends
    // with id/item_search_stock_price_changed_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
