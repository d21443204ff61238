package com.valrenor.freefit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.orhanobut.hawk.Hawk;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theManifestsApplicationSetsUpTheStoresAndWaitsForConsent() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        Hawk.put("HAS_TOKEN", true);
        assertTrue(Hawk.get("HAS_TOKEN", false));
        MMKV.defaultMMKV().putBoolean("fitstdlogin", true);
        assertTrue(MMKV.defaultMMKV().getBoolean("fitstdlogin", false));
        // No consent stored yet, so the SDKs have not started.
        assertFalse(app.isInitialized);
        app.initSDK();
        assertTrue(app.isInitialized);
    }
}
