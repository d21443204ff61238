/*
 * Binds the item_watch_face_orders layout, a LinearLayout with five text views, to typed final
 * fields. Both inflate paths create the tree and call bind. bind resolves each text view by id in
 * a fixed order and stops at the first one missing with a NullPointerException naming it. The root
 * is reused as the itemWatchFaceTypeLl field, so that field, getRoot() and rootView are the same
 * object.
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

public final class ItemWatchFaceOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWatchFaceOrdersNameTv;

  @NonNull
  public final TextView itemWatchFaceOrdersPriceTv;

  @NonNull
  public final TextView itemWatchFaceOrdersTimeTv;

  @NonNull
  public final TextView itemWatchFaceOrdersTradeStateTv;

  @NonNull
  public final TextView itemWatchFaceOrdersViewDetailsTv;

  /**
   * Holds the root view, not a child; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout itemWatchFaceTypeLl;

  private ItemWatchFaceOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWatchFaceOrdersNameTv, @NonNull TextView itemWatchFaceOrdersPriceTv,
      @NonNull TextView itemWatchFaceOrdersTimeTv,
      @NonNull TextView itemWatchFaceOrdersTradeStateTv,
      @NonNull TextView itemWatchFaceOrdersViewDetailsTv,
      @NonNull LinearLayout itemWatchFaceTypeLl) {
    this.rootView = rootView;
    this.itemWatchFaceOrdersNameTv = itemWatchFaceOrdersNameTv;
    this.itemWatchFaceOrdersPriceTv = itemWatchFaceOrdersPriceTv;
    this.itemWatchFaceOrdersTimeTv = itemWatchFaceOrdersTimeTv;
    this.itemWatchFaceOrdersTradeStateTv = itemWatchFaceOrdersTradeStateTv;
    this.itemWatchFaceOrdersViewDetailsTv = itemWatchFaceOrdersViewDetailsTv;
    this.itemWatchFaceTypeLl = itemWatchFaceTypeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchFaceOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchFaceOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the root. attachToParent
    // decides whether addView runs, so with a null parent it must be false, since addView is
    // called on parent.
    View root = inflater.inflate(R.layout.item_watch_face_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchFaceOrdersBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // The five lookups run in the order name, price, time, trade state, view details. For example,
    // a layout lacking both the time and the details views fails at the time check and reports
    // item_watch_face_orders_time_tv.
    missingId: {
      id = R.id.item_watch_face_orders_name_tv;
      TextView itemWatchFaceOrdersNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceOrdersNameTv == null) {
        break missingId;
      }

      id = R.id.item_watch_face_orders_price_tv;
      TextView itemWatchFaceOrdersPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceOrdersPriceTv == null) {
        break missingId;
      }

      id = R.id.item_watch_face_orders_time_tv;
      TextView itemWatchFaceOrdersTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceOrdersTimeTv == null) {
        break missingId;
      }

      id = R.id.item_watch_face_orders_trade_state_tv;
      TextView itemWatchFaceOrdersTradeStateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceOrdersTradeStateTv == null) {
        break missingId;
      }

      id = R.id.item_watch_face_orders_view_details_tv;
      TextView itemWatchFaceOrdersViewDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceOrdersViewDetailsTv == null) {
        break missingId;
      }

      // Assigned by cast once all lookups have succeeded, because it is the root itself and
      // ViewBindings.findChildViewById searches only below the root. A root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout itemWatchFaceTypeLl = (LinearLayout) rootView;

      return new ItemWatchFaceOrdersBinding((LinearLayout) rootView, itemWatchFaceOrdersNameTv,
          itemWatchFaceOrdersPriceTv, itemWatchFaceOrdersTimeTv, itemWatchFaceOrdersTradeStateTv,
          itemWatchFaceOrdersViewDetailsTv, itemWatchFaceTypeLl);
    }
    // Reached only after a break, so id holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
