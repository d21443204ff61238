/*
 * Binds the test layout, a ConstraintLayout root holding one required CircleProgress view found by
 * the id circleProgress. Both inflate overloads end in bind, which either builds the binding from
 * the found child or throws naming the id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.progress.CircleProgress;

public final class LayoutTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgress circleProgress;

  private LayoutTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgress circleProgress) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the layout's own root view, which bind then casts. A given
    // parent only contributes layout params until addView runs.
    View root = inflater.inflate(R.layout.layout_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.circleProgress;
      // The lookup searches under the root and the result is assigned as a CircleProgress. A view
      // with this id but an incompatible type therefore fails with a ClassCastException rather
      // than at the null check.
      CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      return new LayoutTestBinding((ConstraintLayout) rootView, circleProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
