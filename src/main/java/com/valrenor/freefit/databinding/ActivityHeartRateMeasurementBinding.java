/*
 * Connects the views of the heart-rate measurement screen layout to typed fields, so callers reach
 * them without repeated lookups. Callers start at either inflate overload, which builds the view
 * tree and hands its root to bind, or call bind directly on a tree they already have. bind looks
 * up eleven child views by id in a fixed order and constructs the object only when every one is
 * present. Every field is final, so a binding is filled once and then only read, and getRoot hands
 * the top-level LinearLayout back to whatever displays it.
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

public final class ActivityHeartRateMeasurementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView defaultImageView;

    @NonNull
    public final TextView heartRateDayValueMaxTv;

    @NonNull
    public final TextView heartRateDayValueMinTv;

    @NonNull
    public final ImageView heartRateMeasurementSetIv;

    @NonNull
    public final TextView heartRateMeasurementValueTv;

    @NonNull
    public final TextView heartRateMeasuringTv;

    @NonNull
    public final ImageView heartRateMoreIv;

    @NonNull
    public final TextView heartRateNoDataTv;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the views exactly as bind found them and checks nothing itself, so the non-null
     * promise on each field rests entirely on bind's null tests.
     */
    private ActivityHeartRateMeasurementBinding(@NonNull LinearLayout rootView,
                                                @NonNull ImageView defaultImageView, @NonNull TextView heartRateDayValueMaxTv,
                                                @NonNull TextView heartRateDayValueMinTv,
                                                @NonNull ImageView heartRateMeasurementSetIv,
                                                @NonNull TextView heartRateMeasurementValueTv,
                                                @NonNull TextView heartRateMeasuringTv,
                                                @NonNull ImageView heartRateMoreIv, @NonNull TextView heartRateNoDataTv,
                                                @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
                                                @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.defaultImageView = defaultImageView;
        this.heartRateDayValueMaxTv = heartRateDayValueMaxTv;
        this.heartRateDayValueMinTv = heartRateDayValueMinTv;
        this.heartRateMeasurementSetIv = heartRateMeasurementSetIv;
        this.heartRateMeasurementValueTv = heartRateMeasurementValueTv;
        this.heartRateMeasuringTv = heartRateMeasuringTv;
        this.heartRateMoreIv = heartRateMoreIv;
        this.heartRateNoDataTv = heartRateNoDataTv;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object that was passed to bind, typed as the LinearLayout it was cast to
     * there.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no layout parameters from a container; use the
     * three-argument form when the eventual parent is known.
     */
    @NonNull
    public static ActivityHeartRateMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartRateMeasurementBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, even when the caller asks to, so the returned view is the
        // inflated layout root rather than the parent; a non-null parent still supplies layout
        // parameters for that root.
        View root = inflater.inflate(R.layout.activity_heart_rate_measurement, parent, false);
        // Attaching happens by hand after inflation, so a caller passing true must also pass a
        // non-null parent, or the addView call on null throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root in both cases, so attached and detached inflation perform
        // the same lookups and fail the same way if a view is missing.
        return bind(root);
    }

    /**
     * Works on any tree that is already inflated. The root must be a LinearLayout, because it is
     * cast to one at the end, and a root of another type fails with ClassCastException only after
     * all eleven lookups have succeeded.
     */
    @NonNull
    public static ActivityHeartRateMeasurementBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in the order written and stop at the first null. For example, if imageView,
        // the ninth, is missing, recyclerView and toolbar are never searched, and the error names
        // imageView even if those two are missing as well.
        missingId:
        {
            id = R.id.defaultImageView;
            // findChildViewById is generic, so its result is cast to ImageView on assignment; a
            // view that has this id but is not an ImageView raises ClassCastException here instead
            // of taking the missing-view path.
            ImageView defaultImageView = ViewBindings.findChildViewById(rootView, id);
            if (defaultImageView == null) {
                break missingId;
            }

            id = R.id.heart_rate_day_value_max_tv;
            TextView heartRateDayValueMaxTv = ViewBindings.findChildViewById(rootView, id);
            if (heartRateDayValueMaxTv == null) {
                break missingId;
            }

            id = R.id.heart_rate_day_value_min_tv;
            TextView heartRateDayValueMinTv = ViewBindings.findChildViewById(rootView, id);
            if (heartRateDayValueMinTv == null) {
                break missingId;
            }

            id = R.id.heart_rate_measurement_set_iv;
            ImageView heartRateMeasurementSetIv = ViewBindings.findChildViewById(rootView, id);
            if (heartRateMeasurementSetIv == null) {
                break missingId;
            }

            id = R.id.heart_rate_measurement_value_tv;
            TextView heartRateMeasurementValueTv = ViewBindings.findChildViewById(rootView, id);
            if (heartRateMeasurementValueTv == null) {
                break missingId;
            }

            id = R.id.heart_rate_measuring_tv;
            TextView heartRateMeasuringTv = ViewBindings.findChildViewById(rootView, id);
            if (heartRateMeasuringTv == null) {
                break missingId;
            }

            id = R.id.heart_rate_more_iv;
            ImageView heartRateMoreIv = ViewBindings.findChildViewById(rootView, id);
            if (heartRateMoreIv == null) {
                break missingId;
            }

            id = R.id.heart_rate_no_data_tv;
            TextView heartRateNoDataTv = ViewBindings.findChildViewById(rootView, id);
            if (heartRateNoDataTv == null) {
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

            // Reached only when all eleven lookups returned views, and this return leaves the
            // method, so the code after the block runs only after a break.
            return new ActivityHeartRateMeasurementBinding((LinearLayout) rootView, defaultImageView,
                    heartRateDayValueMaxTv, heartRateDayValueMinTv, heartRateMeasurementSetIv,
                    heartRateMeasurementValueTv, heartRateMeasuringTv, heartRateMoreIv,
                    heartRateNoDataTv, imageView, recyclerView, toolbar);
        }
        // id still holds the lookup that failed, so the message names that view, e.g. "Missing
        // required view with ID: com.valrenor.freefit:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing outright instead of returning a partial binding means no caller ever sees a
        // field that holds null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
