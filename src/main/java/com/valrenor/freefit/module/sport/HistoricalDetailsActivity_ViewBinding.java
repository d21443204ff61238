/*
 * Wires the views of HistoricalDetailsActivity's layout into the activity's fields and later
 * clears them again. The constructor looks up each view by resource id under a root view and
 * assigns it to the matching field. A lookup fails at once if a required view is absent or of the
 * wrong class. The binder holds the activity in target between binding and unbind, and unbind may
 * run only once per binding. No click handlers are attached here, so unbind has only fields to
 * clear.
 */
package com.valrenor.freefit.module.sport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RobotCircleImageView;

/**
 * @Desc: 历史运动详情
 * <p>
 */
public class HistoricalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private HistoricalDetailsActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the lookups find nothing and throw.
   */
  public HistoricalDetailsActivity_ViewBinding(HistoricalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id, and any view below it can be reached. Each lookup
   * throws IllegalStateException, with the quoted field description in the message, if the id is
   * missing or the view cannot be cast. A layout change therefore shows up at bind time instead of
   * as a later null.
   */
  public HistoricalDetailsActivity_ViewBinding(HistoricalDetailsActivity target, View source) {
    this.target = target;

    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rlRootView, "field 'rlRootView'", RelativeLayout.class);
    target.llBottomRootView = Utils.findRequiredViewAsType(source, R.id.llBottomRootView, "field 'llBottomRootView'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ivBgView = Utils.findRequiredViewAsType(source, R.id.ivBgView, "field 'ivBgView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field tvSportName is filled from the view with id tvSportNameTitle, not from an id of
    // its own name; renaming either side must keep this pairing.
    target.tvSportName = Utils.findRequiredViewAsType(source, R.id.tvSportNameTitle, "field 'tvSportName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.tvSportType = Utils.findRequiredViewAsType(source, R.id.tvSportType, "field 'tvSportType'", TextView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.ivHeadIcon, "field 'ivHeadIcon'", RobotCircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tvSteps, "field 'tvSteps'", TextView.class);
    target.tvSportRecordType = Utils.findRequiredViewAsType(source, R.id.tvSportRecordType, "field 'tvSportRecordType'", TextView.class);
    target.tvDuring = Utils.findRequiredViewAsType(source, R.id.tvDuring, "field 'tvDuring'", TextView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tvHeartRate, "field 'tvHeartRate'", TextView.class);
    target.tvPace = Utils.findRequiredViewAsType(source, R.id.tvPace, "field 'tvPace'", TextView.class);
    target.textView30 = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'textView30'", TextView.class);
    target.textView29 = Utils.findRequiredViewAsType(source, R.id.textView29, "field 'textView29'", TextView.class);
    target.textView31 = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'textView31'", TextView.class);
    target.llSpeed = Utils.findRequiredViewAsType(source, R.id.llSpeed, "field 'llSpeed'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    // vLine is looked up without a type check, so any View in the layout with this id satisfies
    // it.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.llSteps = Utils.findRequiredViewAsType(source, R.id.llSteps, "field 'llSteps'", LinearLayout.class);
    target.llDurationTime = Utils.findRequiredViewAsType(source, R.id.llDurationTime, "field 'llDurationTime'", LinearLayout.class);
    target.llHeartRate = Utils.findRequiredViewAsType(source, R.id.llHeartRate, "field 'llHeartRate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the member before touching any field, so a repeated call
    // hits the null check and throws instead of clearing twice.
    HistoricalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity outlives its
    // layout; after this the activity must not use these fields.
    target.rlRootView = null;
    target.llBottomRootView = null;
    target.mapView = null;
    target.ivBgView = null;
    target.toolbar = null;
    target.tvSportName = null;
    target.tvDistance = null;
    target.textView22 = null;
    target.tvSportType = null;
    target.ivHeadIcon = null;
    target.tvNickName = null;
    target.tvDate = null;
    target.tvSteps = null;
    target.tvSportRecordType = null;
    target.tvDuring = null;
    target.tvHeartRate = null;
    target.tvPace = null;
    target.textView30 = null;
    target.textView29 = null;
    target.textView31 = null;
    target.llSpeed = null;
    target.share = null;
    target.layout = null;
    target.vLine = null;
    target.llSteps = null;
    target.llDurationTime = null;
    target.llHeartRate = null;
  }
}
