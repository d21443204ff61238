/*
 * Wraps one inflated layout and gives typed, final references to its root and to 53 views found
 * beneath it. Both inflate overloads inflate
 * R.layout.fragment_ifly_dial_custom_auto_create_bitmap, may attach the result to a parent, and
 * then pass the layout root to bind. bind looks up every id in one fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. Only after all 53
 * lookups succeed does it call the private constructor, so a returned instance never holds a null
 * field. Callers obtain instances only through inflate or bind, and getRoot hands back the same
 * root that was bound.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.valrenor.freefit.module.ifly.view.WaveformView;
import com.valrenor.freefit.module.me.watchFace.view.SingleSelectGridLayout;

/**
 * Instances are immutable once built: every field is final and is set once in the constructor.
 * Implementing ViewBinding lets generic code call getRoot without knowing this concrete type.
 */
public final class FragmentIflyDialCustomAutoCreateBitmapBinding implements ViewBinding {
    /**
     * This holds the exact View passed to bind, narrowed to RelativeLayout. It is private and
     * exposed only through getRoot, so callers can read it but cannot replace it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the first id bind checks, so if several views are absent the error message will name
     * this one before any other.
     */
    @NonNull
    public final RelativeLayout adViewLl;

    /**
     * This is typed as the project's own WaveformView, so the view carrying this id in the layout
     * must be of that class or a subclass. Otherwise the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final WaveformView aiTranslateSoundGifWv;

    /**
     * This is held as SwitchCompat, so the layout must declare the androidx switch (or a subclass)
     * under this id, not the platform Switch.
     */
    @NonNull
    public final SwitchCompat dateSwitchCompat;

    @NonNull
    public final TextView dateTime;

    @NonNull
    public final TextView dateTime2;

    @NonNull
    public final ImageView iflyVincentFigureClearContentIv;

    @NonNull
    public final TextView iflyVincentFigureConfirmTv;

    /**
     * This is the only EditText in the binding, and the lookup in bind is typed to match.
     */
    @NonNull
    public final EditText iflyVincentFigureContentEt;

    @NonNull
    public final TextView iflyVincentFigureCreateTv;

    @NonNull
    public final TextView iflyVincentFigureLanguageTv;

    @NonNull
    public final LinearLayout iflyVincentFigureLl;

    @NonNull
    public final ImageView iflyVincentFigureSoundIv;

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
    public final LinearLayout llDateHide;

    @NonNull
    public final LinearLayout llRecommendBg;

    /**
     * Five TextViews carry the rbTextDirection prefix. Each is looked up and checked separately,
     * so removing any one of them from the layout makes bind throw.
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
     * The twelve rbTypeface fields are ordered as strings (1, 10, 11, 12, 2, … 9), not
     * numerically. The lookups in bind and the constructor's parameters follow that same order, so
     * rbTypeface10 comes right after rbTypeface1 in each place.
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
     * Both SingleSelectGridLayout fields only store the references found in the layout. Any
     * selection state is kept by those view objects themselves, not by this binding.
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
    public final TextView tvPreview;

    @NonNull
    public final TextView tvRecommendBg;

    @NonNull
    public final TextView tvTextDirection;

    @NonNull
    public final TextView tvTypefaceColor;

    @NonNull
    public final LinearLayout watchFaceCustomAutoBottomLl;

    @NonNull
    public final LinearLayout watchFaceCustomAutoConfigLl;

    @NonNull
    public final LinearLayout watchFaceCustomAutoLl;

    @NonNull
    public final TextView weekTime;

    @NonNull
    public final TextView weekTime2;

    /**
     * The constructor is private, so bind is its only caller. Every argument is positional, and
     * many share a type (21 TextView and 18 ImageView parameters). Because of that, swapping two
     * same-typed arguments still compiles but wires the wrong view to a field, so the argument
     * list in bind must follow this parameter order exactly.
     */
    private FragmentIflyDialCustomAutoCreateBitmapBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout adViewLl, @NonNull WaveformView aiTranslateSoundGifWv,
            @NonNull SwitchCompat dateSwitchCompat, @NonNull TextView dateTime, @NonNull TextView dateTime2,
            @NonNull ImageView iflyVincentFigureClearContentIv, @NonNull TextView iflyVincentFigureConfirmTv,
            @NonNull EditText iflyVincentFigureContentEt, @NonNull TextView iflyVincentFigureCreateTv,
            @NonNull TextView iflyVincentFigureLanguageTv, @NonNull LinearLayout iflyVincentFigureLl,
            @NonNull ImageView iflyVincentFigureSoundIv, @NonNull ImageView ivPreview,
            @NonNull RelativeLayout ivPreviewLl, @NonNull ImageView ivRecommendBg1,
            @NonNull ImageView ivRecommendBg2, @NonNull ImageView ivRecommendBg3,
            @NonNull LinearLayout llDateHide, @NonNull LinearLayout llRecommendBg,
            @NonNull TextView rbTextDirectionLeftBottom, @NonNull TextView rbTextDirectionLeftTop,
            @NonNull TextView rbTextDirectionMid, @NonNull TextView rbTextDirectionRightBottom,
            @NonNull TextView rbTextDirectionRightTop, @NonNull ImageView rbTypeface1,
            @NonNull ImageView rbTypeface10, @NonNull ImageView rbTypeface11, @NonNull ImageView rbTypeface12,
            @NonNull ImageView rbTypeface2, @NonNull ImageView rbTypeface3, @NonNull ImageView rbTypeface4,
            @NonNull ImageView rbTypeface5, @NonNull ImageView rbTypeface6, @NonNull ImageView rbTypeface7,
            @NonNull ImageView rbTypeface8, @NonNull ImageView rbTypeface9,
            @NonNull SingleSelectGridLayout singleSelectTimeColor,
            @NonNull SingleSelectGridLayout singleSelectTimeDirection, @NonNull LinearLayout timeL2,
            @NonNull LinearLayout timeLl, @NonNull RelativeLayout timeRl, @NonNull TextView timeText,
            @NonNull TextView timeText2, @NonNull TextView tvDialCustomSave, @NonNull TextView tvPreview,
            @NonNull TextView tvRecommendBg, @NonNull TextView tvTextDirection, @NonNull TextView tvTypefaceColor,
            @NonNull LinearLayout watchFaceCustomAutoBottomLl,
            @NonNull LinearLayout watchFaceCustomAutoConfigLl, @NonNull LinearLayout watchFaceCustomAutoLl,
            @NonNull TextView weekTime, @NonNull TextView weekTime2) {
        // No argument is null-checked here. The @NonNull guarantee on the fields comes entirely
        // from bind returning early with a throw whenever any lookup yields null.
        this.rootView = rootView;
        this.adViewLl = adViewLl;
        this.aiTranslateSoundGifWv = aiTranslateSoundGifWv;
        this.dateSwitchCompat = dateSwitchCompat;
        this.dateTime = dateTime;
        this.dateTime2 = dateTime2;
        this.iflyVincentFigureClearContentIv = iflyVincentFigureClearContentIv;
        this.iflyVincentFigureConfirmTv = iflyVincentFigureConfirmTv;
        this.iflyVincentFigureContentEt = iflyVincentFigureContentEt;
        this.iflyVincentFigureCreateTv = iflyVincentFigureCreateTv;
        this.iflyVincentFigureLanguageTv = iflyVincentFigureLanguageTv;
        this.iflyVincentFigureLl = iflyVincentFigureLl;
        this.iflyVincentFigureSoundIv = iflyVincentFigureSoundIv;
        this.ivPreview = ivPreview;
        this.ivPreviewLl = ivPreviewLl;
        this.ivRecommendBg1 = ivRecommendBg1;
        this.ivRecommendBg2 = ivRecommendBg2;
        this.ivRecommendBg3 = ivRecommendBg3;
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
        this.tvPreview = tvPreview;
        this.tvRecommendBg = tvRecommendBg;
        this.tvTextDirection = tvTextDirection;
        this.tvTypefaceColor = tvTypefaceColor;
        this.watchFaceCustomAutoBottomLl = watchFaceCustomAutoBottomLl;
        this.watchFaceCustomAutoConfigLl = watchFaceCustomAutoConfigLl;
        this.watchFaceCustomAutoLl = watchFaceCustomAutoLl;
        this.weekTime = weekTime;
        this.weekTime2 = weekTime2;
    }

    /**
     * This narrows ViewBinding's View-typed getRoot to RelativeLayout. Callers therefore get the
     * root's real layout type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The returned object is the same instance given to bind, not a copy. When inflate ran
        // with attachToParent true, it is already a child of that parent.
        return rootView;
    }

    /**
     * This passes a null parent and false. With no parent, LayoutInflater has nothing to build
     * LayoutParams from, so the layout_* attributes on the root element are not applied until the
     * caller adds the root to some container.
     */
    @NonNull
    public static FragmentIflyDialCustomAutoCreateBitmapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is always handed to LayoutInflater with attachToRoot false, even when
     * attachToParent is true. This matters because with true, LayoutInflater returns the parent
     * instead of the inflated root. Passing the parent still lets the root receive LayoutParams
     * built by that parent from the layout's attributes.
     */
    @NonNull
    public static FragmentIflyDialCustomAutoCreateBitmapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ifly_dial_custom_auto_create_bitmap, parent, false);
        // When attachToParent is true, parent must be non-null. A null parent passes through
        // inflation but then fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before bind runs. If a required id is missing, the exception is
        // thrown while the root is already a child of parent, and nothing here removes it.
        return bind(root);
    }

    /**
     * Each child is resolved with ViewBindings.findChildViewById against rootView and stored in a
     * local variable. The labelled block makes any null result skip straight past the return to
     * the throw at the end. The root must be the RelativeLayout of this layout, because after the
     * lookups it is cast to that type.
     */
    @NonNull
    public static FragmentIflyDialCustomAutoCreateBitmapBinding bind(@NonNull View rootView) {
        // This is declared outside the labelled block so that, after a break, it still holds the
        // id whose lookup just failed. The message built after the block relies on that value.
        int id;
        // The label and the String local declared after the block are both called missingId. Java
        // keeps labels and variables in separate namespaces, so the two do not clash.
        missingId: {
            // Each lookup first stores its resource id in id and only then searches. Keeping that
            // order means the failing id is the one left in the variable.
            id = R.id.adViewLl;
            RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
            if (adViewLl == null) {
                break missingId;
            }

            // findChildViewById returns a generic view type, so the declared type of this local
            // decides the cast. A view that has this id but is not a WaveformView raises
            // ClassCastException here, not the missing-view exception.
            id = R.id.ai_translate_sound_gif_wv;
            WaveformView aiTranslateSoundGifWv = ViewBindings.findChildViewById(rootView, id);
            if (aiTranslateSoundGifWv == null) {
                break missingId;
            }

            // Same rule as above: a platform Switch or any other non-SwitchCompat view under this
            // id fails the cast instead of being reported as missing.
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

            id = R.id.ifly_vincent_figure_clear_content_iv;
            ImageView iflyVincentFigureClearContentIv = ViewBindings.findChildViewById(rootView, id);
            if (iflyVincentFigureClearContentIv == null) {
                break missingId;
            }

            id = R.id.ifly_vincent_figure_confirm_tv;
            TextView iflyVincentFigureConfirmTv = ViewBindings.findChildViewById(rootView, id);
            if (iflyVincentFigureConfirmTv == null) {
                break missingId;
            }

            // An EditText subclass such as AppCompatEditText satisfies this lookup. A plain
            // TextView with this id does not, because it fails the cast.
            id = R.id.ifly_vincent_figure_content_et;
            EditText iflyVincentFigureContentEt = ViewBindings.findChildViewById(rootView, id);
            if (iflyVincentFigureContentEt == null) {
                break missingId;
            }

            id = R.id.ifly_vincent_figure_create_tv;
            TextView iflyVincentFigureCreateTv = ViewBindings.findChildViewById(rootView, id);
            if (iflyVincentFigureCreateTv == null) {
                break missingId;
            }

            id = R.id.ifly_vincent_figure_language_tv;
            TextView iflyVincentFigureLanguageTv = ViewBindings.findChildViewById(rootView, id);
            if (iflyVincentFigureLanguageTv == null) {
                break missingId;
            }

            id = R.id.ifly_vincent_figure_ll;
            LinearLayout iflyVincentFigureLl = ViewBindings.findChildViewById(rootView, id);
            if (iflyVincentFigureLl == null) {
                break missingId;
            }

            id = R.id.ifly_vincent_figure_sound_iv;
            ImageView iflyVincentFigureSoundIv = ViewBindings.findChildViewById(rootView, id);
            if (iflyVincentFigureSoundIv == null) {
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

            // These five checks run in field order. For example, if LeftTop and Mid were both
            // absent, the error would name LeftTop, because it is checked first.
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

            // The twelve typeface lookups run in the string order 1, 10, 11, 12, 2 … 9. So if
            // rbTypeface2 and rbTypeface10 were both missing, the error would name rbTypeface10.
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

            // Both grids are looked up by id like any other view, and the result is cast to the
            // project's SingleSelectGridLayout type.
            id = R.id.singleSelectTimeColor;
            SingleSelectGridLayout singleSelectTimeColor = ViewBindings.findChildViewById(rootView, id);
            if (singleSelectTimeColor == null) {
                break missingId;
            }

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

            id = R.id.tvPreview;
            TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                break missingId;
            }

            id = R.id.tvRecommendBg;
            TextView tvRecommendBg = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendBg == null) {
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

            // The resource id uses underscores while the local and the field use camel case. A
            // text search for one spelling will not find the other.
            id = R.id.watch_face_custom_auto_bottom_ll;
            LinearLayout watchFaceCustomAutoBottomLl = ViewBindings.findChildViewById(rootView, id);
            if (watchFaceCustomAutoBottomLl == null) {
                break missingId;
            }

            id = R.id.watch_face_custom_auto_config_ll;
            LinearLayout watchFaceCustomAutoConfigLl = ViewBindings.findChildViewById(rootView, id);
            if (watchFaceCustomAutoConfigLl == null) {
                break missingId;
            }

            id = R.id.watch_face_custom_auto_ll;
            LinearLayout watchFaceCustomAutoLl = ViewBindings.findChildViewById(rootView, id);
            if (watchFaceCustomAutoLl == null) {
                break missingId;
            }

            id = R.id.weekTime;
            TextView weekTime = ViewBindings.findChildViewById(rootView, id);
            if (weekTime == null) {
                break missingId;
            }

            // This is the 53rd and final lookup. Getting past this check means every required id
            // resolved to a view of the expected type.
            id = R.id.weekTime2;
            TextView weekTime2 = ViewBindings.findChildViewById(rootView, id);
            if (weekTime2 == null) {
                break missingId;
            }

            // The root is cast only after all 53 lookups succeed. A root that is not a
            // RelativeLayout therefore raises ClassCastException here, and only when every child
            // was found. The argument order mirrors the constructor's parameter list one for one.
            return new FragmentIflyDialCustomAutoCreateBitmapBinding((RelativeLayout) rootView, adViewLl,
                    aiTranslateSoundGifWv, dateSwitchCompat, dateTime, dateTime2, iflyVincentFigureClearContentIv,
                    iflyVincentFigureConfirmTv, iflyVincentFigureContentEt, iflyVincentFigureCreateTv,
                    iflyVincentFigureLanguageTv, iflyVincentFigureLl, iflyVincentFigureSoundIv, ivPreview, ivPreviewLl,
                    ivRecommendBg1, ivRecommendBg2, ivRecommendBg3, llDateHide, llRecommendBg,
                    rbTextDirectionLeftBottom, rbTextDirectionLeftTop, rbTextDirectionMid, rbTextDirectionRightBottom,
                    rbTextDirectionRightTop, rbTypeface1, rbTypeface10, rbTypeface11, rbTypeface12, rbTypeface2,
                    rbTypeface3, rbTypeface4, rbTypeface5, rbTypeface6, rbTypeface7, rbTypeface8, rbTypeface9,
                    singleSelectTimeColor, singleSelectTimeDirection, timeL2, timeLl, timeRl, timeText, timeText2,
                    tvDialCustomSave, tvPreview, tvRecommendBg, tvTextDirection, tvTypefaceColor,
                    watchFaceCustomAutoBottomLl, watchFaceCustomAutoConfigLl, watchFaceCustomAutoLl, weekTime,
                    weekTime2);
        }
        // getResourceName turns the numeric id into "package:type/entry" form, for example
        // "com.valrenor.freefit:id/adViewLl", so the message names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the resource name. For example, if only weekTime2
        // were absent, it would read "Missing required view with ID:
        // com.valrenor.freefit:id/weekTime2". NullPointerException is unchecked, so neither bind
        // nor the inflate overloads that call it declare it; it reaches their callers unless
        // caught.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
