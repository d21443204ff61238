package com.valrenor.freefit.module.me.prayer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.prayer.util.PrayerCalculator;
import com.valrenor.freefit.module.me.prayer.util.PrayerConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PrayerActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void todaysTimesAreComputedForTheStoredLocationAndMethod() {
        Hawk.put("WEATHER_DATA", "21.4225--39.8262--Makkah");
        Hawk.put("prayer_set_name", "UMM_AL_QURA");

        PrayerActivity activity = screens.open(PrayerActivity.class).get();

        Calendar today = Calendar.getInstance();
        double zone = today.getTimeZone().getOffset(new Date().getTime()) / 1000 / 3600.0;
        PrayerCalculator.PrayerTimes expected = PrayerCalculator.INSTANCE.calculate(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), 21.4225, 39.8262, zone,
                PrayerConfig.UMM_AL_QURA);
        assertEquals(expected.getFajr(), text(activity, R.id.prayer_time_fajr_tv));
        assertEquals(expected.getMaghrib(), text(activity, R.id.prayer_time_maghrib_tv));
        assertEquals(expected.getIsha(), text(activity, R.id.prayer_time_isha_tv));
    }

    private static String text(PrayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
