/*
 * Binds the item_watch_face layout, a LinearLayout with an image, a name view and a price view, to
 * typed final fields. inflate creates the tree and defers to bind. bind looks up the three
 * children by id and throws a NullPointerException naming the first one missing. The root is also
 * exposed as itemWatchFaceLl, so that field and getRoot() return the same object.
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

public final class ItemWatchFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemWatchFaceIv;

  /**
   * This is not a child view: bind fills it with the root itself.
   */
  @NonNull
  public final LinearLayout itemWatchFaceLl;

  @NonNull
  public final TextView itemWatchFaceNameTv;

  @NonNull
  public final TextView itemWatchFacePriceTv;

  private ItemWatchFaceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemWatchFaceIv, @NonNull LinearLayout itemWatchFaceLl,
      @NonNull TextView itemWatchFaceNameTv, @NonNull TextView itemWatchFacePriceTv) {
    this.rootView = rootView;
    this.itemWatchFaceIv = itemWatchFaceIv;
    this.itemWatchFaceLl = itemWatchFaceLl;
    this.itemWatchFaceNameTv = itemWatchFaceNameTv;
    this.itemWatchFacePriceTv = itemWatchFacePriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watch_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchFaceBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.item_watch_face_iv;
      ImageView itemWatchFaceIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceIv == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup because it is the root, and
      // ViewBindings.findChildViewById searches only the root's descendants. This step cannot
      // leave the block, so its place between two lookups does not change which missing id is
      // reported.
      LinearLayout itemWatchFaceLl = (LinearLayout) rootView;

      id = R.id.item_watch_face_name_tv;
      TextView itemWatchFaceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceNameTv == null) {
        break missingId;
      }

      id = R.id.item_watch_face_price_tv;
      TextView itemWatchFacePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFacePriceTv == null) {
        break missingId;
      }

      // rootView is passed both as the root and as itemWatchFaceLl, and the cast requires the root
      // to be a LinearLayout.
      return new ItemWatchFaceBinding((LinearLayout) rootView, itemWatchFaceIv, itemWatchFaceLl,
          itemWatchFaceNameTv, itemWatchFacePriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
