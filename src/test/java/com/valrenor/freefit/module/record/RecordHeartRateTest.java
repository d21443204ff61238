package com.valrenor.freefit.module.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The heart-rate history opens on today and shows today's highest and lowest reading, and each reading in its colour. */
@RunWith(RobolectricTestRunner.class)
public class RecordHeartRateTest {
    @Rule
    public final Screens screens = new Screens();

    /** The queries answer at once, before the pager has built the Today page's view. */
    @Before
    public void inline() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void todayShowsTheDaysHighAndLow() {
        Calendar now = Calendar.getInstance();
        store(now, 58);
        store(now, 96);
        Calendar lastYear = (Calendar) now.clone();
        lastYear.add(Calendar.YEAR, -1);
        store(lastYear, 150);

        RecordHeartRateActivity activity = screens.open(RecordHeartRateActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("96", ((TextView) activity.findViewById(R.id.tvHighHeartRate)).getText().toString());
        assertEquals("58", ((TextView) activity.findViewById(R.id.tvLowHearRate)).getText().toString());
    }

    @Test
    public void readingsOutOfRangeAreReadableOnWhite() {
        Calendar now = Calendar.getInstance();
        store(now, 50);
        store(now, 130);

        RecordHeartRateActivity activity = screens.open(RecordHeartRateActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView today = ((FragmentStatePagerAdapter) ((ViewPager) activity.findViewById(R.id.main_viewpager)).getAdapter())
                .getItem(0).requireView().findViewById(R.id.recycler_view);

        // Row 0 is the list's header; the low and the high reading follow. 4.5:1 is WCAG's least for body text.
        for (int row = 1; row <= 2; row++) {
            TextView reading = today.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_num);
            assertTrue(reading.getText() + " on white", ColorUtils.calculateContrast(reading.getCurrentTextColor(), Color.WHITE) >= 4.5);
        }
    }

    /** Scrolling reuses rows: a normal reading shown in a row that held a high one looks as in a new row, not red. */
    @Test
    public void aScrolledNormalReadingKeepsNoWarningColour() {
        Calendar now = Calendar.getInstance();
        store(now, 130);
        for (int bpm = 61; bpm < 100; bpm++) store(now, bpm);

        RecordHeartRateActivity activity = screens.open(RecordHeartRateActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView today = ((FragmentStatePagerAdapter) ((ViewPager) activity.findViewById(R.id.main_viewpager)).getAdapter())
                .getItem(0).requireView().findViewById(R.id.recycler_view);

        RecordScreensTest.normalRowsKeepTheirColourScrolled(today, "130bpm");
    }

    private static void store(Calendar day, int bpm) {
        FreeFitHeartBean bean = new FreeFitHeartBean();
        bean.setHeart(bpm);
        bean.setYear(day.get(Calendar.YEAR));
        bean.setMonth(day.get(Calendar.MONTH) + 1);
        bean.setDay(day.get(Calendar.DAY_OF_MONTH));
        bean.setTimeMillis(day.getTimeInMillis() + bpm);
        DBManager.INSTANCE.getMFreeFitHeartBeanManager().insertOrReplace(bean);
    }
}
