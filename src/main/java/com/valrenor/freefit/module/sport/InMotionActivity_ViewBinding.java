/*
 * Binds the views of InMotionActivity's layout to its fields and routes taps on six of them to the
 * activity's onViewClicked. The constructor resolves each id under a root view and fails on a
 * missing or mistyped view. For each clickable view it also keeps the found view in a private
 * field, so that unbind can detach the listener later. Every listener passes the tapped view
 * itself, so onViewClicked must tell the controls apart by the view's id. unbind clears the
 * activity's fields, then the listeners, and may be called only once.
 */
package com.valrenor.freefit.module.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.SlideToUnlockView;
import com.valrenor.freefit.widget.progress.CircleProgressView;

public class InMotionActivity_ViewBinding implements Unbinder {
  private InMotionActivity target;

  /**
   * Views that got click listeners are held here apart from the activity's fields. unbind nulls
   * those fields first and still needs these views to remove the listeners.
   */
  private View ivSportSettingView;

  private View rbStopView;

  private View ivSportLockView;

  private View rbContinueView;

  private View ivMapClickView;

  private View rlUnlockSportView;

  /**
   * Uses the window's decor view as root, so the activity's content view must be set before this
   * runs.
   */
  public InMotionActivity_ViewBinding(InMotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it. Each listener keeps the
   * activity reachable from its view until unbind removes it.
   */
  public InMotionActivity_ViewBinding(final InMotionActivity target, View source) {
    this.target = target;

    View view;
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.ivSteps = Utils.findRequiredViewAsType(source, R.id.iv_steps, "field 'ivSteps'", ImageView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_rate, "field 'ivRate'", ImageView.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field 'tvSteps'", TextView.class);
    target.tvSteps2 = Utils.findRequiredViewAsType(source, R.id.tv_steps2, "field 'tvSteps2'", TextView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tvHeartRate, "field 'tvHeartRate'", TextView.class);
    // For clickable views, lookup and cast are split: findRequiredView returns the plain View for
    // the listener, and its failure message names both the field and onViewClicked. castView then
    // checks the type for the field.
    view = Utils.findRequiredView(source, R.id.ivSportSetting, "field 'ivSportSetting' and method 'onViewClicked'");
    target.ivSportSetting = Utils.castView(view, R.id.ivSportSetting, "field 'ivSportSetting'", ImageView.class);
    ivSportSettingView = view;
    // ButterKnife's debouncing listener ignores clicks that follow an accepted one until the main
    // thread runs its next posted task. The gate is shared by all such listeners, so
    // near-simultaneous taps on two of these controls also yield only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_stop, "field 'rbStop' and method 'onViewClicked'");
    target.rbStop = Utils.castView(view, R.id.rb_stop, "field 'rbStop'", LinearLayout.class);
    rbStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSportLock, "field 'ivSportLock' and method 'onViewClicked'");
    target.ivSportLock = Utils.castView(view, R.id.ivSportLock, "field 'ivSportLock'", ImageView.class);
    ivSportLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_continue, "field 'rbContinue' and method 'onViewClicked'");
    target.rbContinue = Utils.castView(view, R.id.rb_continue, "field 'rbContinue'", LinearLayout.class);
    rbContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rbEnd and cpvEnd are bound without a click listener here, so handling of them is not set up
    // by this binding.
    target.rbEnd = Utils.findRequiredViewAsType(source, R.id.rb_end, "field 'rbEnd'", TextView.class);
    target.cpvEnd = Utils.findRequiredViewAsType(source, R.id.cpv_end, "field 'cpvEnd'", CircleProgressView.class);
    target.llGoOnAndStop = Utils.findRequiredViewAsType(source, R.id.llGoOnAndStop, "field 'llGoOnAndStop'", LinearLayout.class);
    target.llPause = Utils.findRequiredViewAsType(source, R.id.llPause, "field 'llPause'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMap, "field 'ivMap' and method 'onViewClicked'");
    target.ivMap = Utils.castView(view, R.id.ivMap, "field 'ivMap'", ImageView.class);
    ivMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvGps and tvGPS are separate fields bound to ids that differ only in letter case, so they
    // refer to two distinct views.
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tvGps, "field 'tvGps'", TextView.class);
    target.tvKilometre = Utils.findRequiredViewAsType(source, R.id.tvKilometre, "field 'tvKilometre'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.llStep, "field 'llStep'", LinearLayout.class);
    target.llMatchSpeed = Utils.findRequiredViewAsType(source, R.id.llMatchSpeed, "field 'llMatchSpeed'", LinearLayout.class);
    target.llCalorie = Utils.findRequiredViewAsType(source, R.id.llCalorie, "field 'llCalorie'", LinearLayout.class);
    target.llHeartRate = Utils.findRequiredViewAsType(source, R.id.llHeartRate, "field 'llHeartRate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlUnlockSport, "field 'rlUnlockSport' and method 'onViewClicked'");
    target.rlUnlockSport = Utils.castView(view, R.id.rlUnlockSport, "field 'rlUnlockSport'", RelativeLayout.class);
    rlUnlockSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlBottomControl = Utils.findRequiredViewAsType(source, R.id.rlBottomControl, "field 'rlBottomControl'", RelativeLayout.class);
    target.slideToUnlockView = Utils.findRequiredViewAsType(source, R.id.slide_to_unlock, "field 'slideToUnlockView'", SlideToUnlockView.class);
    // tvDuring is filled from the view with id tvSportRecordType, not from an id of its own name.
    target.tvDuring = Utils.findRequiredViewAsType(source, R.id.tvSportRecordType, "field 'tvDuring'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tvCalorie, "field 'tvCalorie'", TextView.class);
    target.tvGPS = Utils.findRequiredViewAsType(source, R.id.tvGPS, "field 'tvGPS'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    InMotionActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.ivSteps = null;
    target.ivTime = null;
    target.ivRate = null;
    target.tvSteps = null;
    target.tvSteps2 = null;
    target.tvHeartRate = null;
    target.ivSportSetting = null;
    target.rbStop = null;
    target.ivSportLock = null;
    target.rbContinue = null;
    target.rbEnd = null;
    target.cpvEnd = null;
    target.llGoOnAndStop = null;
    target.llPause = null;
    target.tvDistance = null;
    target.ivMap = null;
    target.tvTitle = null;
    target.tvGps = null;
    target.tvKilometre = null;
    target.llStep = null;
    target.llMatchSpeed = null;
    target.llCalorie = null;
    target.llHeartRate = null;
    target.rlUnlockSport = null;
    target.rlBottomControl = null;
    target.slideToUnlockView = null;
    target.tvDuring = null;
    target.tvCalorie = null;
    target.tvGPS = null;
    target.tvSpeed = null;

    // Listeners are removed after the fields are cleared, using the separately held views. This
    // drops the path from these views back to the activity through the captured target.
    ivSportSettingView.setOnClickListener(null);
    ivSportSettingView = null;
    rbStopView.setOnClickListener(null);
    rbStopView = null;
    ivSportLockView.setOnClickListener(null);
    ivSportLockView = null;
    rbContinueView.setOnClickListener(null);
    rbContinueView = null;
    ivMapClickView.setOnClickListener(null);
    ivMapClickView = null;
    rlUnlockSportView.setOnClickListener(null);
    rlUnlockSportView = null;
  }
}
