package com.valrenor.freefit.module.me.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.utils.CountDownTimerUtils;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The app's period and ovulation notices, set in the women's health settings, both reach the phone. */
@RunWith(RobolectricTestRunner.class)
public class WomenHealthSettingActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void clear() {
        CountDownTimerUtils.getInstance().cancelCountDownTimer();
        DBManager.INSTANCE.getMWoMenhHealthManager().deleteAll();
        for (String key : new String[]{"APP_PERIOD_NOTICE_SWITCH", "APP_PERIOD_NOTICE", "APP_OVULATION_NOTICE", "FIRST_DATE"}) {
            Hawk.delete(key);
        }
    }

    @Test
    public void thePeriodNoticeComesAfterTheOvulationNotice() {
        Hawk.put("APP_PERIOD_NOTICE_SWITCH", true);
        Hawk.put("APP_PERIOD_NOTICE", 1);
        Hawk.put("APP_OVULATION_NOTICE", 1);
        Hawk.put("FIRST_DATE", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        WomenHealthActivity calendar = screens.open(WomenHealthActivity.class).get();
        calendar.findViewById(R.id.setting).performClick();
        screens.open(calendar, WomenHealthSettingActivity.class).findViewById(R.id.save).performClick();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        boolean ovulation = false;
        boolean period = false;
        // The next period is at most 56 days ahead; each notice comes a day before its date.
        for (int day = 0; day < 60 && !period; day++) {
            ShadowSystemClock.advanceBy(Duration.ofDays(1));
            shadowOf(Looper.getMainLooper()).idle();
            Notification shown = shadowOf(manager).getNotification(9527);
            String text = shown == null ? "" : String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
            ovulation |= text.startsWith("预测排卵期");
            period = text.startsWith("预测经期");
        }
        assertTrue(ovulation);
        assertTrue(period);
    }
}
