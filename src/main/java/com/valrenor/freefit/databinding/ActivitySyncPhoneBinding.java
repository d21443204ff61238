/*
 * Binds the views of the activity_sync_phone layout, whose root is a LinearLayout, to typed final
 * fields so callers can reach them without their own lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up thirteen descendant views by id in a fixed order
 * and hands them, with the root, to the private constructor. A binding therefore exists only when
 * every listed view was found, and the first missing one stops bind with a NullPointerException
 * that names its id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.SideIndexBar;

public final class ActivitySyncPhoneBinding implements ViewBinding {
  /**
   * Held as the inflated layout root. bind casts it to LinearLayout, so the layout's top element
   * must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSelectAll;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flPhoneContent;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvPhone;

  @NonNull
  public final Toolbar toolbar;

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

  /**
   * Private, so bind is the only way to build an instance, and every field is one of bind's
   * non-null lookup results.
   */
  private ActivitySyncPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSelectAll,
      @NonNull EditText etSearch, @NonNull FrameLayout flPhoneContent, @NonNull Guideline line1,
      @NonNull LinearLayout llSelectAll, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvPhone, @NonNull Toolbar toolbar, @NonNull TextView tvAllCancel,
      @NonNull TextView tvBatchSync, @NonNull TextView tvCancel, @NonNull TextView tvTipSidebar,
      @NonNull SideIndexBar waveSideBarView) {
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
    this.etSearch = etSearch;
    this.flPhoneContent = flPhoneContent;
    this.line1 = line1;
    this.llSelectAll = llSelectAll;
    this.rlSearch = rlSearch;
    this.rvPhone = rvPhone;
    this.toolbar = toolbar;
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
  public static ActivitySyncPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and there is nothing to build layout params from, so
    // the root's layout_ attributes are not applied here. The caller must place the root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when attaching, because
    // LayoutInflater returns the parent instead of the layout root when it attaches. Inflating
    // detached keeps root as the layout's own top view for bind, while the parent still turns the
    // root's layout_ attributes into params for it.
    View root = inflater.inflate(R.layout.activity_sync_phone, parent, false);
    // Passing true requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Success returns from inside the labeled block. Falling out of it through a break is the only
    // way to reach the throw below, and id then still holds the lookup that failed.
    missingId: {
      id = R.id.btnSelectAll;
      // findChildViewById searches the root's descendants. Its result is cast to the local's
      // declared type, so a view that has this id but a different class fails with
      // ClassCastException rather than returning null.
      ImageView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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
      SideIndexBar waveSideBarView = ViewBindings.findChildViewById(rootView, id);
      if (waveSideBarView == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups have succeeded, and it needs the root to be
      // a LinearLayout.
      return new ActivitySyncPhoneBinding((LinearLayout) rootView, btnSelectAll, etSearch,
          flPhoneContent, line1, llSelectAll, rlSearch, rvPhone, toolbar, tvAllCancel, tvBatchSync,
          tvCancel, tvTipSidebar, waveSideBarView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if tvCancel is absent, the ten views before it have already been found and the message ends
    // with id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the missing one are never looked up, so only the first absence in lookup order
    // is reported, even when several views are gone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
