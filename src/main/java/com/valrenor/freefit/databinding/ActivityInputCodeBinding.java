/*
 * Gives typed, non-null access to the views of the activity_input_code layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up five required children by
 * id and hands them, with the cast root, to the private constructor. Because a missing child ends
 * in an exception instead of a result, any binding that is returned holds every view.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.code.VerificationCodeInputView;

public final class ActivityInputCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rcbComplete;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvNumTip;

    @NonNull
    public final VerificationCodeInputView vcInputView;

    private ActivityInputCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView rcbComplete,
            @NonNull Toolbar toolbar, @NonNull TextView tvCountDown, @NonNull TextView tvNumTip,
            @NonNull VerificationCodeInputView vcInputView) {
        this.rootView = rootView;
        this.rcbComplete = rcbComplete;
        this.toolbar = toolbar;
        this.tvCountDown = tvCountDown;
        this.tvNumTip = tvNumTip;
        this.vcInputView = vcInputView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes have no container to be resolved
        // against and the tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and passes parent only so the root gets layout
        // params for that container type. Attaching is done separately with addView, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_input_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputCodeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // The lookups run in a fixed order, and a break skips the return and falls to the throw
        // with id still set to the failed lookup. For example, if the toolbar is absent, id holds
        // R.id.toolbar, the message names it, and the later views are never checked.
        missingId: {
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

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_num_tip;
            TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNumTip == null) {
                break missingId;
            }

            id = R.id.vc_input_view;
            VerificationCodeInputView vcInputView = ViewBindings.findChildViewById(rootView, id);
            if (vcInputView == null) {
                break missingId;
            }

            // This is reached only after all five lookups succeed, and the cast requires the root
            // view to be a LinearLayout.
            return new ActivityInputCodeBinding((LinearLayout) rootView, rcbComplete, toolbar, tvCountDown, tvNumTip,
                    vcInputView);
        }
        // Converts the numeric id into its resource name so the exception text can name the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
