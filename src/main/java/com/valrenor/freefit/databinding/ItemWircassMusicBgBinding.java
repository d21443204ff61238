/*
 * Binds the item_wircass_music_bg layout, whose root is a LinearLayout carrying three TextViews
 * and an ImageView. inflate produces the view tree and delegates to bind. bind looks each child up
 * by id, in the same order as the fields are declared. It either returns a binding holding all of
 * them or throws, naming the first id it could not find.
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

public final class ItemWircassMusicBgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemWircassMusicBgContentTv;

    @NonNull
    public final ImageView itemWircassMusicBgIv;

    @NonNull
    public final TextView itemWircassMusicBgNameTv;

    @NonNull
    public final TextView itemWircassMusicBgTitleTv;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the public fields can be
     * null afterward.
     */
    private ItemWircassMusicBgBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemWircassMusicBgContentTv, @NonNull ImageView itemWircassMusicBgIv,
            @NonNull TextView itemWircassMusicBgNameTv, @NonNull TextView itemWircassMusicBgTitleTv) {
        this.rootView = rootView;
        this.itemWircassMusicBgContentTv = itemWircassMusicBgContentTv;
        this.itemWircassMusicBgIv = itemWircassMusicBgIv;
        this.itemWircassMusicBgNameTv = itemWircassMusicBgNameTv;
        this.itemWircassMusicBgTitleTv = itemWircassMusicBgTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWircassMusicBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWircassMusicBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. The view is added to it below, after
        // inflation, if attachToParent says so.
        View root = inflater.inflate(R.layout.item_wircass_music_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWircassMusicBgBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block; its id is then reported.
        int id;
        missingId: {
            // If rootView is not a ViewGroup, the lookup finds nothing, so this first check fails
            // and the message names item_wircass_music_bg_content_tv.
            id = R.id.item_wircass_music_bg_content_tv;
            TextView itemWircassMusicBgContentTv = ViewBindings.findChildViewById(rootView, id);
            if (itemWircassMusicBgContentTv == null) {
                break missingId;
            }

            id = R.id.item_wircass_music_bg_iv;
            ImageView itemWircassMusicBgIv = ViewBindings.findChildViewById(rootView, id);
            if (itemWircassMusicBgIv == null) {
                break missingId;
            }

            id = R.id.item_wircass_music_bg_name_tv;
            TextView itemWircassMusicBgNameTv = ViewBindings.findChildViewById(rootView, id);
            if (itemWircassMusicBgNameTv == null) {
                break missingId;
            }

            // The title check is last, so a layout missing only the title still runs the three
            // earlier lookups before throwing.
            id = R.id.item_wircass_music_bg_title_tv;
            TextView itemWircassMusicBgTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (itemWircassMusicBgTitleTv == null) {
                break missingId;
            }

            // The root is cast here without a lookup, so the layout's root must be a LinearLayout.
            return new ItemWircassMusicBgBinding((LinearLayout) rootView,
                    itemWircassMusicBgContentTv, itemWircassMusicBgIv, itemWircassMusicBgNameTv,
                    itemWircassMusicBgTitleTv);
        }
        // getResourceName turns the int id back into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
