/*
 * Gives typed, final references to the views of the activity_set_alarm_time_new layout, so callers
 * use fields instead of repeated id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up ten required children in a fixed order and hands them to the
 * private constructor. bind can also be called on a tree inflated elsewhere, as long as that tree
 * has every id and a LinearLayout root. An instance describes exactly one inflated tree, since no
 * field is reassigned.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.valrenor.freefit.R;

public final class ActivitySetAlarmTimeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmName;

  @NonNull
  public final WheelView hourPicker;

  @NonNull
  public final LinearLayout llTimePicker;

  @NonNull
  public final WheelView minutePicker;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRepeatRight;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final WheelView wheelViewAmPm;

  /**
   * Stores the views as bind found them and checks nothing itself, so the non-null promise on
   * every field rests on bind.
   */
  private ActivitySetAlarmTimeNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmName, @NonNull WheelView hourPicker,
      @NonNull LinearLayout llTimePicker, @NonNull WheelView minutePicker,
      @NonNull TimePicker timePicker, @NonNull Toolbar toolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvRepeatRight, @NonNull TextView tvSave, @NonNull WheelView wheelViewAmPm) {
    this.rootView = rootView;
    this.alarmName = alarmName;
    this.hourPicker = hourPicker;
    this.llTimePicker = llTimePicker;
    this.minutePicker = minutePicker;
    this.timePicker = timePicker;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvRepeatRight = tvRepeatRight;
    this.tvSave = tvSave;
    this.wheelViewAmPm = wheelViewAmPm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAlarmTimeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach inflates the root standalone, so LayoutInflater gives the root
    // tag's layout_ attributes no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAlarmTimeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than the parent;
    // attaching happens by hand below, which is why a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_alarm_time_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAlarmTimeNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in `id`.
    int id;
    // Lookups run top to bottom, so when several views are absent only the first is reported: if
    // hourPicker and tvSave are both missing, the error names hourPicker.
    missingId: {
      id = R.id.alarmName;
      TextView alarmName = ViewBindings.findChildViewById(rootView, id);
      if (alarmName == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      WheelView hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.llTimePicker;
      LinearLayout llTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (llTimePicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      WheelView minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRepeatRight;
      TextView tvRepeatRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatRight == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.wheelViewAmPm;
      WheelView wheelViewAmPm = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewAmPm == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast then requires the layout root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new ActivitySetAlarmTimeNewBinding((LinearLayout) rootView, alarmName, hourPicker,
          llTimePicker, minutePicker, timePicker, toolbar, tvCancel, tvRepeatRight, tvSave,
          wheelViewAmPm);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // such as com.valrenor.freefit:id/alarmName, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
