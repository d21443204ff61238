/*
 * Binds the item_week_repeat row, whose root is a RelativeLayout holding one ImageView and one
 * TextView. inflate creates the tree and always ends in bind, so both paths share the same checks
 * and the same failure message.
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

public final class ItemWeekRepeatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvWeekName;

    private ItemWeekRepeatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
            @NonNull TextView tvWeekName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvWeekName = tvWeekName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeekRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attaching, which gives a
        // detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeekRepeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_week_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeekRepeatBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block; its id is then reported.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first miss. With both children absent, id
            // still holds R.id.ivSelect, and that is the name reported.
            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tvWeekName;
            TextView tvWeekName = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekName == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root of another type fails here
            // with ClassCastException rather than with the missing-view message.
            return new ItemWeekRepeatBinding((RelativeLayout) rootView, ivSelect, tvWeekName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
