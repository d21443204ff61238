/*
 * Binds the layout R.layout.item_ai_record_detail, a LinearLayout root, to three ImageViews, two
 * TextViews and a LinearLayout field that is the root itself. bind takes that field straight from
 * the root, then resolves the five children in order and throws naming the first absent id. The
 * inflate overloads feed bind a freshly inflated root. As a result, itemAiConversationResponseLl
 * and getRoot() return the same object.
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

public final class ItemAiRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the one layout.
   */
  @NonNull
  public final LinearLayout itemAiConversationResponseLl;

  @NonNull
  public final ImageView itemAiRecordPlayGifIv;

  @NonNull
  public final ImageView itemAiRecordPlayGifIv2;

  @NonNull
  public final ImageView itemAiRecordPlayIv;

  @NonNull
  public final TextView itemAiRecordResponseTv;

  @NonNull
  public final TextView itemAiRecordSendTv;

  private ItemAiRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAiConversationResponseLl,
      @NonNull ImageView itemAiRecordPlayGifIv, @NonNull ImageView itemAiRecordPlayGifIv2,
      @NonNull ImageView itemAiRecordPlayIv, @NonNull TextView itemAiRecordResponseTv,
      @NonNull TextView itemAiRecordSendTv) {
    this.rootView = rootView;
    this.itemAiConversationResponseLl = itemAiConversationResponseLl;
    this.itemAiRecordPlayGifIv = itemAiRecordPlayGifIv;
    this.itemAiRecordPlayGifIv2 = itemAiRecordPlayGifIv2;
    this.itemAiRecordPlayIv = itemAiRecordPlayIv;
    this.itemAiRecordResponseTv = itemAiRecordResponseTv;
    this.itemAiRecordSendTv = itemAiRecordSendTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the LinearLayout root, which is needed both as the
    // root and as the response container.
    View root = inflater.inflate(R.layout.item_ai_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // No id lookup is made for this view because ViewBindings.findChildViewById searches only the
    // root's children, never the root itself. A root that is not a LinearLayout fails this cast
    // with ClassCastException before any child is searched.
    missingId: {
      // The response container is the root layout itself.
      LinearLayout itemAiConversationResponseLl = (LinearLayout) rootView;

      // id holds the current target so that a break reports it. For example, if the first gif view
      // is found and the second is not, the message names item_ai_record_play_gif_iv2.
      id = R.id.item_ai_record_play_gif_iv;
      ImageView itemAiRecordPlayGifIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiRecordPlayGifIv == null) {
        break missingId;
      }

      id = R.id.item_ai_record_play_gif_iv2;
      ImageView itemAiRecordPlayGifIv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemAiRecordPlayGifIv2 == null) {
        break missingId;
      }

      id = R.id.item_ai_record_play_iv;
      ImageView itemAiRecordPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiRecordPlayIv == null) {
        break missingId;
      }

      id = R.id.item_ai_record_response_tv;
      TextView itemAiRecordResponseTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiRecordResponseTv == null) {
        break missingId;
      }

      id = R.id.item_ai_record_send_tv;
      TextView itemAiRecordSendTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiRecordSendTv == null) {
        break missingId;
      }

      // The root is cast again here; it is the same instance already held as
      // itemAiConversationResponseLl.
      return new ItemAiRecordDetailBinding((LinearLayout) rootView, itemAiConversationResponseLl,
          itemAiRecordPlayGifIv, itemAiRecordPlayGifIv2, itemAiRecordPlayIv,
          itemAiRecordResponseTv, itemAiRecordSendTv);
    }
    // Reached only on a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
