/*
 * Binds the activity_input_email_code layout to fields named the same as in
 * ActivityInputCodeBinding. The difference is that most of its views are found under other
 * resource ids. inflate creates the tree and delegates to bind. bind resolves five required
 * children in order, throws on the first one missing, and otherwise returns a binding in which
 * every field is set.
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

public final class ActivityInputEmailCodeBinding implements ViewBinding {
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

    private ActivityInputEmailCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView rcbComplete,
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
    public static ActivityInputEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are left unresolved and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputEmailCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself. When attachToParent is true, addView attaches the
        // root afterwards, so that case requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_input_email_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputEmailCodeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // Each break leaves the block with id set to the lookup that failed, and no view after it
        // is searched for.
        missingId: {
            // Uses the camelCase ids rcbComplete, tvCountDown and vcInputView, plus tv_num_tip.
            // These differ from the snake_case ids behind the same fields in
            // ActivityInputCodeBinding, so this layout must declare exactly these names.
            id = R.id.rcbComplete;
            TextView rcbComplete = ViewBindings.findChildViewById(rootView, id);
            if (rcbComplete == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_num_tip;
            TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNumTip == null) {
                break missingId;
            }

            id = R.id.vcInputView;
            VerificationCodeInputView vcInputView = ViewBindings.findChildViewById(rootView, id);
            if (vcInputView == null) {
                break missingId;
            }

            // All five views were found at this point, and the cast fails unless the root is a
            // LinearLayout.
            return new ActivityInputEmailCodeBinding((LinearLayout) rootView, rcbComplete, toolbar, tvCountDown,
                    tvNumTip, vcInputView);
        }
        // Builds the error message from the resource name of the first id that failed its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
