/*
 * Holds typed references to the views of the activity_eq_set layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds the 28 required views by ID in a fixed order and passes them to the
 * private constructor, throwing as soon as one ID is absent, so a returned binding always has
 * every field set. The instance keeps no state beyond these final references, which never change
 * after construction.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.module.zwsvibe.view.VerticalSeekBar;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, since the constructor is private; the root stays private behind
 * getRoot, while the child views are public final fields.
 */
public final class ActivityEqSetBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout with another root type fails with
   * ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewLl;

  @NonNull
  public final Banner banner;

  /**
   * First of four custom RadioButtons, eqSetCustomRb to eqSetCustomRb3; each is a separate field,
   * so code that treats them as a set has to list them itself.
   */
  @NonNull
  public final RadioButton eqSetCustomRb;

  @NonNull
  public final RadioButton eqSetCustomRb1;

  @NonNull
  public final RadioButton eqSetCustomRb2;

  @NonNull
  public final RadioButton eqSetCustomRb3;

  @NonNull
  public final RadioGroup eqSetCustomRg;

  /**
   * First of seven default RadioButtons, eqSetDefaultRb through eqSetDefaultRb6, each looked up
   * and null-checked on its own in bind.
   */
  @NonNull
  public final RadioButton eqSetDefaultRb;

  @NonNull
  public final RadioButton eqSetDefaultRb1;

  @NonNull
  public final RadioButton eqSetDefaultRb2;

  @NonNull
  public final RadioButton eqSetDefaultRb3;

  @NonNull
  public final RadioButton eqSetDefaultRb4;

  @NonNull
  public final RadioButton eqSetDefaultRb5;

  @NonNull
  public final RadioButton eqSetDefaultRb6;

  @NonNull
  public final RadioGroup eqSetDefaultRg;

  @NonNull
  public final RadioGroup eqSetRg;

  @NonNull
  public final ImageView eqSetZwsvibeEarIv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The ten VerticalSeekBar fields are in name order, which puts verticalSeekBar10 right after
   * verticalSeekBar1 rather than last; code that walks them by number must not rely on declaration
   * order.
   */
  @NonNull
  public final VerticalSeekBar verticalSeekBar1;

  @NonNull
  public final VerticalSeekBar verticalSeekBar10;

  @NonNull
  public final VerticalSeekBar verticalSeekBar2;

  @NonNull
  public final VerticalSeekBar verticalSeekBar3;

  @NonNull
  public final VerticalSeekBar verticalSeekBar4;

  @NonNull
  public final VerticalSeekBar verticalSeekBar5;

  @NonNull
  public final VerticalSeekBar verticalSeekBar6;

  @NonNull
  public final VerticalSeekBar verticalSeekBar7;

  @NonNull
  public final VerticalSeekBar verticalSeekBar8;

  @NonNull
  public final VerticalSeekBar verticalSeekBar9;

  /**
   * Takes the root plus 28 views as positional arguments in field order; many share a type (11
   * RadioButtons, 10 VerticalSeekBars), so swapping two of them in bind still compiles but binds
   * the wrong views.
   */
  private ActivityEqSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adViewLl,
      @NonNull Banner banner, @NonNull RadioButton eqSetCustomRb,
      @NonNull RadioButton eqSetCustomRb1, @NonNull RadioButton eqSetCustomRb2,
      @NonNull RadioButton eqSetCustomRb3, @NonNull RadioGroup eqSetCustomRg,
      @NonNull RadioButton eqSetDefaultRb, @NonNull RadioButton eqSetDefaultRb1,
      @NonNull RadioButton eqSetDefaultRb2, @NonNull RadioButton eqSetDefaultRb3,
      @NonNull RadioButton eqSetDefaultRb4, @NonNull RadioButton eqSetDefaultRb5,
      @NonNull RadioButton eqSetDefaultRb6, @NonNull RadioGroup eqSetDefaultRg,
      @NonNull RadioGroup eqSetRg, @NonNull ImageView eqSetZwsvibeEarIv, @NonNull Toolbar toolbar,
      @NonNull VerticalSeekBar verticalSeekBar1, @NonNull VerticalSeekBar verticalSeekBar10,
      @NonNull VerticalSeekBar verticalSeekBar2, @NonNull VerticalSeekBar verticalSeekBar3,
      @NonNull VerticalSeekBar verticalSeekBar4, @NonNull VerticalSeekBar verticalSeekBar5,
      @NonNull VerticalSeekBar verticalSeekBar6, @NonNull VerticalSeekBar verticalSeekBar7,
      @NonNull VerticalSeekBar verticalSeekBar8, @NonNull VerticalSeekBar verticalSeekBar9) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.banner = banner;
    this.eqSetCustomRb = eqSetCustomRb;
    this.eqSetCustomRb1 = eqSetCustomRb1;
    this.eqSetCustomRb2 = eqSetCustomRb2;
    this.eqSetCustomRb3 = eqSetCustomRb3;
    this.eqSetCustomRg = eqSetCustomRg;
    this.eqSetDefaultRb = eqSetDefaultRb;
    this.eqSetDefaultRb1 = eqSetDefaultRb1;
    this.eqSetDefaultRb2 = eqSetDefaultRb2;
    this.eqSetDefaultRb3 = eqSetDefaultRb3;
    this.eqSetDefaultRb4 = eqSetDefaultRb4;
    this.eqSetDefaultRb5 = eqSetDefaultRb5;
    this.eqSetDefaultRb6 = eqSetDefaultRb6;
    this.eqSetDefaultRg = eqSetDefaultRg;
    this.eqSetRg = eqSetRg;
    this.eqSetZwsvibeEarIv = eqSetZwsvibeEarIv;
    this.toolbar = toolbar;
    this.verticalSeekBar1 = verticalSeekBar1;
    this.verticalSeekBar10 = verticalSeekBar10;
    this.verticalSeekBar2 = verticalSeekBar2;
    this.verticalSeekBar3 = verticalSeekBar3;
    this.verticalSeekBar4 = verticalSeekBar4;
    this.verticalSeekBar5 = verticalSeekBar5;
    this.verticalSeekBar6 = verticalSeekBar6;
    this.verticalSeekBar7 = verticalSeekBar7;
    this.verticalSeekBar8 = verticalSeekBar8;
    this.verticalSeekBar9 = verticalSeekBar9;
  }

  /**
   * Returns the root view exactly as bind received it, which gives callers the whole inflated
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached anywhere and gets no layout params from a container.
   */
  @NonNull
  public static ActivityEqSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type,
    // while false leaves attaching to the single addView below.
    View root = inflater.inflate(R.layout.activity_eq_set, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout that contains all 28 IDs below it; the
   * lookups only walk the tree, so the views need not be attached to a window.
   */
  @NonNull
  public static ActivityEqSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup and breaks out on null, so the order of
    // checks decides which ID is reported when several are absent: with banner and toolbar both
    // gone, the message names banner, checked second, not toolbar, checked eighteenth.
    missingId: {
      id = R.id.adViewLl;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when the ID is absent; a view of another class under this ID fails
      // with ClassCastException at this assignment.
      LinearLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.eq_set_custom_rb;
      RadioButton eqSetCustomRb = ViewBindings.findChildViewById(rootView, id);
      if (eqSetCustomRb == null) {
        break missingId;
      }

      id = R.id.eq_set_custom_rb1;
      RadioButton eqSetCustomRb1 = ViewBindings.findChildViewById(rootView, id);
      if (eqSetCustomRb1 == null) {
        break missingId;
      }

      id = R.id.eq_set_custom_rb2;
      RadioButton eqSetCustomRb2 = ViewBindings.findChildViewById(rootView, id);
      if (eqSetCustomRb2 == null) {
        break missingId;
      }

      id = R.id.eq_set_custom_rb3;
      RadioButton eqSetCustomRb3 = ViewBindings.findChildViewById(rootView, id);
      if (eqSetCustomRb3 == null) {
        break missingId;
      }

      id = R.id.eq_set_custom_rg;
      RadioGroup eqSetCustomRg = ViewBindings.findChildViewById(rootView, id);
      if (eqSetCustomRg == null) {
        break missingId;
      }

      id = R.id.eq_set_default_rb;
      RadioButton eqSetDefaultRb = ViewBindings.findChildViewById(rootView, id);
      if (eqSetDefaultRb == null) {
        break missingId;
      }

      id = R.id.eq_set_default_rb1;
      RadioButton eqSetDefaultRb1 = ViewBindings.findChildViewById(rootView, id);
      if (eqSetDefaultRb1 == null) {
        break missingId;
      }

      id = R.id.eq_set_default_rb2;
      RadioButton eqSetDefaultRb2 = ViewBindings.findChildViewById(rootView, id);
      if (eqSetDefaultRb2 == null) {
        break missingId;
      }

      id = R.id.eq_set_default_rb3;
      RadioButton eqSetDefaultRb3 = ViewBindings.findChildViewById(rootView, id);
      if (eqSetDefaultRb3 == null) {
        break missingId;
      }

      id = R.id.eq_set_default_rb4;
      RadioButton eqSetDefaultRb4 = ViewBindings.findChildViewById(rootView, id);
      if (eqSetDefaultRb4 == null) {
        break missingId;
      }

      id = R.id.eq_set_default_rb5;
      RadioButton eqSetDefaultRb5 = ViewBindings.findChildViewById(rootView, id);
      if (eqSetDefaultRb5 == null) {
        break missingId;
      }

      id = R.id.eq_set_default_rb6;
      RadioButton eqSetDefaultRb6 = ViewBindings.findChildViewById(rootView, id);
      if (eqSetDefaultRb6 == null) {
        break missingId;
      }

      id = R.id.eq_set_default_rg;
      RadioGroup eqSetDefaultRg = ViewBindings.findChildViewById(rootView, id);
      if (eqSetDefaultRg == null) {
        break missingId;
      }

      id = R.id.eq_set_rg;
      RadioGroup eqSetRg = ViewBindings.findChildViewById(rootView, id);
      if (eqSetRg == null) {
        break missingId;
      }

      id = R.id.eq_set_zwsvibe_ear_iv;
      ImageView eqSetZwsvibeEarIv = ViewBindings.findChildViewById(rootView, id);
      if (eqSetZwsvibeEarIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar1;
      VerticalSeekBar verticalSeekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar1 == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar10;
      VerticalSeekBar verticalSeekBar10 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar10 == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar2;
      VerticalSeekBar verticalSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar2 == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar3;
      VerticalSeekBar verticalSeekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar3 == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar4;
      VerticalSeekBar verticalSeekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar4 == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar5;
      VerticalSeekBar verticalSeekBar5 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar5 == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar6;
      VerticalSeekBar verticalSeekBar6 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar6 == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar7;
      VerticalSeekBar verticalSeekBar7 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar7 == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar8;
      VerticalSeekBar verticalSeekBar8 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar8 == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar9;
      VerticalSeekBar verticalSeekBar9 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar9 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed; the arguments must match the constructor's
      // parameters one for one, and the root cast is the last step that can still throw.
      return new ActivityEqSetBinding((LinearLayout) rootView, adViewLl, banner, eqSetCustomRb,
          eqSetCustomRb1, eqSetCustomRb2, eqSetCustomRb3, eqSetCustomRg, eqSetDefaultRb,
          eqSetDefaultRb1, eqSetDefaultRb2, eqSetDefaultRb3, eqSetDefaultRb4, eqSetDefaultRb5,
          eqSetDefaultRb6, eqSetDefaultRg, eqSetRg, eqSetZwsvibeEarIv, toolbar, verticalSeekBar1,
          verticalSeekBar10, verticalSeekBar2, verticalSeekBar3, verticalSeekBar4,
          verticalSeekBar5, verticalSeekBar6, verticalSeekBar7, verticalSeekBar8, verticalSeekBar9);
    }
    // Only reached after a break, so id is the ID whose view was not found. The name comes back as
    // package:type/entry, e.g. com.valrenor.freefit:id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
