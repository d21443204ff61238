package com.valrenor.freefit.module.health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.module.me.setting.SetReminderTimeActivity;
import com.valrenor.freefit.module.phoneCase.SetReminderActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import watch.StandInWatch;
import watch.WatchOverShadows;

/** A reminder switched on or timed in the health reminders (or the phone-case reminder screen) reaches the watch as its settings frame. */
@RunWith(RobolectricTestRunner.class)
public class HealthReminderTest {
    @Rule
    public final Screens screens = new Screens();

    private StandInWatch watch;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void connectTheWatch() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        watch = new StandInWatch("C0:11:22:33:45:03", "FF Watch");
        WatchOverShadows.connect(watch);
        Hawk.put("DEVICE", watch.address);
    }

    @After
    public void forgetTheWatch() {
        FirBluetoothManager.getInstance().removeAll();
        Hawk.delete("DEVICE");
        Hawk.delete("is_support_drink_water");
        Hawk.delete("FIRST_DATE");
        RxJavaPlugins.reset();
        TimeZone.setDefault(zone);
    }

    @Test
    public void theLongSitReminderSwitchedOnReachesTheWatch() {
        HealthReminderActivity activity = open();

        activity.findViewById(R.id.switch1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        byte[] frame = watch.received.get(watch.received.size() - 1);
        assertEquals(0x02, frame[0]);
        assertEquals(0x02, frame[1]);
        assertEquals(30, frame[4]);
        assertEquals(1, frame[5]);
        assertTrue(DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().loadAll().get(0).getEnableLongTimeSit());
    }

    @Test
    public void theDrinkWaterReminderSendsItsHoursAndInterval() {
        Hawk.put("is_support_drink_water", true);
        FreeFitDeviceSettings stored = new FreeFitDeviceSettings();
        stored.remindDrinkTime = "08:30-21:00";
        stored.longTimeDrinkWater = 60;
        DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().insertOrReplace(stored);
        HealthReminderActivity activity = open();

        activity.findViewById(R.id.switchDrinkWater).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        byte[] frame = watch.received.get(watch.received.size() - 1);
        assertArrayEquals(new byte[]{(byte) 0xB0, 0x00, 0x01, 8, 30, 21, 0, 60}, frame);
    }

    @Test
    public void aDrinkReminderStartPickedAsNineFifteenReachesTheWatchAsNineFifteen() {
        FreeFitDeviceSettings stored = new FreeFitDeviceSettings();
        stored.remindDrinkTime = "08:00-20:00";
        stored.longTimeDrinkWater = 60;
        DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().insertOrReplace(stored);
        // Early morning: the picker's range ends now, before 09:15.
        TimeZone.setDefault(new SimpleTimeZone((int) (3 * 3_600_000L - System.currentTimeMillis() % 86_400_000L), "early"));
        HealthReminderActivity reminders = open();
        reminders.findViewById(R.id.realTimeDrinkWater).performClick();
        Intent started = shadowOf(reminders).getNextStartedActivity();
        ActivityController<SetReminderTimeActivity> times = screens.open(SetReminderTimeActivity.class, started);

        times.get().findViewById(R.id.clStartTime).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        collectShownWheels(picker.getWindow().getDecorView(), wheels);
        turn(wheels.get(0), 9);
        turn(wheels.get(1), 15);
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        assertEquals("09:15", times.get().<TextView>findViewById(R.id.tvStartTime).getText().toString());

        times.get().findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{(byte) 0xB0, 0x00, 0x01, 9, 15, 20, 0, 60}, watch.received.get(watch.received.size() - 1));
    }

    /** With no settings stored yet, a drink reminder saved on its times screen still reaches the watch. */
    @Test
    public void aDrinkReminderSavedBeforeAnySettingsAreStoredReachesTheWatch() {
        HealthReminderActivity reminders = open();
        reminders.findViewById(R.id.realTimeDrinkWater).performClick();
        SetReminderTimeActivity times = screens.open(reminders, SetReminderTimeActivity.class);

        times.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{(byte) 0xB0, 0x00, 0x01, 8, 0, 20, 0, 30}, watch.received.get(watch.received.size() - 1));
    }

    /** With no settings stored yet, a sitting reminder saved on the phone-case screen reaches the watch and is kept. */
    @Test
    public void aPhoneCaseSittingReminderSavedBeforeAnySettingsAreStoredReachesTheWatch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetReminderActivity.class)
                .putExtra("remindType", SetReminderActivity.SITTING_REMIND);
        SetReminderActivity reminder = screens.open(SetReminderActivity.class, intent).get();

        reminder.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        byte[] frame = watch.received.get(watch.received.size() - 1);
        assertEquals(0x02, frame[0]);
        assertEquals(30, frame[4]);
        assertEquals(30, DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().loadAll().get(0).getLongTimeSit());
    }

    /** A first period day moved on the women's health settings shows on return, without the old ovulation day. */
    @Test
    public void aMovedFirstPeriodDayNoLongerShowsTodayAsTheOldOvulationDay() {
        // The next cycle starts in 14 days, so today is its ovulation day.
        Hawk.put("FIRST_DATE", day(-14));
        ActivityController<HealthReminderActivity> reminders = screens.open(HealthReminderActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        TextView today = reminders.get().findViewById(R.id.nxjkRemidmeToday);
        assertEquals(reminders.get().getString(R.string.ovulation_reminder), today.getText().toString());

        // Two days earlier: the ovulation day was two days ago, and today is the fertile window's eighth day.
        reminders.pause();
        Hawk.put("FIRST_DATE", day(-16));
        reminders.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reminders.get().getString(R.string.in_the_menstrual_yiyun) + 8 + reminders.get().getString(R.string.day),
                today.getText().toString());
    }

    /** The date so many days from today, as the settings store it. */
    private static String day(int fromToday) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
    }

    /** The hour and minute wheels, in order. */
    private static void collectShownWheels(View view, List<WheelView> wheels) {
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) wheels.add((WheelView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectShownWheels(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    /** Swipes the wheel up by as many rows as it takes to reach the item. */
    private static void turn(WheelView wheel, int item) {
        wheel.measure(0, 0);
        float rows = item - wheel.getCurrentItem();
        float step = wheel.getMeasuredHeight() / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 2000 - rows * step, 0));
    }

    private HealthReminderActivity open() {
        HealthReminderActivity activity = screens.open(HealthReminderActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
