/*
 * Binds the fragment_dials_custom layout to typed references for its root and forty-eight child
 * views, so callers don't need repeated findViewById calls. Both inflate overloads build the view
 * tree from the layout resource, attach it to a parent only when asked, and hand the root to bind.
 * bind looks up every child ID in a fixed order and calls the private constructor only when all of
 * them are found. If any lookup fails, bind aborts with a NullPointerException that names the
 * first missing resource. Every reference is final and set once, so the binding never changes
 * after it is built.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.watchFace.view.SingleSelectGridLayout;

/**
 * An instance exists only once all forty-eight lookups in bind have succeeded, so callers can use
 * every public field without null checks.
 */
public final class FragmentDialsCustomBinding implements ViewBinding {
    /**
     * The layout root, kept private and exposed through getRoot. bind casts it to RelativeLayout,
     * so the layout's top element must be a RelativeLayout or binding fails with a
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adViewLl;

    @NonNull
    public final SwitchCompat dateSwitchCompat;

    @NonNull
    public final TextView dateTime;

    @NonNull
    public final TextView dateTime2;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final RelativeLayout ivPreviewLl;

    @NonNull
    public final ImageView ivRecommendBg1;

    @NonNull
    public final ImageView ivRecommendBg2;

    @NonNull
    public final ImageView ivRecommendBg3;

    @NonNull
    public final LinearLayout lLPreviewAdd;

    @NonNull
    public final LinearLayout llDateHide;

    @NonNull
    public final LinearLayout llRecommendBg;

    /**
     * The five rbTextDirection TextViews are separate fields even though they share one type, so
     * each is reached by its own ID rather than by position.
     */
    @NonNull
    public final TextView rbTextDirectionLeftBottom;

    @NonNull
    public final TextView rbTextDirectionLeftTop;

    @NonNull
    public final TextView rbTextDirectionMid;

    @NonNull
    public final TextView rbTextDirectionRightBottom;

    @NonNull
    public final TextView rbTextDirectionRightTop;

    /**
     * The twelve rbTypeface fields are declared 1, 10, 11, 12 and then 2 to 9. That is name-sorted
     * order, not numeric order, and the same order is used in the constructor and in bind.
     */
    @NonNull
    public final ImageView rbTypeface1;

    @NonNull
    public final ImageView rbTypeface10;

    @NonNull
    public final ImageView rbTypeface11;

    @NonNull
    public final ImageView rbTypeface12;

    @NonNull
    public final ImageView rbTypeface2;

    @NonNull
    public final ImageView rbTypeface3;

    @NonNull
    public final ImageView rbTypeface4;

    @NonNull
    public final ImageView rbTypeface5;

    @NonNull
    public final ImageView rbTypeface6;

    @NonNull
    public final ImageView rbTypeface7;

    @NonNull
    public final ImageView rbTypeface8;

    @NonNull
    public final ImageView rbTypeface9;

    /**
     * Both SingleSelectGridLayout fields are typed as that project class, so a view of another
     * class under these IDs fails the cast in bind and is never stored here.
     */
    @NonNull
    public final SingleSelectGridLayout singleSelectTimeColor;

    @NonNull
    public final SingleSelectGridLayout singleSelectTimeDirection;

    @NonNull
    public final LinearLayout timeL2;

    @NonNull
    public final LinearLayout timeLl;

    @NonNull
    public final RelativeLayout timeRl;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView timeText2;

    @NonNull
    public final TextView tvDialCustomSave;

    @NonNull
    public final TextView tvRecommendBg;

    @NonNull
    public final TextView tvResetDefault;

    @NonNull
    public final TextView tvTextDirection;

    @NonNull
    public final TextView tvTypefaceColor;

    /**
     * tvWatchFacesCustomInterval and its numbered siblings 1 to 4 are five separate TextViews,
     * each with its own ID.
     */
    @NonNull
    public final TextView tvWatchFacesCustomInterval;

    @NonNull
    public final TextView tvWatchFacesCustomInterval1;

    @NonNull
    public final TextView tvWatchFacesCustomInterval2;

    @NonNull
    public final TextView tvWatchFacesCustomInterval3;

    @NonNull
    public final TextView tvWatchFacesCustomInterval4;

    @NonNull
    public final TextView weekTime;

    @NonNull
    public final TextView weekTime2;

    /**
     * Private, so bind is the only path that creates an instance, and bind passes only references
     * it has already checked for null. Most parameters share the types TextView or ImageView, so
     * swapping two arguments here or in bind still compiles but silently binds the wrong views.
     * The parameter order must stay the same as the argument list at the end of bind.
     */
    private FragmentDialsCustomBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adViewLl,
            @NonNull SwitchCompat dateSwitchCompat, @NonNull TextView dateTime, @NonNull TextView dateTime2,
            @NonNull ImageView ivPreview, @NonNull RelativeLayout ivPreviewLl, @NonNull ImageView ivRecommendBg1,
            @NonNull ImageView ivRecommendBg2, @NonNull ImageView ivRecommendBg3, @NonNull LinearLayout lLPreviewAdd,
            @NonNull LinearLayout llDateHide, @NonNull LinearLayout llRecommendBg,
            @NonNull TextView rbTextDirectionLeftBottom, @NonNull TextView rbTextDirectionLeftTop,
            @NonNull TextView rbTextDirectionMid, @NonNull TextView rbTextDirectionRightBottom,
            @NonNull TextView rbTextDirectionRightTop, @NonNull ImageView rbTypeface1, @NonNull ImageView rbTypeface10,
            @NonNull ImageView rbTypeface11, @NonNull ImageView rbTypeface12, @NonNull ImageView rbTypeface2,
            @NonNull ImageView rbTypeface3, @NonNull ImageView rbTypeface4, @NonNull ImageView rbTypeface5,
            @NonNull ImageView rbTypeface6, @NonNull ImageView rbTypeface7, @NonNull ImageView rbTypeface8,
            @NonNull ImageView rbTypeface9, @NonNull SingleSelectGridLayout singleSelectTimeColor,
            @NonNull SingleSelectGridLayout singleSelectTimeDirection, @NonNull LinearLayout timeL2,
            @NonNull LinearLayout timeLl, @NonNull RelativeLayout timeRl, @NonNull TextView timeText,
            @NonNull TextView timeText2, @NonNull TextView tvDialCustomSave, @NonNull TextView tvRecommendBg,
            @NonNull TextView tvResetDefault, @NonNull TextView tvTextDirection, @NonNull TextView tvTypefaceColor,
            @NonNull TextView tvWatchFacesCustomInterval, @NonNull TextView tvWatchFacesCustomInterval1,
            @NonNull TextView tvWatchFacesCustomInterval2, @NonNull TextView tvWatchFacesCustomInterval3,
            @NonNull TextView tvWatchFacesCustomInterval4, @NonNull TextView weekTime,
            @NonNull TextView weekTime2) {
        // Plain field assignments with no copying or checks; the null guarantees come entirely
        // from bind.
        this.rootView = rootView;
        this.adViewLl = adViewLl;
        this.dateSwitchCompat = dateSwitchCompat;
        this.dateTime = dateTime;
        this.dateTime2 = dateTime2;
        this.ivPreview = ivPreview;
        this.ivPreviewLl = ivPreviewLl;
        this.ivRecommendBg1 = ivRecommendBg1;
        this.ivRecommendBg2 = ivRecommendBg2;
        this.ivRecommendBg3 = ivRecommendBg3;
        this.lLPreviewAdd = lLPreviewAdd;
        this.llDateHide = llDateHide;
        this.llRecommendBg = llRecommendBg;
        this.rbTextDirectionLeftBottom = rbTextDirectionLeftBottom;
        this.rbTextDirectionLeftTop = rbTextDirectionLeftTop;
        this.rbTextDirectionMid = rbTextDirectionMid;
        this.rbTextDirectionRightBottom = rbTextDirectionRightBottom;
        this.rbTextDirectionRightTop = rbTextDirectionRightTop;
        this.rbTypeface1 = rbTypeface1;
        this.rbTypeface10 = rbTypeface10;
        this.rbTypeface11 = rbTypeface11;
        this.rbTypeface12 = rbTypeface12;
        this.rbTypeface2 = rbTypeface2;
        this.rbTypeface3 = rbTypeface3;
        this.rbTypeface4 = rbTypeface4;
        this.rbTypeface5 = rbTypeface5;
        this.rbTypeface6 = rbTypeface6;
        this.rbTypeface7 = rbTypeface7;
        this.rbTypeface8 = rbTypeface8;
        this.rbTypeface9 = rbTypeface9;
        this.singleSelectTimeColor = singleSelectTimeColor;
        this.singleSelectTimeDirection = singleSelectTimeDirection;
        this.timeL2 = timeL2;
        this.timeLl = timeLl;
        this.timeRl = timeRl;
        this.timeText = timeText;
        this.timeText2 = timeText2;
        this.tvDialCustomSave = tvDialCustomSave;
        this.tvRecommendBg = tvRecommendBg;
        this.tvResetDefault = tvResetDefault;
        this.tvTextDirection = tvTextDirection;
        this.tvTypefaceColor = tvTypefaceColor;
        this.tvWatchFacesCustomInterval = tvWatchFacesCustomInterval;
        this.tvWatchFacesCustomInterval1 = tvWatchFacesCustomInterval1;
        this.tvWatchFacesCustomInterval2 = tvWatchFacesCustomInterval2;
        this.tvWatchFacesCustomInterval3 = tvWatchFacesCustomInterval3;
        this.tvWatchFacesCustomInterval4 = tvWatchFacesCustomInterval4;
        this.weekTime = weekTime;
        this.weekTime2 = weekTime2;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's concrete
     * type without a cast. This is the same object bind received, not a copy or wrapper.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialsCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no parent-generated
        // layout params and the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because it is dereferenced without a
     * check. Passing a parent with attachToParent false still matters, as the inflater uses it to
     * build the root's layout params.
     */
    @NonNull
    public static FragmentDialsCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asked for it. With
        // attaching on, it would return the parent instead of the inflated root, and bind would
        // then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_dials_custom, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating gives the same result as letting the inflater
            // attach, but keeps root pointing at the layout's own top view for bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the IDs one at a time in declaration order and stops at the first one missing. For
     * example, if timeRl is absent, every lookup up to timeLl succeeds, id is set to R.id.timeRl,
     * the null check breaks out, and the thrown message names timeRl. No later IDs are checked in
     * that case.
     */
    @NonNull
    public static FragmentDialsCustomBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the ID that failed after a break
        // jumps past the block.
        int id;
        // A labeled block used as a single exit for failure: any break missingId skips the
        // constructor call and lands on the error code below.
        missingId: {
            // id is assigned before each lookup, not after it, so at any break it already holds
            // the ID whose view was not found.
            id = R.id.adViewLl;
            // findChildViewById infers its return type from this assignment. A view of another
            // class under this ID therefore throws ClassCastException here, not the missing-view
            // error.
            RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
            if (adViewLl == null) {
                break missingId;
            }

            id = R.id.dateSwitchCompat;
            SwitchCompat dateSwitchCompat = ViewBindings.findChildViewById(rootView, id);
            if (dateSwitchCompat == null) {
                break missingId;
            }

            id = R.id.dateTime;
            TextView dateTime = ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.dateTime2;
            TextView dateTime2 = ViewBindings.findChildViewById(rootView, id);
            if (dateTime2 == null) {
                break missingId;
            }

            id = R.id.ivPreview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.ivPreviewLl;
            RelativeLayout ivPreviewLl = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewLl == null) {
                break missingId;
            }

            id = R.id.ivRecommendBg1;
            ImageView ivRecommendBg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendBg1 == null) {
                break missingId;
            }

            id = R.id.ivRecommendBg2;
            ImageView ivRecommendBg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendBg2 == null) {
                break missingId;
            }

            id = R.id.ivRecommendBg3;
            ImageView ivRecommendBg3 = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendBg3 == null) {
                break missingId;
            }

            id = R.id.lLPreviewAdd;
            LinearLayout lLPreviewAdd = ViewBindings.findChildViewById(rootView, id);
            if (lLPreviewAdd == null) {
                break missingId;
            }

            id = R.id.llDateHide;
            LinearLayout llDateHide = ViewBindings.findChildViewById(rootView, id);
            if (llDateHide == null) {
                break missingId;
            }

            id = R.id.llRecommendBg;
            LinearLayout llRecommendBg = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendBg == null) {
                break missingId;
            }

            id = R.id.rbTextDirectionLeftBottom;
            TextView rbTextDirectionLeftBottom = ViewBindings.findChildViewById(rootView, id);
            if (rbTextDirectionLeftBottom == null) {
                break missingId;
            }

            id = R.id.rbTextDirectionLeftTop;
            TextView rbTextDirectionLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (rbTextDirectionLeftTop == null) {
                break missingId;
            }

            id = R.id.rbTextDirectionMid;
            TextView rbTextDirectionMid = ViewBindings.findChildViewById(rootView, id);
            if (rbTextDirectionMid == null) {
                break missingId;
            }

            id = R.id.rbTextDirectionRightBottom;
            TextView rbTextDirectionRightBottom = ViewBindings.findChildViewById(rootView, id);
            if (rbTextDirectionRightBottom == null) {
                break missingId;
            }

            id = R.id.rbTextDirectionRightTop;
            TextView rbTextDirectionRightTop = ViewBindings.findChildViewById(rootView, id);
            if (rbTextDirectionRightTop == null) {
                break missingId;
            }

            // These lookups run rbTypeface1, 10, 11, 12 and then 2 to 9. If both rbTypeface2 and
            // rbTypeface10 are missing, the error names rbTypeface10, because it is checked first.
            id = R.id.rbTypeface1;
            ImageView rbTypeface1 = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeface1 == null) {
                break missingId;
            }

            id = R.id.rbTypeface10;
            ImageView rbTypeface10 = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeface10 == null) {
                break missingId;
            }

            id = R.id.rbTypeface11;
            ImageView rbTypeface11 = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeface11 == null) {
                break missingId;
            }

            id = R.id.rbTypeface12;
            ImageView rbTypeface12 = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeface12 == null) {
                break missingId;
            }

            id = R.id.rbTypeface2;
            ImageView rbTypeface2 = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeface2 == null) {
                break missingId;
            }

            id = R.id.rbTypeface3;
            ImageView rbTypeface3 = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeface3 == null) {
                break missingId;
            }

            id = R.id.rbTypeface4;
            ImageView rbTypeface4 = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeface4 == null) {
                break missingId;
            }

            id = R.id.rbTypeface5;
            ImageView rbTypeface5 = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeface5 == null) {
                break missingId;
            }

            id = R.id.rbTypeface6;
            ImageView rbTypeface6 = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeface6 == null) {
                break missingId;
            }

            id = R.id.rbTypeface7;
            ImageView rbTypeface7 = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeface7 == null) {
                break missingId;
            }

            id = R.id.rbTypeface8;
            ImageView rbTypeface8 = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeface8 == null) {
                break missingId;
            }

            id = R.id.rbTypeface9;
            ImageView rbTypeface9 = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeface9 == null) {
                break missingId;
            }

            // Needs a SingleSelectGridLayout under this ID. A plain GridLayout or other view with
            // the same ID fails the inferred cast instead of returning null.
            id = R.id.singleSelectTimeColor;
            SingleSelectGridLayout singleSelectTimeColor = ViewBindings.findChildViewById(rootView, id);
            if (singleSelectTimeColor == null) {
                break missingId;
            }

            // Same rule as the colour grid above: the view under this ID must be a
            // SingleSelectGridLayout or binding fails with a cast error.
            id = R.id.singleSelectTimeDirection;
            SingleSelectGridLayout singleSelectTimeDirection = ViewBindings.findChildViewById(rootView, id);
            if (singleSelectTimeDirection == null) {
                break missingId;
            }

            id = R.id.timeL2;
            LinearLayout timeL2 = ViewBindings.findChildViewById(rootView, id);
            if (timeL2 == null) {
                break missingId;
            }

            id = R.id.timeLl;
            LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
            if (timeLl == null) {
                break missingId;
            }

            // timeRl is a RelativeLayout while its neighbours timeL2 and timeLl are LinearLayouts,
            // so changing the element type in the layout requires changing the type here too.
            id = R.id.timeRl;
            RelativeLayout timeRl = ViewBindings.findChildViewById(rootView, id);
            if (timeRl == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.timeText2;
            TextView timeText2 = ViewBindings.findChildViewById(rootView, id);
            if (timeText2 == null) {
                break missingId;
            }

            id = R.id.tvDialCustomSave;
            TextView tvDialCustomSave = ViewBindings.findChildViewById(rootView, id);
            if (tvDialCustomSave == null) {
                break missingId;
            }

            id = R.id.tvRecommendBg;
            TextView tvRecommendBg = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendBg == null) {
                break missingId;
            }

            id = R.id.tvResetDefault;
            TextView tvResetDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvResetDefault == null) {
                break missingId;
            }

            id = R.id.tvTextDirection;
            TextView tvTextDirection = ViewBindings.findChildViewById(rootView, id);
            if (tvTextDirection == null) {
                break missingId;
            }

            id = R.id.tvTypefaceColor;
            TextView tvTypefaceColor = ViewBindings.findChildViewById(rootView, id);
            if (tvTypefaceColor == null) {
                break missingId;
            }

            // The five tvWatchFacesCustomInterval lookups run in name order, base ID first and
            // then 1 to 4. A gap in the layout is reported at the first missing one of them.
            id = R.id.tvWatchFacesCustomInterval;
            TextView tvWatchFacesCustomInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchFacesCustomInterval == null) {
                break missingId;
            }

            id = R.id.tvWatchFacesCustomInterval1;
            TextView tvWatchFacesCustomInterval1 = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchFacesCustomInterval1 == null) {
                break missingId;
            }

            id = R.id.tvWatchFacesCustomInterval2;
            TextView tvWatchFacesCustomInterval2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchFacesCustomInterval2 == null) {
                break missingId;
            }

            id = R.id.tvWatchFacesCustomInterval3;
            TextView tvWatchFacesCustomInterval3 = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchFacesCustomInterval3 == null) {
                break missingId;
            }

            id = R.id.tvWatchFacesCustomInterval4;
            TextView tvWatchFacesCustomInterval4 = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchFacesCustomInterval4 == null) {
                break missingId;
            }

            id = R.id.weekTime;
            TextView weekTime = ViewBindings.findChildViewById(rootView, id);
            if (weekTime == null) {
                break missingId;
            }

            // Last lookup. Getting past this check means all forty-eight views exist with the
            // expected types.
            id = R.id.weekTime2;
            TextView weekTime2 = ViewBindings.findChildViewById(rootView, id);
            if (weekTime2 == null) {
                break missingId;
            }

            // The cast is needed because bind accepts any View; it succeeds for roots built by
            // inflate, but a caller passing another root type gets a ClassCastException. The
            // argument list must keep the constructor's parameter order.
            return new FragmentDialsCustomBinding((RelativeLayout) rootView, adViewLl, dateSwitchCompat, dateTime,
                    dateTime2, ivPreview, ivPreviewLl, ivRecommendBg1, ivRecommendBg2, ivRecommendBg3, lLPreviewAdd,
                    llDateHide, llRecommendBg, rbTextDirectionLeftBottom, rbTextDirectionLeftTop, rbTextDirectionMid,
                    rbTextDirectionRightBottom, rbTextDirectionRightTop, rbTypeface1, rbTypeface10, rbTypeface11,
                    rbTypeface12, rbTypeface2, rbTypeface3, rbTypeface4, rbTypeface5, rbTypeface6, rbTypeface7,
                    rbTypeface8, rbTypeface9, singleSelectTimeColor, singleSelectTimeDirection, timeL2, timeLl, timeRl,
                    timeText, timeText2, tvDialCustomSave, tvRecommendBg, tvResetDefault, tvTextDirection,
                    tvTypefaceColor, tvWatchFacesCustomInterval, tvWatchFacesCustomInterval1,
                    tvWatchFacesCustomInterval2, tvWatchFacesCustomInterval3, tvWatchFacesCustomInterval4, weekTime,
                    weekTime2);
        }
        // Reached only through a break, so id is the single ID that failed. getResourceName turns
        // it into the full resource name in package:id/entry form, which is easier to read than
        // the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller can never receive a partly filled
        // binding. The message ends with the resolved name, for example a name ending in
        // id/timeRl.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
