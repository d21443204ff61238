/*
 * Binds the activity_sport_manager layout: a LinearLayout root holding two RecyclerViews, a
 * toolbar and three TextViews, all required. inflate builds the tree and hands the root to bind,
 * which finds each view in a fixed order and constructs the binding only when all six are present.
 * A missing view ends binding with an exception naming its resource.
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

public final class ActivitySportManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAddSport;

  @NonNull
  public final RecyclerView rvMySport;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddSport;

  @NonNull
  public final TextView tvMySport;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that only bind creates instances, after every argument has been confirmed non-null.
   */
  private ActivitySportManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAddSport, @NonNull RecyclerView rvMySport, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddSport, @NonNull TextView tvMySport, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rvAddSport = rvAddSport;
    this.rvMySport = rvMySport;
    this.toolbar = toolbar;
    this.tvAddSport = tvAddSport;
    this.tvMySport = tvMySport;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; the root is attached by addView below,
    // once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sport_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportManagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    missingId: {
      // Lookups go rv_add_sport, rv_my_sport, toolbar, tv_add_sport, tv_my_sport, tvSave; the
      // first one missing is the one reported.
      id = R.id.rv_add_sport;
      RecyclerView rvAddSport = ViewBindings.findChildViewById(rootView, id);
      if (rvAddSport == null) {
        break missingId;
      }

      id = R.id.rv_my_sport;
      RecyclerView rvMySport = ViewBindings.findChildViewById(rootView, id);
      if (rvMySport == null) {
        break missingId;
      }

      // R.id.toolbar is the same constant the other bindings use, but the search is limited to
      // this rootView, so it can only match this layout's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_sport;
      TextView tvAddSport = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSport == null) {
        break missingId;
      }

      id = R.id.tv_my_sport;
      TextView tvMySport = ViewBindings.findChildViewById(rootView, id);
      if (tvMySport == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout fails the
      // cast.
      return new ActivitySportManagerBinding((LinearLayout) rootView, rvAddSport, rvMySport,
          toolbar, tvAddSport, tvMySport, tvSave);
    }
    // id holds whichever lookup broke out, for example R.id.tvSave if only that view is missing,
    // converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
