/*
 * Wraps the activity_set_alarm_name layout, whose root must be a RelativeLayout, and exposes its
 * five required children: an EditText, an ImageView, a Toolbar and two TextViews. Either inflate
 * overload builds the view tree and passes it to bind, which fills every field once or throws if a
 * child is absent.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivitySetAlarmNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields are final and set only by the private constructor, so each one refers to the same
   * view instance for the life of the binding.
   */
  @NonNull
  public final EditText etAlarmName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvSave;

  private ActivitySetAlarmNameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAlarmName, @NonNull ImageView ivClear, @NonNull Toolbar toolbar,
      @NonNull TextView tvAlarmName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAlarmName = etAlarmName;
    this.ivClear = ivClear;
    this.toolbar = toolbar;
    this.tvAlarmName = tvAlarmName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAlarmNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAlarmNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is left to the next step so that bind
    // receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_set_alarm_name, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAlarmNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookup order is etAlarmName, ivClear, toolbar, tvAlarmName, tvSave, so a layout that lacks
    // both ivClear and tvSave reports ivClear.
    missingId: {
      id = R.id.etAlarmName;
      EditText etAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (etAlarmName == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAlarmName;
      TextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout.
      return new ActivitySetAlarmNameBinding((RelativeLayout) rootView, etAlarmName, ivClear,
          toolbar, tvAlarmName, tvSave);
    }
    // id still holds the value from the failed lookup, because the break skips every later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
