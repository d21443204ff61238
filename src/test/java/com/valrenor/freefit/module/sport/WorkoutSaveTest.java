package com.valrenor.freefit.module.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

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

import java.util.List;

/** A workout started with Go on the sport tab, with the watch's live data and stopped from the dialog, is saved as a sport record. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutSaveTest {
    @Rule
    public final Screens screens = new Screens();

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
        // Walking, the sport tab's first, is an outdoor sport: Go needs location on and allowed.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionUtil.getInstance().REQUIRED_PERMISSION_LIST3_BACKGROUND_NEW);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = screens.open(MainActivity.class).get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        int sport = pager.getAdapter().getCount() - 2;
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(sport);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPagerAdapter) pager.getAdapter()).getItem(sport).requireView().findViewById(R.id.ivGoSport).performClick();

        // The count runs down on its own and hands the sport on to the workout screen.
        // As on a phone, frames now wait for the display's next vsync: by default Robolectric draws the
        // next frame at once, moving the clock on, and the count's endless animation never lets it rest.
        ShadowChoreographer.setPaused(true);
        SportCountDownActivity count = screens.open(main, SportCountDownActivity.class);
        MeSetup.await(count::isFinishing);
        InMotionActivity activity = screens.open(count, InMotionActivity.class);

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
}
