/*
 * Builds an object holding typed references to the views of the activity_key_code_set_details
 * layout. inflate loads the layout, optionally adds it to a parent, and delegates to bind. bind
 * finds fifteen required views under the given root in a fixed order before the private
 * constructor stores them. A missing id ends the process with a NullPointerException naming that
 * id, so no binding with null fields can be built.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

/**
 * The ids R.id.key_code_set_save and R.id.toolbar are also used by ActivityKeyCodeSetBinding; each
 * lookup is limited to the root it is given, so the two bindings do not collide.
 */
public final class ActivityKeyCodeSetDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton keyCodeSetDetailRb1;

  @NonNull
  public final RadioButton keyCodeSetDetailRb2;

  @NonNull
  public final RadioButton keyCodeSetDetailRb3;

  @NonNull
  public final RadioButton keyCodeSetDetailRb4;

  @NonNull
  public final RadioButton keyCodeSetDetailRb5;

  @NonNull
  public final RadioButton keyCodeSetDetailRb6;

  @NonNull
  public final RadioButton keyCodeSetDetailRb7;

  @NonNull
  public final RadioButton keyCodeSetDetailRb8;

  /**
   * keyCodeSetDetailRb8Line and keyCodeSetDetailRb9Line are typed as plain View, so any view class
   * carrying these ids satisfies the lookup; of the nine buttons, only Rb8 and Rb9 have such a
   * companion view.
   */
  @NonNull
  public final View keyCodeSetDetailRb8Line;

  @NonNull
  public final RadioButton keyCodeSetDetailRb9;

  @NonNull
  public final View keyCodeSetDetailRb9Line;

  /**
   * The nine buttons and the group are found separately by id; bind does not check that the
   * buttons are children of keyCodeSetDetailsRg.
   */
  @NonNull
  public final RadioGroup keyCodeSetDetailsRg;

  @NonNull
  public final TextView keyCodeSetSave;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found by its own id under the root, not taken from toolbar.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances exist only after bind has confirmed every view is present.
   */
  private ActivityKeyCodeSetDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton keyCodeSetDetailRb1, @NonNull RadioButton keyCodeSetDetailRb2,
      @NonNull RadioButton keyCodeSetDetailRb3, @NonNull RadioButton keyCodeSetDetailRb4,
      @NonNull RadioButton keyCodeSetDetailRb5, @NonNull RadioButton keyCodeSetDetailRb6,
      @NonNull RadioButton keyCodeSetDetailRb7, @NonNull RadioButton keyCodeSetDetailRb8,
      @NonNull View keyCodeSetDetailRb8Line, @NonNull RadioButton keyCodeSetDetailRb9,
      @NonNull View keyCodeSetDetailRb9Line, @NonNull RadioGroup keyCodeSetDetailsRg,
      @NonNull TextView keyCodeSetSave, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.keyCodeSetDetailRb1 = keyCodeSetDetailRb1;
    this.keyCodeSetDetailRb2 = keyCodeSetDetailRb2;
    this.keyCodeSetDetailRb3 = keyCodeSetDetailRb3;
    this.keyCodeSetDetailRb4 = keyCodeSetDetailRb4;
    this.keyCodeSetDetailRb5 = keyCodeSetDetailRb5;
    this.keyCodeSetDetailRb6 = keyCodeSetDetailRb6;
    this.keyCodeSetDetailRb7 = keyCodeSetDetailRb7;
    this.keyCodeSetDetailRb8 = keyCodeSetDetailRb8;
    this.keyCodeSetDetailRb8Line = keyCodeSetDetailRb8Line;
    this.keyCodeSetDetailRb9 = keyCodeSetDetailRb9;
    this.keyCodeSetDetailRb9Line = keyCodeSetDetailRb9Line;
    this.keyCodeSetDetailsRg = keyCodeSetDetailsRg;
    this.keyCodeSetSave = keyCodeSetSave;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyCodeSetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyCodeSetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because with true it returns the parent rather
    // than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_key_code_set_details, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyCodeSetDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the return with id still set to the failing id, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.key_code_set_detail_rb1;
      // findChildViewById searches rootView's children, not rootView itself, and a null result
      // triggers the break.
      RadioButton keyCodeSetDetailRb1 = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetDetailRb1 == null) {
        break missingId;
      }

      id = R.id.key_code_set_detail_rb2;
      RadioButton keyCodeSetDetailRb2 = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetDetailRb2 == null) {
        break missingId;
      }

      id = R.id.key_code_set_detail_rb3;
      RadioButton keyCodeSetDetailRb3 = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetDetailRb3 == null) {
        break missingId;
      }

      id = R.id.key_code_set_detail_rb4;
      RadioButton keyCodeSetDetailRb4 = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetDetailRb4 == null) {
        break missingId;
      }

      id = R.id.key_code_set_detail_rb5;
      RadioButton keyCodeSetDetailRb5 = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetDetailRb5 == null) {
        break missingId;
      }

      id = R.id.key_code_set_detail_rb6;
      RadioButton keyCodeSetDetailRb6 = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetDetailRb6 == null) {
        break missingId;
      }

      id = R.id.key_code_set_detail_rb7;
      RadioButton keyCodeSetDetailRb7 = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetDetailRb7 == null) {
        break missingId;
      }

      id = R.id.key_code_set_detail_rb8;
      RadioButton keyCodeSetDetailRb8 = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetDetailRb8 == null) {
        break missingId;
      }

      id = R.id.key_code_set_detail_rb8_line;
      // Since the target type is View, a view found here can never fail its type cast, unlike the
      // RadioButton lookups.
      View keyCodeSetDetailRb8Line = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetDetailRb8Line == null) {
        break missingId;
      }

      id = R.id.key_code_set_detail_rb9;
      RadioButton keyCodeSetDetailRb9 = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetDetailRb9 == null) {
        break missingId;
      }

      id = R.id.key_code_set_detail_rb9_line;
      View keyCodeSetDetailRb9Line = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetDetailRb9Line == null) {
        break missingId;
      }

      id = R.id.key_code_set_details_rg;
      RadioGroup keyCodeSetDetailsRg = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetDetailsRg == null) {
        break missingId;
      }

      id = R.id.key_code_set_save;
      TextView keyCodeSetSave = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSetSave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; rootView is cast here, so a root that is not a LinearLayout
      // throws a ClassCastException only at this point.
      return new ActivityKeyCodeSetDetailsBinding((LinearLayout) rootView, keyCodeSetDetailRb1,
          keyCodeSetDetailRb2, keyCodeSetDetailRb3, keyCodeSetDetailRb4, keyCodeSetDetailRb5,
          keyCodeSetDetailRb6, keyCodeSetDetailRb7, keyCodeSetDetailRb8, keyCodeSetDetailRb8Line,
          keyCodeSetDetailRb9, keyCodeSetDetailRb9Line, keyCodeSetDetailsRg, keyCodeSetSave,
          toolbar, toolbarTitle);
    }
    // Yields e.g. "com.valrenor.freefit:id/toolbar_title" when the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null; for example, a layout without key_code_set_detail_rb1
    // fails on the first lookup, and the message names that id even if other views are also
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
