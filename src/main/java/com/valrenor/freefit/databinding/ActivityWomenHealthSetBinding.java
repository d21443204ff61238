/*
 * Gives typed, final references to fourteen views under a LinearLayout root built from the
 * activity_women_health_set layout. Callers can use either inflate overload, which builds the view
 * tree and hands it to bind, or they can call bind directly on a tree inflated elsewhere. bind
 * looks up each view by id in a fixed order and calls the private constructor only after every
 * lookup has succeeded, so no public field is ever null. A missing view stops binding with
 * NullPointerException, so the caller never receives a partially filled binding.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityWomenHealthSetBinding implements ViewBinding {
  /**
   * getRoot returns this root. It is typed LinearLayout because bind casts the view it is given to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appOvulationNotice;

  @NonNull
  public final TextView appPeriodNotice;

  @NonNull
  public final SwitchCompat appPeriodNoticeSwitch;

  @NonNull
  public final TextView deviceOvulationNotice;

  @NonNull
  public final TextView devicePeriodNotice;

  @NonNull
  public final SwitchCompat devicePeriodNoticeSwitch;

  @NonNull
  public final TextView firstDay;

  @NonNull
  public final LinearLayout llWatchNoty;

  @NonNull
  public final LinearLayout llWatchNotyA;

  @NonNull
  public final LinearLayout llWatchNotyS;

  @NonNull
  public final TextView periodCycle;

  @NonNull
  public final TextView periodLength;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so bind is the only way to create an instance. bind passes only
   * views it has already checked for null.
   */
  private ActivityWomenHealthSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appOvulationNotice, @NonNull TextView appPeriodNotice,
      @NonNull SwitchCompat appPeriodNoticeSwitch, @NonNull TextView deviceOvulationNotice,
      @NonNull TextView devicePeriodNotice, @NonNull SwitchCompat devicePeriodNoticeSwitch,
      @NonNull TextView firstDay, @NonNull LinearLayout llWatchNoty,
      @NonNull LinearLayout llWatchNotyA, @NonNull LinearLayout llWatchNotyS,
      @NonNull TextView periodCycle, @NonNull TextView periodLength, @NonNull TextView save,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appOvulationNotice = appOvulationNotice;
    this.appPeriodNotice = appPeriodNotice;
    this.appPeriodNoticeSwitch = appPeriodNoticeSwitch;
    this.deviceOvulationNotice = deviceOvulationNotice;
    this.devicePeriodNotice = devicePeriodNotice;
    this.devicePeriodNoticeSwitch = devicePeriodNoticeSwitch;
    this.firstDay = firstDay;
    this.llWatchNoty = llWatchNoty;
    this.llWatchNotyA = llWatchNotyA;
    this.llWatchNotyS = llWatchNotyS;
    this.periodCycle = periodCycle;
    this.periodLength = periodLength;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWomenHealthSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWomenHealthSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The add, when wanted, happens on the next line. parent must
    // be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_women_health_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever inflate overload is used, the fresh tree goes through the same checks as a tree
    // passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityWomenHealthSetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before it does the lookup, so after a break the variable still
      // holds the id of the absent view.
      id = R.id.appOvulationNotice;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to TextView here, so a view with this id but another type fails with
      // ClassCastException instead of being reported as missing.
      TextView appOvulationNotice = ViewBindings.findChildViewById(rootView, id);
      if (appOvulationNotice == null) {
        break missingId;
      }

      id = R.id.appPeriodNotice;
      TextView appPeriodNotice = ViewBindings.findChildViewById(rootView, id);
      if (appPeriodNotice == null) {
        break missingId;
      }

      id = R.id.appPeriodNoticeSwitch;
      SwitchCompat appPeriodNoticeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (appPeriodNoticeSwitch == null) {
        break missingId;
      }

      id = R.id.deviceOvulationNotice;
      TextView deviceOvulationNotice = ViewBindings.findChildViewById(rootView, id);
      if (deviceOvulationNotice == null) {
        break missingId;
      }

      id = R.id.devicePeriodNotice;
      TextView devicePeriodNotice = ViewBindings.findChildViewById(rootView, id);
      if (devicePeriodNotice == null) {
        break missingId;
      }

      id = R.id.devicePeriodNoticeSwitch;
      SwitchCompat devicePeriodNoticeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (devicePeriodNoticeSwitch == null) {
        break missingId;
      }

      // The checks run in field order, and that order decides which id is reported. If firstDay
      // and toolbar are both absent, the message names firstDay.
      id = R.id.firstDay;
      TextView firstDay = ViewBindings.findChildViewById(rootView, id);
      if (firstDay == null) {
        break missingId;
      }

      id = R.id.llWatchNoty;
      LinearLayout llWatchNoty = ViewBindings.findChildViewById(rootView, id);
      if (llWatchNoty == null) {
        break missingId;
      }

      id = R.id.llWatchNotyA;
      LinearLayout llWatchNotyA = ViewBindings.findChildViewById(rootView, id);
      if (llWatchNotyA == null) {
        break missingId;
      }

      id = R.id.llWatchNotyS;
      LinearLayout llWatchNotyS = ViewBindings.findChildViewById(rootView, id);
      if (llWatchNotyS == null) {
        break missingId;
      }

      id = R.id.periodCycle;
      TextView periodCycle = ViewBindings.findChildViewById(rootView, id);
      if (periodCycle == null) {
        break missingId;
      }

      id = R.id.periodLength;
      TextView periodLength = ViewBindings.findChildViewById(rootView, id);
      if (periodLength == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups returned views. The cast requires the
      // layout root to be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityWomenHealthSetBinding((LinearLayout) rootView, appOvulationNotice,
          appPeriodNotice, appPeriodNoticeSwitch, deviceOvulationNotice, devicePeriodNotice,
          devicePeriodNoticeSwitch, firstDay, llWatchNoty, llWatchNotyA, llWatchNotyS, periodCycle,
          periodLength, save, toolbar);
    }
    // getResourceName turns the numeric id into package:type/name form, so a missing first-day
    // field reports "com.valrenor.freefit:id/firstDay".
    String missingId = rootView.getResources().getResourceName(id);
    // The throw is the only way out after a break, so a caller either gets a complete binding or
    // gets this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
