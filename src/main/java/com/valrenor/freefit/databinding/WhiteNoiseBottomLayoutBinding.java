/*
 * Binds a bottom bar whose LinearLayout root holds a list icon, a name label, a poster image and a
 * state icon. inflate loads the layout and passes the root to bind. bind looks up the four
 * children by id in that order and stops at the first missing one with a NullPointerException
 * naming its id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class WhiteNoiseBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout whiteNoiseBottomLl;

  @NonNull
  public final ImageView whiteNoiseListIv;

  @NonNull
  public final TextView whiteNoiseNameTv;

  @NonNull
  public final ImageView whiteNoisePosterIv;

  @NonNull
  public final ImageView whiteNoiseStateIv;

  private WhiteNoiseBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout whiteNoiseBottomLl, @NonNull ImageView whiteNoiseListIv,
      @NonNull TextView whiteNoiseNameTv, @NonNull ImageView whiteNoisePosterIv,
      @NonNull ImageView whiteNoiseStateIv) {
    this.rootView = rootView;
    this.whiteNoiseBottomLl = whiteNoiseBottomLl;
    this.whiteNoiseListIv = whiteNoiseListIv;
    this.whiteNoiseNameTv = whiteNoiseNameTv;
    this.whiteNoisePosterIv = whiteNoisePosterIv;
    this.whiteNoiseStateIv = whiteNoiseStateIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteNoiseBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteNoiseBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind gets the inflated root. When attachToParent is true,
    // the root is added to parent by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.white_noise_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteNoiseBottomLayoutBinding bind(@NonNull View rootView) {
    // The id of the child being looked up is kept for the error message.
    int id;
    missingId: {
      // This field is the root itself, taken by cast rather than looked up, so it can never be the
      // missing view. A root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout whiteNoiseBottomLl = (LinearLayout) rootView;

      id = R.id.white_noise_list_iv;
      ImageView whiteNoiseListIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseListIv == null) {
        break missingId;
      }

      id = R.id.white_noise_name_tv;
      TextView whiteNoiseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseNameTv == null) {
        break missingId;
      }

      id = R.id.white_noise_poster_iv;
      ImageView whiteNoisePosterIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoisePosterIv == null) {
        break missingId;
      }

      id = R.id.white_noise_state_iv;
      ImageView whiteNoiseStateIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseStateIv == null) {
        break missingId;
      }

      return new WhiteNoiseBottomLayoutBinding((LinearLayout) rootView, whiteNoiseBottomLl,
          whiteNoiseListIv, whiteNoiseNameTv, whiteNoisePosterIv, whiteNoiseStateIv);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
