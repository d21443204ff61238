/*
 * Builds typed references to the admob layout's two views, a SwitchCompat and a Toolbar. inflate
 * creates the tree from R.layout.activity_admob and passes its root to bind, which looks up both
 * views by id and either builds the binding or throws for the first absent one.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityAdmobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchAdmob;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAdmobBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchAdmob,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.switchAdmob = switchAdmob;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; attaching, which needs a non-null parent, is done by
    // hand so the returned root is the layout's own.
    View root = inflater.inflate(R.layout.activity_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdmobBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // The switch is looked up first, so if both views are absent the message names switch_admob
    // and the toolbar is never tried.
    missingId: {
      id = R.id.switch_admob;
      SwitchCompat switchAdmob = ViewBindings.findChildViewById(rootView, id);
      if (switchAdmob == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityAdmobBinding((LinearLayout) rootView, switchAdmob, toolbar);
    }
    // id still holds the id whose lookup failed; it is resolved to a full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
