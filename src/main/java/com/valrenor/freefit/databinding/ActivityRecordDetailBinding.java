/*
 * Loads the record detail layout and holds typed references to its sixteen child views. Unlike the
 * record screens with charts, this layout's root is a LinearLayout. inflate builds the tree from
 * activity_record_detail and passes the root to bind. bind can also be called on an existing tree.
 * bind looks up each view by its snake_case ID in a fixed order and calls the private constructor
 * only after all are found. The first ID with no match raises a NullPointerException naming it.
 * Every field is final, so a binding never changes after it is built.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

/**
 * A view binding class for the layout activity_record_detail.xml.
 */
public final class ActivityRecordDetailBinding implements ViewBinding {

    /**
     * Private, and the same object getRoot returns. bind casts the root to LinearLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView recordDataTv;

    @NonNull
    public final LinearLayout recordDetailAiDataLl;

    @NonNull
    public final TextView recordDetailCurrTimeTv;

    @NonNull
    public final ImageView recordDetailNextIv;

    @NonNull
    public final ImageView recordDetailPreviousIv;

    /**
     * A SeekBar, an ImageView, and TextViews are all required alike. Any absent ID makes bind
     * throw before any field is set.
     */
    @NonNull
    public final SeekBar recordDetailSeekBar;

    @NonNull
    public final ImageView recordDetailStateIv;

    @NonNull
    public final TextView recordDetailTotalTimeTv;

    @NonNull
    public final ImageView shareIv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView transcriptionTv;

    @NonNull
    public final TextView translateTv;

    @NonNull
    public final TextView wordSummaryTv;

    private ActivityRecordDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLl, @NonNull TextView nameTv,
            @NonNull TextView recordDataTv, @NonNull LinearLayout recordDetailAiDataLl,
            @NonNull TextView recordDetailCurrTimeTv, @NonNull ImageView recordDetailNextIv,
            @NonNull ImageView recordDetailPreviousIv, @NonNull SeekBar recordDetailSeekBar,
            @NonNull ImageView recordDetailStateIv, @NonNull TextView recordDetailTotalTimeTv,
            @NonNull ImageView shareIv, @NonNull TextView timeTv, @NonNull Toolbar toolbar,
            @NonNull TextView transcriptionTv, @NonNull TextView translateTv,
            @NonNull TextView wordSummaryTv) {
        this.rootView = rootView;
        this.contentLl = contentLl;
        this.nameTv = nameTv;
        this.recordDataTv = recordDataTv;
        this.recordDetailAiDataLl = recordDetailAiDataLl;
        this.recordDetailCurrTimeTv = recordDetailCurrTimeTv;
        this.recordDetailNextIv = recordDetailNextIv;
        this.recordDetailPreviousIv = recordDetailPreviousIv;
        this.recordDetailSeekBar = recordDetailSeekBar;
        this.recordDetailStateIv = recordDetailStateIv;
        this.recordDetailTotalTimeTv = recordDetailTotalTimeTv;
        this.shareIv = shareIv;
        this.timeTv = timeTv;
        this.toolbar = toolbar;
        this.transcriptionTv = transcriptionTv;
        this.translateTv = translateTv;
        this.wordSummaryTv = wordSummaryTv;
    }

    /**
     * Narrows the return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root gets no LayoutParams from its layout_ attributes.
     */
    @NonNull
    public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both inflate overloads finish in bind, so the required-view checks run on every path.
     */
    @NonNull
    public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach off lets the parent build matching LayoutParams. It
        // also makes inflate return the layout root rather than parent, and bind needs that root.
        View root = inflater.inflate(R.layout.activity_record_detail, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the views below rootView, never rootView itself. Lookups follow
     * field order, and only the first failure is reported.
     */
    @NonNull
    public static ActivityRecordDetailBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so its value survives a break and names the missing view.
        int id;
        // Each break jumps past the constructor to the error code. A full pass returns from inside
        // the block.
        missingId: {
            // The XML IDs are snake_case (content_ll), while the fields are camelCase (contentLl).
            // The same mapping holds for every lookup below.
            id = R.id.content_ll;
            LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.record_data_tv;
            TextView recordDataTv = ViewBindings.findChildViewById(rootView, id);
            if (recordDataTv == null) {
                break missingId;
            }

            id = R.id.record_detail_ai_data_ll;
            LinearLayout recordDetailAiDataLl = ViewBindings.findChildViewById(rootView, id);
            if (recordDetailAiDataLl == null) {
                break missingId;
            }

            id = R.id.record_detail_curr_time_tv;
            TextView recordDetailCurrTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (recordDetailCurrTimeTv == null) {
                break missingId;
            }

            id = R.id.record_detail_next_iv;
            ImageView recordDetailNextIv = ViewBindings.findChildViewById(rootView, id);
            if (recordDetailNextIv == null) {
                break missingId;
            }

            id = R.id.record_detail_previous_iv;
            ImageView recordDetailPreviousIv = ViewBindings.findChildViewById(rootView, id);
            if (recordDetailPreviousIv == null) {
                break missingId;
            }

            // Example: if the first seven views are found but this one is not, id is
            // R.id.record_detail_seek_bar. record_detail_state_iv and all later IDs are never
            // checked, so a layout missing several views reports only the earliest in this order.
            id = R.id.record_detail_seek_bar;
            SeekBar recordDetailSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (recordDetailSeekBar == null) {
                break missingId;
            }

            id = R.id.record_detail_state_iv;
            ImageView recordDetailStateIv = ViewBindings.findChildViewById(rootView, id);
            if (recordDetailStateIv == null) {
                break missingId;
            }

            id = R.id.record_detail_total_time_tv;
            TextView recordDetailTotalTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (recordDetailTotalTimeTv == null) {
                break missingId;
            }

            id = R.id.share_iv;
            ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
            if (shareIv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The toolbar ID is the same in both forms, so only this lookup needs no name mapping.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.transcription_tv;
            TextView transcriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (transcriptionTv == null) {
                break missingId;
            }

            id = R.id.translate_tv;
            TextView translateTv = ViewBindings.findChildViewById(rootView, id);
            if (translateTv == null) {
                break missingId;
            }

            id = R.id.word_summary_tv;
            TextView wordSummaryTv = ViewBindings.findChildViewById(rootView, id);
            if (wordSummaryTv == null) {
                break missingId;
            }

            // Runs only after all sixteen lookups succeed. The cast fails if the root is not a
            // LinearLayout.
            return new ActivityRecordDetailBinding((LinearLayout) rootView, contentLl, nameTv,
                    recordDataTv, recordDetailAiDataLl, recordDetailCurrTimeTv, recordDetailNextIv,
                    recordDetailPreviousIv, recordDetailSeekBar, recordDetailStateIv,
                    recordDetailTotalTimeTv, shareIv, timeTv, toolbar, transcriptionTv, translateTv,
                    wordSummaryTv);
        }
        // getResourceName turns the integer ID into its package:type/entry name, so the message
        // points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // The layout is checked in full at bind time, so a missing view fails here and not at the
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
