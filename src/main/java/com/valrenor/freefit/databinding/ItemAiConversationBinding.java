/*
 * Binds the layout R.layout.item_ai_conversation, whose root is a RelativeLayout, to six typed
 * child views: two ImageViews, three TextViews and a LinearLayout. The inflate overloads create
 * the layout and hand its root to bind. bind resolves the children one by one in a fixed order
 * inside a labelled block. If any child is absent, it leaves the block and throws a
 * NullPointerException naming that id. Once built, the holder's references never change, so a
 * caller can keep it next to the root it came from.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemAiConversationBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; getRoot narrows ViewBinding's View return type
   * to this class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAiConversationCopyResponseIv;

  @NonNull
  public final TextView itemAiConversationEmptyResponseTv;

  @NonNull
  public final ImageView itemAiConversationPlayIv;

  @NonNull
  public final LinearLayout itemAiConversationResponseLl;

  @NonNull
  public final TextView itemAiConversationResponseTv;

  @NonNull
  public final TextView itemAiConversationSendTv;

  private ItemAiConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemAiConversationCopyResponseIv,
      @NonNull TextView itemAiConversationEmptyResponseTv,
      @NonNull ImageView itemAiConversationPlayIv,
      @NonNull LinearLayout itemAiConversationResponseLl,
      @NonNull TextView itemAiConversationResponseTv, @NonNull TextView itemAiConversationSendTv) {
    this.rootView = rootView;
    this.itemAiConversationCopyResponseIv = itemAiConversationCopyResponseIv;
    this.itemAiConversationEmptyResponseTv = itemAiConversationEmptyResponseTv;
    this.itemAiConversationPlayIv = itemAiConversationPlayIv;
    this.itemAiConversationResponseLl = itemAiConversationResponseLl;
    this.itemAiConversationResponseTv = itemAiConversationResponseTv;
    this.itemAiConversationSendTv = itemAiConversationSendTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that add the root themselves. Without a parent, the root's XML layout
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation is told not to attach, it returns the item root itself, which bind needs.
    // If attachToParent is true, the root is then added to parent, and a null parent in that case
    // throws.
    View root = inflater.inflate(R.layout.item_ai_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiConversationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. A layout missing both the copy and the play image views
    // reports only item_ai_conversation_copy_response_iv.
    missingId: {
      id = R.id.item_ai_conversation_copy_response_iv;
      ImageView itemAiConversationCopyResponseIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiConversationCopyResponseIv == null) {
        break missingId;
      }

      id = R.id.item_ai_conversation_empty_response_tv;
      TextView itemAiConversationEmptyResponseTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiConversationEmptyResponseTv == null) {
        break missingId;
      }

      id = R.id.item_ai_conversation_play_iv;
      ImageView itemAiConversationPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiConversationPlayIv == null) {
        break missingId;
      }

      id = R.id.item_ai_conversation_response_ll;
      LinearLayout itemAiConversationResponseLl = ViewBindings.findChildViewById(rootView, id);
      if (itemAiConversationResponseLl == null) {
        break missingId;
      }

      id = R.id.item_ai_conversation_response_tv;
      TextView itemAiConversationResponseTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiConversationResponseTv == null) {
        break missingId;
      }

      id = R.id.item_ai_conversation_send_tv;
      TextView itemAiConversationSendTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiConversationSendTv == null) {
        break missingId;
      }

      // Every local passed here is non-null, because each null case left the block earlier. A root
      // that is not a RelativeLayout throws ClassCastException at this cast.
      return new ItemAiConversationBinding((RelativeLayout) rootView,
          itemAiConversationCopyResponseIv, itemAiConversationEmptyResponseTv,
          itemAiConversationPlayIv, itemAiConversationResponseLl, itemAiConversationResponseTv,
          itemAiConversationSendTv);
    }
    // The resource name of the failed id turns the bare integer into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
