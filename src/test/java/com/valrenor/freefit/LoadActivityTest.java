package com.valrenor.freefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.valrenor.freefit.module.guide.GuideActivity;
import com.valrenor.freefit.utils.AppPrefsUtils;
import com.valrenor.freefit.widget.dialog.CommonDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start path: the launcher screen asks for consent before anything else. */
@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {
    @Rule
    public final Screens screens = new Screens();

    private LoadActivity activity;
    private Dialog dialog;

    @Before
    public void launch() {
        App app = App.getInstance();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        assertEquals(LoadActivity.class.getName(), launcher.getComponent().getClassName());
        activity = screens.open(LoadActivity.class, launcher).get();
        dialog = ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartShowsTheAgreementDialog() {
        assertTrue(dialog instanceof CommonDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void acceptingStoresConsentAndOpensTheGuide() {
        dialog.findViewById(R.id.tvConfirm).performClick();

        assertTrue(AppPrefsUtils.getBoolean("fitstdopen"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningClosesTheApp() {
        dialog.findViewById(R.id.tvCancel).performClick();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!AppPrefsUtils.getBoolean("fitstdopen"));
    }
}
