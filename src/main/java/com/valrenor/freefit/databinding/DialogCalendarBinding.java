/*
 * Binds the dialog_calendar layout: a RelativeLayout root containing a CalendarView from the
 * com.haibin.calendarview library, two ImageViews and a TextView. The inflate overloads inflate
 * the layout and pass it to bind, which finds the four children in order and returns a binding
 * only when all exist; otherwise it throws with the name of the first missing ID.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.haibin.calendarview.CalendarView;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView dialogMonthLeftIv;

  @NonNull
  public final ImageView dialogMonthRightIv;

  @NonNull
  public final TextView dialogYearMonthTv;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private DialogCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView dialogMonthLeftIv,
      @NonNull ImageView dialogMonthRightIv, @NonNull TextView dialogYearMonthTv) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dialogMonthLeftIv = dialogMonthLeftIv;
    this.dialogMonthRightIv = dialogMonthRightIv;
    this.dialogYearMonthTv = dialogYearMonthTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater apply the parent's layout
    // parameters without adding the view; adding is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so on a break the error path reports exactly the ID whose lookup
    // returned null.
    missingId:
    {
      id = R.id.calendarView;
      // A view with this ID must be the CalendarView type imported above; another class fails the
      // assignment with ClassCastException.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dialog_month_left_iv;
      ImageView dialogMonthLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMonthLeftIv == null) {
        break missingId;
      }

      id = R.id.dialog_month_right_iv;
      ImageView dialogMonthRightIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMonthRightIv == null) {
        break missingId;
      }

      id = R.id.dialog_year_month_tv;
      TextView dialogYearMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogYearMonthTv == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four children are found; a root of another
      // type throws ClassCastException here.
      return new DialogCalendarBinding((RelativeLayout) rootView, calendarView, dialogMonthLeftIv,
          dialogMonthRightIv, dialogYearMonthTv);
    }
    // Turns the failing numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
