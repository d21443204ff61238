/*
 * Wires DeviceFragment's views for ButterKnife: it looks up each view in the given root, stores
 * twelve of them in the fragment's fields, and attaches a debounced click listener to twelve that
 * forwards the clicked view to the fragment's single onViewClicked. Three views, tvAddDevice,
 * tvSyncPhone and rlDialSet, are both stored and clickable. Each clickable view is also kept in a
 * private field so unbind can detach its listener. unbind may run once; it clears the fragment's
 * fields and every listener.
 */
package com.valrenor.freefit.module.zwsvibe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  /**
   * Holds each view that got a click listener, named after its resource id, so unbind can remove
   * the listener even though most of these views are not stored on the fragment.
   */
  private View view7f0a0cda;

  private View view7f0a0d99;

  private View view7f0a0a94;

  private View view7f0a0d9a;

  private View view7f0a0d43;

  private View view7f0a0cd7;

  private View view7f0a0d4c;

  private View view7f0a0d21;

  private View view7f0a0d15;

  private View view7f0a0d27;

  private View view7f0a07bc;

  private View view7f0a07c5;

  /**
   * source must be the fragment's inflated root; findRequiredView and castView throw when an id is
   * missing from it or the view has another type, so a layout change that drops one of these ids
   * fails here at bind time.
   */
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvAddDevice, "field 'tvAddDevice' and method 'onViewClicked'");
    target.tvAddDevice = Utils.castView(view, R.id.tvAddDevice, "field 'tvAddDevice'", TextView.class);
    view7f0a0cda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSyncPhone, "field 'tvSyncPhone' and method 'onViewClicked'");
    target.tvSyncPhone = Utils.castView(view, R.id.tvSyncPhone, "field 'tvSyncPhone'", TextView.class);
    view7f0a0d99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These nine views are only stored on the fragment and get no listener here.
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);
    target.llFindBracelet = Utils.findRequiredViewAsType(source, R.id.llFindBracelet, "field 'llFindBracelet'", LinearLayout.class);
    target.llTakePhoto = Utils.findRequiredViewAsType(source, R.id.llTakePhoto, "field 'llTakePhoto'", LinearLayout.class);
    target.llSyncPhone = Utils.findRequiredViewAsType(source, R.id.llSyncPhone, "field 'llSyncPhone'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
    target.llNotDisturbModel = Utils.findRequiredViewAsType(source, R.id.llNotDisturbModel, "field 'llNotDisturbModel'", LinearLayout.class);
    target.llHealthMind = Utils.findRequiredViewAsType(source, R.id.llHealthMind, "field 'llHealthMind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlDialSet, "field 'rlDialSet' and method 'onViewClicked'");
    target.rlDialSet = Utils.castView(view, R.id.rlDialSet, "field 'rlDialSet'", RelativeLayout.class);
    view7f0a0a94 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the nine views are click-only: the fragment holds no field for them, so the
    // private fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.tvTakePhoto, "method 'onViewClicked'");
    view7f0a0d9a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessage, "method 'onViewClicked'");
    view7f0a0d43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbout, "method 'onViewClicked'");
    view7f0a0cd7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotDisturbModel, "method 'onViewClicked'");
    view7f0a0d4c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHealthMind, "method 'onViewClicked'");
    view7f0a0d21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFindBracelet, "method 'onViewClicked'");
    view7f0a0d15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "method 'onViewClicked'");
    view7f0a0d27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStock, "method 'onViewClicked'");
    view7f0a07bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWhiteNoise, "method 'onViewClicked'");
    view7f0a07c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every view field on the fragment reads null.
    target.tvAddDevice = null;
    target.tvSyncPhone = null;
    target.deviceImage = null;
    target.tvDeviceName = null;
    target.tvDeviceMac = null;
    target.llFindBracelet = null;
    target.llTakePhoto = null;
    target.llSyncPhone = null;
    target.llMessage = null;
    target.llNotDisturbModel = null;
    target.llHealthMind = null;
    target.rlDialSet = null;

    // Each listener is detached before its reference is dropped, so the views no longer point back
    // to the fragment through the listener.
    view7f0a0cda.setOnClickListener(null);
    view7f0a0cda = null;
    view7f0a0d99.setOnClickListener(null);
    view7f0a0d99 = null;
    view7f0a0a94.setOnClickListener(null);
    view7f0a0a94 = null;
    view7f0a0d9a.setOnClickListener(null);
    view7f0a0d9a = null;
    view7f0a0d43.setOnClickListener(null);
    view7f0a0d43 = null;
    view7f0a0cd7.setOnClickListener(null);
    view7f0a0cd7 = null;
    view7f0a0d4c.setOnClickListener(null);
    view7f0a0d4c = null;
    view7f0a0d21.setOnClickListener(null);
    view7f0a0d21 = null;
    view7f0a0d15.setOnClickListener(null);
    view7f0a0d15 = null;
    view7f0a0d27.setOnClickListener(null);
    view7f0a0d27 = null;
    view7f0a07bc.setOnClickListener(null);
    view7f0a07bc = null;
    view7f0a07c5.setOnClickListener(null);
    view7f0a07c5 = null;
  }
}
