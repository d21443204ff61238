/*
 * Gives typed access to the twenty-two child views of the fragment_record_sport_map layout, among
 * them a MapView from com.amap.api.maps, a RobotCircleImageView, two Guidelines and several text
 * and container views. Both inflate overloads inflate that layout and hand the root to bind. bind
 * finds every child by id in a fixed sequence and constructs the binding only if none is missing;
 * otherwise it throws and names the first absent id. The root must be a RelativeLayout, which bind
 * casts it to and getRoot returns. The constructor is private, so bind is the single entry point
 * for instances.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RobotCircleImageView;

/**
 * ClassName:         FragmentRecordSportMapBinding
 * PackageName:       com.valrenor.freefit.databinding
 */
public final class FragmentRecordSportMapBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot with the narrower RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Guideline guideline16;

    @NonNull
    public final Guideline guideline17;

    @NonNull
    public final RobotCircleImageView ivHeadIcon;

    /**
     * The field is named layout_2, but bind fills it from the view whose id is R.id.layout. Any
     * change to this view in the layout must use the id layout, not layout_2.
     */
    @NonNull
    public final FrameLayout layout_2;

    @NonNull
    public final LinearLayout llBottomRootView;

    @NonNull
    public final LinearLayout llFirstData;

    @NonNull
    public final LinearLayout llSecondData;

    /**
     * Assigned like the other fields from a lookup that was checked for null. The binding only
     * holds this reference and forwards no lifecycle calls to the map view.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final RelativeLayout rlThirdData;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView29;

    @NonNull
    public final TextView textView30;

    @NonNull
    public final TextView textView31;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvHeartRate;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvPace;

    @NonNull
    public final TextView tvSportRecordType;

    @NonNull
    public final TextView tvSportType;

    @NonNull
    public final TextView tvSteps;

    /**
     * Typed as a plain View because bind looks it up as a View; it is filled from the id v_line.
     */
    @NonNull
    public final View vLine;

    /**
     * Stores the root and the twenty-two found views without checks. bind is the only caller and
     * passes each view only after its null check.
     */
    private FragmentRecordSportMapBinding(@NonNull RelativeLayout rootView,
                                          @NonNull Guideline guideline16, @NonNull Guideline guideline17,
                                          @NonNull RobotCircleImageView ivHeadIcon,
                                          @NonNull FrameLayout layout_2,
                                          @NonNull LinearLayout llBottomRootView,
                                          @NonNull LinearLayout llFirstData,
                                          @NonNull LinearLayout llSecondData, @NonNull MapView mapView,
                                          @NonNull RelativeLayout rlThirdData,
                                          @NonNull TextView textView22, @NonNull TextView textView29,
                                          @NonNull TextView textView30, @NonNull TextView textView31,
                                          @NonNull TextView tvDate, @NonNull TextView tvDistance,
                                          @NonNull TextView tvHeartRate, @NonNull TextView tvNickName,
                                          @NonNull TextView tvPace, @NonNull TextView tvSportRecordType,
                                          @NonNull TextView tvSportType, @NonNull TextView tvSteps,
                                          @NonNull View vLine) {
        this.rootView = rootView;
        this.guideline16 = guideline16;
        this.guideline17 = guideline17;
        this.ivHeadIcon = ivHeadIcon;
        this.layout_2 = layout_2;
        this.llBottomRootView = llBottomRootView;
        this.llFirstData = llFirstData;
        this.llSecondData = llSecondData;
        this.mapView = mapView;
        this.rlThirdData = rlThirdData;
        this.textView22 = textView22;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.tvDate = tvDate;
        this.tvDistance = tvDistance;
        this.tvHeartRate = tvHeartRate;
        this.tvNickName = tvNickName;
        this.tvPace = tvPace;
        this.tvSportRecordType = tvSportRecordType;
        this.tvSportType = tvSportType;
        this.tvSteps = tvSteps;
        this.vLine = vLine;
    }

    /**
     * Returns the RelativeLayout that was given to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root has no layout parameters from a
     * container until one adds it.
     */
    @NonNull
    public static FragmentRecordSportMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's own root and uses
     * parent only for layout parameters; attaching is then done here with addView. If
     * attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentRecordSportMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_record_sport_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id, looks the view up under rootView and breaks out of the labeled block on
     * null, so the checks run in field order and stop at the first gap. If ivHeadIcon and mapView
     * were both missing, the break would come at ivHeadIcon and the later lookups would never run.
     */
    @NonNull
    public static FragmentRecordSportMapBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.guideline16;
            Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
            if (guideline16 == null) {
                break missingId;
            }

            id = R.id.guideline17;
            Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
            if (guideline17 == null) {
                break missingId;
            }

            id = R.id.ivHeadIcon;
            RobotCircleImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadIcon == null) {
                break missingId;
            }

            id = R.id.layout;
            // The local is named layout2 while the field is layout_2. Argument position, not the
            // name, decides which field the view lands in, so it must stay fourth, after
            // ivHeadIcon.
            FrameLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.llBottomRootView;
            LinearLayout llBottomRootView = ViewBindings.findChildViewById(rootView, id);
            if (llBottomRootView == null) {
                break missingId;
            }

            id = R.id.llFirstData;
            LinearLayout llFirstData = ViewBindings.findChildViewById(rootView, id);
            if (llFirstData == null) {
                break missingId;
            }

            id = R.id.llSecondData;
            LinearLayout llSecondData = ViewBindings.findChildViewById(rootView, id);
            if (llSecondData == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.rlThirdData;
            RelativeLayout rlThirdData = ViewBindings.findChildViewById(rootView, id);
            if (rlThirdData == null) {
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

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Arguments are positional and must match the constructor's parameter order exactly.
            // Swapping two TextViews such as tvDistance and tvPace would still compile and bind
            // the wrong views. The cast to RelativeLayout throws ClassCastException for any other
            // root type.
            return new FragmentRecordSportMapBinding((RelativeLayout) rootView, guideline16,
                    guideline17, ivHeadIcon, layout2, llBottomRootView, llFirstData, llSecondData,
                    mapView, rlThirdData, textView22, textView29, textView30, textView31, tvDate,
                    tvDistance, tvHeartRate, tvNickName, tvPace, tvSportRecordType, tvSportType,
                    tvSteps, vLine);
        }
        // Only reached through a break. getResourceName gives a package:id/entry name, so a
        // missing v_line is reported by its resource name ending in id/v_line, not by the field
        // name vLine.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never hands back a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
