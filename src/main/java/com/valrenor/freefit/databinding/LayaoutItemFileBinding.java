/*
 * Binds the layaout_item_file layout, whose root is a SwipeMenuLayout from swipemenulib holding
 * four required children. inflate builds the tree and reaches bind. bind resolves the children by
 * id and uses the root itself for swml, so swml and getRoot() return the same object.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class LayaoutItemFileBinding implements ViewBinding {
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final ConstraintLayout clFile;

    @NonNull
    public final ImageView ivDeviceType;

    @NonNull
    public final SwipeMenuLayout swml;

    @NonNull
    public final TextView tvDeviceFileName;

    /**
     * Private. bind supplies the root twice, once as rootView and once as swml.
     */
    private LayaoutItemFileBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelete,
            @NonNull ConstraintLayout clFile, @NonNull ImageView ivDeviceType,
            @NonNull SwipeMenuLayout swml, @NonNull TextView tvDeviceFileName) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.clFile = clFile;
        this.ivDeviceType = ivDeviceType;
        this.swml = swml;
        this.tvDeviceFileName = tvDeviceFileName;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayaoutItemFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayaoutItemFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When inflate is given a null parent, it skips the parent's layout params. Attaching is
        // left to addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layaout_item_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayaoutItemFileBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block; its id is then reported.
        int id;
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.cl_file;
            // Typed ConstraintLayout, so the cl_file view must be that class or a subclass, or the
            // assignment throws ClassCastException.
            ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
            if (clFile == null) {
                break missingId;
            }

            id = R.id.iv_device_type;
            ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceType == null) {
                break missingId;
            }

            // No id is assigned for swml, so id still holds R.id.iv_device_type here. The next
            // step reassigns it before the final lookup, which keeps the report accurate. If
            // rootView is not a SwipeMenuLayout, this cast throws ClassCastException.
            SwipeMenuLayout swml = (SwipeMenuLayout) rootView;

            // This is the last lookup, so a row whose file-name text is missing fails only after
            // the delete, cl_file and device-type children were found.
            id = R.id.tv_device_file_name;
            TextView tvDeviceFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceFileName == null) {
                break missingId;
            }

            return new LayaoutItemFileBinding((SwipeMenuLayout) rootView, btnDelete, clFile,
                    ivDeviceType, swml, tvDeviceFileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
