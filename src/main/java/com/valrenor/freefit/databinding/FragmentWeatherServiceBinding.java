/*
 * Gives typed access to the four text views of the fragment_weather_service layout, which has a
 * ConstraintLayout root. inflate creates the layout and passes it to bind. bind checks each id in
 * turn and builds the binding only when all four views exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentWeatherServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSeCHA;

  @NonNull
  public final TextView tvSeNoCHA;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null.
   */
  private FragmentWeatherServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHint,
      @NonNull TextView tvSeCHA, @NonNull TextView tvSeNoCHA, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvHint = tvHint;
    this.tvSeCHA = tvSeCHA;
    this.tvSeNoCHA = tvSeNoCHA;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned rather than the parent. Attaching
    // happens separately below, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_weather_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // tvHint is checked first, so if it and tvTitle are both missing the error names tvHint.
      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSeCHA;
      TextView tvSeCHA = ViewBindings.findChildViewById(rootView, id);
      if (tvSeCHA == null) {
        break missingId;
      }

      id = R.id.tvSeNoCHA;
      TextView tvSeNoCHA = ViewBindings.findChildViewById(rootView, id);
      if (tvSeNoCHA == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentWeatherServiceBinding((ConstraintLayout) rootView, tvHint, tvSeCHA,
          tvSeNoCHA, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
