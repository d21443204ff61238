/*
 * Binds the fragment_jldial_custom layout, a ConstraintLayout root with one RecyclerView, so
 * callers get that list as a typed final field. inflate builds the tree and hands its root to
 * bind. bind looks up the single id and throws a NullPointerException naming it when the view is
 * absent, so a built binding always holds a non-null list.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class FragmentJldialCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDialCustomContent;

  private FragmentJldialCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDialCustomContent) {
    this.rootView = rootView;
    this.rvDialCustomContent = rvDialCustomContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJldialCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJldialCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which bind requires;
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_jldial_custom, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJldialCustomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the error path can only ever report rvDialCustomContent, under its
    // full resource name.
    missingId: {
      id = R.id.rvDialCustomContent;
      RecyclerView rvDialCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDialCustomContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentJldialCustomBinding((ConstraintLayout) rootView, rvDialCustomContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
