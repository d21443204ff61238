package com.valrenor.freefit.module.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.LatLng;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.adapter.ViewPagerAdapter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitRealTimeDataPart1Bean;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.PermissionUtil;
import com.valrenor.freefit.module.me.MeSetup;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A workout started with Go on the sport tab and stopped from the dialog is saved as a sport record: with the watch's
 * live data, or tracked by the phone's fixes, keeping the pace the run showed.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutSaveTest {
    @Rule
    public final Screens screens = new Screens();
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void inline() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void stoppedWorkoutIsSaved() throws Exception {
        InMotionActivity activity = start(0);

        // 600 s, 1500 steps and 12000/10 = 1200 m from the watch
        EventBus.getDefault().post(new EventManager.OnFreeFitRealTimeDataPart1Bean(
                new FreeFitRealTimeDataPart1Bean(3, 600, 110, 80, 1500, 12000)));
        activity.showChoiceDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<FreeFitSportRecord> records = DBManager.INSTANCE.getMFreeFitSportRecordManager().loadAll();
        assertEquals(1, records.size());
        assertEquals(600L, records.get(0).getDuringTime());
        assertEquals(1500, records.get(0).getSteps());
    }

    @Test
    public void runTrackedByThePhoneKeepsItsPace() throws Exception {
        // Outdoor running, the sport tab's second, with no watch: once the map is open, the phone's fixes give distance
        // and pace.
        InMotionActivity activity = start(1);
        activity.findViewById(R.id.ivMap).performClick();
        clock.advanceTimeBy(120, TimeUnit.SECONDS);

        // Fixes 0.001 degrees (111 m) apart, every 2 s as the workout asks; the track counts from the third fix on:
        // 223 m in 120 s is a pace of 539 s a km.
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < 5; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(52.520 + i * 0.001);
            fix.setLongitude(13.405);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            // The phone's clock moves on to the next fix; with frames waiting for vsync, the fix arrives as it does.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals("8'59\"", activity.<TextView>findViewById(R.id.tv_steps2).getText().toString());
        activity.showChoiceDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The record's details show the pace the run showed.
        FreeFitSportRecord record = DBManager.INSTANCE.getMFreeFitSportRecordManager().loadAll().get(0);
        HistoricalDetailsActivity.newInstance(activity, record);
        HistoricalDetailsActivity details = screens.open(activity, HistoricalDetailsActivity.class);
        assertEquals("8'59\"", details.<TextView>findViewById(R.id.tvPace).getText().toString());
    }

    @Test
    public void everyPointOfTheWatchsTrackIsSaved() throws Exception {
        InMotionActivity activity = start(0);
        EventBus.getDefault().post(new EventManager.OnFreeFitRealTimeDataPart1Bean(
                new FreeFitRealTimeDataPart1Bean(3, 600, 110, 80, 1500, 12000)));

        // A GPS packet from the watch with two points: the first as a position (52.52, 13.405, times 600000), then one
        // 5-byte record moving it 500 / 1000000 degrees north.
        byte[] packet = new byte[21];
        packet[3] = 2;
        ByteBuffer.wrap(packet).putInt(8, 31512000).putInt(12, 8043000);
        packet[17] = 0x01;
        packet[18] = (byte) 0xF4;
        EventBus.getDefault().post(new EventManager.OnGPSInfoReceived("", packet));
        activity.showChoiceDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<LatLng> track = DBManager.INSTANCE.getMFreeFitSportRecordManager().loadAll().get(0).getLatLngList();
        assertEquals(2, track.size());
        assertEquals(0.0005, track.get(1).latitude - track.get(0).latitude, 0.00001);
    }

    /** Starts the sport tab's sport at the given place with Go and returns the workout screen once the count has run down. */
    private InMotionActivity start(int sportAt) throws Exception {
        // Walking, outdoor running and cycling are outdoor sports: Go needs location on and allowed.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionUtil.getInstance().REQUIRED_PERMISSION_BACKGROUND_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = screens.open(MainActivity.class).get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        int sport = pager.getAdapter().getCount() - 2;
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(sport);
        shadowOf(Looper.getMainLooper()).idle();
        View tab = ((ViewPagerAdapter) pager.getAdapter()).getItem(sport).requireView();
        ((RecyclerView) tab.findViewById(R.id.rv_sport_list)).findViewHolderForAdapterPosition(sportAt).itemView.performClick();
        tab.findViewById(R.id.ivGoSport).performClick();

        // The count runs down on its own and hands the sport on to the workout screen.
        // As on a phone, frames now wait for the display's next vsync: by default Robolectric draws the
        // next frame at once, moving the clock on, and the count's endless animation never lets it rest.
        ShadowChoreographer.setPaused(true);
        SportCountDownActivity count = screens.open(main, SportCountDownActivity.class);
        MeSetup.await(count::isFinishing);
        // The workout's clock moves only when the test moves it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        return screens.open(count, InMotionActivity.class);
    }
}
