package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityWatchFaceOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView watchFaceOrderDetailContinuePayTv;

  @NonNull
  public final TextView watchFaceOrderDetailNameValueTv;

  @NonNull
  public final TextView watchFaceOrderDetailOutTradeNoValueTv;

  @NonNull
  public final TextView watchFaceOrderDetailPayTimeValueTv;

  @NonNull
  public final RelativeLayout watchFaceOrderDetailPayTypeRl;

  @NonNull
  public final TextView watchFaceOrderDetailPayTypeValueTv;

  @NonNull
  public final TextView watchFaceOrderDetailPriceValueTv;

  @NonNull
  public final TextView watchFaceOrderDetailTradeStateValueTv;

  private ActivityWatchFaceOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar, @NonNull TextView watchFaceOrderDetailContinuePayTv,
      @NonNull TextView watchFaceOrderDetailNameValueTv,
      @NonNull TextView watchFaceOrderDetailOutTradeNoValueTv,
      @NonNull TextView watchFaceOrderDetailPayTimeValueTv,
      @NonNull RelativeLayout watchFaceOrderDetailPayTypeRl,
      @NonNull TextView watchFaceOrderDetailPayTypeValueTv,
      @NonNull TextView watchFaceOrderDetailPriceValueTv,
      @NonNull TextView watchFaceOrderDetailTradeStateValueTv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.watchFaceOrderDetailContinuePayTv = watchFaceOrderDetailContinuePayTv;
    this.watchFaceOrderDetailNameValueTv = watchFaceOrderDetailNameValueTv;
    this.watchFaceOrderDetailOutTradeNoValueTv = watchFaceOrderDetailOutTradeNoValueTv;
    this.watchFaceOrderDetailPayTimeValueTv = watchFaceOrderDetailPayTimeValueTv;
    this.watchFaceOrderDetailPayTypeRl = watchFaceOrderDetailPayTypeRl;
    this.watchFaceOrderDetailPayTypeValueTv = watchFaceOrderDetailPayTypeValueTv;
    this.watchFaceOrderDetailPriceValueTv = watchFaceOrderDetailPriceValueTv;
    this.watchFaceOrderDetailTradeStateValueTv = watchFaceOrderDetailTradeStateValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_watch_face_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.watchFaceOrderDetailContinuePayTv;
      TextView watchFaceOrderDetailContinuePayTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceOrderDetailContinuePayTv == null) {
        break missingId;
      }

      id = R.id.watchFaceOrderDetailNameValueTv;
      TextView watchFaceOrderDetailNameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceOrderDetailNameValueTv == null) {
        break missingId;
      }

      id = R.id.watchFaceOrderDetailOutTradeNoValueTv;
      TextView watchFaceOrderDetailOutTradeNoValueTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceOrderDetailOutTradeNoValueTv == null) {
        break missingId;
      }

      id = R.id.watchFaceOrderDetailPayTimeValueTv;
      TextView watchFaceOrderDetailPayTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceOrderDetailPayTimeValueTv == null) {
        break missingId;
      }

      id = R.id.watchFaceOrderDetailPayTypeRl;
      RelativeLayout watchFaceOrderDetailPayTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceOrderDetailPayTypeRl == null) {
        break missingId;
      }

      id = R.id.watchFaceOrderDetailPayTypeValueTv;
      TextView watchFaceOrderDetailPayTypeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceOrderDetailPayTypeValueTv == null) {
        break missingId;
      }

      id = R.id.watchFaceOrderDetailPriceValueTv;
      TextView watchFaceOrderDetailPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceOrderDetailPriceValueTv == null) {
        break missingId;
      }

      id = R.id.watchFaceOrderDetailTradeStateValueTv;
      TextView watchFaceOrderDetailTradeStateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceOrderDetailTradeStateValueTv == null) {
        break missingId;
      }

      return new ActivityWatchFaceOrderDetailsBinding((LinearLayout) rootView, toolbar,
          watchFaceOrderDetailContinuePayTv, watchFaceOrderDetailNameValueTv,
          watchFaceOrderDetailOutTradeNoValueTv, watchFaceOrderDetailPayTimeValueTv,
          watchFaceOrderDetailPayTypeRl, watchFaceOrderDetailPayTypeValueTv,
          watchFaceOrderDetailPriceValueTv, watchFaceOrderDetailTradeStateValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
