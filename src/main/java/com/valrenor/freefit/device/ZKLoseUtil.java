/*
 * Handles two device replies. A settings frame is decoded into a single FreeFitCMDSetSettings row
 * that replaces all stored rows and is posted on EventBus. A name frame sets the Hawk
 * "DEVICE_NAME" only when none is stored yet. Every field is read as an unsigned byte.
 */
package com.valrenor.freefit.device;

import android.text.TextUtils;
import android.util.Log;

import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.utils.DataUtils;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public class ZKLoseUtil {
    private static ZKLoseUtil util;
    String TAG = "ZKAlarmUtil";

    public static ZKLoseUtil getInstance() {
        if (util == null) {
            util = new ZKLoseUtil();
        }
        return util;
    }

    /**
     * data must hold at least 4 bytes, since bytes 2 and 3 are read without a check.
     */
    public void setData(byte[] data) {
        // Clearing first leaves only the row inserted below.
        DBManager.INSTANCE.getMFreeFitCmdSetSettingsManager().deleteAll();
        FreeFitCMDSetSettings settings = new FreeFitCMDSetSettings();
        settings.setNotDisturb(data[2] & 0xFF);
        settings.setAntiLossSwitch(data[3] & 0xFF);
        // The timer fields in bytes 4-14 are read only for frames longer than 14 bytes and when
        // one of the two Hawk support flags is set. Otherwise this method leaves them unset.
        if (data.length > 14) {
            if (Hawk.get("is_support_not_disturb_timer_switch", false) || Hawk.get("is_support_wrist_raise_screen_timer_switch", false)) {
                settings.setNotDisturbStartHour(data[4] & 0xFF);
                settings.setNotDisturbStartMin(data[5] & 0xFF);
                settings.setNotDisturbEndHour(data[6] & 0xFF);
                settings.setNotDisturbEndMin(data[7] & 0xFF);
                settings.setNotDisturbSelectTimeSwitch(data[8] & 0xFF);
                settings.setHandsUpScreenOnSwitch(data[9] & 0xFF);
                settings.setHandsUpScreenOnSelectTimeSwitch(data[10] & 0xFF);
                settings.setHandsUpScreenOnSelectTimeStartHour(data[11] & 0xFF);
                settings.setHandsUpScreenOnSelectTimeStartMin(data[12] & 0xFF);
                settings.setHandsUpScreenOnSelectTimeEndHour(data[13] & 0xFF);
                settings.setHandsUpScreenOnSelectTimeEndMin(data[14] & 0xFF);
            }
        }
        // The insert result is only logged.
        boolean b = DBManager.INSTANCE.getMFreeFitCmdSetSettingsManager().insertOrReplace(settings);
        EventBus.getDefault().post(new EventManager.onRealTimeCMDSetData(settings));
        Log.e("AAAAAAAAAAAAAAAAAAAAA", "setData:   settings:" + settings.toString() + "---b:" + b);
    }


    public void setDeviceName(byte[] data) {
        if (data == null || data.length < 4) {
            return;
        }
        // Bytes 2-3 give the big-endian name length, which must equal the bytes that follow. For
        // example, a 10-byte frame needs 0x00 0x06.
        int lengths = ((data[2] & 0xFF) << 8) + (data[3] & 0xFF);
        if (lengths != data.length - 4) {
            return;
        }
        byte[] bytes = new byte[data.length - 4];
        System.arraycopy(data, 4, bytes, 0, bytes.length);
        // An existing name is never overwritten. The bytes are decoded with the platform default
        // charset and passed to changedName along with DEVICE_MODE, which defaults to 0.
        if (TextUtils.isEmpty(Hawk.get("DEVICE_NAME", ""))) {
            int devicemode = Hawk.get("DEVICE_MODE", 0);
            String name = DataUtils.changedName(new String(bytes), devicemode);
            Hawk.put("DEVICE_NAME", name);
        }

    }
}
