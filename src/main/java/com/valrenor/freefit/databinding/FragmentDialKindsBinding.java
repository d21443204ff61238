/*
 * Binds the fragment_dial_kinds layout, whose root is a RelativeLayout, to five typed child
 * fields. inflate builds the tree and passes the root to bind. bind resolves ad_note, adViewLl,
 * refreshLayout, rvDialKindsContent and tvDialKindsSave in that order and constructs the binding
 * only when all five are found. The first one missing is reported by resource name in a
 * NullPointerException.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDialKindsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adNote;

  @NonNull
  public final RelativeLayout adViewLl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDialKindsContent;

  @NonNull
  public final TextView tvDialKindsSave;

  private FragmentDialKindsBinding(@NonNull RelativeLayout rootView, @NonNull TextView adNote,
      @NonNull RelativeLayout adViewLl, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDialKindsContent, @NonNull TextView tvDialKindsSave) {
    this.rootView = rootView;
    this.adNote = adNote;
    this.adViewLl = adViewLl;
    this.refreshLayout = refreshLayout;
    this.rvDialKindsContent = rvDialKindsContent;
    this.tvDialKindsSave = tvDialKindsSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialKindsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialKindsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is never passed as the attach target here; attaching happens only through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dial_kinds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialKindsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is ad_note but the field is adNote, so this lookup must stay in step with the
      // layout's id if either is renamed. Because this lookup comes first, a missing ad_note is
      // reported even when every other view is also absent.
      id = R.id.ad_note;
      TextView adNote = ViewBindings.findChildViewById(rootView, id);
      if (adNote == null) {
        break missingId;
      }

      // This id is read as a RelativeLayout here but as a LinearLayout in
      // FragmentDialCenterBinding, so the view type must match this layout.
      id = R.id.adViewLl;
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDialKindsContent;
      RecyclerView rvDialKindsContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDialKindsContent == null) {
        break missingId;
      }

      id = R.id.tvDialKindsSave;
      TextView tvDialKindsSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDialKindsSave == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, and only
      // after all five lookups have already succeeded.
      return new FragmentDialKindsBinding((RelativeLayout) rootView, adNote, adViewLl, refreshLayout,
          rvDialKindsContent, tvDialKindsSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
