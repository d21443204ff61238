package com.valrenor.freefit.module.me.prayer;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.stub.server.BackendServer;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.prayer.adapter.HijriHolidaysAdapter;
import com.valrenor.freefit.module.me.prayer.bean.HijriHolidays;
import com.valrenor.freefit.module.me.prayer.util.PrayerCalculator;
import com.valrenor.freefit.module.me.prayer.util.PrayerConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import phone.Place;
import phone.Screen;

import java.util.Calendar;
import java.util.Collections;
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

    @Test
    public void timesShowForThePlaceThePhoneIsAt() throws Exception {
        BackendServer.local().useForApp();
        Hawk.put("prayer_set_name", "MWL");
        Hawk.delete("GPS_TIME");
        Hawk.delete("WEATHER_TIME");
        Place.at(30.0444, 31.2357, "Cairo");
        // The home locates the phone when it opens; the city the Geocoder names completes the place.
        ActivityController<MainActivity> main = screens.open(MainActivity.class);
        ((BottomNavigationBar) main.get().findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        Screen.await(() -> Hawk.get("WEATHER_DATA", "").endsWith("--Cairo"));

        ActivityController<PrayerActivity> prayer = screens.open(PrayerActivity.class);
        Calendar today = Calendar.getInstance();
        double zone = today.getTimeZone().getOffset(new Date().getTime()) / 1000 / 3600.0;
        PrayerCalculator.PrayerTimes expected = PrayerCalculator.INSTANCE.calculate(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), 30.0444, 31.2357, zone, PrayerConfig.MWL);
        assertEquals(expected.getFajr(), text(prayer.get(), R.id.prayer_time_fajr_tv));
        assertEquals(expected.getIsha(), text(prayer.get(), R.id.prayer_time_isha_tv));
    }

    @Test
    public void quranListsThePublishedSurasAndOpensOne() throws Exception {
        BackendServer server = BackendServer.local();
        server.useForApp();
        server.publishSura("\u0627\u0644\u0641\u0627\u062a\u062d\u0629", "Al-Fatihah", new byte[]{1}, "first verse", "second verse");
        int nas = server.publishSura("\u0627\u0644\u0646\u0627\u0633", "An-Nas", new byte[]{2}, "one", "two", "three");

        ActivityController<PrayerQuranActivity> quran = screens.open(PrayerQuranActivity.class);
        RecyclerView suras = quran.get().findViewById(R.id.recyclerView);
        Screen.await(() -> suras.getAdapter().getItemCount() >= 2);
        int last = suras.getAdapter().getItemCount() - 1;
        Screen.row(suras, last).performClick();
        Intent open = shadowOf(quran.get()).getNextStartedActivity();
        assertEquals(nas, open.getIntExtra("id", 0));
        assertEquals("An-Nas", open.getStringExtra("title"));

        ActivityController<PrayerQuranChapterActivity> chapter = screens.open(PrayerQuranChapterActivity.class, open);
        RecyclerView verses = chapter.get().findViewById(R.id.recyclerView);
        Screen.await(() -> verses.getAdapter().getItemCount() == 3);
        assertEquals("three", ((TextView) Screen.row(verses, 2).findViewById(R.id.item_prayer_quran_chapter_or)).getText().toString());

        // The settings icon lists the published translations; the one chosen shows under each verse.
        server.publishTranslation("English", "A. Author", "Plain English", nas, "first", "second", "third");
        chapter.get().findViewById(R.id.prayer_quran_chapter_set_iv).performClick();
        PrayerQuranSetActivity set = screens.open(chapter.get(), PrayerQuranSetActivity.class);
        RecyclerView translations = set.findViewById(R.id.recyclerView);
        Screen.await(() -> translations.getAdapter().getItemCount() > 0);
        Screen.row(translations, translations.getAdapter().getItemCount() - 1).performClick();
        chapter.pause().resume();
        Screen.await(() -> "third".equals(((TextView) Screen.row(verses, 2).findViewById(R.id.item_prayer_quran_chapter_tra)).getText().toString()));
    }

    /** The calendar's holiday list shows the holidays it is handed, in place of the ones it showed. */
    @Test
    public void theHolidayListShowsTheHolidaysItIsHanded() {
        PrayerCalendarActivity calendar = screens.open(PrayerCalendarActivity.class).get();
        RecyclerView events = calendar.findViewById(R.id.eventsRecyclerView);

        ((HijriHolidaysAdapter) events.getAdapter()).updateData(Collections.singletonList(new HijriHolidays("10/1", "Ashura")));

        assertEquals(1, events.getAdapter().getItemCount());
        assertEquals("Ashura", ((TextView) Screen.row(events, 0).findViewById(R.id.item_prayer_holidays_name_tv)).getText().toString());
    }
}
