package com.valrenor.freefit.module.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitRealTimeDataPart1Bean;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.device.bean.WeightBean;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.me.setting.ModifyInfoActivityTest;
import com.valrenor.freefit.module.sport.HistoricalDetailsActivity;
import com.valrenor.freefit.module.sport.InMotionActivity;
import com.valrenor.freefit.module.sport.SportBean;
import com.valrenor.freefit.utils.DateUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import phone.Screen;

/**
 * The record screens: live steps, the sport history by sport, its distance unit and a walk's route, blood-pressure
 * rows, today's temperatures and weight rows, blood oxygen pages, a workout's detail pages and the blood sugar
 * calibration.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void inline() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ShadowEnvironment.addExternalDir(storage.newFolder("primary").getAbsolutePath());
    }

    @After
    public void close() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theStepsHistoryShowsTheWatchesLiveSteps() {
        RecordSportActivity activity = screens.open(RecordSportActivity.class).get();
        FreeFitStepsBean live = new FreeFitStepsBean();
        live.setSteps(4321);
        live.setCalorie(210);
        live.setDistance(3200);
        live.setTimeInMillis(System.currentTimeMillis());
        // What the device posts for a real-time steps frame from the watch.
        EventBus.getDefault().post(new EventManager.RealTimeSteps(live));
        assertEquals("210", ((TextView) activity.findViewById(R.id.tvCalorie)).getText().toString());
        assertEquals(String.format("%.2f", 3.2), ((TextView) activity.findViewById(R.id.tvMiles)).getText().toString());
    }

    @Test
    public void theStepsPagesMoreOpensTheStepStatistics() {
        RecordSportActivity activity = screens.open(RecordSportActivity.class).get();
        activity.findViewById(R.id.tvMore).performClick();
        assertEquals(StatisticsSportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWalkIsListedUnderWalkingAndItsDetailsShowItsSteps() {
        SportBean walking = new SportBean(RuntimeEnvironment.getApplication().getString(R.string.sport_walking),
                R.mipmap.sports_type_1, (byte) 3, true);
        InMotionActivity workout = screens.open(InMotionActivity.class, new Intent(RuntimeEnvironment.getApplication(), InMotionActivity.class)
                .putExtra(InMotionActivity.SPORT_BEAN, walking)).get();
        EventBus.getDefault().post(new EventManager.OnFreeFitRealTimeDataPart1Bean(
                new FreeFitRealTimeDataPart1Bean(3, 600, 110, 80, 1500, 12000)));
        workout.showChoiceDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        HistoricRecordActivity history = screens.open(HistoricRecordActivity.class).get();
        ViewPager pager = history.findViewById(R.id.main_viewpager);
        RecyclerView walks = page(pager, 0);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) walks.getAdapter()).getData().size());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((BaseQuickAdapter<?, ?>) page(pager, 1).getAdapter()).getData().size());

        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        walks.findViewHolderForAdapterPosition(0).itemView.performClick();
        HistoricalDetailsActivity shown = screens.open(history, HistoricalDetailsActivity.class);
        assertEquals(shown.getString(R.string.sport_walking), ((TextView) shown.findViewById(R.id.tvSportNameTitle)).getText().toString());
        assertEquals(shown.getString(R.string.steps), ((TextView) shown.findViewById(R.id.textView29)).getText().toString());
    }

    /** A record's share icon opens the choices, each named with its icon; Cancel closes them. */
    @Test
    public void theShareChoicesAreNamedAndCancelClosesThem() {
        FreeFitSportRecord run = new FreeFitSportRecord();
        run.setSportType(9); // indoor running
        run.setStartTime(System.currentTimeMillis());
        run.setDuringTime(600_000L);
        run.setUserId(1);
        HistoricalDetailsActivity details = screens.open(HistoricalDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoricalDetailsActivity.class)
                        .putExtra(HistoricalDetailsActivity.RECORD, run)).get();
        details.findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog popup = ShadowDialog.getLatestDialog();
        TextView qq = popup.findViewById(R.id.tvShareQq);
        assertTrue(qq.isShown() && qq.getCompoundDrawables()[1] != null);
        assertEquals(details.getString(R.string.qq), qq.getText().toString());
        ViewGroup cancel = popup.findViewById(R.id.llCancel);
        assertEquals(details.getString(R.string.cancel), ((TextView) cancel.getChildAt(0)).getText().toString());
        cancel.performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void aShortWalkIsListedInKilometres() {
        FreeFitSportRecord walk = new FreeFitSportRecord();
        walk.setUserId(1L);
        walk.setSportType(3);
        walk.setDistance(380);
        walk.setDuringTime(300);
        walk.setStartTime(System.currentTimeMillis());
        DBManager.INSTANCE.getMFreeFitSportRecordManager().insertOrReplace(walk);

        HistoricRecordActivity history = screens.open(HistoricRecordActivity.class).get();
        RecyclerView.ViewHolder row = page(history.findViewById(R.id.main_viewpager), 0).findViewHolderForAdapterPosition(0);
        assertEquals(String.format("%.2f", 0.38), ((TextView) row.itemView.findViewById(R.id.tvDistance)).getText().toString());
        assertEquals("km", ((TextView) row.itemView.findViewById(R.id.tvUnit)).getText().toString());
    }

    @Test
    public void aStoredWalksRouteIsDrawnOnItsDetailsMap() {
        List<LatLng> route = List.of(new LatLng(52.5200, 13.4050), new LatLng(52.5210, 13.4070), new LatLng(52.5225, 13.4080));
        FreeFitSportRecord walk = new FreeFitSportRecord();
        walk.setUserId(1L);
        walk.setSportType(3);
        walk.setStartTime(System.currentTimeMillis());
        walk.setDuringTime(600L);
        walk.setLatLngList(route);
        DBManager.INSTANCE.getMFreeFitSportRecordManager().insertOrReplace(walk);

        HistoricRecordActivity history = screens.open(HistoricRecordActivity.class).get();
        page(history.findViewById(R.id.main_viewpager), 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        HistoricalDetailsActivity shown = screens.open(history, HistoricalDetailsActivity.class);
        AMap map = ((MapView) shown.findViewById(R.id.mapView)).getMap();
        assertEquals(route, map.getPolylines().get(0).getPoints());
        assertEquals(route.get(0), map.getMapScreenMarkers().get(0).getPosition());
        assertEquals(route.get(2), map.getMapScreenMarkers().get(1).getPosition());
    }

    @Test
    public void aBloodPressureRowNamesEachValueInMmHg() {
        FreeFitBloodPressure reading = new FreeFitBloodPressure();
        long now = System.currentTimeMillis();
        reading.setSystolicPressure(126);
        reading.setDiastolicPressure(88);
        reading.setStartTimeInMillis(now);
        reading.setTimeStr(DateUtils.formatTime(now, "yyyy-MM-dd HH:mm:ss"));
        DBManager.INSTANCE.getMFreeFitBloodPressureManager().insertOrReplace(reading);

        RecordBloodPressureActivity activity = screens.open(RecordBloodPressureActivity.class).get();
        RecyclerView today = page(activity.findViewById(R.id.main_viewpager), 0);
        // Row 0 is the list's header.
        RecyclerView.ViewHolder row = today.findViewHolderForAdapterPosition(1);
        assertEquals("Systolic   126 mmHg", ((TextView) row.itemView.findViewById(R.id.tv_systolic)).getText().toString());
        assertEquals("Diastolic   88 mmHg", ((TextView) row.itemView.findViewById(R.id.tv_diastolic)).getText().toString());
    }

    /** The query answers at once, before the pager has built the Today page. */
    @Test
    public void todaysTemperatureShowsOnTheTodayPage() {
        Calendar now = Calendar.getInstance();
        FreeFitTempBean reading = new FreeFitTempBean();
        reading.setBodyTemp(36.6f);
        reading.setYear(now.get(Calendar.YEAR));
        reading.setMonth(now.get(Calendar.MONTH) + 1);
        reading.setDay(now.get(Calendar.DAY_OF_MONTH));
        reading.setStartTimeInMillis(now.getTimeInMillis());
        DBManager.INSTANCE.getMFreeFitTempManager().insertOrReplace(reading);

        RecordTemperatureActivity activity = screens.open(RecordTemperatureActivity.class).get();
        RecyclerView today = page(activity.findViewById(R.id.main_viewpager), 0);
        // Row 0 is the list's header.
        assertEquals("36.6", ((TextView) today.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_num)).getText().toString());
    }

    /** Scrolling reuses rows: a normal weight shown in a row that held a high one looks as in a new row, not red. */
    @Test
    public void aScrolledNormalWeightKeepsNoWarningColour() {
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 40; i++) {
            WeightBean reading = new WeightBean();
            reading.setWeight(i == 0 ? 110 : 75);
            reading.setYear(now.get(Calendar.YEAR));
            reading.setMonth(now.get(Calendar.MONTH) + 1);
            reading.setDay(now.get(Calendar.DAY_OF_MONTH));
            reading.setStartTimeInMillis(now.getTimeInMillis() - i);
            DBManager.INSTANCE.getMWeightBeanManager().insertOrReplace(reading);
        }

        RecordWeightActivity activity = screens.open(RecordWeightActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView today = page(activity.findViewById(R.id.main_viewpager), 0);
        normalRowsKeepTheirColourScrolled(today, "110.0kg");
    }

    /** A ride whose speed the watch's sync wrote with a decimal comma, as on a phone set to German, is listed instead of closing the steps screen. */
    @Test
    public void aRideWithACommaSpeedIsListed() {
        Calendar now = Calendar.getInstance();
        FreeFitSportRecord ride = new FreeFitSportRecord();
        ride.setUserId(1L);
        ride.setSportType(12);
        ride.setDistance(5000);
        ride.setSpeed("12,50");
        ride.setDuringTime(1200);
        ride.setStartTime(now.getTimeInMillis());
        ride.setYear(now.get(Calendar.YEAR));
        ride.setMonth(now.get(Calendar.MONTH) + 1);
        DBManager.INSTANCE.getMFreeFitSportRecordManager().insertOrReplace(ride);

        RecordSportActivity activity = screens.open(RecordSportActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        // This month's row comes opened, listing its workouts.
        RecyclerView rides = Screen.row(activity.findViewById(R.id.rvRecordSport), 0).findViewById(R.id.rvLastRecord);
        TextView distance = Screen.row(rides, 0).findViewById(R.id.tvDuration);
        assertEquals("5.00" + activity.getString(R.string.miles), distance.getText().toString());
    }

    /** A night that starts on Sunday evening counts for the Monday it runs into, the week's first day. */
    @Test
    public void aNightFromSundayEveningCountsInTheWeekItRunsInto() {
        long monday = DateUtils.getStartTimeStampOfDay(new Date(DateUtils.getDayOfWeekTimeInMillisFromLong(System.currentTimeMillis()).get(0)));
        FreeFitSleepBean night = new FreeFitSleepBean();
        night.setStartTimeMillis(monday - 90 * 60_000L);
        night.setSleepType(1);
        night.setSleepTime(420);
        DBManager.INSTANCE.getMFreeFitSleepBeanManager().insertOrReplace(night);

        RecordSleepActivity activity = screens.open(RecordSleepActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        // The week's first bar is Monday's sleep in minutes.
        BarChart chart = activity.findViewById(R.id.chart);
        assertEquals(420f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }

    /** A past day picked on the steps page keeps its figures when the step statistics are closed again. */
    @Test
    public void aPickedDaysStepsStayAfterTheStatistics() {
        ActivityController<RecordSportActivity> steps = screens.open(RecordSportActivity.class);
        RecordSportActivity activity = steps.get();
        activity.findViewById(R.id.ivDate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first year, then the first month: a day of the last six months, not today.
        ViewGroup wheels = (ViewGroup) ModifyInfoActivityTest.wheelIn(picker.getWindow().getDecorView()).getParent();
        toFirst((WheelView) wheels.getChildAt(0));
        toFirst((WheelView) wheels.getChildAt(1));
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String day = ((TextView) activity.findViewById(R.id.tvDateStr)).getText().toString();
        FreeFitStepsBean total = new FreeFitStepsBean();
        total.setType(1);
        total.setTime(day + " 00:00:00");
        total.setSteps(1800);
        total.setCalorie(95);
        total.setDistance(1300);
        DBManager.INSTANCE.getMFreeFitStepsBeanManager().insertOrReplace(total);

        activity.findViewById(R.id.tvMore).performClick();
        steps.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day, ((TextView) activity.findViewById(R.id.tvDateStr)).getText().toString());
        assertEquals("95", ((TextView) activity.findViewById(R.id.tvCalorie)).getText().toString());
    }

    /** With no watch paired, the state row still offers fasting and after dinner, and shows the one picked. */
    @Test
    public void theSugarStateIsPickedWithNoWatchPaired() {
        BloodSugarCalibrationActivity activity = screens.open(BloodSugarCalibrationActivity.class).get();
        TextView state = activity.findViewById(R.id.blood_sugar_calibration_state);
        state.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ModifyInfoActivityTest.wheelIn(picker.getWindow().getDecorView()).setCurrentItem(1);
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        assertEquals(activity.getString(R.string.blood_sugar_value_calibration_after_dinner), state.getText().toString());
        Hawk.delete("blood_sugar_calibration_state");
    }

    /** Today's blood oxygen page, built again after the pager dropped it, shows the readings last handed to it. */
    @Test
    public void aRebuiltBloodOxygenPageShowsTheLatestReadings() {
        Calendar now = Calendar.getInstance();
        FreeFitBloodOxygenBean first = new FreeFitBloodOxygenBean();
        first.setBloodOxygen(97);
        first.setYear(now.get(Calendar.YEAR));
        first.setMonth(now.get(Calendar.MONTH) + 1);
        first.setDay(now.get(Calendar.DAY_OF_MONTH));
        first.setStartTimeInMillis(now.getTimeInMillis() - 60_000);
        DBManager.INSTANCE.getMFreeFitBloodOxygenManager().insertOrReplace(first);
        RecordBloodOxygenActivity activity = screens.open(RecordBloodOxygenActivity.class).get();
        ViewPager pager = activity.findViewById(R.id.main_viewpager);

        FreeFitBloodOxygenBean second = new FreeFitBloodOxygenBean();
        second.setBloodOxygen(95);
        second.setStartTimeInMillis(now.getTimeInMillis());
        // A later answer for today, after the first one reached the page before it was built.
        activity.onTodayDataSuccess(List.of(second, first));
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is the list's header.
        assertEquals(3, page(pager, 0).getAdapter().getItemCount());
    }

    /** A workout's map, chart and detail pages come back with its figures when the screen is recreated, as after a rotation. */
    @Test
    public void aWorkoutsPagesSurviveARotation() {
        FreeFitSportRecord walk = new FreeFitSportRecord();
        walk.setUserId(1L);
        walk.setSportType(3);
        walk.setStartTime(System.currentTimeMillis());
        walk.setDuringTime(600L);
        walk.setDistance(1200);
        walk.setHeartRateList(List.of("90", "110", "130"));
        walk.setHeartRateTimeList(List.of("0", "60000", "120000"));
        ActivityController<RecordSportDetailActivity> details = screens.open(RecordSportDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordSportDetailActivity.class).putExtra("freeFitSportRecord", walk));
        // The chart page, between the map and the details, has all three built.
        ((ViewPager) details.get().findViewById(R.id.recordSportDetailViewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        details.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("110", ((TextView) details.get().findViewById(R.id.tvAvgHeartRate)).getText().toString());
    }

    private static void toFirst(WheelView wheel) {
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100_000, 0));
    }

    /**
     * Scrolls a record list whose row 1 holds the high reading and checks that every other reading shown keeps the
     * colour of row 2, a normal one in a new row (row 0 is the list's header).
     */
    static void normalRowsKeepTheirColourScrolled(RecyclerView today, String high) {
        int normal = ((TextView) today.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_num)).getCurrentTextColor();
        Screen.scrollThrough(today, row -> {
            TextView reading = row.findViewById(R.id.tv_num);
            if (reading != null && !reading.getText().toString().equals(high)) {
                assertEquals(reading.getText().toString(), normal, reading.getCurrentTextColor());
            }
        });
    }

    private static RecyclerView page(ViewPager pager, int position) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).requireView().findViewById(R.id.recycler_view);
    }
}
