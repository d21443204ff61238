package com.valrenor.freefit.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.adapter.ViewPagerAdapter;
import com.valrenor.freefit.module.admob.AbroadAdFragment;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.me.user.WebViewUtilActivity;
import com.valrenor.freefit.module.phoneCase.BajiDeviceFragment;
import com.valrenor.freefit.module.phoneCase.LedDeviceFragment;
import com.valrenor.freefit.module.phoneCase.PhoneCaseDeviceFragment;
import com.valrenor.freefit.module.wifi.WifiDeviceFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import watch.StandInWatch;

/** MainActivity opens on the device tab of the app mode (1 wifi, 2 badge, 3 LED, phone case). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceTabsTest {
    @Rule
    public final Screens screens = new Screens();

    private Fragment shownTab(int appMode, boolean phoneCase) {
        Hawk.put("app_mode", appMode);
        Hawk.put("is_phone_case_project", phoneCase);
        MainActivity activity = screens.open(MainActivity.class).get();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed() && fragment.getView() != null && fragment.getView().isShown()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void eachModeShowsItsDeviceTab() {
        assertTrue(shownTab(1, false) instanceof WifiDeviceFragment);
        assertTrue(shownTab(2, false) instanceof BajiDeviceFragment);
        assertTrue(shownTab(3, false) instanceof LedDeviceFragment);
    }

    /** An LED watch carries its built-in faces: the LED tab, once it has them, asks no more and shows the watch connected. */
    @Test
    public void theLedTabShowsItsWatchConnected() throws Exception {
        StandInWatch watch = MeSetup.bindWatch().led();
        try {
            Fragment tab = shownTab(3, false);
            TextView state = tab.requireView().findViewById(R.id.music_device_connect_state_tv);
            // The sync after connecting reads the function list and ends with the time and the battery.
            MeSetup.await(() -> MeSetup.lastFrame(watch, 0x14) != null);
            assertEquals(tab.getString(R.string.has_connect), state.getText().toString());
        } finally {
            MeSetup.unbindWatch();
        }
    }

    /** In the watch layout the find tab stands before the last two; its first tile shows its icon and name and opens the games page. */
    @Test
    public void theFindTabOpensTheGamesPage() {
        Hawk.put("isShowFindAd", true); // as App.getAdFlag stores the backend's switch
        MainActivity activity = screens.open(MainActivity.class).get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        int find = pager.getAdapter().getCount() - 3;
        ((BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar)).selectTab(find);
        ShadowLooper.idleMainLooper();
        Fragment tab = ((ViewPagerAdapter) pager.getAdapter()).getItem(find);
        assertTrue(tab instanceof AbroadAdFragment);

        View tile = tab.getView().findViewById(R.id.ad_one_rl);
        assertTrue(tile.isShown() && tile.getHeight() > 0);
        ImageView icon = tile.findViewById(R.id.ad_one_iv);
        TextView name = tile.findViewById(R.id.ad_one_tv);
        assertTrue(icon != null && icon.getDrawable() != null);
        assertEquals(activity.getString(R.string.find_ad_games), name.getText().toString());
        tile.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewUtilActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://games.portal.example", opened.getStringExtra("url"));
    }

    /** The banner stand-in answers no fill; the phone-case tab shows all the same. */
    @Test
    public void phoneCaseTabShowsWithoutAnAd() {
        Fragment tab = shownTab(0, true);
        assertTrue(tab instanceof PhoneCaseDeviceFragment);
    }
}
