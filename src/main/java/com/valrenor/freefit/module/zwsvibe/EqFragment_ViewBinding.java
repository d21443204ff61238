/*
 * Binds EqFragment's views through ButterKnife: seven image and text views for the device picture
 * and the total, left and right battery readings are stored on the fragment, and five other views
 * get a debounced click listener that passes the clicked view to onViewClicked. The five clickable
 * views are held only in private fields, which unbind uses to detach their listeners; unbind may
 * run once and also nulls the seven fragment fields.
 */
package com.valrenor.freefit.module.zwsvibe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class EqFragment_ViewBinding implements Unbinder {
  private EqFragment target;

  private View view7f0a0968;

  private View view7f0a0974;

  private View view7f0a0966;

  private View view7f0a0967;

  private View view7f0a096f;

  public EqFragment_ViewBinding(final EqFragment target, View source) {
    this.target = target;

    View view;
    // These seven lookups throw if the id is missing or the view has another type, so the layout
    // must keep all of them.
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.music_device_img, "field 'deviceImg'", ImageView.class);
    target.batteryIv = Utils.findRequiredViewAsType(source, R.id.music_device_battery_iv, "field 'batteryIv'", ImageView.class);
    target.batteryTv = Utils.findRequiredViewAsType(source, R.id.music_device_battery_tv, "field 'batteryTv'", TextView.class);
    target.leftBatteryIv = Utils.findRequiredViewAsType(source, R.id.music_left_battery_iv, "field 'leftBatteryIv'", ImageView.class);
    target.leftBatteryTv = Utils.findRequiredViewAsType(source, R.id.music_left_battery_tv, "field 'leftBatteryTv'", TextView.class);
    target.rightBatteryIv = Utils.findRequiredViewAsType(source, R.id.music_right_battery_iv, "field 'rightBatteryIv'", ImageView.class);
    target.rightBatteryTv = Utils.findRequiredViewAsType(source, R.id.music_right_battery_tv, "field 'rightBatteryTv'", TextView.class);
    // Click-only views: none is stored on the fragment, so onViewClicked receives the view itself
    // and has only it to tell them apart.
    view = Utils.findRequiredView(source, R.id.music_blue_name_set_tv, "method 'onViewClicked'");
    view7f0a0968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_motion_sensing_game, "method 'onViewClicked'");
    view7f0a0974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_ai_exploration, "method 'onViewClicked'");
    view7f0a0966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_ai_vincent_figure, "method 'onViewClicked'");
    view7f0a0967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_dial_tv, "method 'onViewClicked'");
    view7f0a096f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EqFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImg = null;
    target.batteryIv = null;
    target.batteryTv = null;
    target.leftBatteryIv = null;
    target.leftBatteryTv = null;
    target.rightBatteryIv = null;
    target.rightBatteryTv = null;

    // Listeners are removed so the views stop referencing the fragment.
    view7f0a0968.setOnClickListener(null);
    view7f0a0968 = null;
    view7f0a0974.setOnClickListener(null);
    view7f0a0974 = null;
    view7f0a0966.setOnClickListener(null);
    view7f0a0966 = null;
    view7f0a0967.setOnClickListener(null);
    view7f0a0967 = null;
    view7f0a096f.setOnClickListener(null);
    view7f0a096f = null;
  }
}
