/*
 * Binds the activity_women_health_add_record layout: a LinearLayout root holding a CalendarView,
 * several TextViews, nine ImageViews, a CardView, a Toolbar and three RecyclerViews. Callers
 * either inflate the layout through one of the two inflate methods or hand an existing view tree
 * to bind. bind resolves all 21 children by id in a fixed order and stops at the first one that is
 * absent. It then constructs the binding only when every lookup succeeded, so all public fields
 * are non-null for the binding's whole life.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.haibin.calendarview.CalendarView;

public final class ActivityWomenHealthAddRecordBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The calendar widget comes from the com.haibin.calendarview library, not the platform. The
     * layout must declare that exact class, or the typed assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView currentMonth;

    @NonNull
    public final TextView endDay;

    /**
     * ivTth1 through ivXqh3 are nine independent ImageViews. Each one has its own id and its own
     * null check in bind, so removing any one of them from the layout makes bind throw.
     */
    @NonNull
    public final ImageView ivTth1;

    @NonNull
    public final ImageView ivTth2;

    @NonNull
    public final ImageView ivTth3;

    @NonNull
    public final ImageView ivXlh1;

    @NonNull
    public final ImageView ivXlh2;

    @NonNull
    public final ImageView ivXlh3;

    @NonNull
    public final ImageView ivXqh1;

    @NonNull
    public final ImageView ivXqh2;

    @NonNull
    public final ImageView ivXqh3;

    /**
     * Typed as CardView, so the element with id recordList must be a CardView or a subclass of it.
     */
    @NonNull
    public final CardView recordList;

    @NonNull
    public final TextView saveTv;

    @NonNull
    public final TextView showTime;

    @NonNull
    public final TextView startDay;

    @NonNull
    public final Toolbar toolbar;

    /**
     * ttRecyclerView, xlRecyclerView and xqRecyclerView are separate RecyclerViews. Their adapters
     * and layout managers are not set here and must be supplied by the code using the binding.
     */
    @NonNull
    public final RecyclerView ttRecyclerView;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final RecyclerView xlRecyclerView;

    @NonNull
    public final RecyclerView xqRecyclerView;

    private ActivityWomenHealthAddRecordBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarView calendarView, @NonNull TextView currentMonth,
            @NonNull TextView endDay, @NonNull ImageView ivTth1, @NonNull ImageView ivTth2,
            @NonNull ImageView ivTth3, @NonNull ImageView ivXlh1, @NonNull ImageView ivXlh2,
            @NonNull ImageView ivXlh3, @NonNull ImageView ivXqh1, @NonNull ImageView ivXqh2,
            @NonNull ImageView ivXqh3, @NonNull CardView recordList, @NonNull TextView saveTv,
            @NonNull TextView showTime, @NonNull TextView startDay, @NonNull Toolbar toolbar,
            @NonNull RecyclerView ttRecyclerView, @NonNull TextView tvMonth,
            @NonNull RecyclerView xlRecyclerView, @NonNull RecyclerView xqRecyclerView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.currentMonth = currentMonth;
        this.endDay = endDay;
        this.ivTth1 = ivTth1;
        this.ivTth2 = ivTth2;
        this.ivTth3 = ivTth3;
        this.ivXlh1 = ivXlh1;
        this.ivXlh2 = ivXlh2;
        this.ivXlh3 = ivXlh3;
        this.ivXqh1 = ivXqh1;
        this.ivXqh2 = ivXqh2;
        this.ivXqh3 = ivXqh3;
        this.recordList = recordList;
        this.saveTv = saveTv;
        this.showTime = showTime;
        this.startDay = startDay;
        this.toolbar = toolbar;
        this.ttRecyclerView = ttRecyclerView;
        this.tvMonth = tvMonth;
        this.xlRecyclerView = xlRecyclerView;
        this.xqRecyclerView = xqRecyclerView;
    }

    /**
     * Returns the LinearLayout root, which is what an activity would pass to setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWomenHealthAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, for callers that install the root
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWomenHealthAddRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the return value is always the layout root and not
        // parent. If attachToParent is true, parent must be non-null, because addView is called on
        // it directly.
        View root = inflater.inflate(R.layout.activity_women_health_add_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup below follows the same pattern. First it records the id. Then it searches
     * rootView's subtree for that id. On null it breaks out of the labelled block, leaving id
     * pointing at the view that was not found.
     */
    @NonNull
    public static ActivityWomenHealthAddRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The checks run in the alphabetical order of the resource names, from calendarView to
            // xq_recyclerView. When several views are missing, only the first in that order is
            // reported. For instance, a layout lacking both endDay and saveTv reports endDay.
            id = R.id.calendarView;
            // findChildViewById is generic, so the target type comes from the assignment. A view
            // with this id but of a different class throws ClassCastException here rather than
            // returning null.
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.currentMonth;
            TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
            if (currentMonth == null) {
                break missingId;
            }

            id = R.id.endDay;
            TextView endDay = ViewBindings.findChildViewById(rootView, id);
            if (endDay == null) {
                break missingId;
            }

            id = R.id.iv_tth1;
            ImageView ivTth1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTth1 == null) {
                break missingId;
            }

            id = R.id.iv_tth2;
            ImageView ivTth2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTth2 == null) {
                break missingId;
            }

            id = R.id.iv_tth3;
            ImageView ivTth3 = ViewBindings.findChildViewById(rootView, id);
            if (ivTth3 == null) {
                break missingId;
            }

            id = R.id.iv_xlh1;
            ImageView ivXlh1 = ViewBindings.findChildViewById(rootView, id);
            if (ivXlh1 == null) {
                break missingId;
            }

            id = R.id.iv_xlh2;
            ImageView ivXlh2 = ViewBindings.findChildViewById(rootView, id);
            if (ivXlh2 == null) {
                break missingId;
            }

            id = R.id.iv_xlh3;
            ImageView ivXlh3 = ViewBindings.findChildViewById(rootView, id);
            if (ivXlh3 == null) {
                break missingId;
            }

            id = R.id.iv_xqh1;
            ImageView ivXqh1 = ViewBindings.findChildViewById(rootView, id);
            if (ivXqh1 == null) {
                break missingId;
            }

            id = R.id.iv_xqh2;
            ImageView ivXqh2 = ViewBindings.findChildViewById(rootView, id);
            if (ivXqh2 == null) {
                break missingId;
            }

            id = R.id.iv_xqh3;
            ImageView ivXqh3 = ViewBindings.findChildViewById(rootView, id);
            if (ivXqh3 == null) {
                break missingId;
            }

            id = R.id.recordList;
            CardView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.saveTv;
            TextView saveTv = ViewBindings.findChildViewById(rootView, id);
            if (saveTv == null) {
                break missingId;
            }

            // The field is showTime but the resource id is show_time. Field names are the ids with
            // underscores turned into camel case.
            id = R.id.show_time;
            TextView showTime = ViewBindings.findChildViewById(rootView, id);
            if (showTime == null) {
                break missingId;
            }

            id = R.id.startDay;
            TextView startDay = ViewBindings.findChildViewById(rootView, id);
            if (startDay == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tt_recyclerView;
            RecyclerView ttRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (ttRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.xl_recyclerView;
            RecyclerView xlRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (xlRecyclerView == null) {
                break missingId;
            }

            id = R.id.xq_recyclerView;
            RecyclerView xqRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (xqRecyclerView == null) {
                break missingId;
            }

            // Reached only when none of the 21 lookups broke out. The cast assumes the passed root
            // is a LinearLayout.
            return new ActivityWomenHealthAddRecordBinding((LinearLayout) rootView, calendarView,
                    currentMonth, endDay, ivTth1, ivTth2, ivTth3, ivXlh1, ivXlh2, ivXlh3, ivXqh1,
                    ivXqh2, ivXqh3, recordList, saveTv, showTime, startDay, toolbar, ttRecyclerView,
                    tvMonth, xlRecyclerView, xqRecyclerView);
        }
        // Only reached through a break, so id holds the missing view's id. getResourceName turns
        // it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
