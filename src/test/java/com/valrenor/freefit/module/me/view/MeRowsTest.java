package com.valrenor.freefit.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valrenor.freefit.R;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Me tab's rows can be seen and tapped, and each opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MeRowsTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void moreSettingsAndAboutRowsOpenTheirScreens() {
        ActivityController<MainActivity> main = screens.open(MainActivity.class);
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
