/*
 * Binds seven required views of the fragment_select_sex_age layout under a ConstraintLayout root:
 * one RadioGroup, two RadioButtons, a RelativeLayout, two TextViews and a Guideline. Inflating and
 * binding share one path, since both inflate overloads end in bind. bind checks each view in field
 * order and throws a NullPointerException with the resource name of the first one missing. Every
 * field is final and set once in the private constructor.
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

public final class FragmentSelectSexAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvSelectAge;

  /**
   * Although a Guideline draws nothing, it is required like the others, so bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final Guideline vLine;

  /**
   * Reached only from bind, once all seven lookups have returned non-null.
   */
  private FragmentSelectSexAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull RelativeLayout rlBirthday, @NonNull TextView tvCompleteInfo,
      @NonNull TextView tvSelectAge, @NonNull Guideline vLine) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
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
  public static FragmentSelectSexAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSexAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with false here gives the root layout params suited to parent while keeping the
    // return value as the layout root.
    View root = inflater.inflate(R.layout.fragment_select_sex_age, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSexAgeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the code after the block knows which one failed.
    // If rb_male is missing, id is R.id.rb_male at the break; radioGroup and rbFemale, already
    // found, are simply dropped.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      // The cast needs a ConstraintLayout root; another root class throws ClassCastException.
      return new FragmentSelectSexAgeBinding((ConstraintLayout) rootView, radioGroup, rbFemale,
          rbMale, rlBirthday, tvCompleteInfo, tvSelectAge, vLine);
    }
    // This turns the failing integer id into a readable package:type/name string, for example
    // ending in id/rb_male.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
