/*
 * Binds the item_white_noise_collect layout, a RelativeLayout root with three ImageViews and one
 * TextView. Both inflate overloads end in bind. bind resolves the four children one after another
 * and builds the binding from them and the root. If a child is absent, it throws with the first
 * missing id instead.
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

public final class ItemWhiteNoiseCollectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemWhiteNoiseCollectCancelIv;

    @NonNull
    public final TextView itemWhiteNoiseCollectNameTv;

    @NonNull
    public final ImageView itemWhiteNoiseCollectPlayGif;

    @NonNull
    public final ImageView itemWhiteNoiseCollectPosterIv;

    /**
     * Private and called only from bind once every child is resolved, so all four view fields and
     * rootView hold non-null references.
     */
    private ItemWhiteNoiseCollectBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemWhiteNoiseCollectCancelIv,
            @NonNull TextView itemWhiteNoiseCollectNameTv,
            @NonNull ImageView itemWhiteNoiseCollectPlayGif,
            @NonNull ImageView itemWhiteNoiseCollectPosterIv) {
        this.rootView = rootView;
        this.itemWhiteNoiseCollectCancelIv = itemWhiteNoiseCollectCancelIv;
        this.itemWhiteNoiseCollectNameTv = itemWhiteNoiseCollectNameTv;
        this.itemWhiteNoiseCollectPlayGif = itemWhiteNoiseCollectPlayGif;
        this.itemWhiteNoiseCollectPosterIv = itemWhiteNoiseCollectPosterIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWhiteNoiseCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWhiteNoiseCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that the returned root is the inflated view itself and
        // not the parent. When attachToParent is true, the parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_white_noise_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWhiteNoiseCollectBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block; its id is then reported.
        int id;
        missingId: {
            id = R.id.item_white_noise_collect_cancel_iv;
            // The lookup asks each direct child of the root to search its own subtree, so the
            // cancel icon may sit at any depth, and the first subtree holding the id wins.
            ImageView itemWhiteNoiseCollectCancelIv = ViewBindings.findChildViewById(rootView, id);
            if (itemWhiteNoiseCollectCancelIv == null) {
                break missingId;
            }

            id = R.id.item_white_noise_collect_name_tv;
            TextView itemWhiteNoiseCollectNameTv = ViewBindings.findChildViewById(rootView, id);
            if (itemWhiteNoiseCollectNameTv == null) {
                break missingId;
            }

            id = R.id.item_white_noise_collect_play_gif;
            // Declared as ImageView, so the view with the play_gif id must be an ImageView or a
            // subclass, or the assignment throws ClassCastException.
            ImageView itemWhiteNoiseCollectPlayGif = ViewBindings.findChildViewById(rootView, id);
            if (itemWhiteNoiseCollectPlayGif == null) {
                break missingId;
            }

            id = R.id.item_white_noise_collect_poster_iv;
            ImageView itemWhiteNoiseCollectPosterIv = ViewBindings.findChildViewById(rootView, id);
            if (itemWhiteNoiseCollectPosterIv == null) {
                break missingId;
            }

            return new ItemWhiteNoiseCollectBinding((RelativeLayout) rootView,
                    itemWhiteNoiseCollectCancelIv, itemWhiteNoiseCollectNameTv,
                    itemWhiteNoiseCollectPlayGif, itemWhiteNoiseCollectPosterIv);
        }
        // Reached only through a break, when id holds the lookup that returned null. For example,
        // a row lacking only the poster reports item_white_noise_collect_poster_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
