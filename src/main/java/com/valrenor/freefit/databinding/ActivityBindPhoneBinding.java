/*
 * Gives typed access to the views of the activity_bind_phone layout: a LinearLayout root with an
 * EditText, a FrameLayout, two TextViews and a Toolbar. inflate creates the layout and passes its
 * root to bind. bind resolves each child by id, in a fixed order, and builds the instance only
 * when all of them exist; otherwise it throws with the missing id's resource name.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etTelephone;

    @NonNull
    public final FrameLayout flTelephone;

    @NonNull
    public final TextView rcbComplete;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNumTip;

    /**
     * The constructor is private, so bind is the only way to get an instance, and it passes in
     * only views it has already checked for null.
     */
    private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etTelephone, @NonNull FrameLayout flTelephone,
            @NonNull TextView rcbComplete, @NonNull Toolbar toolbar, @NonNull TextView tvNumTip) {
        this.rootView = rootView;
        this.etTelephone = etTelephone;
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
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the LayoutInflater cannot create layout params for the root, so
        // layout_ attributes on the root element are dropped; use the three-argument overload when
        // a parent is available.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.et_telephone;
            EditText etTelephone = ViewBindings.findChildViewById(rootView, id);
            // The lookups stop at the first null, so if both et_telephone and toolbar are absent,
            // only et_telephone appears in the message.
            if (etTelephone == null) {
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

            // The cast requires the inflated root to be a LinearLayout.
            return new ActivityBindPhoneBinding((LinearLayout) rootView, etTelephone, flTelephone,
                    rcbComplete, toolbar, tvNumTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate and bind are not forced to
        // catch it. The message ends with the full resource name of the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
