/*
 * Wraps the item_watch_face_type layout in typed fields. Either inflate overload creates the views
 * and forwards the root to bind. bind casts the root and looks up the name TextView, and it
 * returns a binding only when that child exists. itemWatchFaceTypeLl is not a separate child but
 * the root itself, the same object that getRoot() returns.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemWatchFaceTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemWatchFaceTypeLl;

    @NonNull
    public final TextView itemWatchFaceTypeNameTv;

    private ItemWatchFaceTypeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemWatchFaceTypeLl, @NonNull TextView itemWatchFaceTypeNameTv) {
        this.rootView = rootView;
        this.itemWatchFaceTypeLl = itemWatchFaceTypeLl;
        this.itemWatchFaceTypeNameTv = itemWatchFaceTypeNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatchFaceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatchFaceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_watch_face_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatchFaceTypeBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block; its id is then reported.
        int id;
        missingId: {
            // No lookup is done for this field. If the inflated root is not a LinearLayout, the
            // cast throws ClassCastException before any child is searched.
            LinearLayout itemWatchFaceTypeLl = (LinearLayout) rootView;

            id = R.id.item_watch_face_type_name_tv;
            // The search covers views at any depth under the root but not the root itself. A view
            // with this id that is not a TextView makes the assignment throw ClassCastException.
            TextView itemWatchFaceTypeNameTv = ViewBindings.findChildViewById(rootView, id);
            if (itemWatchFaceTypeNameTv == null) {
                break missingId;
            }

            return new ItemWatchFaceTypeBinding((LinearLayout) rootView, itemWatchFaceTypeLl,
                    itemWatchFaceTypeNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
