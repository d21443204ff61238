package com.valrenor.freefit.module.me.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrenor.freefit.module.me.prayer.util.PrayerCalculator;
import com.valrenor.freefit.module.me.prayer.util.PrayerConfig;

import org.junit.Test;

public class PrayerCalculatorTest {

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    @Test
    public void makkahTimesByUmmAlQuraPutIshaNinetyMinutesAfterMaghrib() {
        // Makkah at the March equinox, UTC+3: solar noon is 12:21 local mean time plus about
        // 7.5 minutes of equation of time, and day and night are near equal.
        PrayerCalculator.PrayerTimes times = PrayerCalculator.INSTANCE.calculate(2024, 3, 20,
                21.4225, 39.8262, 3.0, PrayerConfig.UMM_AL_QURA);
        assertTrue(times.getDhuhr(), Math.abs(minutes(times.getDhuhr()) - minutes("12:28")) <= 2);
        int afternoon = minutes(times.getMaghrib()) - minutes(times.getDhuhr());
        assertTrue(String.valueOf(afternoon), afternoon >= 360 && afternoon <= 368);
        // An 18.5 degree dawn at 21 degrees north comes some 80 minutes before sunrise.
        int dawn = minutes(times.getSunrise()) - minutes(times.getFajr());
        assertTrue(String.valueOf(dawn), dawn > 70 && dawn < 90);
        assertEquals(90, minutes(times.getIsha()) - minutes(times.getMaghrib()), 1);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aLatitudeOffTheGlobeIsRefused() {
        PrayerCalculator.INSTANCE.calculate(2024, 3, 20, 95.0, 39.8, 3.0, PrayerConfig.MWL);
    }
}
