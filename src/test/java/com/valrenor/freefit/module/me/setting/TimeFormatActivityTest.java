package com.valrenor.freefit.module.me.setting;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.me.view.MoreSettingsActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import watch.StandInWatch;

/** The 12/24-hour choice, made from More settings, is stored and reaches the watch. */
@RunWith(RobolectricTestRunner.class)
public class TimeFormatActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void close() {
        MeSetup.unbindWatch();
    }

    @Test
    public void twelveHourTimeReachesTheWatch() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        MoreSettingsActivity more = screens.open(MoreSettingsActivity.class).get();
        more.findViewById(R.id.rlTimeFormat).performClick();
        TimeFormatActivity format = screens.open(more, TimeFormatActivity.class);
        format.findViewById(R.id.rbHalfDay).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Hawk.get("IS_24_HOUR", true));
        // The time frame (0x01 ...) carries 2 for 12-hour in its tenth byte.
        MeSetup.await(() -> {
            byte[] frame = MeSetup.lastFrame(watch, 0x01);
            return frame != null && frame.length > 9 && frame[9] == 2;
        });
    }
}
