/*
 * Binds the item_heart_rate_history layout: a LinearLayout root with three text views whose ids
 * end in date, time and value. The inflate overloads inflate the layout and pass the root to bind.
 * Bind resolves each child in turn, and it either builds the binding or throws naming the first id
 * it could not find.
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

public final class ItemHeartRateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the camel-cased form of the underscored ids, e.g. item_heart_rate_date_tv
   * becomes itemHeartRateDateTv, so search the layout for the underscored form.
   */
  @NonNull
  public final TextView itemHeartRateDateTv;

  @NonNull
  public final TextView itemHeartRateTimeTv;

  @NonNull
  public final TextView itemHeartRateValueTv;

  private ItemHeartRateHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHeartRateDateTv, @NonNull TextView itemHeartRateTimeTv,
      @NonNull TextView itemHeartRateValueTv) {
    this.rootView = rootView;
    this.itemHeartRateDateTv = itemHeartRateDateTv;
    this.itemHeartRateTimeTv = itemHeartRateTimeTv;
    this.itemHeartRateValueTv = itemHeartRateValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the row root rather than the parent; attaching is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_heart_rate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartRateHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run date, time, value, so with the date and value views both absent, only
      // item_heart_rate_date_tv is reported.
      id = R.id.item_heart_rate_date_tv;
      TextView itemHeartRateDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHeartRateDateTv == null) {
        break missingId;
      }

      id = R.id.item_heart_rate_time_tv;
      TextView itemHeartRateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHeartRateTimeTv == null) {
        break missingId;
      }

      id = R.id.item_heart_rate_value_tv;
      TextView itemHeartRateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHeartRateValueTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout, even after every child
      // was found.
      return new ItemHeartRateHistoryBinding((LinearLayout) rootView, itemHeartRateDateTv,
          itemHeartRateTimeTv, itemHeartRateValueTv);
    }
    // This is reached only through a break; getResourceName turns the id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
