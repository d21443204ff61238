package com.valrenor.freefit.module.me.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitClockInfo;
import com.valrenor.freefit.module.me.MeSetup;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import watch.StandInWatch;

/** Alarms set on the Me screens, from the alarm list through the time and repeat screens to the watch. */
@RunWith(RobolectricTestRunner.class)
public class SetAlarmNewActivityTest {
    @Rule
    public final Screens screens = new Screens();

    private ActivityController<SetAlarmNewActivity> alarms;
    private Intent edit;

    @After
    public void closeTheList() {
        if (alarms != null) alarms.pause().stop().destroy();
        MeSetup.unbindWatch();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A single tap, confirmed once the double-tap time has passed. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The time screen of the list's first alarm, as a tap on its row opens it. */
    private SetAlarmTimeNewActivity editFirstAlarm() {
        alarms = Robolectric.buildActivity(SetAlarmNewActivity.class).setup();
        tap(row(alarms.get().findViewById(R.id.recycler_view), 0).findViewById(R.id.swipe));
        edit = shadowOf(alarms.get()).getNextStartedActivityForResult().intent;
        return screens.open(SetAlarmTimeNewActivity.class, edit).get();
    }

    /** Saves the time screen; back on the list, which sends the alarms, the alarm is switched on. The alarm frame the watch got last. */
    private byte[] saveAndSwitchOn(SetAlarmTimeNewActivity time, StandInWatch watch) throws Exception {
        time.findViewById(R.id.tvSave).performClick();
        MeSetup.await(time::isFinishing);
        alarms.pause();
        shadowOf(alarms.get()).receiveResult(edit, Activity.RESULT_OK, shadowOf(time).getResultIntent());
        alarms.resume();
        shadowOf(Looper.getMainLooper()).idle();
        row(alarms.get().findViewById(R.id.recycler_view), 0).findViewById(R.id.switch_enable).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return MeSetup.lastFrame(watch, 0x02, 0x03);
    }

    @Test
    public void anAlarmSetOnTheScreensReachesTheWatch() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        // 7:30 PM on Monday and Wednesday.
        SetAlarmTimeNewActivity time = editFirstAlarm();
        ((WheelView) time.findViewById(R.id.wheelViewAmPm)).setCurrentItem(1);
        ((WheelView) time.findViewById(R.id.hourPicker)).setCurrentItem(6);
        ((WheelView) time.findViewById(R.id.minutePicker)).setCurrentItem(30);
        time.findViewById(R.id.tvRepeatRight).performClick();
        Intent askDays = shadowOf(time).getNextStartedActivityForResult().intent;
        SetAlarmNewRepeatActivity days = screens.open(SetAlarmNewRepeatActivity.class, askDays).get();
        RecyclerView week = days.findViewById(R.id.rvWeek);
        row(week, 0).performClick();
        row(week, 2).performClick();
        days.onBackPressed();
        shadowOf(time).receiveResult(askDays, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());

        byte[] frame = saveAndSwitchOn(time, watch);
        // On, 19:30, Monday (0x01) and Wednesday (0x04); then the two untouched alarms and the count.
        assertArrayEquals(new byte[]{1, 19, 30, 0x05}, Arrays.copyOfRange(frame, 2, 6));
        assertArrayEquals(new byte[]{0, 12, 0, 0}, Arrays.copyOfRange(frame, 6, 10));
        assertEquals(3, frame[14]);
    }

    /** 00:30 opens as 12:30 AM, which is saved as 00:30. */
    @Test
    public void aStoredHalfPastMidnightSavedUnchangedReachesTheWatchAsHalfPastMidnight() throws Exception {
        DBManager.INSTANCE.getMFreeFitClockInfoManager().insertOrReplace(
                new FreeFitClockInfo(1L, 0, "00", "30", "00:30", "", 0, "", false));
        StandInWatch watch = MeSetup.bindWatch();

        SetAlarmTimeNewActivity time = editFirstAlarm();
        assertEquals(0, ((WheelView) time.findViewById(R.id.wheelViewAmPm)).getCurrentItem());
        byte[] frame = saveAndSwitchOn(time, watch);
        assertArrayEquals(new byte[]{1, 0, 30, 0}, Arrays.copyOfRange(frame, 2, 6));
    }

    @Test
    public void withNoWatchASwitchedAlarmIsKeptAndTheUserIsTold() {
        alarms = Robolectric.buildActivity(SetAlarmNewActivity.class).setup();
        RecyclerView list = alarms.get().findViewById(R.id.recycler_view);

        row(list, 0).findViewById(R.id.switch_enable).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, DBManager.INSTANCE.getMFreeFitClockInfoManager().loadAll().get(0).getControl());
        assertEquals(alarms.get().getString(R.string.device_is_disconnect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachAlarmRowShowsItsNameAndDays() {
        // Days are kept by name, three spaces apart, as the repeat screen stores them.
        DBManager.INSTANCE.getMFreeFitClockInfoManager().insertOrReplace(new com.valrenor.freefit.device.bean.FreeFitClockInfo(
                1L, 1, "07", "30", "07:30", "Monday   Wednesday", 0x05, "Wake", false));
        alarms = Robolectric.buildActivity(SetAlarmNewActivity.class).setup();
        android.widget.TextView label = row(alarms.get().findViewById(R.id.recycler_view), 0).findViewById(R.id.position);

        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Alarm Wake: Monday/Wednesday", label.getText().toString());
    }

    /** Deleting rows rebinds the rows below them: each keeps its own alarm's on/off state. */
    @Test
    public void theAlarmLeftAfterTwoDeletionsKeepsItsState() {
        DBManager.INSTANCE.getMFreeFitClockInfoManager().insertOrReplace(new FreeFitClockInfo(1L, 1, "07", "00", "07:00", "", 0, "", false));
        DBManager.INSTANCE.getMFreeFitClockInfoManager().insertOrReplace(new FreeFitClockInfo(2L, 0, "08", "00", "08:00", "", 0, "", false));
        DBManager.INSTANCE.getMFreeFitClockInfoManager().insertOrReplace(new FreeFitClockInfo(3L, 1, "09", "00", "09:00", "", 0, "", false));
        alarms = Robolectric.buildActivity(SetAlarmNewActivity.class).setup();
        RecyclerView list = alarms.get().findViewById(R.id.recycler_view);

        row(list, 0).findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row(list, 0).findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        FreeFitClockInfo left = DBManager.INSTANCE.getMFreeFitClockInfoManager().loadAll().get(0);
        assertEquals("09:00", left.getTime());
        assertEquals(1, left.getControl());
    }
}
