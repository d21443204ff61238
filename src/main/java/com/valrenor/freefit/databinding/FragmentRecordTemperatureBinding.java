/*
 * Binds the fragment_record_temperature layout, whose ConstraintLayout root must contain a
 * RecyclerView with the id recycler_view. inflate builds the tree and delegates to bind, which
 * throws if that view is missing. bind also casts the root, which fails if the root is not a
 * ConstraintLayout.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

/**
 * ClassName:         FragmentRecordTemperatureBinding
 * PackageName:       com.valrenor.freefit.databinding
 */
public final class FragmentRecordTemperatureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentRecordTemperatureBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecordTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the result is the layout root. If attachToParent is true,
     * parent must be non-null for addView to succeed.
     */
    @NonNull
    public static FragmentRecordTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_record_temperature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one lookup, the labeled block either returns at once or breaks with id equal to
     * R.id.recycler_view, so the error can only ever name recycler_view.
     */
    @NonNull
    public static FragmentRecordTemperatureBinding bind(@NonNull View rootView) {
        // id holds the looked-up view id so a missing view can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentRecordTemperatureBinding((ConstraintLayout) rootView, recyclerView);
        }
        // getResourceName yields the package:id/recycler_view form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
