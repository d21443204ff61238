/*
 * Binds the item_zwsvibe_ai_translate layout, a RelativeLayout root containing two ImageViews, a
 * LinearLayout and two TextViews whose ids all start with item_ai_conversation. inflate creates
 * the tree and returns bind's result. bind resolves the five children one at a time and keeps the
 * current id in a local so the failure path can report it. It constructs the binding only when all
 * five are present.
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

public final class ItemZwsvibeAiTranslateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemAiConversationCopyResponseIv;

    @NonNull
    public final ImageView itemAiConversationPlayIv;

    @NonNull
    public final LinearLayout itemAiConversationResponseLl;

    @NonNull
    public final TextView itemAiConversationResponseTv;

    @NonNull
    public final TextView itemAiConversationSendTv;

    /**
     * Stores the references it is given, so each field and the view tree point at the same view
     * objects.
     */
    private ItemZwsvibeAiTranslateBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemAiConversationCopyResponseIv,
            @NonNull ImageView itemAiConversationPlayIv,
            @NonNull LinearLayout itemAiConversationResponseLl,
            @NonNull TextView itemAiConversationResponseTv, @NonNull TextView itemAiConversationSendTv) {
        this.rootView = rootView;
        this.itemAiConversationCopyResponseIv = itemAiConversationCopyResponseIv;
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
    public static ItemZwsvibeAiTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a root with no parent. Call getRoot() and add it to a container yourself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZwsvibeAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because passing true would make inflate return the parent
        // instead of the layout's root, and bind needs the root.
        View root = inflater.inflate(R.layout.item_zwsvibe_ai_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZwsvibeAiTranslateBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block; its id is then reported.
        int id;
        missingId: {
            id = R.id.item_ai_conversation_copy_response_iv;
            ImageView itemAiConversationCopyResponseIv = ViewBindings.findChildViewById(rootView, id);
            if (itemAiConversationCopyResponseIv == null) {
                break missingId;
            }

            id = R.id.item_ai_conversation_play_iv;
            ImageView itemAiConversationPlayIv = ViewBindings.findChildViewById(rootView, id);
            if (itemAiConversationPlayIv == null) {
                break missingId;
            }

            id = R.id.item_ai_conversation_response_ll;
            // The lookup result is cast to LinearLayout through the generic return type. A view
            // with this id of another type throws ClassCastException here.
            LinearLayout itemAiConversationResponseLl = ViewBindings.findChildViewById(rootView, id);
            if (itemAiConversationResponseLl == null) {
                break missingId;
            }

            id = R.id.item_ai_conversation_response_tv;
            // Nested children are found too, because each direct child of the root searches its
            // whole subtree, so response_tv may sit inside the response LinearLayout.
            TextView itemAiConversationResponseTv = ViewBindings.findChildViewById(rootView, id);
            if (itemAiConversationResponseTv == null) {
                break missingId;
            }

            id = R.id.item_ai_conversation_send_tv;
            // This is the last of five checks, so a missing send view is detected only after the
            // copy, play and response lookups succeed.
            TextView itemAiConversationSendTv = ViewBindings.findChildViewById(rootView, id);
            if (itemAiConversationSendTv == null) {
                break missingId;
            }

            return new ItemZwsvibeAiTranslateBinding((RelativeLayout) rootView,
                    itemAiConversationCopyResponseIv, itemAiConversationPlayIv,
                    itemAiConversationResponseLl, itemAiConversationResponseTv,
                    itemAiConversationSendTv);
        }
        // id holds whichever lookup failed, so the message names exactly one view even when
        // several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
