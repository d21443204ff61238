/*
 * Binds the views of SportFragment's layout to its fields and sends taps on three controls to the
 * fragment's onViewClicked. There is only a constructor that takes an explicit root view, because
 * a fragment has no window of its own, so the caller supplies the inflated layout. Each required
 * lookup fails immediately if its id is absent or has the wrong class. The clickable views are
 * also kept privately, so unbind can detach their listeners after clearing the fragment's fields.
 * unbind works only once per binding.
 */
package com.valrenor.freefit.module.sport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.valrenor.freefit.R;

/**
 *  Sport列表
 * */
public class SportFragment_ViewBinding implements Unbinder {
  private SportFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View tvSportRecordView;

  private View rlAddSportTypeView;

  private View ivGoSportView;

  /**
   * source must be the root of the fragment's inflated layout. target is final because the
   * listeners capture it, which keeps the fragment reachable from these views until unbind.
   */
  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    View view;
    target.sportBottomLl = Utils.findRequiredViewAsType(source, R.id.sport_bottom_ll, "field 'sportBottomLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSportRecord, "field 'tvSportRecord' and method 'onViewClicked'");
    target.tvSportRecord = Utils.castView(view, R.id.tvSportRecord, "field 'tvSportRecord'", TextView.class);
    tvSportRecordView = view;
    // The debouncing gate is shared by all such listeners, so taps on two of these controls before
    // the main thread's next posted task produce one onViewClicked call. The handler tells the
    // controls apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSportList = Utils.findRequiredViewAsType(source, R.id.rv_sport_list, "field 'rvSportList'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_sport_type, "field 'rlAddSportType' and method 'onViewClicked'");
    target.rlAddSportType = Utils.castView(view, R.id.rl_add_sport_type, "field 'rlAddSportType'", RelativeLayout.class);
    rlAddSportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSportType = Utils.findRequiredViewAsType(source, R.id.ll_sport_type, "field 'llSportType'", LinearLayout.class);
    target.llSportTypeIenjoy = Utils.findRequiredViewAsType(source, R.id.ll_sport_type_ienjoy, "field 'llSportTypeIenjoy'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
    target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.ivWeatherIcon, "field 'ivWeatherIcon'", ImageView.class);
    target.ivMapView = Utils.findRequiredViewAsType(source, R.id.ivMapView, "field 'ivMapView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivGoSport, "field 'ivGoSport' and method 'onViewClicked'");
    target.ivGoSport = Utils.castView(view, R.id.ivGoSport, "field 'ivGoSport'", ImageView.class);
    ivGoSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tvTotalDistance, "field 'tvTotalDistance'", TextView.class);
    target.tvTotalKmSport = Utils.findRequiredViewAsType(source, R.id.tvTotalKmSport, "field 'tvTotalKmSport'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    // The RadioGroup and its three RadioButtons are bound as separate fields, and no check-change
    // listener is attached here.
    target.typeRg = Utils.findRequiredViewAsType(source, R.id.sport_type_rg, "field 'typeRg'", RadioGroup.class);
    target.sport_type_walking_rb = Utils.findRequiredViewAsType(source, R.id.sport_type_walking_rb, "field 'sport_type_walking_rb'", RadioButton.class);
    target.sport_type_run_rb = Utils.findRequiredViewAsType(source, R.id.sport_type_run_rb, "field 'sport_type_run_rb'", RadioButton.class);
    target.sport_type_cycling_rb = Utils.findRequiredViewAsType(source, R.id.sport_type_cycling_rb, "field 'sport_type_cycling_rb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SportFragment target = this.target;
    // Clearing target before the fields makes any second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportBottomLl = null;
    target.tvSportRecord = null;
    target.toolbar = null;
    target.rvSportList = null;
    target.ivAdd = null;
    target.rlAddSportType = null;
    target.llSportType = null;
    target.llSportTypeIenjoy = null;
    target.mapView = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.ivWeatherIcon = null;
    target.ivMapView = null;
    target.ivGoSport = null;
    target.tvTotalDistance = null;
    target.tvTotalKmSport = null;
    target.layout = null;
    target.typeRg = null;
    target.sport_type_walking_rb = null;
    target.sport_type_run_rb = null;
    target.sport_type_cycling_rb = null;

    // Detaching listeners last breaks the path from these views back to the fragment. This matters
    // because a fragment's views can be destroyed and recreated while the fragment itself lives
    // on.
    tvSportRecordView.setOnClickListener(null);
    tvSportRecordView = null;
    rlAddSportTypeView.setOnClickListener(null);
    rlAddSportTypeView = null;
    ivGoSportView.setOnClickListener(null);
    ivGoSportView = null;
  }
}
