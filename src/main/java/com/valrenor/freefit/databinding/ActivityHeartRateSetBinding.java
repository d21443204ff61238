/*
 * Connects the views of the heart-rate settings screen layout to final fields. The path matches
 * the other bindings: either inflate overload inflates the layout and passes its root to bind, and
 * bind looks up seven child views by id in a fixed order before calling the private constructor. A
 * caller reads the fields after binding and displays getRoot, which is the LinearLayout root
 * itself.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityHeartRateSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout highValueCl;

    @NonNull
    public final TextView highValueTv;

    @NonNull
    public final ConstraintLayout lowValueCl;

    @NonNull
    public final TextView lowValueTv;

    @NonNull
    public final LinearLayout realTimeMeasurementLl;

    @NonNull
    public final SwitchCompat realTimeMeasurementSc;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, and it does so once all seven lookups have succeeded, so every field
     * is non-null from construction onward.
     */
    private ActivityHeartRateSetBinding(@NonNull LinearLayout rootView,
                                        @NonNull ConstraintLayout highValueCl, @NonNull TextView highValueTv,
                                        @NonNull ConstraintLayout lowValueCl, @NonNull TextView lowValueTv,
                                        @NonNull LinearLayout realTimeMeasurementLl,
                                        @NonNull SwitchCompat realTimeMeasurementSc, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.highValueCl = highValueCl;
        this.highValueTv = highValueTv;
        this.lowValueCl = lowValueCl;
        this.lowValueTv = lowValueTv;
        this.realTimeMeasurementLl = realTimeMeasurementLl;
        this.realTimeMeasurementSc = realTimeMeasurementSc;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeartRateSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with false means the root is inflated without layout parameters
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartRateSetBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the result is always the layout's own root, whatever
        // attachToParent says; attachment is left to the next step.
        View root = inflater.inflate(R.layout.activity_heart_rate_set, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to LinearLayout only in the final return, so a root of another type throws
     * ClassCastException after the seven lookups rather than before them.
     */
    @NonNull
    public static ActivityHeartRateSetBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Order decides the error: when both low_value_tv and toolbar are missing, the fourth
        // lookup breaks first and the message names low_value_tv.
        missingId:
        {
            id = R.id.high_value_cl;
            ConstraintLayout highValueCl = ViewBindings.findChildViewById(rootView, id);
            if (highValueCl == null) {
                break missingId;
            }

            id = R.id.high_value_tv;
            TextView highValueTv = ViewBindings.findChildViewById(rootView, id);
            if (highValueTv == null) {
                break missingId;
            }

            id = R.id.low_value_cl;
            ConstraintLayout lowValueCl = ViewBindings.findChildViewById(rootView, id);
            if (lowValueCl == null) {
                break missingId;
            }

            id = R.id.low_value_tv;
            TextView lowValueTv = ViewBindings.findChildViewById(rootView, id);
            if (lowValueTv == null) {
                break missingId;
            }

            id = R.id.real_time_measurement_ll;
            LinearLayout realTimeMeasurementLl = ViewBindings.findChildViewById(rootView, id);
            if (realTimeMeasurementLl == null) {
                break missingId;
            }

            id = R.id.real_time_measurement_sc;
            // The assignment casts the found view to SwitchCompat, so a view with this id that is
            // not a SwitchCompat throws ClassCastException instead of being reported as missing.
            SwitchCompat realTimeMeasurementSc = ViewBindings.findChildViewById(rootView, id);
            if (realTimeMeasurementSc == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Runs only when no lookup broke out; the same root object fills rootView.
            return new ActivityHeartRateSetBinding((LinearLayout) rootView, highValueCl, highValueTv,
                    lowValueCl, lowValueTv, realTimeMeasurementLl, realTimeMeasurementSc,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id still holds the failed lookup, so the message names the first missing view in the
        // order above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
