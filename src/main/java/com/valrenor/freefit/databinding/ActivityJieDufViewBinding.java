/*
 * Exposes the eight required views of the activity_jie_duf_view layout as public final fields
 * under a ConstraintLayout root. inflate turns the layout resource into a tree and always finishes
 * by calling bind. bind searches for each child by id in declaration order and fails fast on the
 * first one that is absent. Callers therefore never receive a binding with a null field.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityJieDufViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView jieliOtaFileGet;

    @NonNull
    public final TextView jieliOtaFilePath;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCheckUpdate;

    @NonNull
    public final TextView tvCurrentVersion;

    @NonNull
    public final TextView tvDeviceName;

    /**
     * This field is typed as plain View, so any widget class declared under vLine1 in the layout
     * satisfies the lookup.
     */
    @NonNull
    public final View vLine1;

    private ActivityJieDufViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
            @NonNull TextView jieliOtaFileGet, @NonNull TextView jieliOtaFilePath, @NonNull Toolbar toolbar,
            @NonNull TextView tvCheckUpdate, @NonNull TextView tvCurrentVersion, @NonNull TextView tvDeviceName,
            @NonNull View vLine1) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.jieliOtaFileGet = jieliOtaFileGet;
        this.jieliOtaFilePath = jieliOtaFilePath;
        this.toolbar = toolbar;
        this.tvCheckUpdate = tvCheckUpdate;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvDeviceName = tvDeviceName;
        this.vLine1 = vLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJieDufViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
        // applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJieDufViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only to build layout params. Attaching is left to the addView
        // call below, which assumes a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_jie_duf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJieDufViewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // The checks run in the same order as the fields. For example, if jieli_ota_file_get is
        // absent, the block breaks with id equal to R.id.jieli_ota_file_get, and the five later
        // lookups, toolbar through vLine1, are skipped.
        missingId: {
            // The ids mix styles: ivLogo, tvCheckUpdate and the others are camelCase, while
            // jieli_ota_file_get and jieli_ota_file_path are snake_case, so each must match the
            // layout exactly.
            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.jieli_ota_file_get;
            TextView jieliOtaFileGet = ViewBindings.findChildViewById(rootView, id);
            if (jieliOtaFileGet == null) {
                break missingId;
            }

            id = R.id.jieli_ota_file_path;
            TextView jieliOtaFilePath = ViewBindings.findChildViewById(rootView, id);
            if (jieliOtaFilePath == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCheckUpdate;
            TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckUpdate == null) {
                break missingId;
            }

            id = R.id.tvCurrentVersion;
            TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentVersion == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.vLine1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }

            // Runs only once all eight lookups have returned a view, and the cast requires the
            // root to be a ConstraintLayout.
            return new ActivityJieDufViewBinding((ConstraintLayout) rootView, ivLogo, jieliOtaFileGet,
                    jieliOtaFilePath, toolbar, tvCheckUpdate, tvCurrentVersion, tvDeviceName, vLine1);
        }
        // Resolves the failed id to its resource name so the NullPointerException says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
