/*
 * Binds the activity_set_reminder layout to thirteen public final view fields under a LinearLayout
 * root. inflate creates the tree and calls bind. bind resolves each child id in turn, stops at the
 * first absent one and throws, and otherwise passes every view to the private constructor. Start,
 * end and interval time each have a ConstraintLayout field and a TextView field. Beside them sit a
 * SwitchCompat, three ImageViews, title and save TextViews and a Toolbar. Field names follow the
 * ids, so switch_reminder becomes switchReminder while clEndTime stays as is.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivitySetReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEndTime;

  @NonNull
  public final ConstraintLayout clIntervalTime;

  @NonNull
  public final ConstraintLayout clStartTime;

  /**
   * imageView7, imageView8 and imageView9 take their names straight from their ids; all three are
   * required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView save;

  @NonNull
  public final SwitchCompat switchReminder;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIntervalTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Takes the views in the same order bind looks them up; several parameters share a type, so
   * swapping two of them, such as tvEndTime and tvStartTime, would still compile but store the
   * wrong view in each field.
   */
  private ActivitySetReminderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEndTime, @NonNull ConstraintLayout clIntervalTime,
      @NonNull ConstraintLayout clStartTime, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull TextView save,
      @NonNull SwitchCompat switchReminder, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvEndTime, @NonNull TextView tvIntervalTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.clEndTime = clEndTime;
    this.clIntervalTime = clIntervalTime;
    this.clStartTime = clStartTime;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.save = save;
    this.switchReminder = switchReminder;
    this.title = title;
    this.toolbar = toolbar;
    this.tvEndTime = tvEndTime;
    this.tvIntervalTime = tvIntervalTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and its layout_ attributes get
    // no layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the return value is always the layout root;
    // the addView call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetReminderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in `id`.
    int id;
    // Thirteen lookups in a fixed order; if save and tvStartTime are both absent, save is reported
    // because its lookup comes earlier.
    missingId: {
      id = R.id.clEndTime;
      ConstraintLayout clEndTime = ViewBindings.findChildViewById(rootView, id);
      if (clEndTime == null) {
        break missingId;
      }

      id = R.id.clIntervalTime;
      ConstraintLayout clIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (clIntervalTime == null) {
        break missingId;
      }

      id = R.id.clStartTime;
      ConstraintLayout clStartTime = ViewBindings.findChildViewById(rootView, id);
      if (clStartTime == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.switch_reminder;
      SwitchCompat switchReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchReminder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvIntervalTime;
      TextView tvIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached once all thirteen views were found; the cast requires a LinearLayout root and
      // throws ClassCastException for any other type.
      return new ActivitySetReminderBinding((LinearLayout) rootView, clEndTime, clIntervalTime,
          clStartTime, imageView7, imageView8, imageView9, save, switchReminder, title, toolbar,
          tvEndTime, tvIntervalTime, tvStartTime);
    }
    // Resolves the id of the failed lookup to a name like com.valrenor.freefit:id/switch_reminder
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
