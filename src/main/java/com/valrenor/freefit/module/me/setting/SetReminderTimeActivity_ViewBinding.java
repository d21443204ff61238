/*
 * Binds the reminder time screen by finding twenty-one views in a root view and assigning them to
 * SetReminderTimeActivity's fields. Clicks on the start time, end time and interval rows and on
 * the save view go to the activity's single onViewClicked. Every lookup throws if the id is absent
 * or the view has a different type. Views with listeners are also kept privately so unbind can
 * detach them. unbind is allowed once: it nulls all the fields and listeners, and a repeat call
 * throws.
 */
package com.valrenor.freefit.module.me.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class SetReminderTimeActivity_ViewBinding implements Unbinder {
    private SetReminderTimeActivity target;

    /**
     * Only the four clickable views are stored here; every other bound view gets no listener.
     */
    private View clStartTimeClickView;
    private View clEndTimeClickView;
    private View clIntervalTimeClickView;
    private View saveClickView;

    public SetReminderTimeActivity_ViewBinding(SetReminderTimeActivity target) {
        // The decor view is the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SetReminderTimeActivity_ViewBinding(final SetReminderTimeActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
        // Each row layout is clickable as a whole; the field and the method share one lookup,
        // which is why the description names both.
        view = Utils.findRequiredView(source, R.id.clStartTime, "field 'clStartTime' and method 'onViewClicked'");
        target.clStartTime = Utils.castView(view, R.id.clStartTime, "field 'clStartTime'", ConstraintLayout.class);
        clStartTimeClickView = view;
        // All four listeners call the same onViewClicked, which must tell them apart by view id.
        // The debouncing base class swallows a click that comes in rapid succession after another,
        // so a double tap on save calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.clEndTime, "field 'clEndTime' and method 'onViewClicked'");
        target.clEndTime = Utils.castView(view, R.id.clEndTime, "field 'clEndTime'", ConstraintLayout.class);
        clEndTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.clIntervalTime, "field 'clIntervalTime' and method 'onViewClicked'");
        target.clIntervalTime = Utils.castView(view, R.id.clIntervalTime, "field 'clIntervalTime'", ConstraintLayout.class);
        clIntervalTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
        target.textView25 = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'textView25'", TextView.class);
        // Field names do not follow the id names: button holds cbOne, button2 cbTwo, button3
        // cbThree, button4 cbFive and button5 cbSix, so go by the id when changing this mapping.
        target.button = Utils.findRequiredViewAsType(source, R.id.cbOne, "field 'button'", CheckBox.class);
        target.button5 = Utils.findRequiredViewAsType(source, R.id.cbSix, "field 'button5'", CheckBox.class);
        target.button4 = Utils.findRequiredViewAsType(source, R.id.cbFive, "field 'button4'", CheckBox.class);
        target.button3 = Utils.findRequiredViewAsType(source, R.id.cbThree, "field 'button3'", CheckBox.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.cbTwo, "field 'button2'", CheckBox.class);
        target.guideline6 = Utils.findRequiredViewAsType(source, R.id.guideline6, "field 'guideline6'", Guideline.class);
        target.guideline7 = Utils.findRequiredViewAsType(source, R.id.guideline7, "field 'guideline7'", Guideline.class);
        target.guideline8 = Utils.findRequiredViewAsType(source, R.id.guideline8, "field 'guideline8'", Guideline.class);
        // save is a TextView used as a button, and its click also goes to onViewClicked.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display fields with no listener.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.tvIntervalTime = Utils.findRequiredViewAsType(source, R.id.tvIntervalTime, "field 'tvIntervalTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SetReminderTimeActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields the constructor filled, so any use of them after unbind shows up
        // as a NullPointerException.
        target.toolbar = null;
        target.imageView7 = null;
        target.clStartTime = null;
        target.imageView8 = null;
        target.clEndTime = null;
        target.imageView9 = null;
        target.clIntervalTime = null;
        target.textView24 = null;
        target.textView25 = null;
        target.button = null;
        target.button5 = null;
        target.button4 = null;
        target.button3 = null;
        target.button2 = null;
        target.guideline6 = null;
        target.guideline7 = null;
        target.guideline8 = null;
        target.save = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvIntervalTime = null;

        // Detaching the listeners releases the anonymous classes that captured target; these
        // fields are non-null because the constructor set all four or threw.
        clStartTimeClickView.setOnClickListener(null);
        clStartTimeClickView = null;
        clEndTimeClickView.setOnClickListener(null);
        clEndTimeClickView = null;
        clIntervalTimeClickView.setOnClickListener(null);
        clIntervalTimeClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
    }
}
