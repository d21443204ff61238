package com.valrenor.freefit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrenor.freefit.App;
import com.valrenor.freefit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The gate in front of device actions: it lets them through only while the watch is idle. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @After
    public void idle() {
        App.state = 0;
    }

    @Test
    public void idleWatchPasses() {
        App.state = 0;
        assertTrue(AppUtils.checked(App.getInstance()));
    }

    @Test
    public void busyWatchIsRefusedWithAToast() {
        App.state = 2;
        assertFalse(AppUtils.checked(App.getInstance()));
        assertEquals(App.getInstance().getString(R.string.charging_toast), ShadowToast.getTextOfLatestToast());
    }
}
