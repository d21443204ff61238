/*
 * Binds the pager_title_gud layout, a RelativeLayout root with two required children, vView1 and
 * vView2. inflate creates the tree and bind finds both children. bind then returns the binding, or
 * throws with the resource name of the first missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class PagerTitleGudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View vView1;

  @NonNull
  public final View vView2;

  private PagerTitleGudBinding(@NonNull RelativeLayout rootView, @NonNull View vView1,
      @NonNull View vView2) {
    this.rootView = rootView;
    this.vView1 = vView1;
    this.vView2 = vView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerTitleGudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerTitleGudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the layout root instead of parent. addView then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pager_title_gud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerTitleGudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.vView1;
      // Both children are typed as plain View, so any widget carrying these ids satisfies the
      // lookup; only absence makes it fail.
      View vView1 = ViewBindings.findChildViewById(rootView, id);
      if (vView1 == null) {
        break missingId;
      }

      id = R.id.vView2;
      View vView2 = ViewBindings.findChildViewById(rootView, id);
      if (vView2 == null) {
        break missingId;
      }

      return new PagerTitleGudBinding((RelativeLayout) rootView, vView1, vView2);
    }
    // Only the break reaches this point. With vView1 present and vView2 absent, id is R.id.vView2
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
