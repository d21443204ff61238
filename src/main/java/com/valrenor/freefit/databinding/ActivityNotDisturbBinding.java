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

public final class ActivityNotDisturbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notDisturbAllDayTv;

  @NonNull
  public final LinearLayout notDisturbEndTimeLl;

  @NonNull
  public final TextView notDisturbEndTimeTv;

  @NonNull
  public final LinearLayout notDisturbSelectTimeLl;

  @NonNull
  public final LinearLayout notDisturbStartTimeLl;

  @NonNull
  public final TextView notDisturbStartTimeTv;

  @NonNull
  public final LinearLayout notDisturbTimerLl;

  @NonNull
  public final SwitchCompat switchNotDisturbOn;

  @NonNull
  public final SwitchCompat switchNotDisturbSelectTime;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotDisturbBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notDisturbAllDayTv, @NonNull LinearLayout notDisturbEndTimeLl,
      @NonNull TextView notDisturbEndTimeTv, @NonNull LinearLayout notDisturbSelectTimeLl,
      @NonNull LinearLayout notDisturbStartTimeLl, @NonNull TextView notDisturbStartTimeTv,
      @NonNull LinearLayout notDisturbTimerLl, @NonNull SwitchCompat switchNotDisturbOn,
      @NonNull SwitchCompat switchNotDisturbSelectTime, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notDisturbAllDayTv = notDisturbAllDayTv;
    this.notDisturbEndTimeLl = notDisturbEndTimeLl;
    this.notDisturbEndTimeTv = notDisturbEndTimeTv;
    this.notDisturbSelectTimeLl = notDisturbSelectTimeLl;
    this.notDisturbStartTimeLl = notDisturbStartTimeLl;
    this.notDisturbStartTimeTv = notDisturbStartTimeTv;
    this.notDisturbTimerLl = notDisturbTimerLl;
    this.switchNotDisturbOn = switchNotDisturbOn;
    this.switchNotDisturbSelectTime = switchNotDisturbSelectTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_not_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotDisturbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.not_disturb_all_day_tv;
      TextView notDisturbAllDayTv = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbAllDayTv == null) {
        break missingId;
      }

      id = R.id.not_disturb_end_time_ll;
      LinearLayout notDisturbEndTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbEndTimeLl == null) {
        break missingId;
      }

      id = R.id.not_disturb_end_time_tv;
      TextView notDisturbEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbEndTimeTv == null) {
        break missingId;
      }

      id = R.id.not_disturb_select_time_ll;
      LinearLayout notDisturbSelectTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbSelectTimeLl == null) {
        break missingId;
      }

      id = R.id.not_disturb_start_time_ll;
      LinearLayout notDisturbStartTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbStartTimeLl == null) {
        break missingId;
      }

      id = R.id.not_disturb_start_time_tv;
      TextView notDisturbStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbStartTimeTv == null) {
        break missingId;
      }

      id = R.id.not_disturb_timer_ll;
      LinearLayout notDisturbTimerLl = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbTimerLl == null) {
        break missingId;
      }

      id = R.id.switch_not_disturb_on;
      SwitchCompat switchNotDisturbOn = ViewBindings.findChildViewById(rootView, id);
      if (switchNotDisturbOn == null) {
        break missingId;
      }

      id = R.id.switch_not_disturb_select_time;
      SwitchCompat switchNotDisturbSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (switchNotDisturbSelectTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNotDisturbBinding((LinearLayout) rootView, notDisturbAllDayTv,
          notDisturbEndTimeLl, notDisturbEndTimeTv, notDisturbSelectTimeLl, notDisturbStartTimeLl,
          notDisturbStartTimeTv, notDisturbTimerLl, switchNotDisturbOn, switchNotDisturbSelectTime,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
