/*
 * Binds the fragment_record_weight layout in the same shape as the temperature binding: a
 * ConstraintLayout root holding one RecyclerView found by the id recycler_view. inflate inflates
 * the layout and routes the root through bind, the only place a binding is constructed.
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
 * ClassName:         FragmentRecordWeightBinding
 * PackageName:       com.valrenor.freefit.databinding
 */
public final class FragmentRecordWeightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentRecordWeightBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentRecordWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout parameters during inflation. The root is added to it afterwards
     * when attachToParent is true, so a null parent fails at addView.
     */
    @NonNull
    public static FragmentRecordWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_record_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any lookup failure names recycler_view, since it is the only id looked up. A root that is
     * not a ConstraintLayout fails at the cast instead, with ClassCastException.
     */
    @NonNull
    public static FragmentRecordWeightBinding bind(@NonNull View rootView) {
        // id holds the looked-up view id so a missing view can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentRecordWeightBinding((ConstraintLayout) rootView, recyclerView);
        }
        // Reached only when findChildViewById returned null, so the thrown message always ends
        // with the resource name of recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
