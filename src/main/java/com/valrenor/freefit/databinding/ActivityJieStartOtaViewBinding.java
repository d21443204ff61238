/*
 * Binds the activity_jie_start_ota_view layout, whose root is a ConstraintLayout, to five required
 * child views, including a ProgressBar and a Toolbar. inflate creates the tree and passes its root
 * to bind. bind looks up each child in turn, stops at the first absent id with an exception naming
 * it, and otherwise builds the binding through the private constructor.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityJieStartOtaViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFirmwareUpdateIcon;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFirmwareUpdating;

    @NonNull
    public final TextView tvUpdatingProgress;

    @NonNull
    public final ProgressBar updateProgressBar;

    private ActivityJieStartOtaViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFirmwareUpdateIcon,
            @NonNull Toolbar toolbar, @NonNull TextView tvFirmwareUpdating, @NonNull TextView tvUpdatingProgress,
            @NonNull ProgressBar updateProgressBar) {
        this.rootView = rootView;
        this.ivFirmwareUpdateIcon = ivFirmwareUpdateIcon;
        this.toolbar = toolbar;
        this.tvFirmwareUpdating = tvFirmwareUpdating;
        this.tvUpdatingProgress = tvUpdatingProgress;
        this.updateProgressBar = updateProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJieStartOtaViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the tree is built detached, and the root's layout params are left
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJieStartOtaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is supplied only so the root's layout params are generated for it. Attachment
        // happens solely through addView, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_jie_start_ota_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJieStartOtaViewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // A break carries the current id to the throw below. For example, if updateProgressBar is
        // missing, all four earlier lookups have already passed and the message names
        // R.id.updateProgressBar.
        missingId: {
            // The first id is snake_case (iv_firmware_update_icon), while the rest are camelCase,
            // and each must match the layout exactly.
            id = R.id.iv_firmware_update_icon;
            ImageView ivFirmwareUpdateIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFirmwareUpdateIcon == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvFirmwareUpdating;
            TextView tvFirmwareUpdating = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmwareUpdating == null) {
                break missingId;
            }

            id = R.id.tvUpdatingProgress;
            TextView tvUpdatingProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdatingProgress == null) {
                break missingId;
            }

            id = R.id.updateProgressBar;
            ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (updateProgressBar == null) {
                break missingId;
            }

            // Reached only when all five views exist, and the cast rejects any root that is not a
            // ConstraintLayout.
            return new ActivityJieStartOtaViewBinding((ConstraintLayout) rootView, ivFirmwareUpdateIcon, toolbar,
                    tvFirmwareUpdating, tvUpdatingProgress, updateProgressBar);
        }
        // Looks up the resource name of the failed id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
