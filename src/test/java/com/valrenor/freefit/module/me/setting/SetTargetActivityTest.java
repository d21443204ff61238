package com.valrenor.freefit.module.me.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.stub.server.BackendServer;
import com.valrenor.freefit.widget.RulerSelectView;

import com.orhanobut.hawk.Hawk;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import watch.StandInWatch;

/** The goal screen shows the rulers, and Save sends the step goal the user dragged to, not the stored one. */
@RunWith(RobolectricTestRunner.class)
public class SetTargetActivityTest {
    private ActivityController<SetTargetActivity> screen;

    @Before
    public void inline() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        BackendServer.local().useForApp();
    }

    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
        MeSetup.unbindWatch();
        RxJavaPlugins.reset();
    }

    @Test
    public void saveSendsTheStepGoalDraggedOnTheRuler() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        screen = Robolectric.buildActivity(SetTargetActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SetTargetActivity activity = screen.get();

        // The ruler opens on the stored 8000; one tick is 100 steps, so a drag of 20 ticks to the left is 10000.
        drag(activity, R.id.sportRulerSelectView, 20);

        activity.findViewById(R.id.tvSave).performClick();
        MeSetup.await(() -> MeSetup.lastFrame(watch, 0x02, 0x01) != null);

        // 0x02 0x01 (user info): the step goal is in bytes 8 to 11.
        byte[] frame = MeSetup.lastFrame(watch, 0x02, 0x01);
        int goal = ((frame[8] & 0xFF) << 24) | ((frame[9] & 0xFF) << 16) | ((frame[10] & 0xFF) << 8) | (frame[11] & 0xFF);
        assertEquals(10000, goal);
    }

    /** With no account signed in, the account request brings no targets (before it answers, and after), so the rulers open on the ones saved on the phone. */
    @Test
    public void theRulersOpenOnTheSavedTargetsWhenTheAccountRequestFails() {
        Hawk.put("target_step", 6000);
        Hawk.put("target_sleep", 420);
        Hawk.put("target_weight", 55.0);
        screen = Robolectric.buildActivity(SetTargetActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SetTargetActivity activity = screen.get();

        assertEquals(6000, ((RulerSelectView) activity.findViewById(R.id.sportRulerSelectView)).getSelectedValue(), 0);
        assertEquals(7, ((RulerSelectView) activity.findViewById(R.id.sleepRulerSelectView)).getSelectedValue(), 0);
        assertEquals(55, ((RulerSelectView) activity.findViewById(R.id.weightRulerSelectView)).getSelectedValue(), 0);
    }

    /** Drags a goal ruler to the left by a number of its ticks (8 dp each), as a finger does. */
    static void drag(Activity activity, int ruler, int ticks) {
        View view = activity.findViewById(ruler);
        float x = 300 - ticks * 8 * activity.getResources().getDisplayMetrics().density - 1;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, 40, 0));
    }
}
