/*
 * Binds the qibla layout to typed final fields: a LinearLayout root with three ImageViews, a
 * RelativeLayout, a TextView and a Toolbar, so callers reach them without searching by id.
 * Inflation from R.layout.activity_prayer_qibla feeds bind, which checks the six ids in order. It
 * either returns a complete binding or throws, naming the first id it could not find.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityPrayerQiblaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView prayerQiblaDialIv;

  /**
   * Held as a RelativeLayout; a view of another class under R.id.prayer_qibla_dial_rl makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout prayerQiblaDialRl;

  @NonNull
  public final ImageView prayerQiblaDialTopIv;

  @NonNull
  public final ImageView prayerQiblaPointerIv;

  @NonNull
  public final TextView prayerQiblaValueTv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPrayerQiblaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView prayerQiblaDialIv, @NonNull RelativeLayout prayerQiblaDialRl,
      @NonNull ImageView prayerQiblaDialTopIv, @NonNull ImageView prayerQiblaPointerIv,
      @NonNull TextView prayerQiblaValueTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.prayerQiblaDialIv = prayerQiblaDialIv;
    this.prayerQiblaDialRl = prayerQiblaDialRl;
    this.prayerQiblaDialTopIv = prayerQiblaDialTopIv;
    this.prayerQiblaPointerIv = prayerQiblaPointerIv;
    this.prayerQiblaValueTv = prayerQiblaValueTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayerQiblaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so the layout's own root is returned, then addView runs when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_prayer_qibla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups, all required; bind builds nothing when any returns null, so no field of a
   * returned binding is null.
   */
  @NonNull
  public static ActivityPrayerQiblaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.prayer_qibla_dial_iv;
      ImageView prayerQiblaDialIv = ViewBindings.findChildViewById(rootView, id);
      if (prayerQiblaDialIv == null) {
        break missingId;
      }

      id = R.id.prayer_qibla_dial_rl;
      RelativeLayout prayerQiblaDialRl = ViewBindings.findChildViewById(rootView, id);
      if (prayerQiblaDialRl == null) {
        break missingId;
      }

      id = R.id.prayer_qibla_dial_top_iv;
      ImageView prayerQiblaDialTopIv = ViewBindings.findChildViewById(rootView, id);
      if (prayerQiblaDialTopIv == null) {
        break missingId;
      }

      id = R.id.prayer_qibla_pointer_iv;
      ImageView prayerQiblaPointerIv = ViewBindings.findChildViewById(rootView, id);
      if (prayerQiblaPointerIv == null) {
        break missingId;
      }

      id = R.id.prayer_qibla_value_tv;
      TextView prayerQiblaValueTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerQiblaValueTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The only path that creates an instance; rootView must be a LinearLayout for this cast to
      // succeed.
      return new ActivityPrayerQiblaBinding((LinearLayout) rootView, prayerQiblaDialIv,
          prayerQiblaDialRl, prayerQiblaDialTopIv, prayerQiblaPointerIv, prayerQiblaValueTv,
          toolbar);
    }
    // Example: with every view but R.id.prayer_qibla_value_tv present, the first four lookups
    // succeed and the fifth breaks, so the message carries that id's resource name and the toolbar
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
