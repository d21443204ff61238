/*
 * Binds the layout R.layout.item_ai_record, which has a LinearLayout root, to a delete ImageView,
 * a name TextView and a SwipeLayout from the imported swipe library. inflate hands the inflated
 * root to bind, which resolves the three ids in order and throws naming the first absent one.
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

public final class ItemAiRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAiRecordDeleteIv;

  @NonNull
  public final TextView itemAiRecordNameTv;

  /**
   * Looked up by R.id.swipe_container like any other child, so this view sits below the root
   * rather than being the root.
   */
  @NonNull
  public final SwipeLayout swipeContainer;

  private ItemAiRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAiRecordDeleteIv, @NonNull TextView itemAiRecordNameTv,
      @NonNull SwipeLayout swipeContainer) {
    this.rootView = rootView;
    this.itemAiRecordDeleteIv = itemAiRecordDeleteIv;
    this.itemAiRecordNameTv = itemAiRecordNameTv;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root that bind casts. If attachToParent is
    // true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_ai_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiRecordBinding bind(@NonNull View rootView) {
    int id;
    // The delete icon is checked first. If it and the name view are both missing, only
    // item_ai_record_delete_iv appears in the message.
    missingId: {
      id = R.id.item_ai_record_delete_iv;
      ImageView itemAiRecordDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiRecordDeleteIv == null) {
        break missingId;
      }

      id = R.id.item_ai_record_name_tv;
      TextView itemAiRecordNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiRecordNameTv == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ItemAiRecordBinding((LinearLayout) rootView, itemAiRecordDeleteIv,
          itemAiRecordNameTv, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
