/*
 * Binds the activity_women_health layout, giving typed access to its LinearLayout root, a
 * CalendarView, three TextViews, a CardView and a Toolbar. The inflate methods inflate the layout
 * and pass its root to bind. bind looks up each child by id and returns an instance only if all
 * six were found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.haibin.calendarview.CalendarView;

public final class ActivityWomenHealthBinding implements ViewBinding {
    /**
     * Not a child lookup: bind stores the view it was given, after casting it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView currentMonth;

    @NonNull
    public final CardView recordList;

    /**
     * A TextView with id setting. Its click handling, if any, is attached by whoever uses the
     * binding.
     */
    @NonNull
    public final TextView setting;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMonth;

    /**
     * Private, so instances come only from bind, where each argument has already been found.
     */
    private ActivityWomenHealthBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarView calendarView, @NonNull TextView currentMonth,
            @NonNull CardView recordList, @NonNull TextView setting, @NonNull Toolbar toolbar,
            @NonNull TextView tvMonth) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.currentMonth = currentMonth;
        this.recordList = recordList;
        this.setting = setting;
        this.toolbar = toolbar;
        this.tvMonth = tvMonth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWomenHealthBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWomenHealthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the layout root for bind. When
        // attachToParent is true, parent cannot be null, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_women_health, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWomenHealthBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup jump straight to the throw below. id is
        // updated before each lookup, so it always names the view that failed.
        missingId: {
            id = R.id.calendarView;
            // The type here is the CalendarView from com.haibin.calendarview. A different class
            // under this id causes a ClassCastException, not a null.
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.currentMonth;
            TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
            if (currentMonth == null) {
                break missingId;
            }

            id = R.id.recordList;
            CardView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.setting;
            TextView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The tv_month id maps to the field tvMonth. Lookups run in alphabetical order of the
            // ids, so with both toolbar and tv_month absent, toolbar is reported.
            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new ActivityWomenHealthBinding((LinearLayout) rootView, calendarView,
                    currentMonth, recordList, setting, toolbar, tvMonth);
        }
        // The resource name is used in place of the raw integer, so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
