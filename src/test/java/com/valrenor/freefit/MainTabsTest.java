package com.valrenor.freefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valrenor.freefit.adapter.ViewPagerAdapter;
import com.valrenor.freefit.module.health.HealthFragment;
import com.valrenor.freefit.module.home.HomeFragment;
import com.valrenor.freefit.module.me.view.MeFragment;
import com.valrenor.freefit.module.sport.SportFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The watch layout of MainActivity: Home, Health, (ad), Sport, Me, and a tab opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void watchTabsOpenTheirPages() {
        MainActivity activity = screens.open(MainActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
        List<Class<?>> pages = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) pages.add(adapter.getItem(i).getClass());

        assertEquals(HomeFragment.class, pages.get(0));
        assertEquals(HealthFragment.class, pages.get(1));
        assertEquals(SportFragment.class, pages.get(pages.size() - 2));
        assertEquals(MeFragment.class, pages.get(pages.size() - 1));
        assertTrue(adapter.getItem(0).isResumed());

        BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        int sport = pages.indexOf(SportFragment.class);
        bar.selectTab(sport);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sport, pager.getCurrentItem());
        Fragment shown = adapter.getItem(sport);
        assertTrue(shown.isResumed());
    }
}
