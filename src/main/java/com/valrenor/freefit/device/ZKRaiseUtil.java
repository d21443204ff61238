/*
 * Decodes a 20-byte settings reply from the device into the single stored FreeFitDeviceSettings
 * row, saves it and posts it on EventBus. A reply of any other length changes nothing and posts
 * nothing.
 */
package com.valrenor.freefit.device;

import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.event.EventManager;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZKRaiseUtil {
    private static ZKRaiseUtil util;
    String TAG = "ZKAlarmUtil";

    public static ZKRaiseUtil getInstance() {
        if (util == null) {
            util = new ZKRaiseUtil();
        }
        return util;
    }

    public void setData(byte[] btResponse) {


        // Reuses the first stored row so that fields this reply does not carry keep their values;
        // when there are no rows, a fresh object is filled instead.
        List<FreeFitDeviceSettings> list = DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().abstractDao().loadAll();
        FreeFitDeviceSettings freeFitDeviceSettings = null;
        if (list.size() > 0) {
            freeFitDeviceSettings = list.get(0);
        } else {
            freeFitDeviceSettings = new FreeFitDeviceSettings();
        }

        if (btResponse.length == 20 && freeFitDeviceSettings != null) {
            // Forcing id 1 makes insertOrReplace overwrite the same row rather than add one per
            // reply.
            freeFitDeviceSettings.setId(Long.valueOf(1));
            freeFitDeviceSettings.setLongTimeSit((btResponse[4]&0xFF));
            freeFitDeviceSettings.setEnableLongTimeSit(btResponse[5] == 0x01);
            freeFitDeviceSettings.longTimeDrinkWater = (btResponse[6]&0xFF);
            freeFitDeviceSettings.enableDrinkWater = btResponse[7] == 0x01;
            // Bytes 8 to 11 are the start hour, start minute, end hour and end minute; for
            // example, bytes 8, 0, 22, 30 give "08:00-22:30".
            freeFitDeviceSettings.remindDrinkTime = String.format("%02d:%02d",(btResponse[8]&0xFF),(btResponse[9]&0xFF)) + "-"
                    + String.format("%02d:%02d",(btResponse[10]&0xFF),(btResponse[11]&0xFF));
            freeFitDeviceSettings.setHandsUpScreenOn(btResponse[16]);

            // Bytes 17 and 18 are bit masks with one app per bit, counting from the lowest; for
            // example, byte 17 = 0x05 sets Skype and call notices to 1 and the other six to 0, and
            // bit 6 of byte 18 is not read.
            if (Hawk.get("is_support_upload_message", false)) {
                int bt17 = btResponse[17] & 255;
                int bt18 = btResponse[18] & 255;


                freeFitDeviceSettings.setSkype(bt17 & 1);
                freeFitDeviceSettings.setLine(bt17 >> 1 & 1);
                freeFitDeviceSettings.setCallNotice(bt17 >> 2 & 1);
                freeFitDeviceSettings.setSmsNotice(bt17 >> 3 & 1);
                freeFitDeviceSettings.setWeChat(bt17 >> 4 & 1);
                freeFitDeviceSettings.setQq(bt17 >> 5 & 1);
                freeFitDeviceSettings.setKakaoTalk(bt17 >> 6 & 1);
                freeFitDeviceSettings.setFacebook(bt17 >> 7 & 1);

                freeFitDeviceSettings.setTwittere(bt18 & 1);
                freeFitDeviceSettings.setWhatsApp(bt18 >> 1 & 1);
                freeFitDeviceSettings.setLinkedIn(bt18 >> 2 & 1);
                freeFitDeviceSettings.setInstagram(bt18 >> 3 & 1);
                freeFitDeviceSettings.Zalo = bt18 >> 4 & 1;
                freeFitDeviceSettings.Messenger = bt18 >> 5 & 1;
                freeFitDeviceSettings.setOtherPush(bt18 >> 7 & 1);

            }

            DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().insertOrReplace(freeFitDeviceSettings);
            // The posted event carries the same object that was just saved.
            EventBus.getDefault().post(new EventManager.onRealTimeRaiseData(freeFitDeviceSettings));
        }


    }


}
