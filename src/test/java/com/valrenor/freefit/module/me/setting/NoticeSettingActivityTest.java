package com.valrenor.freefit.module.me.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticeSettingActivityTest {

    @Test
    public void aSwitchTurnedOnIsStoredWhereTheNotificationRelayReadsIt() {
        NoticeSettingActivity activity = Robolectric.buildActivity(NoticeSettingActivity.class).setup().get();
        assertFalse(Hawk.get("whatsapp_switch", false));

        activity.findViewById(R.id.switch_whatsapp).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Hawk.get("whatsapp_switch", false));
        // Calls stay on, the other apps stay off.
        assertTrue(Hawk.get("CALL_SWITCH", false));
        assertFalse(Hawk.get("line_switch", false));
        List<FreeFitDeviceSettings> rows = DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().getQueryBuilder().list();
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).getWhatsApp());
        assertEquals(0, rows.get(0).getLine());
    }

    @Test
    public void messengerAndZaloRowsShowOnlyOnWatchesThatReportThem() {
        Hawk.put("has_messenger", true);
        Hawk.put("has_zalo", false);
        NoticeSettingActivity activity = Robolectric.buildActivity(NoticeSettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_messenger).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_zalo).getVisibility());
    }
}
