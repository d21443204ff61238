package com.valrenor.freefit.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.module.me.MeSetup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import watch.StandInWatch;

/** A body-temperature measurement: the watch is asked, and its reading shows on the screen and is kept. */
@RunWith(RobolectricTestRunner.class)
public class BodyTemperatureMeasureActivityTest {
    private ActivityController<BodyTemperatureMeasureActivity> screen;

    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
        MeSetup.unbindWatch();
        Hawk.delete("IS_TEMP_C");
    }

    /** Measures with the watch holding this body temperature (tenths of a degree); returns the text shown. */
    private String measure(StandInWatch watch, int bodyTemp) throws Exception {
        watch.bodyTemp = bodyTemp;
        screen = Robolectric.buildActivity(BodyTemperatureMeasureActivity.class).setup();
        TextView value = screen.get().findViewById(R.id.tvOne);
        screen.get().findViewById(R.id.tvMeasureText).performClick();
        MeSetup.await(() -> !"-".contentEquals(value.getText()));
        assertNotNull(MeSetup.lastFrame(watch, 0xE2, 0x01));
        return value.getText().toString();
    }

    @Test
    public void theWatchsReadingIsShownAndKept() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();

        assertEquals("Body temperature: 37.2°C", measure(watch, 372));

        List<FreeFitTempBean> kept = DBManager.INSTANCE.getMFreeFitTempManager().loadAll();
        assertEquals(37.2f, kept.get(kept.size() - 1).getBodyTemp(), 0.001f);
        assertEquals(screen.get().getString(R.string.continueMeasuring),
                ((TextView) screen.get().findViewById(R.id.tvMeasureText)).getText().toString());
    }

    @Test
    public void withFahrenheitChosenTheReadingIsConverted() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        Hawk.put("IS_TEMP_C", false);

        assertEquals("Body temperature: 97.9°F", measure(watch, 366));
    }

    @Test
    public void anImplausibleReadingIsNotShown() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        watch.ambientTemp = 510;

        assertEquals("Body temperature: --°C", measure(watch, 520));
        assertEquals(screen.get().getString(R.string.ambTempErrorTips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoWatchPairedTheScreenStaysIdleAndCloses() throws Exception {
        screen = Robolectric.buildActivity(BodyTemperatureMeasureActivity.class).setup();
        TextView button = screen.get().findViewById(R.id.tvMeasureText);
        String idle = button.getText().toString();
        button.performClick();
        assertEquals(idle, button.getText().toString());
        screen.get().onBackPressed();
    }
}
