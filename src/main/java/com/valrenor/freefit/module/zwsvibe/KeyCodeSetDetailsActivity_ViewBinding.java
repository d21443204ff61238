/*
 * Binds the details screen's toolbar, title label and radio group from a source view into the
 * activity's fields, and clears them again in unbind.
 */
package com.valrenor.freefit.module.zwsvibe;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class KeyCodeSetDetailsActivity_ViewBinding implements Unbinder {
    private KeyCodeSetDetailsActivity target;

    public KeyCodeSetDetailsActivity_ViewBinding(KeyCodeSetDetailsActivity target) {
        // The decor view is the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public KeyCodeSetDetailsActivity_ViewBinding(KeyCodeSetDetailsActivity target, View source) {
        this.target = target;
        // Each lookup is required, so a layout missing any of these ids fails here rather than at
        // first use.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTv'", TextView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.key_code_set_details_rg, "field 'rg'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        KeyCodeSetDetailsActivity target = this.target;
        // Unbinding twice throws, because the target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.titleTv = null;
        target.rg = null;
    }
}
