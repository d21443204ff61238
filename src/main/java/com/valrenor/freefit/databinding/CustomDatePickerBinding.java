/*
 * Binds the custom_date_picker layout, whose LinearLayout root holds five DatePickerView and
 * TextView pairs (year, month, day, hour, minute) plus title, cancel and select TextViews. inflate
 * builds the tree and calls bind; bind fetches thirteen children by ID one after another and stops
 * at the first that is absent, throwing with that ID's resource name. The root is exposed twice,
 * as getRoot and as llDialogRoot, and both refer to the same object.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.DatePickerView;

public final class CustomDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePickerView dayPv;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final DatePickerView hourPv;

  @NonNull
  public final TextView hourText;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout llDialogRoot;

  @NonNull
  public final DatePickerView minutePv;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final DatePickerView monthPv;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DatePickerView yearPv;

  @NonNull
  public final TextView yearText;

  /**
   * All fourteen views arrive already checked by bind; argument order must match the call at the
   * end of bind, since several parameters share a type and a swap would still compile.
   */
  private CustomDatePickerBinding(@NonNull LinearLayout rootView, @NonNull DatePickerView dayPv,
      @NonNull TextView dayText, @NonNull DatePickerView hourPv, @NonNull TextView hourText,
      @NonNull LinearLayout llDialogRoot, @NonNull DatePickerView minutePv,
      @NonNull TextView minuteText, @NonNull DatePickerView monthPv, @NonNull TextView monthText,
      @NonNull TextView tvCancel, @NonNull TextView tvSelect, @NonNull TextView tvTitle,
      @NonNull DatePickerView yearPv, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.dayPv = dayPv;
    this.dayText = dayText;
    this.hourPv = hourPv;
    this.hourText = hourText;
    this.llDialogRoot = llDialogRoot;
    this.minutePv = minutePv;
    this.minuteText = minuteText;
    this.monthPv = monthPv;
    this.monthText = monthText;
    this.tvCancel = tvCancel;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.yearPv = yearPv;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the binding was built from; callers that add this view to a parent
    // use this reference.
    return rootView;
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without a parent's layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_date_picker, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null, because the
      // view is added by hand here rather than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; if several children are absent, only the first one checked
    // is reported.
    missingId:
    {
      id = R.id.day_pv;
      // findChildViewById searches the children of rootView, not rootView itself, which is why the
      // root-level field below is taken by casting instead.
      DatePickerView dayPv = ViewBindings.findChildViewById(rootView, id);
      if (dayPv == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.hour_pv;
      DatePickerView hourPv = ViewBindings.findChildViewById(rootView, id);
      if (hourPv == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before any later lookups
      // run.
      LinearLayout llDialogRoot = (LinearLayout) rootView;

      id = R.id.minute_pv;
      DatePickerView minutePv = ViewBindings.findChildViewById(rootView, id);
      if (minutePv == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.month_pv;
      DatePickerView monthPv = ViewBindings.findChildViewById(rootView, id);
      if (monthPv == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year_pv;
      DatePickerView yearPv = ViewBindings.findChildViewById(rootView, id);
      if (yearPv == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The same rootView is cast again for the rootView field, so llDialogRoot and getRoot point
      // to one object.
      return new CustomDatePickerBinding((LinearLayout) rootView, dayPv, dayText, hourPv, hourText,
          llDialogRoot, minutePv, minuteText, monthPv, monthText, tvCancel, tvSelect, tvTitle,
          yearPv, yearText);
    }
    // Example: if day_pv is found but day_text is not, the break leaves id set to R.id.day_text,
    // and the message ends with that ID's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
