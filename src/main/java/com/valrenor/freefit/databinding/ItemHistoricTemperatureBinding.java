/*
 * Gives typed access to the children of the item_historic_temperature layout: a
 * RobotCircleImageView and five TextViews under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks each child up by id and either builds
 * the instance or throws a NullPointerException naming the first id it cannot find. Only bind
 * calls the private constructor, and only after every lookup succeeds, so no field of a returned
 * instance is null.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RobotCircleImageView;

public final class ItemHistoricTemperatureBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotCircleImageView robotCircleImageView2;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvLightSleep;

  @NonNull
  public final TextView tvSober;

  private ItemHistoricTemperatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotCircleImageView robotCircleImageView2, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView23, @NonNull TextView tvLightSleep,
      @NonNull TextView tvSober) {
    this.rootView = rootView;
    this.robotCircleImageView2 = robotCircleImageView2;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView23 = textView23;
    this.tvLightSleep = tvLightSleep;
    this.tvSober = tvSober;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoricTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params built from its XML
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoricTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the parent only
    // supplies layout params and the single addView below does the attaching; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_historic_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoricTemperatureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The block can be left only by break, because its success path returns, so the code after it
    // runs only when id holds a missing view's id. For example, if textView18 and tv_sober are
    // both absent, the lookups stop at textView18 and that name is reported.
    missingId: {
      id = R.id.robotCircleImageView2;
      RobotCircleImageView robotCircleImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (robotCircleImageView2 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep;
      TextView tvLightSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleep == null) {
        break missingId;
      }

      id = R.id.tv_sober;
      TextView tvSober = ViewBindings.findChildViewById(rootView, id);
      if (tvSober == null) {
        break missingId;
      }

      // Runs only after all six children were found; the cast then requires the root itself to be
      // a ConstraintLayout, or a ClassCastException is thrown.
      return new ItemHistoricTemperatureBinding((ConstraintLayout) rootView,
          robotCircleImageView2, textView17, textView18, textView23, tvLightSleep, tvSober);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
