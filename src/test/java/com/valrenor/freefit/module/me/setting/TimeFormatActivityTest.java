package com.valrenor.freefit.module.me.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.me.view.MoreSettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import watch.StandInWatch;

/** The 12/24-hour choice, made from More settings, is stored and reaches the watch. */
@RunWith(RobolectricTestRunner.class)
public class TimeFormatActivityTest {
    private ActivityController<MoreSettingsActivity> more;
    private ActivityController<TimeFormatActivity> format;

    @After
    public void close() {
        if (format != null) format.pause().stop().destroy();
        if (more != null) more.pause().stop().destroy();
        MeSetup.unbindWatch();
    }

    @Test
    public void twelveHourTimeReachesTheWatch() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        more = Robolectric.buildActivity(MoreSettingsActivity.class).setup();
        more.get().findViewById(R.id.rlTimeFormat).performClick();
        Intent opened = shadowOf(more.get()).getNextStartedActivity();
        assertEquals(TimeFormatActivity.class.getName(), opened.getComponent().getClassName());

        format = Robolectric.buildActivity(TimeFormatActivity.class, opened).setup();
        format.get().findViewById(R.id.rbHalfDay).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Hawk.get("IS_24_HOUR", true));
        // The time frame (0x01 ...) carries 2 for 12-hour in its tenth byte.
        MeSetup.await(() -> {
            byte[] frame = MeSetup.lastFrame(watch, 0x01);
            return frame != null && frame.length > 9 && frame[9] == 2;
        });
    }
}
