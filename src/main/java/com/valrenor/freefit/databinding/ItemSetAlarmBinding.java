/*
 * Binds the item_set_alarm layout: a LinearLayout root holding a SwipeLayout, a SwitchCompat and
 * four TextViews. Both inflate overloads funnel into bind. bind resolves the six children by id in
 * a fixed order and builds the binding only if every one is found. Otherwise it throws, naming the
 * first missing id. The constructor is private, so these static methods are the only way to get an
 * instance.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.swipe.interfaces.SwipeLayout;

public final class ItemSetAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView position;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final TextView textData;

  @NonNull
  public final TextView tvAmPm;

  private ItemSetAlarmBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView position, @NonNull SwipeLayout swipe,
      @NonNull SwitchCompat switchEnable, @NonNull TextView textData, @NonNull TextView tvAmPm) {
    this.rootView = rootView;
    this.delete = delete;
    this.position = position;
    this.swipe = swipe;
    this.switchEnable = switchEnable;
    this.textData = textData;
    this.tvAmPm = tvAmPm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root itself is returned. Any attaching happens
    // explicitly on the next lines.
    View root = inflater.inflate(R.layout.item_set_alarm, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetAlarmBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.swipe;
      // The lookup is generic, so the result is cast to SwipeLayout at this assignment. A view of
      // another type under this id throws ClassCastException rather than breaking to the
      // missing-id path.
      SwipeLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.switch_enable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.text_data;
      TextView textData = ViewBindings.findChildViewById(rootView, id);
      if (textData == null) {
        break missingId;
      }

      id = R.id.tvAmPm;
      TextView tvAmPm = ViewBindings.findChildViewById(rootView, id);
      if (tvAmPm == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a LinearLayout, or the cast throws.
      return new ItemSetAlarmBinding((LinearLayout) rootView, delete, position, swipe, switchEnable,
          textData, tvAmPm);
    }
    // id names the first child that was not found. Views checked later are not reported, even if
    // they are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
