/*
 * Wraps the activity_set_alarm_new layout, whose root must be a LinearLayout, and exposes its
 * RecyclerView, its Toolbar and two TextViews. The inflate overloads and bind share one path:
 * inflation produces the tree, and bind resolves the four children into final fields or throws
 * with the first missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivitySetAlarmNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ActivitySetAlarmBinding binds the same recycler_view id. Each binding searches only under its
   * own root, so the two fields hold different views when both layouts are inflated.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAlarmName;

  private ActivitySetAlarmNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvAlarmName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAlarmName = tvAlarmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAlarmNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAlarmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_alarm_new, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAlarmNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Order is recycler_view, toolbar, tv_add, tvAlarmName. A missing toolbar is the one reported
    // even when tv_add is also missing.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAlarmName;
      TextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySetAlarmNewBinding((LinearLayout) rootView, recyclerView, toolbar, tvAdd,
          tvAlarmName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
