/*
 * Gives typed access to the fragment_white_noise_set_time_dialog layout. It holds two WheelView
 * pickers inside a timepicker container, six radio buttons with a RadioGroup, a play switch, a
 * custom-time text, and cancel and submit texts, all under a RelativeLayout root. inflate creates
 * the layout and hands its root to bind, which looks up all sixteen child views in a fixed order.
 * Only when every lookup succeeds does bind call the private constructor. Otherwise it throws a
 * NullPointerException whose message is the resource name of the first id that was not found. A
 * caller therefore either gets a binding with every field non-null or gets no binding at all.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.valrenor.freefit.R;

public final class FragmentWhiteNoiseSetTimeDialogBinding implements ViewBinding {
  /**
   * Layout root, returned typed as RelativeLayout by getRoot. bind casts to that type, so a layout
   * with a different root fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Hour and minute pickers. They are separate fields, so reading both values requires two
   * accesses.
   */
  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView whiteNoiseCancelTv;

  @NonNull
  public final LinearLayout whiteNoiseSetTimeBottomLl;

  @NonNull
  public final TextView whiteNoiseSetTimeCustomTv;

  @NonNull
  public final LinearLayout whiteNoiseSetTimeLl;

  @NonNull
  public final SwitchCompat whiteNoiseSetTimePlaySwitch;

  /**
   * The six radio buttons are bound individually as well as through whiteNoiseSetTimeRg, so each
   * can be addressed directly without searching the group.
   */
  @NonNull
  public final RadioButton whiteNoiseSetTimeRb1;

  @NonNull
  public final RadioButton whiteNoiseSetTimeRb2;

  @NonNull
  public final RadioButton whiteNoiseSetTimeRb3;

  @NonNull
  public final RadioButton whiteNoiseSetTimeRb4;

  @NonNull
  public final RadioButton whiteNoiseSetTimeRb5;

  @NonNull
  public final RadioButton whiteNoiseSetTimeRb6;

  @NonNull
  public final RadioGroup whiteNoiseSetTimeRg;

  @NonNull
  public final TextView whiteNoiseSubmitTv;

  /**
   * Private, so instances exist only after bind has confirmed every argument is non-null, and the
   * fields never change afterwards.
   */
  private FragmentWhiteNoiseSetTimeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull WheelView hourWheel, @NonNull WheelView minuteWheel, @NonNull LinearLayout timepicker,
      @NonNull TextView whiteNoiseCancelTv, @NonNull LinearLayout whiteNoiseSetTimeBottomLl,
      @NonNull TextView whiteNoiseSetTimeCustomTv, @NonNull LinearLayout whiteNoiseSetTimeLl,
      @NonNull SwitchCompat whiteNoiseSetTimePlaySwitch, @NonNull RadioButton whiteNoiseSetTimeRb1,
      @NonNull RadioButton whiteNoiseSetTimeRb2, @NonNull RadioButton whiteNoiseSetTimeRb3,
      @NonNull RadioButton whiteNoiseSetTimeRb4, @NonNull RadioButton whiteNoiseSetTimeRb5,
      @NonNull RadioButton whiteNoiseSetTimeRb6, @NonNull RadioGroup whiteNoiseSetTimeRg,
      @NonNull TextView whiteNoiseSubmitTv) {
    this.rootView = rootView;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.timepicker = timepicker;
    this.whiteNoiseCancelTv = whiteNoiseCancelTv;
    this.whiteNoiseSetTimeBottomLl = whiteNoiseSetTimeBottomLl;
    this.whiteNoiseSetTimeCustomTv = whiteNoiseSetTimeCustomTv;
    this.whiteNoiseSetTimeLl = whiteNoiseSetTimeLl;
    this.whiteNoiseSetTimePlaySwitch = whiteNoiseSetTimePlaySwitch;
    this.whiteNoiseSetTimeRb1 = whiteNoiseSetTimeRb1;
    this.whiteNoiseSetTimeRb2 = whiteNoiseSetTimeRb2;
    this.whiteNoiseSetTimeRb3 = whiteNoiseSetTimeRb3;
    this.whiteNoiseSetTimeRb4 = whiteNoiseSetTimeRb4;
    this.whiteNoiseSetTimeRb5 = whiteNoiseSetTimeRb5;
    this.whiteNoiseSetTimeRb6 = whiteNoiseSetTimeRb6;
    this.whiteNoiseSetTimeRg = whiteNoiseSetTimeRg;
    this.whiteNoiseSubmitTv = whiteNoiseSubmitTv;
  }

  /**
   * Overrides ViewBinding's View return type with RelativeLayout, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentWhiteNoiseSetTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhiteNoiseSetTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the layout root rather than the parent.
    // That root is the view bind must search and cast.
    View root = inflater.inflate(R.layout.fragment_white_noise_set_time_dialog, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhiteNoiseSetTimeDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // The search order decides which id the error reports. For example, if both hourWheel and
      // white_noise_submit_tv are missing, the message names hourWheel, because it is checked
      // first.
      id = R.id.hourWheel;
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.minuteWheel;
      WheelView minuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.white_noise_cancel_tv;
      TextView whiteNoiseCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseCancelTv == null) {
        break missingId;
      }

      id = R.id.white_noise_set_time_bottom_ll;
      LinearLayout whiteNoiseSetTimeBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSetTimeBottomLl == null) {
        break missingId;
      }

      id = R.id.white_noise_set_time_custom_tv;
      TextView whiteNoiseSetTimeCustomTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSetTimeCustomTv == null) {
        break missingId;
      }

      id = R.id.white_noise_set_time_ll;
      LinearLayout whiteNoiseSetTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSetTimeLl == null) {
        break missingId;
      }

      id = R.id.white_noise_set_time_play_switch;
      SwitchCompat whiteNoiseSetTimePlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSetTimePlaySwitch == null) {
        break missingId;
      }

      // The six radio buttons are checked one by one, so a layout with only five of them fails
      // here with a message naming white_noise_set_time_rb6.
      id = R.id.white_noise_set_time_rb1;
      RadioButton whiteNoiseSetTimeRb1 = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSetTimeRb1 == null) {
        break missingId;
      }

      id = R.id.white_noise_set_time_rb2;
      RadioButton whiteNoiseSetTimeRb2 = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSetTimeRb2 == null) {
        break missingId;
      }

      id = R.id.white_noise_set_time_rb3;
      RadioButton whiteNoiseSetTimeRb3 = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSetTimeRb3 == null) {
        break missingId;
      }

      id = R.id.white_noise_set_time_rb4;
      RadioButton whiteNoiseSetTimeRb4 = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSetTimeRb4 == null) {
        break missingId;
      }

      id = R.id.white_noise_set_time_rb5;
      RadioButton whiteNoiseSetTimeRb5 = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSetTimeRb5 == null) {
        break missingId;
      }

      id = R.id.white_noise_set_time_rb6;
      RadioButton whiteNoiseSetTimeRb6 = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSetTimeRb6 == null) {
        break missingId;
      }

      // The group is checked after its buttons, so a missing button is reported before a missing
      // group.
      id = R.id.white_noise_set_time_rg;
      RadioGroup whiteNoiseSetTimeRg = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSetTimeRg == null) {
        break missingId;
      }

      id = R.id.white_noise_submit_tv;
      TextView whiteNoiseSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseSubmitTv == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups have succeeded. The argument order must match the
      // constructor's parameter list, since several parameters share a type and a swap would still
      // compile.
      return new FragmentWhiteNoiseSetTimeDialogBinding((RelativeLayout) rootView, hourWheel,
          minuteWheel, timepicker, whiteNoiseCancelTv, whiteNoiseSetTimeBottomLl,
          whiteNoiseSetTimeCustomTv, whiteNoiseSetTimeLl, whiteNoiseSetTimePlaySwitch,
          whiteNoiseSetTimeRb1, whiteNoiseSetTimeRb2, whiteNoiseSetTimeRb3, whiteNoiseSetTimeRb4,
          whiteNoiseSetTimeRb5, whiteNoiseSetTimeRb6, whiteNoiseSetTimeRg, whiteNoiseSubmitTv);
    }
    // getResourceName gives the full package:id/entry form, so the message identifies the exact
    // id, such as …:id/white_noise_submit_tv, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
