/*
 * Binds only the toolbar and the tvSave text view of SetTargetActivity, taking each from a root
 * view with a type check, and clears both on unbind. No click listeners are set, so unbind has
 * none to remove.
 */
package com.valrenor.freefit.module.me.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class SetTargetActivity_ViewBinding implements Unbinder {
    private SetTargetActivity target;

    public SetTargetActivity_ViewBinding(SetTargetActivity target) {
        // Uses the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SetTargetActivity_ViewBinding(SetTargetActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    }

    @Override
    public void unbind() {
        SetTargetActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvSave = null;
    }
}
