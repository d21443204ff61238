/*
 * Binds the layaout_item_contacts layout, a LinearLayout root with an ImageView and three
 * TextViews. Callers inflate it or wrap an existing view with bind. Both routes run the same four
 * id lookups, so a binding exists only for a tree that contains all four views.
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

public final class LayaoutItemContactsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnSelectStatus;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhoneNumber;

    /**
     * Reached only through bind with the views already resolved. rootView keeps the LinearLayout
     * that getRoot() returns.
     */
    private LayaoutItemContactsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnSelectStatus, @NonNull TextView tvIndex,
            @NonNull TextView tvName, @NonNull TextView tvPhoneNumber) {
        this.rootView = rootView;
        this.btnSelectStatus = btnSelectStatus;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayaoutItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayaoutItemContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent the inflater takes the parent's layout params. The root is
        // attached only by the addView that follows.
        View root = inflater.inflate(R.layout.layaout_item_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayaoutItemContactsBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block; its id is then reported.
        int id;
        missingId: {
            // This field is typed ImageView, so another widget type under this id throws
            // ClassCastException on assignment.
            id = R.id.btnSelectStatus;
            ImageView btnSelectStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectStatus == null) {
                break missingId;
            }

            // The lookups run in declared order, so with tv_index and tvPhoneNumber both absent,
            // the message names tv_index.
            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A non-LinearLayout root throws
            // ClassCastException even when every child exists.
            return new LayaoutItemContactsBinding((LinearLayout) rootView, btnSelectStatus, tvIndex,
                    tvName, tvPhoneNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
