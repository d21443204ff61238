/*
 * Binds a LinearLayout-rooted layout. The inflate methods build the tree and pass it to bind,
 * which finds a nested LinearLayout, a RecyclerView, a SmartRefreshLayout and a Toolbar by id. It
 * keeps them in public final fields beside the root. The four lookups run in a fixed order, and
 * the first one that finds nothing ends the search with a NullPointerException naming that view's
 * resource.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDialRecommendBgBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from adViewLl, which is a second LinearLayout found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewLl;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the library's SmartRefreshLayout, so the view with this id must be of that type.
   * Otherwise bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This constructor is private, and bind is its only caller. bind passes only views it actually
   * found.
   */
  private ActivityDialRecommendBgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adViewLl, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialRecommendBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialRecommendBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, but a non-null parent still lends layout params.
    // Attaching follows by hand if the caller asked for it.
    View root = inflater.inflate(R.layout.activity_dial_recommend_bg, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialRecommendBgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves id naming the view that failed. For
    // example, with adViewLl found and recyclerView absent, id is R.id.recyclerView, and
    // refreshLayout and toolbar are never looked up.
    missingId: {
      id = R.id.adViewLl;
      LinearLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDialRecommendBgBinding((LinearLayout) rootView, adViewLl, recyclerView,
          refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
