/*
 * Gives typed access to the activity_blood_oxygen_measurement layout: a LinearLayout root with
 * five TextViews, four ImageViews, a RecyclerView and a Toolbar. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up all eleven children by id in a fixed order and throws
 * for the first one absent. Only when every lookup succeeds does the private constructor run, so
 * each public field refers to a view that exists in the layout the binding was created from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityBloodOxygenMeasurementBinding implements ViewBinding {
    /**
     * This holds the inflated root itself, not a child. getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bloodOxygenDayValueMaxTv;

    @NonNull
    public final TextView bloodOxygenDayValueMinTv;

    @NonNull
    public final ImageView bloodOxygenMeasurementSetIv;

    @NonNull
    public final TextView bloodOxygenMeasurementValueTv;

    @NonNull
    public final TextView bloodOxygenMeasuringTv;

    @NonNull
    public final ImageView bloodOxygenMoreIv;

    @NonNull
    public final TextView bloodOxygenNoDataTv;

    /**
     * defaultImageView and imageView are separate ImageViews under separate ids, and bind requires
     * both, so a layout that keeps only one of them fails to bind.
     */
    @NonNull
    public final ImageView defaultImageView;

    @NonNull
    public final ImageView imageView;

    /**
     * This class only finds the RecyclerView and sets no adapter or layout manager on it. The
     * caller has to attach those before the list can show items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The eleven children arrive in bind's lookup order. Because there are four ImageViews and
     * five TextViews, a swapped argument of the same type would compile silently but mismatch the
     * fields.
     */
    private ActivityBloodOxygenMeasurementBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bloodOxygenDayValueMaxTv, @NonNull TextView bloodOxygenDayValueMinTv,
            @NonNull ImageView bloodOxygenMeasurementSetIv,
            @NonNull TextView bloodOxygenMeasurementValueTv,
            @NonNull TextView bloodOxygenMeasuringTv, @NonNull ImageView bloodOxygenMoreIv,
            @NonNull TextView bloodOxygenNoDataTv, @NonNull ImageView defaultImageView,
            @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.bloodOxygenDayValueMaxTv = bloodOxygenDayValueMaxTv;
        this.bloodOxygenDayValueMinTv = bloodOxygenDayValueMinTv;
        this.bloodOxygenMeasurementSetIv = bloodOxygenMeasurementSetIv;
        this.bloodOxygenMeasurementValueTv = bloodOxygenMeasurementValueTv;
        this.bloodOxygenMeasuringTv = bloodOxygenMeasuringTv;
        this.bloodOxygenMoreIv = bloodOxygenMoreIv;
        this.bloodOxygenNoDataTv = bloodOxygenNoDataTv;
        this.defaultImageView = defaultImageView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodOxygenMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot create layout params for the root, so its layout_
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodOxygenMeasurementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that the return value is the root itself; when
        // requested, it is then added to the parent by hand before bind runs.
        View root = inflater.inflate(R.layout.activity_blood_oxygen_measurement, parent, false);
        if (attachToParent) {
            // Setting attachToParent true requires a non-null parent, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodOxygenMeasurementBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            // The lookups stop at the first missing view. If both blood_oxygen_day_value_max_tv
            // and recycler_view are absent, the exception names only
            // blood_oxygen_day_value_max_tv.
            id = R.id.blood_oxygen_day_value_max_tv;
            TextView bloodOxygenDayValueMaxTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenDayValueMaxTv == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_day_value_min_tv;
            TextView bloodOxygenDayValueMinTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenDayValueMinTv == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_measurement_set_iv;
            ImageView bloodOxygenMeasurementSetIv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenMeasurementSetIv == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_measurement_value_tv;
            TextView bloodOxygenMeasurementValueTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenMeasurementValueTv == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_measuring_tv;
            TextView bloodOxygenMeasuringTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenMeasuringTv == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_more_iv;
            ImageView bloodOxygenMoreIv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenMoreIv == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_no_data_tv;
            TextView bloodOxygenNoDataTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenNoDataTv == null) {
                break missingId;
            }

            id = R.id.defaultImageView;
            ImageView defaultImageView = ViewBindings.findChildViewById(rootView, id);
            if (defaultImageView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout.
            return new ActivityBloodOxygenMeasurementBinding((LinearLayout) rootView,
                    bloodOxygenDayValueMaxTv, bloodOxygenDayValueMinTv,
                    bloodOxygenMeasurementSetIv, bloodOxygenMeasurementValueTv,
                    bloodOxygenMeasuringTv, bloodOxygenMoreIv, bloodOxygenNoDataTv,
                    defaultImageView, imageView, recyclerView, toolbar);
        }
        // id is left at the failing lookup, and getResourceName expands it; a missing toolbar, for
        // example, gives "Missing required view with ID: com.valrenor.freefit:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
