/*
 * Connects a HomeFragment to the views under a given root. The constructor looks up each required
 * id, casts the results and stores most of them in the fragment's fields. It gives six stored
 * views plus one unstored image a debounced click listener that forwards to the fragment's
 * onViewClicked(View). unbind() undoes both parts, clearing every stored field and detaching each
 * listener through separately kept view references. A binding is meant to be unbound once, and a
 * second call throws.
 */
package com.valrenor.freefit.module.home.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.progress.CircleProgress;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {

  /**
   * Fragment being bound; unbind() sets this to null, which turns any later unbind() call into an
   * IllegalStateException.
   */
  private HomeFragment target;

  // Views holding click listeners, kept so unbind() can detach them
  private View viewClFind;
  private View viewClHealth;
  private View viewClSetting;
  private View viewClAlarmClock;
  private View viewRcbSearch;
  private View viewTvEditTopic;
  private View viewAiIv;

  /**
   * Only this two-argument form exists, so the caller supplies the root. Each listed id has to
   * exist under source, and a missing or wrongly typed view throws with the quoted description in
   * its message.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // clFind is located once as a plain View, cast into the fragment field, and also kept in
    // viewClFind so unbind() can remove its listener after the fragment field is nulled.
    View view = Utils.findRequiredView(source, R.id.clFind, "field 'clFind' and method 'onViewClicked'");
    target.clFind = Utils.castView(view, R.id.clFind, "field 'clFind'", ConstraintLayout.class);
    viewClFind = view;
    // The anonymous listener captures target, so until it is removed the view keeps the fragment
    // reachable. The debouncing base class also ignores a tap that follows an accepted one within
    // the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The card, guideline and display views are bound as fields only; no listener is attached to
    // them here.
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
    view = Utils.findRequiredView(source, R.id.clHealth, "field 'clHealth' and method 'onViewClicked'");
    target.clHealth = Utils.castView(view, R.id.clHealth, "field 'clHealth'", ConstraintLayout.class);
    viewClHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView1'", CardView.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.clSetting, "field 'clSetting' and method 'onViewClicked'");
    target.clSetting = Utils.castView(view, R.id.clSetting, "field 'clSetting'", ConstraintLayout.class);
    viewClSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardView4 = Utils.findRequiredViewAsType(source, R.id.cardView4, "field 'cardView4'", CardView.class);
    view = Utils.findRequiredView(source, R.id.clAlarmClock, "field 'clAlarmClock' and method 'onViewClicked'");
    target.clAlarmClock = Utils.castView(view, R.id.clAlarmClock, "field 'clAlarmClock'", ConstraintLayout.class);
    viewClAlarmClock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.ivBattery, "field 'ivBattery'", ImageView.class);
    // rlTop is cast as a ConstraintLayout, so the fragment's field type has to accept that class.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rcbSearch, "field 'rcbSearch' and method 'onViewClicked'");
    target.rcbSearch = Utils.castView(view, R.id.rcbSearch, "field 'rcbSearch'", TextView.class);
    viewRcbSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNotConnect = Utils.findRequiredViewAsType(source, R.id.rlNotConnect, "field 'rlNotConnect'", RelativeLayout.class);
    target.clBracelet = Utils.findRequiredViewAsType(source, R.id.clBracelet, "field 'clBracelet'", ConstraintLayout.class);
    target.llBattery = Utils.findRequiredViewAsType(source, R.id.llBattery, "field 'llBattery'", LinearLayout.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tvBattery, "field 'tvBattery'", TextView.class);
    // viewLine is looked up without a target class, so any View under that id is accepted and no
    // cast check happens.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rvTopic, "field 'rvTopic'", RecyclerView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
    target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.ivWeatherIcon, "field 'ivWeatherIcon'", ImageView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircleProgress.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btnComplete, "field 'btnComplete'", Button.class);
    target.rlBracelet = Utils.findRequiredViewAsType(source, R.id.rlBracelet, "field 'rlBracelet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEditTopic, "field 'tvEditTopic' and method 'onViewClicked'");
    target.tvEditTopic = Utils.castView(view, R.id.tvEditTopic, "field 'tvEditTopic'", TextView.class);
    viewTvEditTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tvCalorie, "field 'tvCalorie'", TextView.class);
    target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tvMiles, "field 'tvMiles'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner_ly = Utils.findRequiredViewAsType(source, R.id.banner_ly, "field 'banner_ly'", LinearLayout.class);
    // aiIv is found only for its click handler, so no fragment field refers to it. viewAiIv is the
    // binding's only reference to it, and unbind() has nothing to clear for it on the fragment
    // side.
    view = Utils.findRequiredView(source, R.id.aiIv, "method 'onViewClicked'");
    viewAiIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The null check makes a second unbind() fail with a clear message instead of a
    // NullPointerException from the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each stored field lets the fragment outlive its view hierarchy without keeping those
    // views in memory; this list matches the fields assigned in the constructor.
    target.refreshLayout = null;
    target.clFind = null;
    target.cardView3 = null;
    target.clHealth = null;
    target.cardView1 = null;
    target.guideline = null;
    target.clSetting = null;
    target.cardView4 = null;
    target.clAlarmClock = null;
    target.cardView2 = null;
    target.tvDeviceName = null;
    target.ivBattery = null;
    target.rlTop = null;
    target.rcbSearch = null;
    target.rlNotConnect = null;
    target.clBracelet = null;
    target.llBattery = null;
    target.tvBattery = null;
    target.viewLine = null;
    target.rvTopic = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.ivWeatherIcon = null;
    target.circleProgress = null;
    target.btnComplete = null;
    target.rlBracelet = null;
    target.tvEditTopic = null;
    target.tvCalorie = null;
    target.tvMiles = null;
    target.banner = null;
    target.banner_ly = null;

    // Each kept view is non-null at this point because the constructor returns only after
    // assigning all seven, and each is nulled right after its listener is removed.
    viewClFind.setOnClickListener(null);
    viewClFind = null;
    viewClHealth.setOnClickListener(null);
    viewClHealth = null;
    viewClSetting.setOnClickListener(null);
    viewClSetting = null;
    viewClAlarmClock.setOnClickListener(null);
    viewClAlarmClock = null;
    viewRcbSearch.setOnClickListener(null);
    viewRcbSearch = null;
    viewTvEditTopic.setOnClickListener(null);
    viewTvEditTopic = null;
    viewAiIv.setOnClickListener(null);
    viewAiIv = null;
  }
}
