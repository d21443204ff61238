/*
 * Looks up the key-code settings screen's toolbar, radio group, save button, ear image, switch and
 * four value labels in a source view and stores them in the KeyCodeSetActivity's fields. It also
 * sends clicks on the save button and on four row containers to the activity's single
 * onViewClicked handler. Construction must happen after the activity's layout is in place, because
 * every lookup is required and fails if the id is absent. unbind reverses the work once: it nulls
 * the target's fields and detaches every listener it attached.
 */
package com.valrenor.freefit.module.zwsvibe;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class KeyCodeSetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what makes a second unbind fail.
     */
    private KeyCodeSetActivity target;

    /**
     * The five views that got click listeners, kept only so unbind can detach them; save is also
     * stored on the target, while the four rows are not.
     */
    private View view7f0a04ee;
    private View view7f0a04ea;
    private View view7f0a04e7;
    private View view7f0a04f3;
    private View view7f0a04f0;

    public KeyCodeSetActivity_ViewBinding(KeyCodeSetActivity target) {
        // Searches from the window's decor view, so the activity must already have set its content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public KeyCodeSetActivity_ViewBinding(final KeyCodeSetActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.key_code_set_rg, "field 'rg'", RadioGroup.class);
        // One lookup serves both the save field and the click listener, so the view is cast after
        // it is found rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.key_code_set_save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.key_code_set_save, "field 'save'", TextView.class);
        view7f0a04ee = view;
        // DebouncingOnClickListener ignores a rapid repeat click, so a double tap on save reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.earIv = Utils.findRequiredViewAsType(source, R.id.key_code_set_zwsvibe_ear_iv, "field 'earIv'", ImageView.class);
        target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
        target.oneClickValueTv = Utils.findRequiredViewAsType(source, R.id.key_code_set_one_click_value_tv, "field 'oneClickValueTv'", TextView.class);
        target.twoClickValueTv = Utils.findRequiredViewAsType(source, R.id.key_code_set_two_click_value_tv, "field 'twoClickValueTv'", TextView.class);
        target.threeClickValueTv = Utils.findRequiredViewAsType(source, R.id.key_code_set_three_click_value_tv, "field 'threeClickValueTv'", TextView.class);
        target.longClickValueTv = Utils.findRequiredViewAsType(source, R.id.key_code_set_long_click_value_tv, "field 'longClickValueTv'", TextView.class);
        // All five listeners call the same onViewClicked, which must tell the rows and save apart
        // by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.key_code_set_one_click_rl, "method 'onViewClicked'");
        view7f0a04ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.key_code_set_two_click_rl, "method 'onViewClicked'");
        view7f0a04f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.key_code_set_three_click_rl, "method 'onViewClicked'");
        view7f0a04f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.key_code_set_long_click_rl, "method 'onViewClicked'");
        view7f0a04e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field before touching views means a failure below
        // still leaves the binder marked as cleared.
        KeyCodeSetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.rg = null;
        target.save = null;
        target.earIv = null;
        target.switchCompat = null;
        target.oneClickValueTv = null;
        target.twoClickValueTv = null;
        target.threeClickValueTv = null;
        target.longClickValueTv = null;

        // Each anonymous listener captures the final target, so detaching them stops the views
        // from keeping the activity reachable after unbind.
        view7f0a04ee.setOnClickListener(null);
        view7f0a04ee = null;
        view7f0a04ea.setOnClickListener(null);
        view7f0a04ea = null;
        view7f0a04f3.setOnClickListener(null);
        view7f0a04f3 = null;
        view7f0a04f0.setOnClickListener(null);
        view7f0a04f0 = null;
        view7f0a04e7.setOnClickListener(null);
        view7f0a04e7 = null;
    }
}
