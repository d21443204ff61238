/*
 * Connects the views of the historical workout details layout, a map with text and image views, to
 * final fields. Either inflate overload inflates the layout and hands its root to bind. bind looks
 * up twenty-six child views by id in a fixed order and also takes the root itself, cast to
 * RelativeLayout, as one more field. Only when every lookup succeeds does the private constructor
 * store them all, and getRoot then returns that same RelativeLayout. A caller therefore binds once
 * and reads the fields afterwards.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RobotCircleImageView;

public final class ActivityHistoricalDetailsBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout here, not a LinearLayout, so a tree with another kind of root
     * can't be bound.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBgView;

    @NonNull
    public final RobotCircleImageView ivHeadIcon;

    /**
     * Filled from the id layout, so the field name and the id differ.
     */
    @NonNull
    public final FrameLayout layout_2;

    @NonNull
    public final LinearLayout llBottomRootView;

    @NonNull
    public final LinearLayout llDurationTime;

    @NonNull
    public final LinearLayout llHeartRate;

    @NonNull
    public final LinearLayout llSpeed;

    @NonNull
    public final LinearLayout llSteps;

    @NonNull
    public final MapView mapView;

    /**
     * Holds the root itself, the same object as rootView, since bind assigns the cast root to it
     * instead of searching for it.
     */
    @NonNull
    public final RelativeLayout rlRootView;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView29;

    @NonNull
    public final TextView textView30;

    @NonNull
    public final TextView textView31;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDuring;

    @NonNull
    public final TextView tvHeartRate;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvPace;

    @NonNull
    public final TextView tvSportNameTitle;

    @NonNull
    public final TextView tvSportRecordType;

    @NonNull
    public final TextView tvSportType;

    @NonNull
    public final TextView tvSteps;

    /**
     * Typed as plain View, so whatever view type the layout puts under the id vLine is accepted
     * without a cast failure.
     */
    @NonNull
    public final View vLine;

    /**
     * Takes the root plus twenty-seven views, in the same order bind lists them; only bind calls
     * it, and only with every argument found non-null.
     */
    private ActivityHistoricalDetailsBinding(@NonNull RelativeLayout rootView,
                                             @NonNull ImageView ivBgView, @NonNull RobotCircleImageView ivHeadIcon,
                                             @NonNull FrameLayout layout_2, @NonNull LinearLayout llBottomRootView,
                                             @NonNull LinearLayout llDurationTime, @NonNull LinearLayout llHeartRate,
                                             @NonNull LinearLayout llSpeed, @NonNull LinearLayout llSteps,
                                             @NonNull MapView mapView, @NonNull RelativeLayout rlRootView,
                                             @NonNull TextView share, @NonNull TextView textView22,
                                             @NonNull TextView textView29, @NonNull TextView textView30,
                                             @NonNull TextView textView31, @NonNull Toolbar toolbar,
                                             @NonNull TextView tvDate, @NonNull TextView tvDistance,
                                             @NonNull TextView tvDuring, @NonNull TextView tvHeartRate,
                                             @NonNull TextView tvNickName, @NonNull TextView tvPace,
                                             @NonNull TextView tvSportNameTitle,
                                             @NonNull TextView tvSportRecordType, @NonNull TextView tvSportType,
                                             @NonNull TextView tvSteps, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivBgView = ivBgView;
        this.ivHeadIcon = ivHeadIcon;
        this.layout_2 = layout_2;
        this.llBottomRootView = llBottomRootView;
        this.llDurationTime = llDurationTime;
        this.llHeartRate = llHeartRate;
        this.llSpeed = llSpeed;
        this.llSteps = llSteps;
        this.mapView = mapView;
        this.rlRootView = rlRootView;
        this.share = share;
        this.textView22 = textView22;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.toolbar = toolbar;
        this.tvDate = tvDate;
        this.tvDistance = tvDistance;
        this.tvDuring = tvDuring;
        this.tvHeartRate = tvHeartRate;
        this.tvNickName = tvNickName;
        this.tvPace = tvPace;
        this.tvSportNameTitle = tvSportNameTitle;
        this.tvSportRecordType = tvSportRecordType;
        this.tvSportType = tvSportType;
        this.tvSteps = tvSteps;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoricalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoricalDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches while inflating, so the returned view is the inflated root, and a
        // non-null parent only supplies its layout parameters.
        View root = inflater.inflate(R.layout.activity_historical_details, parent, false);
        // Attaching is done by hand with addView afterwards, so a caller passing true must pass a
        // non-null parent or this call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so lookups and failure behaviour don't depend on how
        // the tree was inflated.
        return bind(root);
    }

    /**
     * Checks the twenty-six lookups in the order written and stops at the first missing one. For
     * example, if mapView, the ninth, is missing, the seventeen lookups after it never run and the
     * message names mapView.
     */
    @NonNull
    public static ActivityHistoricalDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            id = R.id.ivBgView;
            ImageView ivBgView = ViewBindings.findChildViewById(rootView, id);
            if (ivBgView == null) {
                break missingId;
            }

            id = R.id.ivHeadIcon;
            // The generic lookup result is cast to RobotCircleImageView on assignment, so a view
            // with this id of another class throws ClassCastException rather than reporting the
            // view as missing.
            RobotCircleImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadIcon == null) {
                break missingId;
            }

            id = R.id.layout;
            FrameLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
            if (layout_2 == null) {
                break missingId;
            }

            id = R.id.llBottomRootView;
            LinearLayout llBottomRootView = ViewBindings.findChildViewById(rootView, id);
            if (llBottomRootView == null) {
                break missingId;
            }

            id = R.id.llDurationTime;
            LinearLayout llDurationTime = ViewBindings.findChildViewById(rootView, id);
            if (llDurationTime == null) {
                break missingId;
            }

            id = R.id.llHeartRate;
            LinearLayout llHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (llHeartRate == null) {
                break missingId;
            }

            id = R.id.llSpeed;
            LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llSpeed == null) {
                break missingId;
            }

            id = R.id.llSteps;
            LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
            if (llSteps == null) {
                break missingId;
            }

            id = R.id.mapView;
            // The assignment casts to MapView, so the layout must place a MapView of this class
            // under mapView or the cast fails before the null test.
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // Not looked up and not null-checked. A root that is not a RelativeLayout throws
            // ClassCastException here, after the first nine lookups succeeded and before the
            // remaining seventeen are searched.
            RelativeLayout rlRootView = (RelativeLayout) rootView;

            id = R.id.share;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView29;
            TextView textView29 = ViewBindings.findChildViewById(rootView, id);
            if (textView29 == null) {
                break missingId;
            }

            id = R.id.textView30;
            TextView textView30 = ViewBindings.findChildViewById(rootView, id);
            if (textView30 == null) {
                break missingId;
            }

            id = R.id.textView31;
            TextView textView31 = ViewBindings.findChildViewById(rootView, id);
            if (textView31 == null) {
                break missingId;
            }

            // The fifteenth lookup, so the toolbar is reported missing only if the fourteen views
            // before it were all found.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvDuring;
            TextView tvDuring = ViewBindings.findChildViewById(rootView, id);
            if (tvDuring == null) {
                break missingId;
            }

            id = R.id.tvHeartRate;
            TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRate == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvPace;
            TextView tvPace = ViewBindings.findChildViewById(rootView, id);
            if (tvPace == null) {
                break missingId;
            }

            id = R.id.tvSportNameTitle;
            TextView tvSportNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSportNameTitle == null) {
                break missingId;
            }

            id = R.id.tvSportRecordType;
            TextView tvSportRecordType = ViewBindings.findChildViewById(rootView, id);
            if (tvSportRecordType == null) {
                break missingId;
            }

            id = R.id.tvSportType;
            TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
            if (tvSportType == null) {
                break missingId;
            }

            id = R.id.tvSteps;
            TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
            if (tvSteps == null) {
                break missingId;
            }

            id = R.id.vLine;
            // The last lookup; once it succeeds, no later step can fail, since the cast below
            // repeats the one already done for rlRootView.
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // rootView and rlRootView are the same object passed twice, so the binding keeps it
            // under two fields.
            return new ActivityHistoricalDetailsBinding((RelativeLayout) rootView, ivBgView,
                    ivHeadIcon, layout_2, llBottomRootView, llDurationTime, llHeartRate, llSpeed,
                    llSteps, mapView, rlRootView, share, textView22, textView29, textView30,
                    textView31, toolbar, tvDate, tvDistance, tvDuring, tvHeartRate, tvNickName,
                    tvPace, tvSportNameTitle, tvSportRecordType, tvSportType, tvSteps, vLine);
        }
        // Reached only through a break; id names the first view in the order above that could not
        // be found.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind never hands back a binding with a missing
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
