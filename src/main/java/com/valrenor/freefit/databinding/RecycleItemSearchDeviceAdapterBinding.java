/*
 * Binds one search-device list row. inflate loads the row layout and hands its root to bind. bind
 * finds the nine required child views by id and stores them with the root in final fields. Callers
 * use inflate to make a new row and bind when a row view already exists. A missing child stops
 * bind with a NullPointerException naming that id, so no instance is ever built with only some of
 * its views.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class RecycleItemSearchDeviceAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private RecycleItemSearchDeviceAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView delete, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSignal, @NonNull TextView tvConnect, @NonNull TextView tvConnectState,
      @NonNull TextView tvDeviceMac, @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.ivIcon = ivIcon;
    this.ivSignal = ivSignal;
    this.tvConnect = tvConnect;
    this.tvConnectState = tvConnectState;
    this.tvDeviceMac = tvDeviceMac;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSearchDeviceAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the row is not attached, and its root layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSearchDeviceAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the row root rather
    // than the parent. The parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.recycle_item_search_device_adapter, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSearchDeviceAdapterBinding bind(@NonNull View rootView) {
    // The id of the child being looked up is kept for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first missing view
    // in this order. For example, if both delete and iv_icon were missing, the message would name
    // only delete.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvConnectState;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This cast needs the row root to be a ConstraintLayout. Any other root type fails here with
      // a ClassCastException.
      return new RecycleItemSearchDeviceAdapterBinding((ConstraintLayout) rootView, content,
          delete, ivIcon, ivSignal, tvConnect, tvConnectState, tvDeviceMac, tvName, vLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
