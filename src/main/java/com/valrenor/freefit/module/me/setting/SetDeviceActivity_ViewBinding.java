/*
 * Looks up the device settings screen's views in a root view and stores twelve of them in
 * SetDeviceActivity's fields. Clicks on seven views are routed to the activity's single
 * onViewClicked handler. The constructor does every lookup at once and throws if a required view
 * is absent or has a different type. Each clicked view is also kept in a private field so unbind
 * can detach its listener later. unbind may run only once: it clears the activity's fields and the
 * listeners, and a second call throws.
 */
package com.valrenor.freefit.module.me.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class SetDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is the only marker that the
     * bindings are already cleared.
     */
    private SetDeviceActivity target;

    /**
     * Views that got click listeners, kept only so unbind can remove them; rlNotice and
     * rlFindBracelet are stored here alone, with no matching field on the activity.
     */
    private View rlUnbindDeviceClickView;
    private View rlShotClickView;
    private View switchAntiLostClickView;
    private View switchHeartRateClickView;
    private View switchHandsUpScreenOnClickView;
    private View rlNoticeClickView;
    private View rlFindBraceletClickView;

    public SetDeviceActivity_ViewBinding(SetDeviceActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs, otherwise every lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public SetDeviceActivity_ViewBinding(final SetDeviceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is absent;
        // castView then checks the type, so a changed element type in the layout fails here rather
        // than at first use.
        view = Utils.findRequiredView(source, R.id.rlUnbindDevice, "field 'rlUnbindDevice' and method 'onViewClicked'");
        target.rlUnbindDevice = Utils.castView(view, R.id.rlUnbindDevice, "field 'rlUnbindDevice'", RelativeLayout.class);
        rlUnbindDeviceClickView = view;
        // Every listener forwards to the same onViewClicked, so the activity must branch on the
        // clicked view's id. The debouncing base class drops a click that comes in rapid
        // succession after another, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlShot, "field 'rlShot' and method 'onViewClicked'");
        target.rlShot = Utils.castView(view, R.id.rlShot, "field 'rlShot'", RelativeLayout.class);
        rlShotClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_anti_lost, "field 'switchAntiLost' and method 'onViewClicked'");
        target.switchAntiLost = Utils.castView(view, R.id.switch_anti_lost, "field 'switchAntiLost'", SwitchCompat.class);
        switchAntiLostClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and type-checked in one call and get no listener.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvBraceletSet = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_set, "field 'tvBraceletSet'", RelativeLayout.class);
        target.tvAutoDetection = Utils.findRequiredViewAsType(source, R.id.tv_auto_detection, "field 'tvAutoDetection'", TextView.class);
        view = Utils.findRequiredView(source, R.id.switch_heart_rate, "field 'switchHeartRate' and method 'onViewClicked'");
        target.switchHeartRate = Utils.castView(view, R.id.switch_heart_rate, "field 'switchHeartRate'", SwitchCompat.class);
        switchHeartRateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLightScreen = Utils.findRequiredViewAsType(source, R.id.tv_light_screen, "field 'tvLightScreen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.switch_hands_up_screen_on, "field 'switchHandsUpScreenOn' and method 'onViewClicked'");
        target.switchHandsUpScreenOn = Utils.castView(view, R.id.switch_hands_up_screen_on, "field 'switchHandsUpScreenOn'", SwitchCompat.class);
        switchHandsUpScreenOnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAntiLost = Utils.findRequiredViewAsType(source, R.id.rlAntiLost, "field 'rlAntiLost'", RelativeLayout.class);
        target.restoreFactory = Utils.findRequiredViewAsType(source, R.id.restore_factory, "field 'restoreFactory'", RelativeLayout.class);
        target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tvFrequency, "field 'tvFrequency'", TextView.class);
        // Click-only binding: the view is looked up and wired but not stored on the activity, so
        // the description names only the method.
        view = Utils.findRequiredView(source, R.id.rlNotice, "method 'onViewClicked'");
        rlNoticeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlFindBracelet, "method 'onViewClicked'");
        rlFindBraceletClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetDeviceActivity target = this.target;
        // Guards against a second unbind, because this.target is the only record that the binding
        // is still live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.rlUnbindDevice = null;
        target.rlShot = null;
        target.switchAntiLost = null;
        target.toolbar = null;
        target.tvBraceletSet = null;
        target.tvAutoDetection = null;
        target.switchHeartRate = null;
        target.tvLightScreen = null;
        target.switchHandsUpScreenOn = null;
        target.rlAntiLost = null;
        target.restoreFactory = null;
        target.tvFrequency = null;

        // Each anonymous listener captures target, so removing it breaks the reference from the
        // views back to the activity; these fields are non-null here because the constructor
        // either set all seven or threw.
        rlUnbindDeviceClickView.setOnClickListener(null);
        rlUnbindDeviceClickView = null;
        rlShotClickView.setOnClickListener(null);
        rlShotClickView = null;
        switchAntiLostClickView.setOnClickListener(null);
        switchAntiLostClickView = null;
        switchHeartRateClickView.setOnClickListener(null);
        switchHeartRateClickView = null;
        switchHandsUpScreenOnClickView.setOnClickListener(null);
        switchHandsUpScreenOnClickView = null;
        rlNoticeClickView.setOnClickListener(null);
        rlNoticeClickView = null;
        rlFindBraceletClickView.setOnClickListener(null);
        rlFindBraceletClickView = null;
    }
}
