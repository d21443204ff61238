/*
 * Binds the item_ifly_ai_conversation layout, whose root is a RelativeLayout, to one LinearLayout
 * and three TextView fields. Callers either inflate through one of the inflate overloads or pass
 * an existing view to bind. Both routes end in bind, which checks the four children in declaration
 * order and throws a NullPointerException carrying the resource name of the first missing one. An
 * instance exists only once every lookup has succeeded, so its fields never hold null.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemIflyAiConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemAiConversationEmptyResponseTv;

  @NonNull
  public final LinearLayout itemAiConversationResponseLl;

  @NonNull
  public final TextView itemAiConversationResponseTv;

  @NonNull
  public final TextView itemAiConversationSendTv;

  private ItemIflyAiConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemAiConversationEmptyResponseTv,
      @NonNull LinearLayout itemAiConversationResponseLl,
      @NonNull TextView itemAiConversationResponseTv, @NonNull TextView itemAiConversationSendTv) {
    this.rootView = rootView;
    this.itemAiConversationEmptyResponseTv = itemAiConversationEmptyResponseTv;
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
  public static ItemIflyAiConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIflyAiConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can build layout params for the root; attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.item_ifly_ai_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIflyAiConversationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_ai_conversation_empty_response_tv;
      // findChildViewById returns the view typed to this variable, so a view with this id but of
      // another class fails with a ClassCastException rather than a null.
      TextView itemAiConversationEmptyResponseTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiConversationEmptyResponseTv == null) {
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

      // Reached only when all four children exist; the cast requires a RelativeLayout root.
      return new ItemIflyAiConversationBinding((RelativeLayout) rootView,
          itemAiConversationEmptyResponseTv, itemAiConversationResponseLl,
          itemAiConversationResponseTv, itemAiConversationSendTv);
    }
    // getResourceName gives a name of the form package:type/entry, e.g. one ending in
    // id/item_ai_conversation_send_tv when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
