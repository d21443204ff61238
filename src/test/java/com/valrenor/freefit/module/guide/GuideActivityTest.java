package com.valrenor.freefit.module.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.valrenor.freefit.LoadActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.login.view.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The guide's entry shows on its last page, opens the sign-in, and the start skips the guide after it.
 * Without Play services the app takes the phone as in China, so the sign-in is the phone one.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void theLastPageEntersTheSignInAndTheGuideIsNotShownAgain() {
        GuideActivity guide = screens.open(GuideActivity.class).get();
        View entry = guide.findViewById(R.id.tvTiyan);
        assertEquals(View.INVISIBLE, entry.getVisibility());
        guide.<ViewPager2>findViewById(R.id.vpView).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, entry.getVisibility());

        entry.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).get();
        load.goMainActivity();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(load).getNextStartedActivity().getComponent().getClassName());
    }
}
