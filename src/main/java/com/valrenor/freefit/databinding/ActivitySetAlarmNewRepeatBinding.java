/*
 * Wraps the activity_set_alarm_new_repeat layout, whose root must be a LinearLayout, and exposes
 * its two required children, a RecyclerView and a Toolbar. Both inflate overloads pass the
 * inflated tree to bind, which checks rvWeek first, then toolbar, and throws naming the first one
 * that is absent.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivitySetAlarmNewRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySetAlarmNewRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWeek, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvWeek = rvWeek;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAlarmNewRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAlarmNewRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout parameters here. The root is attached below so that bind gets
    // the root and not parent.
    View root = inflater.inflate(R.layout.activity_set_alarm_new_repeat, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAlarmNewRepeatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rvWeek;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though both
      // children were found.
      return new ActivitySetAlarmNewRepeatBinding((LinearLayout) rootView, rvWeek, toolbar);
    }
    // For example, a tree that has toolbar but no rvWeek leaves id at R.id.rvWeek, so the message
    // names rvWeek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
