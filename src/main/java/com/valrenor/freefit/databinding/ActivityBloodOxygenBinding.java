/*
 * Gives typed access to the views of the activity_blood_oxygen layout: a ConstraintLayout root, a
 * DiffuseView, two ImageViews, a RelativeLayout, a Toolbar and four TextViews. The inflate
 * overloads inflate the layout and delegate to bind. bind finds nine children by id, in
 * declaration order, and either passes them to the private constructor or throws for the first one
 * missing. The binding holds no state beyond these final references.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.wave.DiffuseView;

public final class ActivityBloodOxygenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * DiffuseView is a custom view type. bind looks it up like the other children, and a layout
     * without R.id.diffuseView fails to bind.
     */
    @NonNull
    public final DiffuseView diffuseView;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivChart;

    @NonNull
    public final RelativeLayout mainVoiceLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMeasureText;

    @NonNull
    public final TextView tvMeasureText1;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTwo;

    /**
     * After the root, the arguments follow bind's lookup order. The pairs
     * tvMeasureText/tvMeasureText1 and tvOne/tvTwo share the TextView type, so swapping arguments
     * within a pair would still compile but would bind the wrong views.
     */
    private ActivityBloodOxygenBinding(@NonNull ConstraintLayout rootView,
            @NonNull DiffuseView diffuseView, @NonNull ImageView ivCenter,
            @NonNull ImageView ivChart, @NonNull RelativeLayout mainVoiceLayout,
            @NonNull Toolbar toolbar, @NonNull TextView tvMeasureText,
            @NonNull TextView tvMeasureText1, @NonNull TextView tvOne, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.diffuseView = diffuseView;
        this.ivCenter = ivCenter;
        this.ivChart = ivChart;
        this.mainVoiceLayout = mainVoiceLayout;
        this.toolbar = toolbar;
        this.tvMeasureText = tvMeasureText;
        this.tvMeasureText1 = tvMeasureText1;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
    }

    /**
     * Each call returns the same ConstraintLayout. The override only narrows ViewBinding's View
     * return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout params,
        // because the inflater has no parent type to build them for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added manually, so that bind always receives
        // the inflated root rather than the parent that inflate would return with attachToRoot
        // true.
        View root = inflater.inflate(R.layout.activity_blood_oxygen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodOxygenBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            // The lookups run in field order. If a layout lacks both ivCenter and tv_two, only
            // ivCenter is reported.
            id = R.id.diffuseView;
            DiffuseView diffuseView = ViewBindings.findChildViewById(rootView, id);
            if (diffuseView == null) {
                break missingId;
            }

            id = R.id.ivCenter;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.iv_chart;
            ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
            if (ivChart == null) {
                break missingId;
            }

            id = R.id.mainVoiceLayout;
            RelativeLayout mainVoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainVoiceLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvMeasureText;
            TextView tvMeasureText = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureText == null) {
                break missingId;
            }

            id = R.id.tvMeasureText1;
            TextView tvMeasureText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureText1 == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // The root element must be a ConstraintLayout, or this cast fails.
            return new ActivityBloodOxygenBinding((ConstraintLayout) rootView, diffuseView, ivCenter,
                    ivChart, mainVoiceLayout, toolbar, tvMeasureText, tvMeasureText1, tvOne,
                    tvTwo);
        }
        // id still holds the lookup that returned null; for example, a missing DiffuseView gives
        // "...com.valrenor.freefit:id/diffuseView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
