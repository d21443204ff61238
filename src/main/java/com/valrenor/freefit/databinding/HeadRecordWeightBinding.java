/*
 * Binds the layout R.layout.head_record_weight to a holder with one ImageView and two TextViews
 * under a ConstraintLayout root. The inflate overloads inflate the layout and forward its root to
 * bind, which resolves the three children in order and throws with the first missing id. These ids
 * are the same R.id values the heart-rate holder uses. Each lookup searches only under the root it
 * is given, so both layouts can use them.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class HeadRecordWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView tvHigh;

  private HeadRecordWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView18, @NonNull TextView textView32, @NonNull TextView tvHigh) {
    this.rootView = rootView;
    this.imageView18 = imageView18;
    this.textView32 = textView32;
    this.tvHigh = tvHigh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRecordWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout params, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRecordWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root that bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.head_record_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRecordWeightBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null, so a layout lacking both textView32 and tv_high reports
    // only textView32.
    missingId: {
      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      return new HeadRecordWeightBinding((ConstraintLayout) rootView, imageView18, textView32,
          tvHigh);
    }
    // Reached only through a break, with id still holding the lookup that returned null. A layout
    // lacking tv_high gives "Missing required view with ID: " followed by that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
