/*
 * Binds the views of the fragment_select_device layout to typed final fields, so callers can reach
 * them without findViewById. Both inflate overloads build the view tree and pass its root to bind.
 * bind can also be called on a view that is already inflated. It looks up ten required views in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. Once constructed, the fields never change, and getRoot returns the ConstraintLayout at
 * the top of the tree.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class FragmentSelectDeviceBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioButton rbEyeglasses;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbSpeaker;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvSelectAge;

  @NonNull
  public final Guideline vLine;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has returned non-null.
   */
  private FragmentSelectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroup2,
      @NonNull RadioButton rbEyeglasses, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull RadioButton rbSpeaker, @NonNull RelativeLayout rlBirthday,
      @NonNull TextView tvCompleteInfo, @NonNull TextView tvSelectAge, @NonNull Guideline vLine) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioGroup2 = radioGroup2;
    this.rbEyeglasses = rbEyeglasses;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbSpeaker = rbSpeaker;
    this.rlBirthday = rlBirthday;
    this.tvCompleteInfo = tvCompleteInfo;
    this.tvSelectAge = tvSelectAge;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type. It also returns the layout root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_select_device, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that was
    // not found. For example, if both radio groups resolve but rb_eyeglasses does not, id ends as
    // R.id.rb_eyeglasses and the remaining seven lookups never run.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_group2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.rb_eyeglasses;
      RadioButton rbEyeglasses = ViewBindings.findChildViewById(rootView, id);
      if (rbEyeglasses == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_speaker;
      RadioButton rbSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeaker == null) {
        break missingId;
      }

      id = R.id.rlBirthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.tvCompleteInfo;
      TextView tvCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteInfo == null) {
        break missingId;
      }

      id = R.id.tvSelectAge;
      TextView tvSelectAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAge == null) {
        break missingId;
      }

      id = R.id.vLine;
      Guideline vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentSelectDeviceBinding((ConstraintLayout) rootView, radioGroup, radioGroup2,
          rbEyeglasses, rbFemale, rbMale, rbSpeaker, rlBirthday, tvCompleteInfo, tvSelectAge,
          vLine);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message ends in
    // id/rb_eyeglasses instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
