/*
 * Binds the views of the fragment_color layout to typed fields: a LinearLayout root, seven
 * ImageView fields numbered 1 to 7 and one SingleSelectGridLayout. Both inflate overloads inflate
 * that layout and pass the result to bind, which can also be called on a view inflated elsewhere.
 * bind resolves each child by id in a fixed order and builds the object only when all eight are
 * found. The first absent child ends the search with an exception that names its id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.watchFace.view.SingleSelectGridLayout;

public final class FragmentColorBinding implements ViewBinding {
  /**
   * Set by bind by casting the view it receives, so that view must be the layout's own
   * LinearLayout root, not a container holding it. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rbTypeface1;

  @NonNull
  public final ImageView rbTypeface2;

  @NonNull
  public final ImageView rbTypeface3;

  @NonNull
  public final ImageView rbTypeface4;

  @NonNull
  public final ImageView rbTypeface5;

  @NonNull
  public final ImageView rbTypeface6;

  @NonNull
  public final ImageView rbTypeface7;

  @NonNull
  public final SingleSelectGridLayout singleSelectTimeColor;

  private FragmentColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView rbTypeface1,
      @NonNull ImageView rbTypeface2, @NonNull ImageView rbTypeface3,
      @NonNull ImageView rbTypeface4, @NonNull ImageView rbTypeface5,
      @NonNull ImageView rbTypeface6, @NonNull ImageView rbTypeface7,
      @NonNull SingleSelectGridLayout singleSelectTimeColor) {
    this.rootView = rootView;
    this.rbTypeface1 = rbTypeface1;
    this.rbTypeface2 = rbTypeface2;
    this.rbTypeface3 = rbTypeface3;
    this.rbTypeface4 = rbTypeface4;
    this.rbTypeface5 = rbTypeface5;
    this.rbTypeface6 = rbTypeface6;
    this.rbTypeface7 = rbTypeface7;
    this.singleSelectTimeColor = singleSelectTimeColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and attaching is done by addView just below. Passing attachToParent true with a null
    // parent fails at that addView call.
    View root = inflater.inflate(R.layout.fragment_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in declaration order, so the first gap decides the result: with rbTypeface1 and
    // rbTypeface2 found but rbTypeface3 absent, id holds R.id.rbTypeface3 at the break and the
    // later ids are never checked.
    missingId: {
      id = R.id.rbTypeface1;
      ImageView rbTypeface1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface1 == null) {
        break missingId;
      }

      id = R.id.rbTypeface2;
      ImageView rbTypeface2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface2 == null) {
        break missingId;
      }

      id = R.id.rbTypeface3;
      ImageView rbTypeface3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface3 == null) {
        break missingId;
      }

      id = R.id.rbTypeface4;
      ImageView rbTypeface4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface4 == null) {
        break missingId;
      }

      id = R.id.rbTypeface5;
      ImageView rbTypeface5 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface5 == null) {
        break missingId;
      }

      id = R.id.rbTypeface6;
      ImageView rbTypeface6 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface6 == null) {
        break missingId;
      }

      id = R.id.rbTypeface7;
      ImageView rbTypeface7 = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeface7 == null) {
        break missingId;
      }

      id = R.id.singleSelectTimeColor;
      SingleSelectGridLayout singleSelectTimeColor = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectTimeColor == null) {
        break missingId;
      }

      return new FragmentColorBinding((LinearLayout) rootView, rbTypeface1, rbTypeface2,
          rbTypeface3, rbTypeface4, rbTypeface5, rbTypeface6, rbTypeface7, singleSelectTimeColor);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
