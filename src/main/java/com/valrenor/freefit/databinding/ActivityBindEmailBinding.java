/*
 * Gives typed access to the views of the activity_bind_email layout: a LinearLayout root plus an
 * EditText, a FrameLayout, two TextViews and a Toolbar. Both inflate overloads inflate that layout
 * and pass its root to bind. bind looks up every child by id, then either builds the instance
 * through the private constructor or throws, naming the first id it could not find. After that,
 * getRoot and the public final fields return the views that were found at bind time.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityBindEmailBinding implements ViewBinding {
    /**
     * The root stays private and is reached through getRoot, whose override narrows ViewBinding's
     * View return type to LinearLayout, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final FrameLayout flTelephone;

    @NonNull
    public final TextView rcbComplete;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNumTip;

    private ActivityBindEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
            @NonNull FrameLayout flTelephone, @NonNull TextView rcbComplete,
            @NonNull Toolbar toolbar, @NonNull TextView tvNumTip) {
        this.rootView = rootView;
        this.etEmail = etEmail;
        this.flTelephone = flTelephone;
        this.rcbComplete = rcbComplete;
        this.toolbar = toolbar;
        this.tvNumTip = tvNumTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here and the view is added by hand, because inflating with true
        // would return the parent instead of the new root, and bind needs the root.
        View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindEmailBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.fl_telephone;
            FrameLayout flTelephone = ViewBindings.findChildViewById(rootView, id);
            if (flTelephone == null) {
                break missingId;
            }

            id = R.id.rcb_complete;
            TextView rcbComplete = ViewBindings.findChildViewById(rootView, id);
            if (rcbComplete == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_num_tip;
            TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNumTip == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout; any other root type fails at this cast.
            return new ActivityBindEmailBinding((LinearLayout) rootView, etEmail, flTelephone,
                    rcbComplete, toolbar, tvNumTip);
        }
        // This line is reached only through a break, so id still holds the lookup that failed.
        // getResourceName gives the package:type/entry form, so a missing email field yields the
        // message "Missing required view with ID: com.valrenor.freefit:id/et_email".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
