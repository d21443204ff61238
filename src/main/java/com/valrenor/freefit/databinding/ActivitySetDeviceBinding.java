/*
 * Holds typed references to fifteen views of the activity_set_device layout under a LinearLayout
 * root: eight RelativeLayouts, three switches, three text views and a toolbar. The inflate
 * overloads inflate activity_set_device and hand the root to bind, the sole caller of the private
 * constructor. bind resolves every child by id in a fixed order and either returns a holder with
 * all fields set or throws a NullPointerException naming the first id it could not find.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivitySetDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout restoreFactory;

  @NonNull
  public final RelativeLayout rlAntiLost;

  @NonNull
  public final RelativeLayout rlFindBracelet;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlOTA;

  @NonNull
  public final RelativeLayout rlShot;

  @NonNull
  public final RelativeLayout rlUnbindDevice;

  @NonNull
  public final SwitchCompat switchAntiLost;

  @NonNull
  public final SwitchCompat switchHandsUpScreenOn;

  @NonNull
  public final SwitchCompat switchHeartRate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAutoDetection;

  /**
   * Typed as a RelativeLayout like the rl fields, and bind assigns the lookup to that type, so the
   * view under tv_bracelet_set must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout tvBraceletSet;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvLightScreen;

  /**
   * Private, so every holder comes from bind with all fifteen views resolved.
   */
  private ActivitySetDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout restoreFactory, @NonNull RelativeLayout rlAntiLost,
      @NonNull RelativeLayout rlFindBracelet, @NonNull RelativeLayout rlNotice,
      @NonNull RelativeLayout rlOTA, @NonNull RelativeLayout rlShot,
      @NonNull RelativeLayout rlUnbindDevice, @NonNull SwitchCompat switchAntiLost,
      @NonNull SwitchCompat switchHandsUpScreenOn, @NonNull SwitchCompat switchHeartRate,
      @NonNull Toolbar toolbar, @NonNull TextView tvAutoDetection,
      @NonNull RelativeLayout tvBraceletSet, @NonNull TextView tvFrequency,
      @NonNull TextView tvLightScreen) {
    this.rootView = rootView;
    this.restoreFactory = restoreFactory;
    this.rlAntiLost = rlAntiLost;
    this.rlFindBracelet = rlFindBracelet;
    this.rlNotice = rlNotice;
    this.rlOTA = rlOTA;
    this.rlShot = rlShot;
    this.rlUnbindDevice = rlUnbindDevice;
    this.switchAntiLost = switchAntiLost;
    this.switchHandsUpScreenOn = switchHandsUpScreenOn;
    this.switchHeartRate = switchHeartRate;
    this.toolbar = toolbar;
    this.tvAutoDetection = tvAutoDetection;
    this.tvBraceletSet = tvBraceletSet;
    this.tvFrequency = tvFrequency;
    this.tvLightScreen = tvLightScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and drops the root's own layout parameters from the
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always sees the layout's root, never the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // restore_factory is checked first, so if it and later ids are absent the exception names
      // restore_factory and says nothing about the rest.
      id = R.id.restore_factory;
      // The generic result is cast to RelativeLayout on assignment, so a view of another class
      // under this id throws ClassCastException before the null check.
      RelativeLayout restoreFactory = ViewBindings.findChildViewById(rootView, id);
      if (restoreFactory == null) {
        break missingId;
      }

      id = R.id.rlAntiLost;
      RelativeLayout rlAntiLost = ViewBindings.findChildViewById(rootView, id);
      if (rlAntiLost == null) {
        break missingId;
      }

      id = R.id.rlFindBracelet;
      RelativeLayout rlFindBracelet = ViewBindings.findChildViewById(rootView, id);
      if (rlFindBracelet == null) {
        break missingId;
      }

      id = R.id.rlNotice;
      RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rlOTA;
      RelativeLayout rlOTA = ViewBindings.findChildViewById(rootView, id);
      if (rlOTA == null) {
        break missingId;
      }

      id = R.id.rlShot;
      RelativeLayout rlShot = ViewBindings.findChildViewById(rootView, id);
      if (rlShot == null) {
        break missingId;
      }

      id = R.id.rlUnbindDevice;
      RelativeLayout rlUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlUnbindDevice == null) {
        break missingId;
      }

      id = R.id.switch_anti_lost;
      SwitchCompat switchAntiLost = ViewBindings.findChildViewById(rootView, id);
      if (switchAntiLost == null) {
        break missingId;
      }

      id = R.id.switch_hands_up_screen_on;
      SwitchCompat switchHandsUpScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (switchHandsUpScreenOn == null) {
        break missingId;
      }

      id = R.id.switch_heart_rate;
      SwitchCompat switchHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (switchHeartRate == null) {
        break missingId;
      }

      // The toolbar id is shared with the other bindings' layouts; only this root's children are
      // searched, so another screen's toolbar cannot be picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auto_detection;
      TextView tvAutoDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoDetection == null) {
        break missingId;
      }

      id = R.id.tv_bracelet_set;
      RelativeLayout tvBraceletSet = ViewBindings.findChildViewById(rootView, id);
      if (tvBraceletSet == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_light_screen;
      TextView tvLightScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLightScreen == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top view; another root that still holds all fifteen
      // ids fails here with ClassCastException.
      return new ActivitySetDeviceBinding((LinearLayout) rootView, restoreFactory, rlAntiLost,
          rlFindBracelet, rlNotice, rlOTA, rlShot, rlUnbindDevice, switchAntiLost,
          switchHandsUpScreenOn, switchHeartRate, toolbar, tvAutoDetection, tvBraceletSet,
          tvFrequency, tvLightScreen);
    }
    // Turns the numeric id into its package:type/name resource name so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
