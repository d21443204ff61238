/*
 * Holds typed references to fifteen views of the activity_set_bracelet layout under a
 * RelativeLayout root: a toolbar, a text button, a switch, four radio groups and eight radio
 * buttons. Instances are built only by bind, either directly on an existing root or through
 * inflate, which inflates activity_set_bracelet first. bind resolves the fifteen child views in a
 * fixed order and throws a NullPointerException with the resource name of the first one it cannot
 * find, so a holder never contains a null field.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivitySetBraceletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnRoundCorner is typed as a TextView, so the layout may use any TextView subclass under that
   * id.
   */
  @NonNull
  public final TextView btnRoundCorner;

  @NonNull
  public final RadioButton rbCentigrade;

  @NonNull
  public final RadioButton rbFahrenheit;

  @NonNull
  public final RadioButton rbHalfDay;

  @NonNull
  public final RadioButton rbKg;

  @NonNull
  public final RadioButton rbKm;

  @NonNull
  public final RadioButton rbLb;

  @NonNull
  public final RadioButton rbMiles;

  @NonNull
  public final RadioButton rbWholeDay;

  @NonNull
  public final RadioGroup rgMiles;

  @NonNull
  public final RadioGroup rgTemperature;

  @NonNull
  public final RadioGroup rgTimeStyle;

  @NonNull
  public final RadioGroup rgWeight;

  @NonNull
  public final SwitchCompat switchAuto;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so callers cannot build a holder with missing views; bind is the only caller.
   */
  private ActivitySetBraceletBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRoundCorner, @NonNull RadioButton rbCentigrade,
      @NonNull RadioButton rbFahrenheit, @NonNull RadioButton rbHalfDay, @NonNull RadioButton rbKg,
      @NonNull RadioButton rbKm, @NonNull RadioButton rbLb, @NonNull RadioButton rbMiles,
      @NonNull RadioButton rbWholeDay, @NonNull RadioGroup rgMiles,
      @NonNull RadioGroup rgTemperature, @NonNull RadioGroup rgTimeStyle,
      @NonNull RadioGroup rgWeight, @NonNull SwitchCompat switchAuto, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnRoundCorner = btnRoundCorner;
    this.rbCentigrade = rbCentigrade;
    this.rbFahrenheit = rbFahrenheit;
    this.rbHalfDay = rbHalfDay;
    this.rbKg = rbKg;
    this.rbKm = rbKm;
    this.rbLb = rbLb;
    this.rbMiles = rbMiles;
    this.rbWholeDay = rbWholeDay;
    this.rgMiles = rgMiles;
    this.rgTemperature = rgTemperature;
    this.rgTimeStyle = rgTimeStyle;
    this.rgWeight = rgWeight;
    this.switchAuto = switchAuto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBraceletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached and its own layout parameters
    // from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBraceletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself, so root is always the layout's
    // top view, which bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_bracelet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBraceletBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // Lookups run in field order; if both rb_kg and toolbar were absent, the message would name
      // rb_kg only, since the block is left at the first failure.
      id = R.id.btn_round_corner;
      // findChildViewById searches the root's children, and its generic result is cast on
      // assignment, so a view of another class under this id throws ClassCastException rather than
      // reaching the null check.
      TextView btnRoundCorner = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundCorner == null) {
        break missingId;
      }

      id = R.id.rb_centigrade;
      RadioButton rbCentigrade = ViewBindings.findChildViewById(rootView, id);
      if (rbCentigrade == null) {
        break missingId;
      }

      id = R.id.rb_fahrenheit;
      RadioButton rbFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (rbFahrenheit == null) {
        break missingId;
      }

      id = R.id.rb_half_day;
      RadioButton rbHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (rbHalfDay == null) {
        break missingId;
      }

      id = R.id.rb_kg;
      RadioButton rbKg = ViewBindings.findChildViewById(rootView, id);
      if (rbKg == null) {
        break missingId;
      }

      id = R.id.rb_km;
      RadioButton rbKm = ViewBindings.findChildViewById(rootView, id);
      if (rbKm == null) {
        break missingId;
      }

      id = R.id.rb_lb;
      RadioButton rbLb = ViewBindings.findChildViewById(rootView, id);
      if (rbLb == null) {
        break missingId;
      }

      id = R.id.rb_miles;
      RadioButton rbMiles = ViewBindings.findChildViewById(rootView, id);
      if (rbMiles == null) {
        break missingId;
      }

      id = R.id.rb_whole_day;
      RadioButton rbWholeDay = ViewBindings.findChildViewById(rootView, id);
      if (rbWholeDay == null) {
        break missingId;
      }

      id = R.id.rgMiles;
      RadioGroup rgMiles = ViewBindings.findChildViewById(rootView, id);
      if (rgMiles == null) {
        break missingId;
      }

      id = R.id.rgTemperature;
      RadioGroup rgTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rgTemperature == null) {
        break missingId;
      }

      id = R.id.rgTimeStyle;
      RadioGroup rgTimeStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeStyle == null) {
        break missingId;
      }

      id = R.id.rgWeight;
      RadioGroup rgWeight = ViewBindings.findChildViewById(rootView, id);
      if (rgWeight == null) {
        break missingId;
      }

      id = R.id.switch_auto;
      SwitchCompat switchAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchAuto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes the top view is a RelativeLayout; bind on another root can pass
      // every lookup and still fail here.
      return new ActivitySetBraceletBinding((RelativeLayout) rootView, btnRoundCorner, rbCentigrade,
          rbFahrenheit, rbHalfDay, rbKg, rbKm, rbLb, rbMiles, rbWholeDay, rgMiles, rgTemperature,
          rgTimeStyle, rgWeight, switchAuto, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
