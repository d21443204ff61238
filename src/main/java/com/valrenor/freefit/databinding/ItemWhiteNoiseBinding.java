/*
 * Binds the item_white_noise layout, a RelativeLayout root with two ImageViews and one TextView.
 * inflate builds the tree, optionally adds it to a parent and returns bind's result. bind resolves
 * the three children in a fixed order and fails fast on the first one that is absent.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemWhiteNoiseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemWhiteNoiseCollectIv;

    @NonNull
    public final TextView itemWhiteNoiseNameTv;

    @NonNull
    public final ImageView itemWhiteNoisePosterIv;

    /**
     * The constructor is private, so every instance comes from bind after all three children were
     * found, and the fields are therefore never null.
     */
    private ItemWhiteNoiseBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemWhiteNoiseCollectIv, @NonNull TextView itemWhiteNoiseNameTv,
            @NonNull ImageView itemWhiteNoisePosterIv) {
        this.rootView = rootView;
        this.itemWhiteNoiseCollectIv = itemWhiteNoiseCollectIv;
        this.itemWhiteNoiseNameTv = itemWhiteNoiseNameTv;
        this.itemWhiteNoisePosterIv = itemWhiteNoisePosterIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only lends layout params here. It gains the view solely through addView,
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_white_noise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWhiteNoiseBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block; its id is then reported.
        int id;
        missingId: {
            // id is overwritten before each lookup so that it always names the child being
            // searched. If collect_iv is found but name_tv is not, the exception names
            // item_white_noise_name_tv and the poster lookup never runs.
            id = R.id.item_white_noise_collect_iv;
            ImageView itemWhiteNoiseCollectIv = ViewBindings.findChildViewById(rootView, id);
            if (itemWhiteNoiseCollectIv == null) {
                break missingId;
            }

            id = R.id.item_white_noise_name_tv;
            TextView itemWhiteNoiseNameTv = ViewBindings.findChildViewById(rootView, id);
            if (itemWhiteNoiseNameTv == null) {
                break missingId;
            }

            id = R.id.item_white_noise_poster_iv;
            ImageView itemWhiteNoisePosterIv = ViewBindings.findChildViewById(rootView, id);
            if (itemWhiteNoisePosterIv == null) {
                break missingId;
            }

            return new ItemWhiteNoiseBinding((RelativeLayout) rootView, itemWhiteNoiseCollectIv,
                    itemWhiteNoiseNameTv, itemWhiteNoisePosterIv);
        }
        // getResourceName gives the full package:id/entry form, which becomes the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
