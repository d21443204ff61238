/*
 * Binds a status item whose LinearLayout root holds one required view, statusBg. inflate loads the
 * layout, and bind looks that view up by id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class WomenHealthStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBg;

  private WomenHealthStatusItemBinding(@NonNull LinearLayout rootView, @NonNull View statusBg) {
    this.rootView = rootView;
    this.statusBg = statusBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WomenHealthStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WomenHealthStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.women_health_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WomenHealthStatusItemBinding bind(@NonNull View rootView) {
    // With a single lookup, no labeled block is needed. The failure is thrown right where the
    // lookup returns null, naming the id through getResourceName.
    int id = R.id.statusBg;
    View statusBg = ViewBindings.findChildViewById(rootView, id);
    if (statusBg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws a ClassCastException. statusBg is kept
    // as a plain View, so callers get no narrower type.
    return new WomenHealthStatusItemBinding((LinearLayout) rootView, statusBg);
  }
}
