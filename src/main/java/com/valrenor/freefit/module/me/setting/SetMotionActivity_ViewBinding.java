/*
 * Binds the motion settings screen by finding the toolbar, four switches, a text view and the
 * numbered progress bar in a root view and assigning them to SetMotionActivity's fields. Clicks on
 * the four switches are sent to the activity's onViewClicked. A lookup throws if a view is missing
 * or has a different type. unbind may run only once; it clears the fields and detaches the switch
 * listeners.
 */
package com.valrenor.freefit.module.me.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.progress.HorizontalProgressBarWithNumber;

public class SetMotionActivity_ViewBinding implements Unbinder {
    private SetMotionActivity target;

    /**
     * Switch views kept so unbind can remove their click listeners.
     */
    private View switchAutoClickView;
    private View switchVoicePlaybackClickView;
    private View switchScreenAlwaysOnClickView;
    private View switchHighestHeartRateReminderClickView;

    public SetMotionActivity_ViewBinding(SetMotionActivity target) {
        // Using the decor view as the root requires the activity's layout to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public SetMotionActivity_ViewBinding(final SetMotionActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // One lookup serves both the field and the click listener, so the description names both
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.switch_auto, "field 'switchAuto' and method 'onViewClicked'");
        target.switchAuto = Utils.castView(view, R.id.switch_auto, "field 'switchAuto'", SwitchCompat.class);
        switchAutoClickView = view;
        // The debouncing listener ignores a click that follows another in rapid succession.
        // SwitchCompat still toggles its own checked state, while onViewClicked flips the
        // activity's matching flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_voice_playback, "field 'switchVoicePlayback' and method 'onViewClicked'");
        target.switchVoicePlayback = Utils.castView(view, R.id.switch_voice_playback, "field 'switchVoicePlayback'", SwitchCompat.class);
        switchVoicePlaybackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_screen_always_on, "field 'switchScreenAlwaysOn' and method 'onViewClicked'");
        target.switchScreenAlwaysOn = Utils.castView(view, R.id.switch_screen_always_on, "field 'switchScreenAlwaysOn'", SwitchCompat.class);
        switchScreenAlwaysOnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMaxHeartInfo = Utils.findRequiredViewAsType(source, R.id.tv_max_heart_info, "field 'tvMaxHeartInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.switch_highest_heart_rate_reminder, "field 'switchHighestHeartRateReminder' and method 'onViewClicked'");
        target.switchHighestHeartRateReminder = Utils.castView(view, R.id.switch_highest_heart_rate_reminder, "field 'switchHighestHeartRateReminder'", SwitchCompat.class);
        switchHighestHeartRateReminderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The progress bar gets no listener here; SetMotionActivity attaches its own seek listener
        // in initView.
        target.progressNumber = Utils.findRequiredViewAsType(source, R.id.progressNumber, "field 'progressNumber'", HorizontalProgressBarWithNumber.class);
    }

    @Override
    public void unbind() {
        SetMotionActivity target = this.target;
        // this.target is null only after unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.switchAuto = null;
        target.switchVoicePlayback = null;
        target.switchScreenAlwaysOn = null;
        target.tvMaxHeartInfo = null;
        target.switchHighestHeartRateReminder = null;
        target.progressNumber = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer reference the activity.
        switchAutoClickView.setOnClickListener(null);
        switchAutoClickView = null;
        switchVoicePlaybackClickView.setOnClickListener(null);
        switchVoicePlaybackClickView = null;
        switchScreenAlwaysOnClickView.setOnClickListener(null);
        switchScreenAlwaysOnClickView = null;
        switchHighestHeartRateReminderClickView.setOnClickListener(null);
        switchHighestHeartRateReminderClickView = null;
    }
}
