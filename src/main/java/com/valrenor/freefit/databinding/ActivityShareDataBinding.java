/*
 * Binds the activity_share_data layout to typed references for its two required child views, a
 * text view and a toolbar, under a LinearLayout root. inflate creates the tree and delegates to
 * bind, which either returns a complete binding or throws naming the first missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityShareDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareDataTv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShareDataBinding(@NonNull LinearLayout rootView, @NonNull TextView shareDataTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.shareDataTv = shareDataTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done explicitly below and requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_share_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    missingId: {
      // share_data_tv is checked before toolbar, so when both are absent the message names
      // share_data_tv.
      id = R.id.share_data_tv;
      TextView shareDataTv = ViewBindings.findChildViewById(rootView, id);
      if (shareDataTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, else ClassCastException.
      return new ActivityShareDataBinding((LinearLayout) rootView, shareDataTv, toolbar);
    }
    // id still holds the lookup that broke out, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
