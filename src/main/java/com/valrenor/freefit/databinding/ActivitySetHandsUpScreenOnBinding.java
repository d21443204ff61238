/*
 * Binds the activity_set_hands_up_screen_on layout: inflate creates the tree, bind collects eight
 * required children by id, and the private constructor stores them in public final fields. The
 * start time and the end time each get a LinearLayout holder and a TextView. Two SwitchCompat
 * widgets are bound, along with the LinearLayout around the second one. Resource ids are
 * snake_case while fields are camelCase, so hands_up_screen_on_end_time_ll becomes
 * handsUpScreenOnEndTimeLl. The root must be a LinearLayout and every listed id must be present,
 * or bind throws.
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

public final class ActivitySetHandsUpScreenOnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout handsUpScreenOnEndTimeLl;

  @NonNull
  public final TextView handsUpScreenOnEndTimeTv;

  @NonNull
  public final LinearLayout handsUpScreenOnStartTimeLl;

  @NonNull
  public final TextView handsUpScreenOnStartTimeTv;

  @NonNull
  public final SwitchCompat switchHandsUpScreenOnAllDay;

  @NonNull
  public final SwitchCompat switchHandsUpScreenOnSelectTime;

  @NonNull
  public final LinearLayout switchHandsUpScreenOnSelectTimeLl;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after checking each argument for null; the constructor itself copies the
   * references without validation.
   */
  private ActivitySetHandsUpScreenOnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout handsUpScreenOnEndTimeLl, @NonNull TextView handsUpScreenOnEndTimeTv,
      @NonNull LinearLayout handsUpScreenOnStartTimeLl,
      @NonNull TextView handsUpScreenOnStartTimeTv,
      @NonNull SwitchCompat switchHandsUpScreenOnAllDay,
      @NonNull SwitchCompat switchHandsUpScreenOnSelectTime,
      @NonNull LinearLayout switchHandsUpScreenOnSelectTimeLl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.handsUpScreenOnEndTimeLl = handsUpScreenOnEndTimeLl;
    this.handsUpScreenOnEndTimeTv = handsUpScreenOnEndTimeTv;
    this.handsUpScreenOnStartTimeLl = handsUpScreenOnStartTimeLl;
    this.handsUpScreenOnStartTimeTv = handsUpScreenOnStartTimeTv;
    this.switchHandsUpScreenOnAllDay = switchHandsUpScreenOnAllDay;
    this.switchHandsUpScreenOnSelectTime = switchHandsUpScreenOnSelectTime;
    this.switchHandsUpScreenOnSelectTimeLl = switchHandsUpScreenOnSelectTimeLl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetHandsUpScreenOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the result is detached, and the caller must
    // place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetHandsUpScreenOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root take layout params from parent while the inflater
    // returns the layout root itself; addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_hands_up_screen_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetHandsUpScreenOnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in `id`.
    int id;
    // The order here decides the error text: with both toolbar and the start-time TextView
    // missing, the start-time lookup comes first and its id is the one reported.
    missingId: {
      id = R.id.hands_up_screen_on_end_time_ll;
      LinearLayout handsUpScreenOnEndTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (handsUpScreenOnEndTimeLl == null) {
        break missingId;
      }

      id = R.id.hands_up_screen_on_end_time_tv;
      TextView handsUpScreenOnEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (handsUpScreenOnEndTimeTv == null) {
        break missingId;
      }

      id = R.id.hands_up_screen_on_start_time_ll;
      LinearLayout handsUpScreenOnStartTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (handsUpScreenOnStartTimeLl == null) {
        break missingId;
      }

      id = R.id.hands_up_screen_on_start_time_tv;
      TextView handsUpScreenOnStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (handsUpScreenOnStartTimeTv == null) {
        break missingId;
      }

      id = R.id.switch_hands_up_screen_on_all_day;
      SwitchCompat switchHandsUpScreenOnAllDay = ViewBindings.findChildViewById(rootView, id);
      if (switchHandsUpScreenOnAllDay == null) {
        break missingId;
      }

      id = R.id.switch_hands_up_screen_on_select_time;
      SwitchCompat switchHandsUpScreenOnSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (switchHandsUpScreenOnSelectTime == null) {
        break missingId;
      }

      id = R.id.switch_hands_up_screen_on_select_time_ll;
      LinearLayout switchHandsUpScreenOnSelectTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (switchHandsUpScreenOnSelectTimeLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only at this point, after all eight views were found,
      // so a different root type fails with ClassCastException rather than the missing-view error.
      return new ActivitySetHandsUpScreenOnBinding((LinearLayout) rootView,
          handsUpScreenOnEndTimeLl, handsUpScreenOnEndTimeTv, handsUpScreenOnStartTimeLl,
          handsUpScreenOnStartTimeTv, switchHandsUpScreenOnAllDay, switchHandsUpScreenOnSelectTime,
          switchHandsUpScreenOnSelectTimeLl, toolbar);
    }
    // Turns the id left by the failed lookup into its full resource name, e.g.
    // com.valrenor.freefit:id/toolbar, so the exception names the absent view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
