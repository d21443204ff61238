/*
 * Binds the item_set_alarm_new layout to a LinearLayout root, a SwipeLayout, a SwitchCompat and
 * four TextViews. It looks up the same six ids as ItemSetAlarmBinding, so both classes expose
 * identical fields while inflating different layouts. inflate creates the view tree and hands it
 * to bind. bind either returns a binding with every reference set or throws with the first missing
 * id's resource name.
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

public final class ItemSetAlarmNewBinding implements ViewBinding {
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

  private ItemSetAlarmNewBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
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
  public static ItemSetAlarmNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetAlarmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_set_alarm_new, not item_set_alarm. Passing parent with attachToRoot false
    // gives the root matching LayoutParams without adding it yet.
    View root = inflater.inflate(R.layout.item_set_alarm_new, parent, false);
    // Calling with attachToParent true and a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetAlarmNewBinding bind(@NonNull View rootView) {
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
      SwipeLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.switch_enable;
      // Typed as SwitchCompat, so the layout's switch_enable view must be that class or a
      // subclass, or the assignment throws ClassCastException.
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

      // Reached only when no lookup broke out. The root must be a LinearLayout for this cast.
      return new ItemSetAlarmNewBinding((LinearLayout) rootView, delete, position, swipe,
          switchEnable, textData, tvAmPm);
    }
    // The message uses the full resource name of whichever id was assigned last before the break,
    // for example id/delete if the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
