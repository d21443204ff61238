/*
 * Parses the watch's alarm-list frame into FreeFitClockInfo rows, saves them through the
 * clock-info manager and posts them on EventBus. The alarm count comes from byte 14. It is
 * corrected from the payload length and capped by the Hawk "clock_number" limit, or by 5 when
 * App.isIenjoy() is true. Fixed 4-byte entries are then read starting at offset 2. Weekday labels
 * are loaded from string resources once and reused.
 */
package com.valrenor.freefit.device;

import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitClockInfo;
import com.valrenor.freefit.event.EventManager;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ZKAlarmUtil {
    private static ZKAlarmUtil util;
    String TAG = "ZKAlarmUtil";
    String[] dayStrings;

    public static ZKAlarmUtil getInstance() {
        if (util == null) {
            util = new ZKAlarmUtil();
        }
        return util;
    }

    public void setData(byte[] data) {
        // Frames shorter than 15 bytes are ignored, because byte 14 is read unconditionally.
        if (data == null || data.length < 15) return;
        int alarmNumber = (data[14] & 0xFF);

        // The frame length less 3 must be a multiple of 4. For example, a 23-byte frame gives 20,
        // which is room for 5 entries.
        int length = data.length - 3;
        if (length % 4 != 0) {
            return;
        }

        int delivery = length / 4;
        initDayStrings();
        // The stored limit defaults to 3 and is raised to at least 3.
        int clock_number = Hawk.get("clock_number", 3);
        if (clock_number<3){
            clock_number=3;
        }
        // With the limit at 3, a count byte that disagrees with the length is replaced by
        // length/4. For example, a 15-byte frame with byte 14 = 7 yields 3 alarms.
        if (length != alarmNumber * 4&&clock_number==3) {
            alarmNumber = delivery;
        }

        List<FreeFitClockInfo> list = new ArrayList<>();
        int min;
        if (App.getInstance().isIenjoy()){
             min = Math.min(alarmNumber, 5);
        }else {
            min = Math.min(alarmNumber, clock_number);
        }
        // Each entry is mode, hour, minute and repeat mask, in that order.
        int offset = 2;
        for (int i = 0; i < min; i++) {
            // Stops early if the frame ends before a whole 4-byte entry.
            if (data.length < offset + 4) {
                break;
            }
            FreeFitClockInfo clockInfo = new FreeFitClockInfo();
            StringBuilder stringBuilder = new StringBuilder();
            byte alarmMode = data[offset];
            byte hour = data[offset + 1];
            byte min1 = data[offset + 2];
            byte repeat = data[offset + 3];

            offset += 4;
            // After the third entry, one byte is skipped. The fourth entry therefore starts at 15,
            // past byte 14, which holds the count.
            if (i == 2) {
                offset += 1;
            }
            // Repeat bit j maps to dayStrings[j], Monday first. For example, a mask of 0x41 (bits
            // 0 and 6) gives "Monday   Sunday".
            for (int j = 0; j < 7; j++) {
                int index = 1 << j;
                if ((repeat & index) != 0) {
                    stringBuilder.append(dayStrings[j]).append("   ");
                }
            }
            String repeatStr = stringBuilder.toString().trim();
            // Ids run 1..n, so each sync replaces the same slots through insertOrReplaceList.
            clockInfo.setId(i + 1L);
            clockInfo.setHour(String.format(Locale.getDefault(), "%02d", hour));
            clockInfo.setMinute(String.format(Locale.getDefault(), "%02d", min1));
            clockInfo.setControl(alarmMode);
            clockInfo.setRepeat(repeatStr);
            String format = String.format(Locale.getDefault(), "%02d:%02d", hour, min1);
            clockInfo.setTime(format);
            clockInfo.setRepeatCode(repeat);
            clockInfo.setAlarmName("");
            list.add(clockInfo);
        }
        DBManager.INSTANCE.getMFreeFitClockInfoManager().insertOrReplaceList(list);
        EventBus.getDefault().post(new EventManager.onRealTimeAlarmData(list));
    }

    private void initDayStrings() {
        // The label order must match the repeat-bit order, bit 0 Monday through bit 6 Sunday.
        if (dayStrings == null) {
            dayStrings = new String[]{App.getInstance().getResources().getString(R.string.monday),
                    App.getInstance().getResources().getString(R.string.tuesday),
                    App.getInstance().getResources().getString(R.string.wednesday),
                    App.getInstance().getResources().getString(R.string.thursday),
                    App.getInstance().getResources().getString(R.string.friday),
                    App.getInstance().getResources().getString(R.string.saturday),
                    App.getInstance().getResources().getString(R.string.sunday)};

        }
    }
}
