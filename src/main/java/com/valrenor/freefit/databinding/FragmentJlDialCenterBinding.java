/*
 * Binds the fragment_jl_dial_center layout to typed final fields: a ConstraintLayout root holding
 * two TextView views, a SmartRefreshLayout and a RecyclerView. inflate creates the tree and hands
 * its root to bind. bind resolves the four ids in order and either builds the binding with every
 * field set or throws a NullPointerException naming the first id it could not find.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentJlDialCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adNote;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDialKindsContent;

  @NonNull
  public final TextView tvDialCenterSave;

  private FragmentJlDialCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adNote,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDialKindsContent,
      @NonNull TextView tvDialCenterSave) {
    this.rootView = rootView;
    this.adNote = adNote;
    this.refreshLayout = refreshLayout;
    this.rvDialKindsContent = rvDialKindsContent;
    this.tvDialCenterSave = tvDialCenterSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJlDialCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJlDialCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind casts to
    // ConstraintLayout; a true value would return parent instead.
    View root = inflater.inflate(R.layout.fragment_jl_dial_center, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJlDialCenterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This resource name differs from the field name, so an error for this view reports ad_note,
      // not adNote.
      id = R.id.ad_note;
      TextView adNote = ViewBindings.findChildViewById(rootView, id);
      if (adNote == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The assignment to a typed local checks the class, so a view of another class under this id
      // throws a ClassCastException here instead of returning null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDialKindsContent;
      RecyclerView rvDialKindsContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDialKindsContent == null) {
        break missingId;
      }

      id = R.id.tvDialCenterSave;
      TextView tvDialCenterSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDialCenterSave == null) {
        break missingId;
      }

      // The ConstraintLayout cast must match the top element of the tree, or it throws a
      // ClassCastException.
      return new FragmentJlDialCenterBinding((ConstraintLayout) rootView, adNote, refreshLayout,
          rvDialKindsContent, tvDialCenterSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
