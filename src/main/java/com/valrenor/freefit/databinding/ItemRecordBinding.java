/*
 * Binds the item_record layout: a LinearLayout root containing a SwipeLayout, a content
 * LinearLayout, two ImageViews and a name TextView. The inflate methods inflate that layout and
 * pass it to bind, which resolves the five children in a fixed order and constructs the binding
 * only when every one is found. Because the fields are final and set only by that constructor,
 * holders can read them without null checks. If a lookup fails, bind stops there and throws a
 * NullPointerException naming that id, so a layout missing several ids reports only the first in
 * this order.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.daimajia.swipe.SwipeLayout;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView itemDeleteTv;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final ImageView itemShareTv;

  /**
   * The SwipeLayout comes from the daimajia swipe library; it is looked up as a child of the root
   * and is not the root itself.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull ImageView itemDeleteTv, @NonNull TextView itemNameTv, @NonNull ImageView itemShareTv,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.itemDeleteTv = itemDeleteTv;
    this.itemNameTv = itemNameTv;
    this.itemShareTv = itemShareTv;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so attachment happens only through the addView below
    // when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.item_delete_tv;
      ImageView itemDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteTv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_share_tv;
      ImageView itemShareTv = ViewBindings.findChildViewById(rootView, id);
      if (itemShareTv == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a missing child is reported before
      // a wrong root type would throw ClassCastException.
      return new ItemRecordBinding((LinearLayout) rootView, contentLl, itemDeleteTv, itemNameTv,
          itemShareTv, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
