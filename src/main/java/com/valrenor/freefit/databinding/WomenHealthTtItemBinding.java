/*
 * Binds an item whose LinearLayout root holds one required child, iv_tth1. bind finds that child
 * by id and keeps it as a plain View beside the root.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class WomenHealthTtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivTth1;

  private WomenHealthTtItemBinding(@NonNull LinearLayout rootView, @NonNull View ivTth1) {
    this.rootView = rootView;
    this.ivTth1 = ivTth1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WomenHealthTtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WomenHealthTtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root. attachToParent then adds
    // it to parent by hand, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.women_health_tt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WomenHealthTtItemBinding bind(@NonNull View rootView) {
    int id = R.id.iv_tth1;
    View ivTth1 = ViewBindings.findChildViewById(rootView, id);
    // A null result means no view with iv_tth1 exists under the root. bind then throws a
    // NullPointerException whose message carries that id's resource name.
    if (ivTth1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WomenHealthTtItemBinding((LinearLayout) rootView, ivTth1);
  }
}
