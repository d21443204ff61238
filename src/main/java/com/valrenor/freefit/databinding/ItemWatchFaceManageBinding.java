/*
 * Binds the item_watch_face_manage layout, a LinearLayout with a delete text view, an image and a
 * name view, to typed final fields. inflate builds the tree and calls bind. bind resolves the
 * three children by id and throws a NullPointerException carrying the first missing id's resource
 * name. The root also serves as the itemWatchFaceLl field.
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

public final class ItemWatchFaceManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWatchFaceDeleteTv;

  @NonNull
  public final ImageView itemWatchFaceIv;

  @NonNull
  public final LinearLayout itemWatchFaceLl;

  @NonNull
  public final TextView itemWatchFaceNameTv;

  private ItemWatchFaceManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWatchFaceDeleteTv, @NonNull ImageView itemWatchFaceIv,
      @NonNull LinearLayout itemWatchFaceLl, @NonNull TextView itemWatchFaceNameTv) {
    this.rootView = rootView;
    this.itemWatchFaceDeleteTv = itemWatchFaceDeleteTv;
    this.itemWatchFaceIv = itemWatchFaceIv;
    this.itemWatchFaceLl = itemWatchFaceLl;
    this.itemWatchFaceNameTv = itemWatchFaceNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchFaceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchFaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens afterwards through
    // addView when attachToParent is true; otherwise the caller must add the root.
    View root = inflater.inflate(R.layout.item_watch_face_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchFaceManageBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // The checks run in the order delete view, image, then name. If, say, both the image and the
    // name view are missing, the message names item_watch_face_iv, because the block is left at
    // that first failure.
    missingId: {
      id = R.id.item_watch_face_delete_tv;
      TextView itemWatchFaceDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceDeleteTv == null) {
        break missingId;
      }

      id = R.id.item_watch_face_iv;
      ImageView itemWatchFaceIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceIv == null) {
        break missingId;
      }

      // This is the root itself, taken by cast, since ViewBindings.findChildViewById searches only
      // beneath the given view and could not return the root.
      LinearLayout itemWatchFaceLl = (LinearLayout) rootView;

      id = R.id.item_watch_face_name_tv;
      TextView itemWatchFaceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceNameTv == null) {
        break missingId;
      }

      return new ItemWatchFaceManageBinding((LinearLayout) rootView, itemWatchFaceDeleteTv,
          itemWatchFaceIv, itemWatchFaceLl, itemWatchFaceNameTv);
    }
    // getResourceName yields the full package:id/entry name, giving a readable message instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
