package com.valrenor.freefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.adapter.ViewPagerAdapter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.module.health.HealthFragment;
import com.valrenor.freefit.module.home.HomeFragment;
import com.valrenor.freefit.module.me.view.MeFragment;
import com.valrenor.freefit.module.phoneCase.PhoneCaseMeFragment;
import com.valrenor.freefit.module.sport.SportFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of MainActivity (the watch layout: Home, Health, (ad), Sport, Me; an LED device: Device, Me), and a tab opens
 * its page; the sport page totals the records of the sport chosen.
 */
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

    /** The sport tab totals a sport counted in calories (rugby) as its records' calories, under its calories label. */
    @Test
    public void aCaloriesSportTotalsItsRecordsCalories() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            Hawk.put("sport_type", "18");
            for (int calories : new int[]{300, 600}) {
                FreeFitSportRecord rugby = new FreeFitSportRecord();
                rugby.setUserId(1L);
                rugby.setSportType(18);
                rugby.setCalories(calories);
                rugby.setDuringTime(1800L);
                rugby.setStartTime(System.currentTimeMillis() + calories);
                DBManager.INSTANCE.getMFreeFitSportRecordManager().insertOrReplace(rugby);
            }
            MainActivity activity = screens.open(MainActivity.class).get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewPagerAdapter adapter = (ViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
            int sport = adapter.getCount() - 2;
            ((BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar)).selectTab(sport);
            shadowOf(Looper.getMainLooper()).idle();

            TextView total = adapter.getItem(sport).requireView().findViewById(R.id.tvTotalDistance);
            assertEquals("900.00", total.getText().toString());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void ledTabsOpenTheirPages() {
        Hawk.put("app_mode", 3);
        MainActivity activity = screens.open(MainActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tabs = activity.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            labels.add(((TextView) tabs.getChildAt(i).findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_title)).getText().toString());
        }
        assertEquals(List.of(activity.getString(R.string.title_device), activity.getString(R.string.title_me)), labels);

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof PhoneCaseMeFragment);
    }
}
