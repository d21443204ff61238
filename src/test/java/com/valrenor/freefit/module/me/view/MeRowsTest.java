package com.valrenor.freefit.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valrenor.freefit.R;
import com.valrenor.freefit.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Me tab's rows can be seen and tapped, and each opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MeRowsTest {
    private ActivityController<MainActivity> main;

    @After
    public void closeTheApp() {
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void moreSettingsAndAboutRowsOpenTheirScreens() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = main.get().findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();

        View more = main.get().findViewById(R.id.clMoreSetting);
        assertTrue(more.getHeight() > 0);
        more.performClick();
        assertEquals(MoreSettingsActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        View about = main.get().findViewById(R.id.clAbout);
        assertTrue(about.getHeight() > 0);
        about.performClick();
        assertEquals(AboutSoftwareActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
