/*
 * Binds the item_qr_code layout: a LinearLayout root holding a divider, typed only as View, and a
 * title TextView. The inflate methods inflate that layout and hand the result to bind, which
 * checks the divider first and then the title. The instance is built only when both exist, so its
 * fields are never null. Otherwise bind throws a NullPointerException with the missing id's
 * resource name.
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

public final class ItemQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View qrCodeDivider;

  @NonNull
  public final TextView qrCodeTitle;

  private ItemQrCodeBinding(@NonNull LinearLayout rootView, @NonNull View qrCodeDivider,
      @NonNull TextView qrCodeTitle) {
    this.rootView = rootView;
    this.qrCodeDivider = qrCodeDivider;
    this.qrCodeTitle = qrCodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.qr_code_divider;
      // The divider is typed as plain View, so any view class with this id satisfies the lookup.
      View qrCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDivider == null) {
        break missingId;
      }

      id = R.id.qr_code_title;
      TextView qrCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTitle == null) {
        break missingId;
      }

      return new ItemQrCodeBinding((LinearLayout) rootView, qrCodeDivider, qrCodeTitle);
    }
    // id still holds the last id tried, which is the one that was not found; getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
