/*
 * Binds the layout R.layout.head_record_heart_rate to a holder whose final fields give typed
 * access to seven child views under a ConstraintLayout root. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each child by id in declaration order, then
 * either builds the holder or throws an exception that names the first id it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.CirclePointView;

public final class HeadRecordHeartRateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed ConstraintLayout because bind casts the given root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirclePointView cpvHigh;

  @NonNull
  public final CirclePointView cpvLow;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView tvHigh;

  /**
   * Called only from bind after every lookup has returned non-null, so no public field is ever
   * null.
   */
  private HeadRecordHeartRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePointView cpvHigh, @NonNull CirclePointView cpvLow,
      @NonNull ImageView imageView18, @NonNull Guideline line1, @NonNull Guideline line2,
      @NonNull TextView textView32, @NonNull TextView tvHigh) {
    this.rootView = rootView;
    this.cpvHigh = cpvHigh;
    this.cpvLow = cpvLow;
    this.imageView18 = imageView18;
    this.line1 = line1;
    this.line2 = line2;
    this.textView32 = textView32;
    this.tvHigh = tvHigh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRecordHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRecordHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params be built against that
    // parent, while the call still returns the root rather than the parent. Attaching is then done
    // by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.head_record_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRecordHeartRateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the one that failed. If
    // cpvHigh and cpvLow are found but imageView18 is not, the exception names imageView18, and
    // the later ids are never searched.
    missingId: {
      id = R.id.cpvHigh;
      CirclePointView cpvHigh = ViewBindings.findChildViewById(rootView, id);
      if (cpvHigh == null) {
        break missingId;
      }

      id = R.id.cpvLow;
      CirclePointView cpvLow = ViewBindings.findChildViewById(rootView, id);
      if (cpvLow == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      // A root that is not a ConstraintLayout fails here with a ClassCastException.
      return new HeadRecordHeartRateBinding((ConstraintLayout) rootView, cpvHigh, cpvLow,
          imageView18, line1, line2, textView32, tvHigh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
