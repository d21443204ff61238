/*
 * Binds the five required child views of the activity_file layout to final fields under a
 * LinearLayout root: a TextView, a SmartRefreshLayout, a LinearLayout, a RecyclerView and a
 * Toolbar. inflate passes the fresh tree to bind. bind finds each ID in turn and builds the
 * binding only if none is missing, otherwise it throws with the absent ID's name.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noMusic;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rightBtn;

  @NonNull
  public final RecyclerView rvPhone;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this private constructor, passing the views in field order.
   */
  private ActivityFileBinding(@NonNull LinearLayout rootView, @NonNull TextView noMusic,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rightBtn,
      @NonNull RecyclerView rvPhone, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noMusic = noMusic;
    this.refreshLayout = refreshLayout;
    this.rightBtn = rightBtn;
    this.rvPhone = rvPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is false here, the inflater uses parent only for layout params; the
    // addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If several views are missing, only the first in this order is reported; for example, rvPhone
    // is named before toolbar.
    missingId: {
      id = R.id.no_music;
      TextView noMusic = ViewBindings.findChildViewById(rootView, id);
      if (noMusic == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      LinearLayout rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.rvPhone;
      RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root's cast to LinearLayout is not checked in advance and throws ClassCastException
      // for another root type.
      return new ActivityFileBinding((LinearLayout) rootView, noMusic, refreshLayout, rightBtn,
          rvPhone, toolbar);
    }
    // Reached only through a break, so id is the ID of the first view not found; getResourceName
    // turns it into a readable name such as com.valrenor.freefit:id/rvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
