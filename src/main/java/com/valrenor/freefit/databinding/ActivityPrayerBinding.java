/*
 * Wraps an inflated prayer-screen layout whose root is a LinearLayout, giving typed, non-null
 * access to its 32 child views plus the root. Control flows one way. Either inflate overload
 * builds the view tree from R.layout.activity_prayer and hands its root to bind, or a caller that
 * already has the tree calls bind directly. bind resolves every child by resource id in a fixed
 * order and only then calls the private constructor, so an instance exists only when every view
 * was found. The object holds nothing but these final references and does no work after
 * construction.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class's fields.
 */
public final class ActivityPrayerBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the passed view
   * to LinearLayout, so this is never another layout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prayerAfterTimeTv;

  @NonNull
  public final TextView prayerAsrTv;

  /**
   * First of seven radio buttons, rb1 through rb7, each bound by its own id; bind looks up all
   * seven before the RadioGroup that follows, so a missing button is reported ahead of a missing
   * group.
   */
  @NonNull
  public final RadioButton prayerDateRb1;

  @NonNull
  public final RadioButton prayerDateRb2;

  @NonNull
  public final RadioButton prayerDateRb3;

  @NonNull
  public final RadioButton prayerDateRb4;

  @NonNull
  public final RadioButton prayerDateRb5;

  @NonNull
  public final RadioButton prayerDateRb6;

  @NonNull
  public final RadioButton prayerDateRb7;

  @NonNull
  public final RadioGroup prayerDateRg;

  @NonNull
  public final TextView prayerDateTv;

  @NonNull
  public final TextView prayerDhuhrTv;

  @NonNull
  public final TextView prayerFajrTv;

  @NonNull
  public final TextView prayerHijriCalendarTv;

  @NonNull
  public final TextView prayerIndexTv;

  @NonNull
  public final TextView prayerIshaTv;

  @NonNull
  public final TextView prayerMaghribTv;

  @NonNull
  public final TextView prayerNextTv;

  @NonNull
  public final TextView prayerQiblaTv;

  @NonNull
  public final TextView prayerQuranTv;

  @NonNull
  public final ImageView prayerSetIv;

  @NonNull
  public final TextView prayerSunriseTv;

  @NonNull
  public final TextView prayerSwitchCloseTv;

  @NonNull
  public final TextView prayerSwitchOpenTv;

  @NonNull
  public final TextView prayerTimeAsrTv;

  @NonNull
  public final TextView prayerTimeDhuhrTv;

  @NonNull
  public final TextView prayerTimeFajrTv;

  @NonNull
  public final TextView prayerTimeIshaTv;

  @NonNull
  public final TextView prayerTimeMaghribTv;

  @NonNull
  public final TextView prayerTimeSunriseTv;

  @NonNull
  public final LinearLayout prayerVisibleLl;

  /**
   * Looked up by R.id.toolbar, the same id the calendar and qibla bindings use; each search is
   * limited to its own rootView, so the shared id only ever matches within this tree.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * checks nothing, relying on bind to have rejected nulls.
   */
  private ActivityPrayerBinding(@NonNull LinearLayout rootView, @NonNull TextView prayerAfterTimeTv,
      @NonNull TextView prayerAsrTv, @NonNull RadioButton prayerDateRb1,
      @NonNull RadioButton prayerDateRb2, @NonNull RadioButton prayerDateRb3,
      @NonNull RadioButton prayerDateRb4, @NonNull RadioButton prayerDateRb5,
      @NonNull RadioButton prayerDateRb6, @NonNull RadioButton prayerDateRb7,
      @NonNull RadioGroup prayerDateRg, @NonNull TextView prayerDateTv,
      @NonNull TextView prayerDhuhrTv, @NonNull TextView prayerFajrTv,
      @NonNull TextView prayerHijriCalendarTv, @NonNull TextView prayerIndexTv,
      @NonNull TextView prayerIshaTv, @NonNull TextView prayerMaghribTv,
      @NonNull TextView prayerNextTv, @NonNull TextView prayerQiblaTv,
      @NonNull TextView prayerQuranTv, @NonNull ImageView prayerSetIv,
      @NonNull TextView prayerSunriseTv, @NonNull TextView prayerSwitchCloseTv,
      @NonNull TextView prayerSwitchOpenTv, @NonNull TextView prayerTimeAsrTv,
      @NonNull TextView prayerTimeDhuhrTv, @NonNull TextView prayerTimeFajrTv,
      @NonNull TextView prayerTimeIshaTv, @NonNull TextView prayerTimeMaghribTv,
      @NonNull TextView prayerTimeSunriseTv, @NonNull LinearLayout prayerVisibleLl,
      @NonNull Toolbar toolbar) {
    // Plain assignment in parameter order; adding a view means adding a field, a parameter here, a
    // lookup in bind and an argument in its return call, all kept in the same order.
    this.rootView = rootView;
    this.prayerAfterTimeTv = prayerAfterTimeTv;
    this.prayerAsrTv = prayerAsrTv;
    this.prayerDateRb1 = prayerDateRb1;
    this.prayerDateRb2 = prayerDateRb2;
    this.prayerDateRb3 = prayerDateRb3;
    this.prayerDateRb4 = prayerDateRb4;
    this.prayerDateRb5 = prayerDateRb5;
    this.prayerDateRb6 = prayerDateRb6;
    this.prayerDateRb7 = prayerDateRb7;
    this.prayerDateRg = prayerDateRg;
    this.prayerDateTv = prayerDateTv;
    this.prayerDhuhrTv = prayerDhuhrTv;
    this.prayerFajrTv = prayerFajrTv;
    this.prayerHijriCalendarTv = prayerHijriCalendarTv;
    this.prayerIndexTv = prayerIndexTv;
    this.prayerIshaTv = prayerIshaTv;
    this.prayerMaghribTv = prayerMaghribTv;
    this.prayerNextTv = prayerNextTv;
    this.prayerQiblaTv = prayerQiblaTv;
    this.prayerQuranTv = prayerQuranTv;
    this.prayerSetIv = prayerSetIv;
    this.prayerSunriseTv = prayerSunriseTv;
    this.prayerSwitchCloseTv = prayerSwitchCloseTv;
    this.prayerSwitchOpenTv = prayerSwitchOpenTv;
    this.prayerTimeAsrTv = prayerTimeAsrTv;
    this.prayerTimeDhuhrTv = prayerTimeDhuhrTv;
    this.prayerTimeFajrTv = prayerTimeFajrTv;
    this.prayerTimeIshaTv = prayerTimeIshaTv;
    this.prayerTimeMaghribTv = prayerTimeMaghribTv;
    this.prayerTimeSunriseTv = prayerTimeSunriseTv;
    this.prayerVisibleLl = prayerVisibleLl;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout stored at construction, the top of the tree that holds every bound
   * child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment; with a null parent the inflater ignores
   * the root element's layout params, and the root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since parent.addView is then
   * called on it; with attachToParent false the parent may be null.
   */
  @NonNull
  public static ActivityPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is requested: passing parent still
    // lets the inflater build the root's layout params from it, and attaching by hand below keeps
    // the returned view the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves each child of rootView in declaration order; the first id that yields null stops the
   * search and ends in the exception thrown after the block, so later ids are never checked.
   * rootView must also be a LinearLayout, or the cast in the return fails with ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  public static ActivityPrayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: a full pass returns from inside it, so the code after the block runs only
    // through a break, with id holding the id that failed.
    missingId: {
      // id is assigned before every lookup so that, at a break, it names exactly the view that was
      // not found.
      id = R.id.prayer_after_time_tv;
      // The generic result is cast to this variable's type at the assignment, so an id naming a
      // view of another class fails with ClassCastException here instead of reaching the null
      // check.
      TextView prayerAfterTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerAfterTimeTv == null) {
        break missingId;
      }

      id = R.id.prayer_asr_tv;
      TextView prayerAsrTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerAsrTv == null) {
        break missingId;
      }

      id = R.id.prayer_date_rb1;
      RadioButton prayerDateRb1 = ViewBindings.findChildViewById(rootView, id);
      if (prayerDateRb1 == null) {
        break missingId;
      }

      id = R.id.prayer_date_rb2;
      RadioButton prayerDateRb2 = ViewBindings.findChildViewById(rootView, id);
      if (prayerDateRb2 == null) {
        break missingId;
      }

      id = R.id.prayer_date_rb3;
      RadioButton prayerDateRb3 = ViewBindings.findChildViewById(rootView, id);
      if (prayerDateRb3 == null) {
        break missingId;
      }

      id = R.id.prayer_date_rb4;
      RadioButton prayerDateRb4 = ViewBindings.findChildViewById(rootView, id);
      if (prayerDateRb4 == null) {
        break missingId;
      }

      id = R.id.prayer_date_rb5;
      RadioButton prayerDateRb5 = ViewBindings.findChildViewById(rootView, id);
      if (prayerDateRb5 == null) {
        break missingId;
      }

      id = R.id.prayer_date_rb6;
      RadioButton prayerDateRb6 = ViewBindings.findChildViewById(rootView, id);
      if (prayerDateRb6 == null) {
        break missingId;
      }

      id = R.id.prayer_date_rb7;
      RadioButton prayerDateRb7 = ViewBindings.findChildViewById(rootView, id);
      if (prayerDateRb7 == null) {
        break missingId;
      }

      // Example: if the layout lacked R.id.prayer_date_rg, the seven radio buttons above would
      // resolve, id would be set here, the lookup would return null, and the break would leave id
      // equal to R.id.prayer_date_rg, whose resource name then goes into the exception message.
      id = R.id.prayer_date_rg;
      RadioGroup prayerDateRg = ViewBindings.findChildViewById(rootView, id);
      if (prayerDateRg == null) {
        break missingId;
      }

      id = R.id.prayer_date_tv;
      TextView prayerDateTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerDateTv == null) {
        break missingId;
      }

      id = R.id.prayer_dhuhr_tv;
      TextView prayerDhuhrTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerDhuhrTv == null) {
        break missingId;
      }

      id = R.id.prayer_fajr_tv;
      TextView prayerFajrTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerFajrTv == null) {
        break missingId;
      }

      id = R.id.prayer_hijri_calendar_tv;
      TextView prayerHijriCalendarTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerHijriCalendarTv == null) {
        break missingId;
      }

      id = R.id.prayer_index_tv;
      TextView prayerIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerIndexTv == null) {
        break missingId;
      }

      id = R.id.prayer_isha_tv;
      TextView prayerIshaTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerIshaTv == null) {
        break missingId;
      }

      id = R.id.prayer_maghrib_tv;
      TextView prayerMaghribTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerMaghribTv == null) {
        break missingId;
      }

      id = R.id.prayer_next_tv;
      TextView prayerNextTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerNextTv == null) {
        break missingId;
      }

      id = R.id.prayer_qibla_tv;
      TextView prayerQiblaTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerQiblaTv == null) {
        break missingId;
      }

      id = R.id.prayer_quran_tv;
      TextView prayerQuranTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerQuranTv == null) {
        break missingId;
      }

      id = R.id.prayer_set_iv;
      ImageView prayerSetIv = ViewBindings.findChildViewById(rootView, id);
      if (prayerSetIv == null) {
        break missingId;
      }

      id = R.id.prayer_sunrise_tv;
      TextView prayerSunriseTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerSunriseTv == null) {
        break missingId;
      }

      id = R.id.prayer_switch_close_tv;
      TextView prayerSwitchCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerSwitchCloseTv == null) {
        break missingId;
      }

      id = R.id.prayer_switch_open_tv;
      TextView prayerSwitchOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerSwitchOpenTv == null) {
        break missingId;
      }

      id = R.id.prayer_time_asr_tv;
      TextView prayerTimeAsrTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerTimeAsrTv == null) {
        break missingId;
      }

      id = R.id.prayer_time_dhuhr_tv;
      TextView prayerTimeDhuhrTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerTimeDhuhrTv == null) {
        break missingId;
      }

      id = R.id.prayer_time_fajr_tv;
      TextView prayerTimeFajrTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerTimeFajrTv == null) {
        break missingId;
      }

      id = R.id.prayer_time_isha_tv;
      TextView prayerTimeIshaTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerTimeIshaTv == null) {
        break missingId;
      }

      id = R.id.prayer_time_maghrib_tv;
      TextView prayerTimeMaghribTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerTimeMaghribTv == null) {
        break missingId;
      }

      id = R.id.prayer_time_sunrise_tv;
      TextView prayerTimeSunriseTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerTimeSunriseTv == null) {
        break missingId;
      }

      id = R.id.prayer_visible_ll;
      LinearLayout prayerVisibleLl = ViewBindings.findChildViewById(rootView, id);
      if (prayerVisibleLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets every field
      // carry @NonNull; the argument order must match the constructor's parameter list.
      return new ActivityPrayerBinding((LinearLayout) rootView, prayerAfterTimeTv, prayerAsrTv,
          prayerDateRb1, prayerDateRb2, prayerDateRb3, prayerDateRb4, prayerDateRb5, prayerDateRb6,
          prayerDateRb7, prayerDateRg, prayerDateTv, prayerDhuhrTv, prayerFajrTv,
          prayerHijriCalendarTv, prayerIndexTv, prayerIshaTv, prayerMaghribTv, prayerNextTv,
          prayerQiblaTv, prayerQuranTv, prayerSetIv, prayerSunriseTv, prayerSwitchCloseTv,
          prayerSwitchOpenTv, prayerTimeAsrTv, prayerTimeDhuhrTv, prayerTimeFajrTv,
          prayerTimeIshaTv, prayerTimeMaghribTv, prayerTimeSunriseTv, prayerVisibleLl, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the view's name rather than as a
    // null field, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
