package com.valrenor.freefit.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.adapter.TopItemViewAdapter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.TopItemBean;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.widget.progress.CircleProgress;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.List;

import watch.StandInWatch;
import watch.WatchOverShadows;

/**
 * With the bound watch connected, the home tab's sync stores the watch's steps, sleep and readings (rates over 127 too),
 * and the home and health tabs show them.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchSyncTest {
    @Rule
    public final Screens screens = new Screens();
    private StandInWatch watch;
    private ActivityController<MainActivity> home;

    @Before
    public void aWatchWithADay() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        // The app's database outlives a test: readings other tests stored are cleared, so the watch's are the only ones.
        DBManager.INSTANCE.getMFreeFitStepsBeanManager().abstractDao().deleteAll();
        DBManager.INSTANCE.getMFreeFitSleepBeanManager().abstractDao().deleteAll();
        DBManager.INSTANCE.getMFreeFitHeartBeanManager().abstractDao().deleteAll();
        DBManager.INSTANCE.getMFreeFitBloodPressureManager().abstractDao().deleteAll();
        watch = new StandInWatch("C0:11:22:33:45:18", "FF Watch");
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 0);
        at.set(Calendar.MINUTE, 30);
        watch.holdSteps(at.getTimeInMillis(), 4321, 120, 3000);
        watch.holdSleep((int) (at.getTimeInMillis() / 1000), 45, 2);
        // A heart rate and a blood pressure above 127 (unsigned bytes on the wire).
        watch.holdMeasure((int) (at.getTimeInMillis() / 1000), 135, 142, 91, 96);
        Hawk.put("DEVICE", watch.address);
        Hawk.put("DEVICE_NAME", watch.name);
        Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_ZK_MODE);
        // The user chose a watch in the new-user setup (SelectDeviceFragment), so the home's tabs fit the watch as it
        // connects; without the choice the first function list rebuilds the tabs and a new home takes over the sync.
        Hawk.put("is_support_ienjoy", false);
        Hawk.put("is_ienjoy_v2", false);
        // The bound watch is switched on; the home connects it, as at the app's start.
        WatchOverShadows.switchOn(watch);
    }

    @After
    public void closeHome() {
        BluetoothLEDevice device = FirBluetoothManager.getInstance().getDevice(watch.address);
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment && device != null) device.removeDeviceStateListener((HomeFragment) fragment);
        }
        FirBluetoothManager.getInstance().removeAll();
        Hawk.delete("DEVICE");
        Hawk.delete("DEVICE_NAME");
        Hawk.delete("DEVICE_MODE");
        Hawk.delete("is_support_ienjoy");
        Hawk.delete("is_ienjoy_v2");
        SPUtils.setAutoSyncData(false);
        RxJavaPlugins.reset();
    }

    @Test
    public void theSyncStoresAndShowsTheWatchsDay() throws Exception {
        home = screens.open(MainActivity.class);
        ((BottomNavigationBar) home.get().findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The home connects the bound watch and syncs it by its pull-to-refresh; the sync ends by pushing the settings
        // and switching the watch's real-time steps on.
        MeSetup.await(() -> DBManager.INSTANCE.getMFreeFitBloodPressureManager().abstractDao().count() > 0, 20);
        CircleProgress ring = home.get().findViewById(R.id.circleProgress);
        MeSetup.await(() -> ring.getCurrentSteps() == 4321);

        assertTrue(MeSetup.lastFrame(watch, 0x03) != null && MeSetup.lastFrame(watch, 0x1F) != null);
        assertEquals(4321, (int) DBManager.INSTANCE.getMFreeFitStepsBeanManager().abstractDao().loadAll().get(0).getSteps());
        assertEquals(45, (int) DBManager.INSTANCE.getMFreeFitSleepBeanManager().abstractDao().loadAll().get(0).getSleepTime());
        List<FreeFitHeartBean> hearts = DBManager.INSTANCE.getMFreeFitHeartBeanManager().abstractDao().loadAll();
        assertEquals(135, (int) hearts.get(0).getHeart());
        FreeFitBloodPressure pressure = DBManager.INSTANCE.getMFreeFitBloodPressureManager().abstractDao().loadAll().get(0);
        assertEquals(142, (int) pressure.getSystolicPressure());

        // The sync ends by refreshing the cards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("135", card(2).getTopicContent());
        assertEquals("0h75", card(3).getTopicContent());
        ((BottomNavigationBar) home.get().findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("135" + home.get().getString(R.string.unit_bpm),
                ((TextView) home.get().findViewById(R.id.tvHeartRateValue)).getText().toString());
        assertTrue(((TextView) home.get().findViewById(R.id.tvBloodPressureValue)).getText().toString().startsWith("91-142"));
    }

    private TopItemBean card(int topicId) {
        RecyclerView cards = home.get().findViewById(R.id.rvTopic);
        for (TopItemBean card : ((TopItemViewAdapter) cards.getAdapter()).getData()) if (card.getTopicId() == topicId) return card;
        return null;
    }
}
