/*
 * Binds SetBraceletActivity's view fields to views found under a layout root, and sends clicks on
 * nine of those views to the activity's single onViewClicked method. The constructor looks up each
 * required view by id and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field and installs a debouncing click listener. unbind() reverses all of this:
 * it clears the activity's fields and detaches every stored listener. It works once per binding; a
 * second call throws.
 */
package com.valrenor.freefit.module.me.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class SetBraceletActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind() can clear the activity's fields. It is set to null on unbind, which
     * marks this binding as already cleared.
     */
    private SetBraceletActivity target;

    /**
     * Each view7f0a... field holds one clickable view so that unbind() can remove its listener.
     * There are nine of them, one per view wired to onViewClicked.
     */
    private View view7f0a0a46;

    private View view7f0a0a4b;

    private View view7f0a0a3c;

    private View view7f0a0a42;

    private View view7f0a0a45;

    private View view7f0a0a47;

    private View view7f0a0a4f;

    private View view7f0a0a44;

    private View view7f0a0bca;

    public SetBraceletActivity_ViewBinding(SetBraceletActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; target is captured by the anonymous listeners
     * below.
     */
    public SetBraceletActivity_ViewBinding(final SetBraceletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.switchAuto = Utils.findRequiredViewAsType(source, R.id.switch_auto, "field 'switchAuto'", SwitchCompat.class);
        // The view is looked up and cast in two steps because the same reference is needed for the
        // field, for the stored listener view and for setOnClickListener.
        view = Utils.findRequiredView(source, R.id.rb_km, "field 'rbKm' and method 'onViewClicked'");
        target.rbKm = Utils.castView(view, R.id.rb_km, "field 'rbKm'", RadioButton.class);
        view7f0a0a46 = view;
        // The debouncing listener drops rapid repeat clicks. It passes the clicked view on, so
        // onViewClicked can tell which of the nine views fired by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_miles, "field 'rbMiles' and method 'onViewClicked'");
        target.rbMiles = Utils.castView(view, R.id.rb_miles, "field 'rbMiles'", RadioButton.class);
        view7f0a0a4b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The radio groups are bound without listeners; only their individual buttons report
        // clicks.
        target.rgMiles = Utils.findRequiredViewAsType(source, R.id.rgMiles, "field 'rgMiles'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.rb_centigrade, "field 'rbCentigrade' and method 'onViewClicked'");
        target.rbCentigrade = Utils.castView(view, R.id.rb_centigrade, "field 'rbCentigrade'", RadioButton.class);
        view7f0a0a3c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_fahrenheit, "field 'rbFahrenheit' and method 'onViewClicked'");
        target.rbFahrenheit = Utils.castView(view, R.id.rb_fahrenheit, "field 'rbFahrenheit'", RadioButton.class);
        view7f0a0a42 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rgTemperature = Utils.findRequiredViewAsType(source, R.id.rgTemperature, "field 'rgTemperature'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.rb_kg, "field 'rbKg' and method 'onViewClicked'");
        target.rbKg = Utils.castView(view, R.id.rb_kg, "field 'rbKg'", RadioButton.class);
        view7f0a0a45 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_lb, "field 'rbLb' and method 'onViewClicked'");
        target.rbLb = Utils.castView(view, R.id.rb_lb, "field 'rbLb'", RadioButton.class);
        view7f0a0a47 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rgWeight = Utils.findRequiredViewAsType(source, R.id.rgWeight, "field 'rgWeight'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.rb_whole_day, "field 'rbWholeDay' and method 'onViewClicked'");
        target.rbWholeDay = Utils.castView(view, R.id.rb_whole_day, "field 'rbWholeDay'", RadioButton.class);
        view7f0a0a4f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_half_day, "field 'rbHalfDay' and method 'onViewClicked'");
        target.rbHalfDay = Utils.castView(view, R.id.rb_half_day, "field 'rbHalfDay'", RadioButton.class);
        view7f0a0a44 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rgTimeStyle = Utils.findRequiredViewAsType(source, R.id.rgTimeStyle, "field 'rgTimeStyle'", RadioGroup.class);
        // The save view is a TextView, but it shares the same onViewClicked handler as the radio
        // buttons.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        view7f0a0bca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetBraceletActivity target = this.target;
        // A binding can be unbound only once; a repeated call fails here before touching any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding is marked spent even if a later step throws.
        this.target = null;

        // Dropping the activity's view references lets the views be released along with the
        // layout.
        target.toolbar = null;
        target.switchAuto = null;
        target.rbKm = null;
        target.rbMiles = null;
        target.rgMiles = null;
        target.rbCentigrade = null;
        target.rbFahrenheit = null;
        target.rgTemperature = null;
        target.rbKg = null;
        target.rbLb = null;
        target.rgWeight = null;
        target.rbWholeDay = null;
        target.rbHalfDay = null;
        target.rgTimeStyle = null;
        target.save = null;

        // The anonymous listeners hold the activity, so they are detached to stop a later click
        // from calling into an activity whose fields are now null.
        view7f0a0a46.setOnClickListener(null);
        view7f0a0a46 = null;
        view7f0a0a4b.setOnClickListener(null);
        view7f0a0a4b = null;
        view7f0a0a3c.setOnClickListener(null);
        view7f0a0a3c = null;
        view7f0a0a42.setOnClickListener(null);
        view7f0a0a42 = null;
        view7f0a0a45.setOnClickListener(null);
        view7f0a0a45 = null;
        view7f0a0a47.setOnClickListener(null);
        view7f0a0a47 = null;
        view7f0a0a4f.setOnClickListener(null);
        view7f0a0a4f = null;
        view7f0a0a44.setOnClickListener(null);
        view7f0a0a44 = null;
        view7f0a0bca.setOnClickListener(null);
        view7f0a0bca = null;
    }
}
