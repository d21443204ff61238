/*
 * Turns the item_watch_face_recommend layout into an object with typed view fields. inflate builds
 * the view tree and passes its root to bind. bind finds the single required child by id and either
 * returns a new binding or throws, naming the missing id. The root LinearLayout is held twice, as
 * rootView behind getRoot() and as itemWatchFaceLl, so both refer to the same view.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemWatchFaceRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemWatchFaceLl;

    @NonNull
    public final ImageView itemWatchFaceRecommendIv;

    private ItemWatchFaceRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemWatchFaceLl, @NonNull ImageView itemWatchFaceRecommendIv) {
        this.rootView = rootView;
        this.itemWatchFaceLl = itemWatchFaceLl;
        this.itemWatchFaceRecommendIv = itemWatchFaceRecommendIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatchFaceRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to create layout params from, so the
        // root's own layout_ attributes are dropped until something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatchFaceRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params and the view is
        // attached below. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_watch_face_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatchFaceRecommendBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block; its id is then reported.
        int id;
        missingId: {
            LinearLayout itemWatchFaceLl = (LinearLayout) rootView;

            id = R.id.item_watch_face_recommend_iv;
            ImageView itemWatchFaceRecommendIv = ViewBindings.findChildViewById(rootView, id);
            if (itemWatchFaceRecommendIv == null) {
                break missingId;
            }

            return new ItemWatchFaceRecommendBinding((LinearLayout) rootView, itemWatchFaceLl,
                    itemWatchFaceRecommendIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
