/*
 * Wraps the fragment_record_sport_detail layout so callers reach its twenty child views through
 * typed final fields instead of repeated view lookups. Callers either let inflate build the view
 * tree, optionally attaching it to a parent, or pass an existing tree to bind. Both routes end in
 * bind, which looks up every child id in a fixed order and passes the results to the private
 * constructor. A binding is therefore only created when every view was found, so no field is null
 * afterwards. The root must be a LinearLayout, because bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

/**
 * ClassName:         FragmentRecordSportDetailBinding
 * PackageName:       com.valrenor.freefit.databinding
 */
public final class FragmentRecordSportDetailBinding implements ViewBinding {
    /**
     * The root of the inflated tree is kept private and exposed through getRoot, which narrows the
     * ViewBinding return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is assigned once in the constructor from a lookup in bind that was
     * checked for null, so holders of a binding can use the fields without null checks.
     */
    @NonNull
    public final ImageView ivSportsIcon1;

    @NonNull
    public final ImageView ivSportsIcon2;

    @NonNull
    public final ImageView ivSportsIcon3;

    @NonNull
    public final ImageView ivSportsIcon4;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final RelativeLayout rl3;

    @NonNull
    public final RelativeLayout rl4;

    @NonNull
    public final RelativeLayout rlKilometre;

    @NonNull
    public final TextView tvKilometre;

    @NonNull
    public final TextView tvMainValue;

    @NonNull
    public final TextView tvSportDetailTime;

    @NonNull
    public final TextView tvSportTime1;

    @NonNull
    public final TextView tvSportTime2;

    @NonNull
    public final TextView tvSportTime2Unit;

    @NonNull
    public final TextView tvSportTime3;

    @NonNull
    public final TextView tvSportTime3Unit;

    @NonNull
    public final TextView tvSportTime4;

    @NonNull
    public final TextView tvSportValue2;

    @NonNull
    public final TextView tvValue3;

    /**
     * Private, so bind is the only way to build a binding. It stores its arguments without
     * checking them and relies on bind having already rejected any missing view.
     */
    private FragmentRecordSportDetailBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView ivSportsIcon1, @NonNull ImageView ivSportsIcon2,
                                             @NonNull ImageView ivSportsIcon3, @NonNull ImageView ivSportsIcon4,
                                             @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
                                             @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4,
                                             @NonNull RelativeLayout rlKilometre,
                                             @NonNull TextView tvKilometre, @NonNull TextView tvMainValue,
                                             @NonNull TextView tvSportDetailTime, @NonNull TextView tvSportTime1,
                                             @NonNull TextView tvSportTime2, @NonNull TextView tvSportTime2Unit,
                                             @NonNull TextView tvSportTime3, @NonNull TextView tvSportTime3Unit,
                                             @NonNull TextView tvSportTime4, @NonNull TextView tvSportValue2,
                                             @NonNull TextView tvValue3) {
        this.rootView = rootView;
        this.ivSportsIcon1 = ivSportsIcon1;
        this.ivSportsIcon2 = ivSportsIcon2;
        this.ivSportsIcon3 = ivSportsIcon3;
        this.ivSportsIcon4 = ivSportsIcon4;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.rlKilometre = rlKilometre;
        this.tvKilometre = tvKilometre;
        this.tvMainValue = tvMainValue;
        this.tvSportDetailTime = tvSportDetailTime;
        this.tvSportTime1 = tvSportTime1;
        this.tvSportTime2 = tvSportTime2;
        this.tvSportTime2Unit = tvSportTime2Unit;
        this.tvSportTime3 = tvSportTime3;
        this.tvSportTime3Unit = tvSportTime3Unit;
        this.tvSportTime4 = tvSportTime4;
        this.tvSportValue2 = tvSportValue2;
        this.tvValue3 = tvValue3;
    }

    /**
     * Returns the same LinearLayout that bind received, whether it came from inflate or from a
     * caller.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. With a null parent the root gets no
     * LayoutParams from the layout file until it is added to a container.
     */
    @NonNull
    public static FragmentRecordSportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the parent only supplies layout parameters, and
     * then adds the root itself when attachToParent is true. This keeps the returned root equal to
     * the layout root rather than the parent. Passing attachToParent true with a null parent fails
     * with a NullPointerException at addView.
     */
    @NonNull
    public static FragmentRecordSportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_record_sport_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView in declaration order. The first lookup that returns
     * null breaks out of the labeled block and skips the constructor. For example, if
     * tvSportTime3Unit and tvValue3 were both absent, the break happens at tvSportTime3Unit, so
     * only that view is reported and the later lookups never run.
     */
    @NonNull
    public static FragmentRecordSportDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // The labeled block gives every missing view a single exit: finishing normally returns the
        // binding, and any break falls through to the exception below.
        missingId:
        {
            id = R.id.ivSportsIcon1;
            // findChildViewById returns null when no view with this id is found under rootView,
            // and that null is the only signal used to detect a layout that lacks the view.
            ImageView ivSportsIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSportsIcon1 == null) {
                break missingId;
            }

            id = R.id.ivSportsIcon2;
            ImageView ivSportsIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSportsIcon2 == null) {
                break missingId;
            }

            id = R.id.ivSportsIcon3;
            ImageView ivSportsIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (ivSportsIcon3 == null) {
                break missingId;
            }

            id = R.id.ivSportsIcon4;
            ImageView ivSportsIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (ivSportsIcon4 == null) {
                break missingId;
            }

            id = R.id.rl1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl2;
            RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.rl3;
            RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
            if (rl3 == null) {
                break missingId;
            }

            id = R.id.rl4;
            RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
            if (rl4 == null) {
                break missingId;
            }

            id = R.id.rlKilometre;
            RelativeLayout rlKilometre = ViewBindings.findChildViewById(rootView, id);
            if (rlKilometre == null) {
                break missingId;
            }

            id = R.id.tvKilometre;
            TextView tvKilometre = ViewBindings.findChildViewById(rootView, id);
            if (tvKilometre == null) {
                break missingId;
            }

            id = R.id.tvMainValue;
            TextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMainValue == null) {
                break missingId;
            }

            id = R.id.tvSportDetailTime;
            TextView tvSportDetailTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSportDetailTime == null) {
                break missingId;
            }

            id = R.id.tvSportTime1;
            TextView tvSportTime1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSportTime1 == null) {
                break missingId;
            }

            id = R.id.tvSportTime2;
            TextView tvSportTime2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSportTime2 == null) {
                break missingId;
            }

            id = R.id.tvSportTime2Unit;
            TextView tvSportTime2Unit = ViewBindings.findChildViewById(rootView, id);
            if (tvSportTime2Unit == null) {
                break missingId;
            }

            id = R.id.tvSportTime3;
            TextView tvSportTime3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSportTime3 == null) {
                break missingId;
            }

            id = R.id.tvSportTime3Unit;
            TextView tvSportTime3Unit = ViewBindings.findChildViewById(rootView, id);
            if (tvSportTime3Unit == null) {
                break missingId;
            }

            id = R.id.tvSportTime4;
            TextView tvSportTime4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSportTime4 == null) {
                break missingId;
            }

            id = R.id.tvSportValue2;
            TextView tvSportValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSportValue2 == null) {
                break missingId;
            }

            id = R.id.tvValue3;
            TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue3 == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other root type throws
            // ClassCastException here even though every child was found.
            return new FragmentRecordSportDetailBinding((LinearLayout) rootView, ivSportsIcon1,
                    ivSportsIcon2, ivSportsIcon3, ivSportsIcon4, rl1, rl2, rl3, rl4, rlKilometre,
                    tvKilometre, tvMainValue, tvSportDetailTime, tvSportTime1, tvSportTime2,
                    tvSportTime2Unit, tvSportTime3, tvSportTime3Unit, tvSportTime4, tvSportValue2,
                    tvValue3);
        }
        // Reached only after a break. getResourceName turns the numeric id into a name of the form
        // package:id/entry, so the message names the view, for example ending in id/tvValue3 when
        // that view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of returning null, so bind never returns without a
        // complete binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
