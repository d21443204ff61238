package com.valrenor.freefit.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.MeSetup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import watch.StandInWatch;

/** The about screen's factory reset, once confirmed, resets the connected watch. */
@RunWith(RobolectricTestRunner.class)
public class FactoryResetTest {
    private ActivityController<AboutSoftwareActivity> screen;

    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
        MeSetup.unbindWatch();
    }

    @Test
    public void aConfirmedResetMakesTheWatchForgetItsSettings() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        watch.sticker = 3;
        watch.antiLost = true;
        screen = Robolectric.buildActivity(AboutSoftwareActivity.class).setup();

        screen.get().findViewById(R.id.rlResetToFactoryData).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_define).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, watch.sticker);
        assertFalse(watch.antiLost);
    }
}
