/*
 * Binds the prayer-calendar layout to typed final fields: a LinearLayout root holding two
 * RecyclerViews, two ImageViews, four TextViews and a Toolbar, nine children in all. Both inflate
 * overloads build the tree from R.layout.activity_prayer_calendar and pass its root to bind. bind
 * finds every child by id and constructs the object only when none is missing; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityPrayerCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two RecyclerViews are only located here; nothing in this class sets an adapter or layout
   * manager, so the caller must configure them.
   */
  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final RecyclerView monthRecyclerView;

  @NonNull
  public final ImageView prayerCalendarLeftIv;

  @NonNull
  public final TextView prayerCalendarMonthHijrEventsTv;

  @NonNull
  public final TextView prayerCalendarMonthHijrTv;

  @NonNull
  public final ImageView prayerCalendarRightIv;

  @NonNull
  public final TextView prayerCalendarYearMonthHijrTv;

  @NonNull
  public final TextView prayerCalendarYearMonthTv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPrayerCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView eventsRecyclerView, @NonNull RecyclerView monthRecyclerView,
      @NonNull ImageView prayerCalendarLeftIv,
      @NonNull TextView prayerCalendarMonthHijrEventsTv,
      @NonNull TextView prayerCalendarMonthHijrTv, @NonNull ImageView prayerCalendarRightIv,
      @NonNull TextView prayerCalendarYearMonthHijrTv,
      @NonNull TextView prayerCalendarYearMonthTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.eventsRecyclerView = eventsRecyclerView;
    this.monthRecyclerView = monthRecyclerView;
    this.prayerCalendarLeftIv = prayerCalendarLeftIv;
    this.prayerCalendarMonthHijrEventsTv = prayerCalendarMonthHijrEventsTv;
    this.prayerCalendarMonthHijrTv = prayerCalendarMonthHijrTv;
    this.prayerCalendarRightIv = prayerCalendarRightIv;
    this.prayerCalendarYearMonthHijrTv = prayerCalendarYearMonthHijrTv;
    this.prayerCalendarYearMonthTv = prayerCalendarYearMonthTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand when attachToParent is true, so the result
    // always wraps the layout's own root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_prayer_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, eventsRecyclerView first and toolbar last; if both
   * R.id.monthRecyclerView and R.id.toolbar were absent, only monthRecyclerView would be reported,
   * since the first break ends the search.
   */
  @NonNull
  public static ActivityPrayerCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.eventsRecyclerView;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.monthRecyclerView;
      RecyclerView monthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthRecyclerView == null) {
        break missingId;
      }

      id = R.id.prayer_calendar_left_iv;
      ImageView prayerCalendarLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (prayerCalendarLeftIv == null) {
        break missingId;
      }

      id = R.id.prayer_calendar_month_hijr_events_tv;
      TextView prayerCalendarMonthHijrEventsTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerCalendarMonthHijrEventsTv == null) {
        break missingId;
      }

      id = R.id.prayer_calendar_month_hijr_tv;
      TextView prayerCalendarMonthHijrTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerCalendarMonthHijrTv == null) {
        break missingId;
      }

      id = R.id.prayer_calendar_right_iv;
      ImageView prayerCalendarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (prayerCalendarRightIv == null) {
        break missingId;
      }

      id = R.id.prayer_calendar_year_month_hijr_tv;
      TextView prayerCalendarYearMonthHijrTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerCalendarYearMonthHijrTv == null) {
        break missingId;
      }

      id = R.id.prayer_calendar_year_month_tv;
      TextView prayerCalendarYearMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerCalendarYearMonthTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast requires the passed view to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityPrayerCalendarBinding((LinearLayout) rootView, eventsRecyclerView,
          monthRecyclerView, prayerCalendarLeftIv, prayerCalendarMonthHijrEventsTv,
          prayerCalendarMonthHijrTv, prayerCalendarRightIv, prayerCalendarYearMonthHijrTv,
          prayerCalendarYearMonthTv, toolbar);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here is
    // that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
