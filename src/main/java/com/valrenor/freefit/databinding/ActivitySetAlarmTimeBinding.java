/*
 * Wraps the activity_set_alarm_time layout, whose root must be a LinearLayout, and exposes
 * seventeen required children: seven CheckBoxes, a ConstraintLayout, three Guidelines, an
 * ImageView, four TextViews and a Toolbar. Either inflate overload inflates the tree and passes it
 * to bind. bind resolves each child exactly once, in alphabetical order of field name, and stores
 * it in a final field. If any child is absent, bind throws a NullPointerException naming the first
 * id in that order that it could not find, and no binding is created.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivitySetAlarmTimeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class keeps no relation among the seven CheckBox fields; each is simply the view found
   * under its own id.
   */
  @NonNull
  public final CheckBox cbFive;

  @NonNull
  public final CheckBox cbFour;

  @NonNull
  public final CheckBox cbOne;

  @NonNull
  public final CheckBox cbSeven;

  @NonNull
  public final CheckBox cbSix;

  @NonNull
  public final CheckBox cbThree;

  @NonNull
  public final CheckBox cbTwo;

  @NonNull
  public final ConstraintLayout clAlarmClock;

  /**
   * Guidelines are views in the tree like any other and are looked up the same way, so removing
   * one from the layout makes bind throw as well.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlarmTime;

  /**
   * Private, so instances come only from bind, after all seventeen views have been confirmed
   * non-null.
   */
  private ActivitySetAlarmTimeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFive,
      @NonNull CheckBox cbFour, @NonNull CheckBox cbOne, @NonNull CheckBox cbSeven,
      @NonNull CheckBox cbSix, @NonNull CheckBox cbThree, @NonNull CheckBox cbTwo,
      @NonNull ConstraintLayout clAlarmClock, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull ImageView imageView7,
      @NonNull TextView save, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull Toolbar toolbar, @NonNull TextView tvAlarmTime) {
    this.rootView = rootView;
    this.cbFive = cbFive;
    this.cbFour = cbFour;
    this.cbOne = cbOne;
    this.cbSeven = cbSeven;
    this.cbSix = cbSix;
    this.cbThree = cbThree;
    this.cbTwo = cbTwo;
    this.clAlarmClock = clAlarmClock;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.imageView7 = imageView7;
    this.save = save;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.toolbar = toolbar;
    this.tvAlarmTime = tvAlarmTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAlarmTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAlarmTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here and addView runs below, so bind receives the layout root. With true,
    // inflate would return parent, and bind would search from there.
    View root = inflater.inflate(R.layout.activity_set_alarm_time, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAlarmTimeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // For example, cbOne is checked third and cbTwo seventh, so a layout missing both reports
    // cbOne. A layout missing only tvAlarmTime passes sixteen lookups before throwing at the last
    // one.
    missingId: {
      id = R.id.cbFive;
      CheckBox cbFive = ViewBindings.findChildViewById(rootView, id);
      if (cbFive == null) {
        break missingId;
      }

      id = R.id.cbFour;
      CheckBox cbFour = ViewBindings.findChildViewById(rootView, id);
      if (cbFour == null) {
        break missingId;
      }

      id = R.id.cbOne;
      CheckBox cbOne = ViewBindings.findChildViewById(rootView, id);
      if (cbOne == null) {
        break missingId;
      }

      id = R.id.cbSeven;
      CheckBox cbSeven = ViewBindings.findChildViewById(rootView, id);
      if (cbSeven == null) {
        break missingId;
      }

      id = R.id.cbSix;
      CheckBox cbSix = ViewBindings.findChildViewById(rootView, id);
      if (cbSix == null) {
        break missingId;
      }

      id = R.id.cbThree;
      CheckBox cbThree = ViewBindings.findChildViewById(rootView, id);
      if (cbThree == null) {
        break missingId;
      }

      id = R.id.cbTwo;
      CheckBox cbTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbTwo == null) {
        break missingId;
      }

      // The search covers the whole tree under rootView, not just its direct children, so views
      // found later may sit inside clAlarmClock.
      id = R.id.clAlarmClock;
      ConstraintLayout clAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (clAlarmClock == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has succeeded.
      return new ActivitySetAlarmTimeBinding((LinearLayout) rootView, cbFive, cbFour, cbOne,
          cbSeven, cbSix, cbThree, cbTwo, clAlarmClock, guideline6, guideline7, guideline8,
          imageView7, save, textView24, textView25, toolbar, tvAlarmTime);
    }
    // getResourceName returns the package:type/entry form, so a missing cbOne yields a message
    // ending in id/cbOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
