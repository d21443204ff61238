/*
 * Binds the activity_women_health_record layout, whose LinearLayout root holds two TextViews, a
 * Toolbar and a SwipeMenuRecyclerView. Both inflate methods inflate the layout and pass it to
 * bind. bind finds each child by id in order, and either returns a fully populated binding or
 * throws naming the first view it did not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityWomenHealthRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addrecord;

    /**
     * The list is the SwipeMenuRecyclerView from com.yanzhenjie.recyclerview.swipe. Its id is
     * recycler_view, which is camel-cased to this field name.
     */
    @NonNull
    public final SwipeMenuRecyclerView recyclerView;

    @NonNull
    public final TextView screenTv;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Called only from bind, after all four views have been found.
     */
    private ActivityWomenHealthRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView addrecord, @NonNull SwipeMenuRecyclerView recyclerView,
            @NonNull TextView screenTv, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.addrecord = addrecord;
        this.recyclerView = recyclerView;
        this.screenTv = screenTv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWomenHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves attaching the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWomenHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the layout root. A true attachToParent with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_women_health_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWomenHealthRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this block skips the constructor call. Because id was assigned just
        // before the failed lookup, it still holds the missing id.
        missingId: {
            id = R.id.addrecord;
            TextView addrecord = ViewBindings.findChildViewById(rootView, id);
            if (addrecord == null) {
                break missingId;
            }

            // A view with id recycler_view that is not a SwipeMenuRecyclerView fails the implicit
            // cast here with ClassCastException.
            id = R.id.recycler_view;
            SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.screenTv;
            TextView screenTv = ViewBindings.findChildViewById(rootView, id);
            if (screenTv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityWomenHealthRecordBinding((LinearLayout) rootView, addrecord,
                    recyclerView, screenTv, toolbar);
        }
        // Resolves the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
