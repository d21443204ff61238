/*
 * Builds an object holding typed references to the views of the activity_key_code_set layout, so
 * activity code can use them without its own lookups. Both inflate overloads load the layout and
 * pass its root to bind, and callers may also call bind with a root they already have. bind looks
 * up each required id under that root in a fixed order, and only after every lookup succeeds does
 * it call the private constructor. If an id is missing, no binding is built and a
 * NullPointerException names the first missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout class.
 */
public final class ActivityKeyCodeSetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewLl;

  /**
   * The one, two, three, four and long click rows each come as three fields (an ImageView, a
   * RelativeLayout and a value TextView), and bind finds each of the three by its own id, so
   * renaming one id in the layout affects only that field's lookup.
   */
  @NonNull
  public final ImageView keyCodeSetFourClickIv;

  @NonNull
  public final RelativeLayout keyCodeSetFourClickRl;

  @NonNull
  public final TextView keyCodeSetFourClickValueTv;

  /**
   * The left and right radio buttons and keyCodeSetRg are found independently under the root; bind
   * does not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton keyCodeSetLeftRb;

  @NonNull
  public final ImageView keyCodeSetLongClickIv;

  @NonNull
  public final RelativeLayout keyCodeSetLongClickRl;

  @NonNull
  public final TextView keyCodeSetLongClickValueTv;

  @NonNull
  public final ImageView keyCodeSetOneClickIv;

  @NonNull
  public final RelativeLayout keyCodeSetOneClickRl;

  @NonNull
  public final TextView keyCodeSetOneClickValueTv;

  @NonNull
  public final RadioGroup keyCodeSetRg;

  @NonNull
  public final RadioButton keyCodeSetRightRb;

  @NonNull
  public final TextView keyCodeSetSave;

  @NonNull
  public final ImageView keyCodeSetThreeClickIv;

  @NonNull
  public final RelativeLayout keyCodeSetThreeClickRl;

  @NonNull
  public final TextView keyCodeSetThreeClickValueTv;

  @NonNull
  public final ImageView keyCodeSetTwoClickIv;

  @NonNull
  public final RelativeLayout keyCodeSetTwoClickRl;

  @NonNull
  public final TextView keyCodeSetTwoClickValueTv;

  @NonNull
  public final ImageView keyCodeSetZwsvibeEarIv;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final RelativeLayout switchCompatRl;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has passed
   * its null check; values are stored as given.
   */
  private ActivityKeyCodeSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adViewLl,
      @NonNull ImageView keyCodeSetFourClickIv, @NonNull RelativeLayout keyCodeSetFourClickRl,
      @NonNull TextView keyCodeSetFourClickValueTv, @NonNull RadioButton keyCodeSetLeftRb,
      @NonNull ImageView keyCodeSetLongClickIv, @NonNull RelativeLayout keyCodeSetLongClickRl,
      @NonNull TextView keyCodeSetLongClickValueTv, @NonNull ImageView keyCodeSetOneClickIv,
      @NonNull RelativeLayout keyCodeSetOneClickRl, @NonNull TextView keyCodeSetOneClickValueTv,
      @NonNull RadioGroup keyCodeSetRg, @NonNull RadioButton keyCodeSetRightRb,
      @NonNull TextView keyCodeSetSave, @NonNull ImageView keyCodeSetThreeClickIv,
      @NonNull RelativeLayout keyCodeSetThreeClickRl,
      @NonNull TextView keyCodeSetThreeClickValueTv, @NonNull ImageView keyCodeSetTwoClickIv,
      @NonNull RelativeLayout keyCodeSetTwoClickRl, @NonNull TextView keyCodeSetTwoClickValueTv,
      @NonNull ImageView keyCodeSetZwsvibeEarIv, @NonNull SwitchCompat switchCompat,
      @NonNull RelativeLayout switchCompatRl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.keyCodeSetFourClickIv = keyCodeSetFourClickIv;
    this.keyCodeSetFourClickRl = keyCodeSetFourClickRl;
    this.keyCodeSetFourClickValueTv = keyCodeSetFourClickValueTv;
    this.keyCodeSetLeftRb = keyCodeSetLeftRb;
    this.keyCodeSetLongClickIv = keyCodeSetLongClickIv;
    this.keyCodeSetLongClickRl = keyCodeSetLongClickRl;
    this.keyCodeSetLongClickValueTv = keyCodeSetLongClickValueTv;
    this.keyCodeSetOneClickIv = keyCodeSetOneClickIv;
    this.keyCodeSetOneClickRl = keyCodeSetOneClickRl;
    this.keyCodeSetOneClickValueTv = keyCodeSetOneClickValueTv;
    this.keyCodeSetRg = keyCodeSetRg;
    this.keyCodeSetRightRb = keyCodeSetRightRb;
    this.keyCodeSetSave = keyCodeSetSave;
    this.keyCodeSetThreeClickIv = keyCodeSetThreeClickIv;
    this.keyCodeSetThreeClickRl = keyCodeSetThreeClickRl;
    this.keyCodeSetThreeClickValueTv = keyCodeSetThreeClickValueTv;
    this.keyCodeSetTwoClickIv = keyCodeSetTwoClickIv;
    this.keyCodeSetTwoClickRl = keyCodeSetTwoClickRl;
    this.keyCodeSetTwoClickValueTv = keyCodeSetTwoClickValueTv;
    this.keyCodeSetZwsvibeEarIv = keyCodeSetZwsvibeEarIv;
    this.switchCompat = switchCompat;
    this.switchCompatRl = switchCompatRl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityKeyCodeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflated root gets no layout params from a parent and is
    // attached nowhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyCodeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it: with true,
    // LayoutInflater.inflate returns the parent instead of the layout root, and bind needs the
    // layout's own root. Passing the parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.activity_key_code_set, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout; the cast to LinearLayout happens
   * only after all lookups succeed, so a wrong root type surfaces as a ClassCastException at
   * construction.
   */
  @NonNull
  public static ActivityKeyCodeSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so on any break id still holds the id that just
    // failed; the block always ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.adViewLl;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, so the root's own id is never matched; null means no view with this id exists
      // below the root.
      LinearLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.key_code_set_four_click_iv;
      // If a view with this id exists but is not an ImageView, the assignment throws a
      // ClassCastException instead of breaking out of the block.
      ImageView keyCodeSetFourClickIv = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetFourClickIv == null) {
        break missingId;
      }

      id = R.id.key_code_set_four_click_rl;
      RelativeLayout keyCodeSetFourClickRl = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetFourClickRl == null) {
        break missingId;
      }

      id = R.id.key_code_set_four_click_value_tv;
      TextView keyCodeSetFourClickValueTv = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetFourClickValueTv == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both adViewLl and toolbar are absent, the
      // message names adViewLl, because the block is left at the first failure.
      id = R.id.key_code_set_left_rb;
      RadioButton keyCodeSetLeftRb = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetLeftRb == null) {
        break missingId;
      }

      id = R.id.key_code_set_long_click_iv;
      ImageView keyCodeSetLongClickIv = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetLongClickIv == null) {
        break missingId;
      }

      id = R.id.key_code_set_long_click_rl;
      RelativeLayout keyCodeSetLongClickRl = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetLongClickRl == null) {
        break missingId;
      }

      id = R.id.key_code_set_long_click_value_tv;
      TextView keyCodeSetLongClickValueTv = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetLongClickValueTv == null) {
        break missingId;
      }

      id = R.id.key_code_set_one_click_iv;
      ImageView keyCodeSetOneClickIv = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetOneClickIv == null) {
        break missingId;
      }

      id = R.id.key_code_set_one_click_rl;
      RelativeLayout keyCodeSetOneClickRl = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetOneClickRl == null) {
        break missingId;
      }

      id = R.id.key_code_set_one_click_value_tv;
      TextView keyCodeSetOneClickValueTv = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetOneClickValueTv == null) {
        break missingId;
      }

      id = R.id.key_code_set_rg;
      RadioGroup keyCodeSetRg = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetRg == null) {
        break missingId;
      }

      id = R.id.key_code_set_right_rb;
      RadioButton keyCodeSetRightRb = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetRightRb == null) {
        break missingId;
      }

      id = R.id.key_code_set_save;
      TextView keyCodeSetSave = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetSave == null) {
        break missingId;
      }

      id = R.id.key_code_set_three_click_iv;
      ImageView keyCodeSetThreeClickIv = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetThreeClickIv == null) {
        break missingId;
      }

      id = R.id.key_code_set_three_click_rl;
      RelativeLayout keyCodeSetThreeClickRl = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetThreeClickRl == null) {
        break missingId;
      }

      id = R.id.key_code_set_three_click_value_tv;
      TextView keyCodeSetThreeClickValueTv = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetThreeClickValueTv == null) {
        break missingId;
      }

      id = R.id.key_code_set_two_click_iv;
      ImageView keyCodeSetTwoClickIv = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetTwoClickIv == null) {
        break missingId;
      }

      id = R.id.key_code_set_two_click_rl;
      RelativeLayout keyCodeSetTwoClickRl = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetTwoClickRl == null) {
        break missingId;
      }

      id = R.id.key_code_set_two_click_value_tv;
      TextView keyCodeSetTwoClickValueTv = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetTwoClickValueTv == null) {
        break missingId;
      }

      id = R.id.key_code_set_zwsvibe_ear_iv;
      ImageView keyCodeSetZwsvibeEarIv = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetZwsvibeEarIv == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.switchCompatRl;
      RelativeLayout switchCompatRl = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatRl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view, so every constructor argument is non-null.
      return new ActivityKeyCodeSetBinding((LinearLayout) rootView, adViewLl,
          keyCodeSetFourClickIv, keyCodeSetFourClickRl, keyCodeSetFourClickValueTv,
          keyCodeSetLeftRb, keyCodeSetLongClickIv, keyCodeSetLongClickRl,
          keyCodeSetLongClickValueTv, keyCodeSetOneClickIv, keyCodeSetOneClickRl,
          keyCodeSetOneClickValueTv, keyCodeSetRg, keyCodeSetRightRb, keyCodeSetSave,
          keyCodeSetThreeClickIv, keyCodeSetThreeClickRl, keyCodeSetThreeClickValueTv,
          keyCodeSetTwoClickIv, keyCodeSetTwoClickRl, keyCodeSetTwoClickValueTv,
          keyCodeSetZwsvibeEarIv, switchCompat, switchCompatRl, toolbar);
    }
    // getResourceName returns the package:type/entry form, e.g. "com.valrenor.freefit:id/toolbar" when
    // the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; the
    // message reads, for example, "Missing required view with ID:
    // com.valrenor.freefit:id/adViewLl" when adViewLl is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
