package com.valrenor.freefit.module.zwsvibe.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.valrenor.freefit.R;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.me.view.BloodSugarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import watch.StandInWatch;

/** Heart-rate, SpO2 and blood-sugar measurements: the watch is asked to measure, and its readings show (the first two are kept). */
@RunWith(RobolectricTestRunner.class)
public class LiveMeasurementTest {
    private ActivityController<? extends Activity> screen;

    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
        MeSetup.unbindWatch();
    }

    @Test
    public void theWatchsHeartRateIsShownAndKept() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        watch.heartRate = 88;
        screen = Robolectric.buildActivity(HeartRateMeasurementActivity.class).setup();
        TextView value = screen.get().findViewById(R.id.heart_rate_measurement_value_tv);

        screen.get().findViewById(R.id.heart_rate_measuring_tv).performClick();
        MeSetup.await(() -> "88".contentEquals(value.getText()));
        MeSetup.await(() -> DBManager.INSTANCE.getMFreeFitHeartBeanManager().abstractDao().count() > 0);

        assertNotNull(MeSetup.lastFrame(watch, 0xE0, 0x00, 0x01));
        List<FreeFitHeartBean> kept = DBManager.INSTANCE.getMFreeFitHeartBeanManager().abstractDao().loadAll();
        assertEquals(88, (int) kept.get(0).getHeart());
    }

    @Test
    public void theWatchsBloodOxygenIsShownAndKept() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        watch.bloodOxygen = 95;
        screen = Robolectric.buildActivity(BloodOxygenMeasurementActivity.class).setup();
        TextView value = screen.get().findViewById(R.id.blood_oxygen_measurement_value_tv);

        screen.get().findViewById(R.id.blood_oxygen_measuring_tv).performClick();
        MeSetup.await(() -> "95".contentEquals(value.getText()));
        MeSetup.await(() -> DBManager.INSTANCE.getMFreeFitBloodOxygenManager().abstractDao().count() > 0);

        assertNotNull(MeSetup.lastFrame(watch, 0xE0, 0x02, 0x01));
        List<FreeFitBloodOxygenBean> kept = DBManager.INSTANCE.getMFreeFitBloodOxygenManager().abstractDao().loadAll();
        assertEquals(95, (int) kept.get(0).getBloodOxygen());
    }

    @Test
    public void theWatchsBloodSugarIsShown() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        watch.bloodSugar = 63;
        screen = Robolectric.buildActivity(BloodSugarActivity.class).setup();
        TextView value = screen.get().findViewById(R.id.tv_one);

        screen.get().findViewById(R.id.tvMeasureText).performClick();
        // The watch tells it in tenths of a mmol/L.
        MeSetup.await(() -> "6.3".contentEquals(value.getText()));
        assertNotNull(MeSetup.lastFrame(watch, 0xE0, 0x03, 0x01));
    }
}
