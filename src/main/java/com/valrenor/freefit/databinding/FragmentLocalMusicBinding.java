/*
 * Gives typed access to the views of the R.layout.fragment_local_music layout, which has a
 * LinearLayout root and fifteen required child views. Either inflate overload inflates the layout
 * and passes the root to bind. bind looks up each child by id and builds the instance through the
 * private constructor, so every public field is set and non-null. A layout missing any of these
 * ids makes bind throw instead of returning a partial binding. getRoot hands back the same root
 * for use as the fragment's content view.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.SideIndexBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLocalMusicBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns this exact object, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSelectAll;

  @NonNull
  public final ConstraintLayout clMusic;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flPhoneContent;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final TextView noMusic;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvPhone;

  @NonNull
  public final TextView tvAllCancel;

  @NonNull
  public final TextView tvBatchSync;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTipSidebar;

  @NonNull
  public final SideIndexBar waveSideBarView;

  private FragmentLocalMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSelectAll, @NonNull ConstraintLayout clMusic, @NonNull EditText etSearch,
      @NonNull FrameLayout flPhoneContent, @NonNull Guideline line1, @NonNull LinearLayout llSelectAll,
      @NonNull TextView noMusic, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvPhone, @NonNull TextView tvAllCancel,
      @NonNull TextView tvBatchSync, @NonNull TextView tvCancel, @NonNull TextView tvTipSidebar,
      @NonNull SideIndexBar waveSideBarView) {
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
    this.clMusic = clMusic;
    this.etSearch = etSearch;
    this.flPhoneContent = flPhoneContent;
    this.line1 = line1;
    this.llSelectAll = llSelectAll;
    this.noMusic = noMusic;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.rvPhone = rvPhone;
    this.tvAllCancel = tvAllCancel;
    this.tvBatchSync = tvBatchSync;
    this.tvCancel = tvCancel;
    this.tvTipSidebar = tvTipSidebar;
    this.waveSideBarView = waveSideBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching. Per LayoutInflater, the root's layout_ attributes then have
    // no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here, even when attachToParent is true; it is added below
    // instead. Passing parent still lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_local_music, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails.
      parent.addView(root);
    }
    // Every inflated root goes through bind, so both inflate paths apply the same missing-view
    // check.
    return bind(root);
  }

  @NonNull
  public static FragmentLocalMusicBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // This labeled block is the only exit for a failed lookup. The first null result breaks out,
    // and any later ids are never tried. Only a run where every lookup is non-null reaches the
    // return at the end of the block.
    missingId: {
      id = R.id.btnSelectAll;
      ImageView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.clMusic;
      ConstraintLayout clMusic = ViewBindings.findChildViewById(rootView, id);
      if (clMusic == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flPhoneContent;
      FrameLayout flPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneContent == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      // The resource id is R.id.no_music, while the field it fills is named noMusic.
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

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvPhone;
      RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvPhone == null) {
        break missingId;
      }

      id = R.id.tvAllCancel;
      TextView tvAllCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCancel == null) {
        break missingId;
      }

      id = R.id.tvBatchSync;
      TextView tvBatchSync = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchSync == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTipSidebar;
      TextView tvTipSidebar = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSidebar == null) {
        break missingId;
      }

      id = R.id.waveSideBarView;
      // SideIndexBar is an app widget, so the view under this id must be of that class. Otherwise
      // the assignment fails.
      SideIndexBar waveSideBarView = ViewBindings.findChildViewById(rootView, id);
      if (waveSideBarView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new FragmentLocalMusicBinding((LinearLayout) rootView, btnSelectAll, clMusic, etSearch,
          flPhoneContent, line1, llSelectAll, noMusic, refreshLayout, rlSearch, rvPhone,
          tvAllCancel, tvBatchSync, tvCancel, tvTipSidebar, waveSideBarView);
    }
    // id still holds the last id tried, which is the first one that was not found. Its resource
    // name turns an opaque integer into a readable id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
