/*
 * Holds typed references to seven views of the activity_set_motion layout under a LinearLayout
 * root: a HorizontalProgressBarWithNumber, four switches, a toolbar and a text view. inflate
 * inflates the layout and passes its root to bind, which can also be used on a root built
 * elsewhere. bind finds each child by id in declaration order and throws a NullPointerException
 * naming the first missing one, so a returned holder has no null field.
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
import com.valrenor.freefit.widget.progress.HorizontalProgressBarWithNumber;

public final class ActivitySetMotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom widget type; the view under progressNumber must be this class or a subclass, since
   * bind assigns the lookup to it.
   */
  @NonNull
  public final HorizontalProgressBarWithNumber progressNumber;

  @NonNull
  public final SwitchCompat switchAuto;

  @NonNull
  public final SwitchCompat switchHighestHeartRateReminder;

  @NonNull
  public final SwitchCompat switchScreenAlwaysOn;

  @NonNull
  public final SwitchCompat switchVoicePlayback;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMaxHeartInfo;

  private ActivitySetMotionBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalProgressBarWithNumber progressNumber, @NonNull SwitchCompat switchAuto,
      @NonNull SwitchCompat switchHighestHeartRateReminder,
      @NonNull SwitchCompat switchScreenAlwaysOn, @NonNull SwitchCompat switchVoicePlayback,
      @NonNull Toolbar toolbar, @NonNull TextView tvMaxHeartInfo) {
    this.rootView = rootView;
    this.progressNumber = progressNumber;
    this.switchAuto = switchAuto;
    this.switchHighestHeartRateReminder = switchHighestHeartRateReminder;
    this.switchScreenAlwaysOn = switchScreenAlwaysOn;
    this.switchVoicePlayback = switchVoicePlayback;
    this.toolbar = toolbar;
    this.tvMaxHeartInfo = tvMaxHeartInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetMotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its own XML layout parameters are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added separately, so bind gets the
    // inflated LinearLayout even when a parent is given.
    View root = inflater.inflate(R.layout.activity_set_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetMotionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // If progressNumber and tv_max_heart_info were both missing, the exception would name only
      // progressNumber, the first lookup.
      id = R.id.progressNumber;
      HorizontalProgressBarWithNumber progressNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressNumber == null) {
        break missingId;
      }

      // switch_auto is the same id that activity_set_bracelet binds; each binding searches only
      // its own root, so the two never clash.
      id = R.id.switch_auto;
      SwitchCompat switchAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchAuto == null) {
        break missingId;
      }

      id = R.id.switch_highest_heart_rate_reminder;
      SwitchCompat switchHighestHeartRateReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchHighestHeartRateReminder == null) {
        break missingId;
      }

      id = R.id.switch_screen_always_on;
      SwitchCompat switchScreenAlwaysOn = ViewBindings.findChildViewById(rootView, id);
      if (switchScreenAlwaysOn == null) {
        break missingId;
      }

      id = R.id.switch_voice_playback;
      SwitchCompat switchVoicePlayback = ViewBindings.findChildViewById(rootView, id);
      if (switchVoicePlayback == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_max_heart_info;
      TextView tvMaxHeartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeartInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs the layout's top view to be a
      // LinearLayout.
      return new ActivitySetMotionBinding((LinearLayout) rootView, progressNumber, switchAuto,
          switchHighestHeartRateReminder, switchScreenAlwaysOn, switchVoicePlayback, toolbar,
          tvMaxHeartInfo);
    }
    // The resource name gives the id in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
