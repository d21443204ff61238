package com.valrenor.freefit.device;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.device.bean.BloodSugarBean;
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings;
import com.valrenor.freefit.device.inter.IFreeFitCommand;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.me.prayer.util.PrayerConfig;
import com.valrenor.freefit.module.zwsvibe.bean.BarrageBean;
import com.valrenor.freefit.utils.ColorUtils;
import com.valrenor.freefit.utils.DataUtils;
import com.valrenor.freefit.utils.HexString;
import com.orhanobut.hawk.Hawk;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FreeFitDevice extends BluetoothLEDevice implements IFreeFitCommand, BluetoothDeviceDataCallback {

    private List<byte[]> sendDatas = new ArrayList<>();
    private final List<BarrageBean> barrages = new ArrayList<>();

    private byte[] byteBarrage;

    private void onBarrage(byte[] data) {
        if (data == null || data.length < 9) return;
        if (data[1] == 0x00) {
            try {
                byte[] temp = new byte[data.length - 9];
                System.arraycopy(data, 9, temp, 0, data.length - 9);
                if (byteBarrage == null) {
                    byteBarrage = temp;
                } else {
                    byte[] all = new byte[byteBarrage.length + temp.length];
                    System.arraycopy(byteBarrage, 0, all, 0, byteBarrage.length);
                    System.arraycopy(temp, 0, all, byteBarrage.length, temp.length);
                    byteBarrage = all;
                }
                if (data[3] == data[4]) {
                    int count = data[2] & 0xff;
                    if (count > 0 && count <= barrages.size()) {
                        int rgb565 = (data[5] & 0xff) + ((data[6] & 0xff) << 8);

                        String text = new String(byteBarrage, StandardCharsets.UTF_8);
                        System.out.println("chong-----------color====" + rgb565);
                        barrages.set(count - 1, new BarrageBean(count - 1, ColorUtils.rgb565To888(rgb565), text));
                    }
                    byteBarrage = null;
                    if (count >= Hawk.get("barrage_size", 0)) {
                        EventBus.getDefault().post(new EventManager.onBarrageData(barrages));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void getPictureBarrage() {
        byte[] cmd = new byte[3];
        cmd[0] = (byte) 0xE4;
        cmd[1] = (byte) 0x59;
        sendData(cmd);
    }

    public void getBarrage() {
        barrages.clear();
        int size = Hawk.get("barrage_size", 0);
        for (int i = 1; i <= size; i++) {
            barrages.add(new BarrageBean(i, Color.parseColor(""), ""));
        }
        byte[] cmd = new byte[2];
        cmd[0] = (byte) 0xBB;
        sendData(cmd);
    }

    public void setBarrage(String text, int count) {
        if (count > Hawk.get("barrage_size", 0))
            return;

        if (text == null || text.isEmpty()) {
            byte[] cmd = new byte[7];
            cmd[0] = (byte) 0xBB;
            cmd[1] = (byte) 0x01;
            cmd[2] = (byte) count;
            sendData(cmd);
            return;
        }
        int mtu = Hawk.get("", 20);
        if (mtu < 20) mtu = 20;

        byte[] all = text.getBytes(StandardCharsets.UTF_8);
        int length = all.length;
        int onePack = mtu - 7;
        int pack = length / onePack + (length % onePack == 0 ? 0 : 1);
        for (int i = 0; i < pack; i++) {
            int size = i == pack - 1 ? length + 7 - (pack - 1) * onePack : mtu;
            byte[] cmd = new byte[size];
            cmd[0] = (byte) 0xBB;
            cmd[1] = (byte) 0x01;
            cmd[2] = (byte) count;
            cmd[3] = (byte) pack;
            cmd[4] = (byte) (i + 1);
            cmd[5] = (byte) length;
            cmd[6] = (byte) (length >> 8);

            System.arraycopy(all, i * onePack, cmd, 7, cmd.length - 7);
            sendDatas.add(cmd);
        }

        if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
            sendJlBleDatas();
        } else {
            sendZkBleDatas();
        }
    }

    public void setBarrageColor(int index, int color) {
        if (index > Hawk.get("barrage_size", 0))
            return;

        byte[] rgb565 = ColorUtils.transColorTo565(color);
        byte[] cmd = new byte[5];
        cmd[0] = (byte) 0xBB;
        cmd[1] = (byte) 0x02;
        cmd[2] = (byte) index;
        cmd[3] = rgb565[1];
        cmd[4] = rgb565[0];
        sendData(cmd);
    }

    @Override
    public void setCMDSetSetting(FreeFitCMDSetSettings freeFitCMDSetSettings) {
        byte[] data = new byte[20];
        data[0] = (byte) 0x02;
        data[1] = (byte) 0x04;
        data[2] = (byte) freeFitCMDSetSettings.getNotDisturb();
        data[3] = (byte) freeFitCMDSetSettings.getAntiLossSwitch();
        if (Hawk.get("is_support_not_disturb_timer_switch", false)) {
            data[4] = (byte) freeFitCMDSetSettings.getNotDisturbStartHour();
            data[5] = (byte) freeFitCMDSetSettings.getNotDisturbStartMin();
            data[6] = (byte) freeFitCMDSetSettings.getNotDisturbEndHour();
            data[7] = (byte) freeFitCMDSetSettings.getNotDisturbEndMin();
            data[8] = (byte) freeFitCMDSetSettings.getNotDisturbSelectTimeSwitch();
        } else {
            data[4] = (byte) 0x00;
            data[5] = (byte) 0x00;
            data[6] = (byte) 0x23;
            data[7] = (byte) 0x59;
            data[8] = (byte) 0x00;
        }
        if (Hawk.get("is_support_wrist_raise_screen_timer_switch", false)) {
            data[9] = (byte) freeFitCMDSetSettings.getHandsUpScreenOnSwitch();
            data[10] = (byte) freeFitCMDSetSettings.getHandsUpScreenOnSelectTimeSwitch();
            data[11] = (byte) freeFitCMDSetSettings.getHandsUpScreenOnSelectTimeStartHour();
            data[12] = (byte) freeFitCMDSetSettings.getHandsUpScreenOnSelectTimeStartMin();
            data[13] = (byte) freeFitCMDSetSettings.getHandsUpScreenOnSelectTimeEndHour();
            data[14] = (byte) freeFitCMDSetSettings.getHandsUpScreenOnSelectTimeEndMin();
        } else {
            data[9] = (byte) 0x00;
            data[10] = (byte) 0x00;
            data[11] = (byte) 0x00;
            data[12] = (byte) 0x00;
            data[13] = (byte) 0x00;
            data[14] = (byte) 0x00;
        }
        for (int i = 15; i < data.length; i++) {
            data[i] = 0x00;
        }
        Log.i("FereFitDevice", "setNotification: " + HexString.bytesToHexStr(data));
        sendData(data);
    }

    public void syncBloodGlucoseBank(BloodSugarBean bloodSugarBean, int departmentId) {
        byte[] data = new byte[34];
        data[0] = (byte) 0x0e;
        data[1] = (byte) departmentId;
        try {
            getTimeByte(bloodSugarBean.getMorningBeforeTime(), bloodSugarBean.getMorningBeforeNum(), 0, data);
            getTimeByte(bloodSugarBean.getMorningEndTime(), bloodSugarBean.getMorningEndNum(), 1, data);
            getTimeByte(bloodSugarBean.getLunchBeforeTime(), bloodSugarBean.getLunchBeforeNum(), 2, data);
            getTimeByte(bloodSugarBean.getLunchEndTime(), bloodSugarBean.getLunchEndNum(), 3, data);
            getTimeByte(bloodSugarBean.getDinnerBeforeTime(), bloodSugarBean.getDinnerBeforeNum(), 4, data);
            getTimeByte(bloodSugarBean.getDinnerEndTime(), bloodSugarBean.getDinnerEndNum(), 5, data);
            getTimeByte(bloodSugarBean.getBeforeBedTime(), bloodSugarBean.getBeforeBedNum(), 6, data);
            getTimeByte(bloodSugarBean.getBeforeDawnTime(), bloodSugarBean.getBeforeDawnNum(), 7, data);

        } catch (NumberFormatException e) {
            Log.e("同步本地血糖库", "数据转换出错");
        }
        Log.e("devlog", "setNotification: 发送本地血糖库" + HexString.bytesToHexStr(data));
        sendData(data);
    }

    private void getTimeByte(String inputTime, String inputNum, int index, byte[] data) {
        if (inputTime == null || inputTime.length() < 5) {
            data[2 + index * 4] = (byte) 0xff;
            data[3 + index * 4] = (byte) 0xff;
        } else {
            data[2 + index * 4] = (byte) Integer.parseInt(inputTime.substring(0, 2));
            data[3 + index * 4] = (byte) Integer.parseInt(inputTime.substring(inputTime.length() - 2));
        }
        if (inputNum == null || inputNum.length() == 0) {
            data[4 + index * 4] = (byte) 0xff;
            data[5 + index * 4] = (byte) 0xff;
        } else {
            float num = Float.parseFloat(DataUtils.fixWeiDateNew(Double.parseDouble(inputNum))) * 100;
            data[4 + index * 4] = (byte) (Math.round(num) >> 8 & 0xff);
            data[5 + index * 4] = (byte) (Math.round(num) & 0xff);
        }
    }

    @Override
    public void querySportData(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        byte[] cmd = new byte[4];
        cmd[0] = (byte) 0x13;
        cmd[1] = (byte) (year - 2000);
        cmd[2] = (byte) month;
        cmd[3] = (byte) day;
        sendData(cmd);
    }

    @Override
    public void querySleepData(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        byte[] cmd = new byte[4];
        cmd[0] = (byte) 0x15;
        cmd[1] = (byte) (year - 2000);
        cmd[2] = (byte) month;
        cmd[3] = (byte) day;
        Log.e("FereFitDevice", "querySleepData: " + year + "-" + month + "-" + day);
        sendData(cmd);
    }

    public void sendCall(int type, String phone, String code) {
        if (phone == null) {
            phone = "";
        }
        if (code == null) {
            code = "";
        }
        byte[] allPhone = new byte[0];
        byte[] allCode = new byte[0];
        int position = 0;
        int positionCode = 0;
        try {
            allPhone = phone.getBytes(StandardCharsets.UTF_8);
            allCode = code.getBytes(StandardCharsets.UTF_8);

            position = !TextUtils.isEmpty(phone) ? allPhone.length : 0;
            positionCode = !TextUtils.isEmpty(code) ? allCode.length : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] cmd = new byte[4 + position + positionCode];
        cmd[0] = (byte) 0x55;
        cmd[1] = (byte) type;
        cmd[2] = (byte) position;
        System.arraycopy(allPhone, 0, cmd, 3, position);
        cmd[3 + position] = (byte) positionCode;
        if (positionCode != 0) {
            System.arraycopy(allCode, 0, cmd, 4 + position, positionCode);
        }
        sendData(cmd);
    }

    public void queryBlueName() {
        byte[] data = new byte[]{};
        sendData(data);

    }

    public void queryAnc() {
        byte[] data = new byte[]{};
        sendData(data);
    }

    public void queryAudioModel() {
        byte[] data = new byte[]{};
        sendData(data);
    }


    public void queryVolumeValue() {
        byte[] data = new byte[]{};
        sendData(data);
    }

    /**
     * 设置蓝牙名
     *
     * @param blueName 蓝牙名
     */
    public void setBlueName(String blueName) {
        String blueNames = blueName == null ? "" : blueName;
        byte[] bytes = blueNames.getBytes(StandardCharsets.UTF_8);
        if (bytes.length >= 15 && !Hawk.get("is_support_blue_32", false) || bytes.length >= 32 && Hawk.get("is_support_blue_32", false))
            return;
        byte[] cmd = new byte[bytes.length + 6];
        cmd[0] = (byte) 0xFB;
        cmd[1] = (byte) 0x04;
        cmd[2] = (byte) 0x01;
        cmd[3] = (byte) (bytes.length + 6);
        //赋值
        System.arraycopy(bytes, 0, cmd, 4, bytes.length);
        int c = 0;
        for (byte b : cmd) c += b & 0xFF;
        cmd[cmd.length - 2] = (byte) c;
        cmd[cmd.length - 1] = (byte) (c >> 8);
        sendData(cmd);
    }

    public void setSteps(int type, int value) {
        byte[] cmd = new byte[10];
        cmd[0] = (byte) 0xFB;
        cmd[1] = (byte) 0x0B;
        cmd[2] = (byte) type;
        cmd[3] = 10;
        cmd[4] = (byte) value;
        cmd[5] = (byte) (value >> 8);
        cmd[6] = (byte) (value >> 16);
        cmd[7] = (byte) (value >> 24);
        int c = 0;
        for (byte b : cmd) c += b & 0xFF;
        cmd[cmd.length - 2] = (byte) c;
        cmd[cmd.length - 1] = (byte) (c >> 8);
        sendData(cmd);
    }

    public void selectSticker() {
        byte[] cmd = new byte[]{};
        sendData(cmd);
    }

    public void setSticker(int index) {
        byte[] cmd = new byte[4];
        cmd[0] = (byte) 0xBC;
        cmd[1] = (byte) 0x01;
        cmd[2] = (byte) index;
        cmd[3] = (byte) (index >> 8);
        sendData(cmd);
    }


    /**
     * 设置 降噪 透传 关闭
     *
     * @param ancSetting ancSetting
     */
    public void setAnc(int ancSetting) {
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0xFB;
        bytes[1] = (byte) 0x05;
        bytes[2] = (byte) 0x01;
        bytes[3] = (byte) 0x07;
        bytes[4] = (byte) ancSetting;
        int c = 0;
        for (byte b : bytes) c += b & 0xFF;
        bytes[bytes.length - 2] = (byte) c;
        bytes[bytes.length - 1] = (byte) (c >> 8);
        sendData(bytes);
    }

    /**
     * 设置 祈祷开关
     *
     * @param prayerSwitch prayerSwitch
     */
    public void setPrayerSwitch(int prayerSwitch) {
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xBA;
        bytes[1] = (byte) 0x01;
        bytes[2] = (byte) prayerSwitch;
        sendData(bytes);
    }

    /**
     * 祈祷时间设置
     */
    public void setPrayerTime() {
        String weatherData = Hawk.get("WEATHER_DATA", "");
        if (TextUtils.isEmpty(weatherData)) {
            return;
        }
        String[] split = weatherData.split("--");
        if (split.length != 3) return;
        double latitude, longitude;
        try {
            latitude = Double.parseDouble(split[0]);
            longitude = Double.parseDouble(split[1]);
        } catch (Exception e) {
            return;
        }
        byte[] bytes = new byte[43];
        bytes[0] = (byte) 0xBA;
        bytes[1] = (byte) 0x02;
        /*
         * 经度：符号（负数 1，正数 0）+ 整数部分 + 小数部分后四位（两个字节）
         * */
        bytes[2] = (byte) (longitude >= 0 ? 0 : 1);
        bytes[3] = (byte) Math.abs((int) longitude);
        bytes[4] = (byte) ((int) (Math.abs(longitude) * 1e4) % 10000);
        bytes[5] = (byte) ((int) (Math.abs(longitude) * 1e4) % 10000 >> 8);
        /*
         * 纬度：符号（负数 1，正数 0）+ 整数部分 + 小数部分后四位（两个字节）
         * */
        bytes[6] = (byte) (latitude >= 0 ? 0 : 1);
        bytes[7] = (byte) Math.abs((int) latitude);
        bytes[8] = (byte) ((int) (Math.abs(latitude) * 1e4) % 10000);
        bytes[9] = (byte) ((int) (Math.abs(latitude) * 1e4) % 10000 >> 8);
        /*
         * 时区：偏移秒数，四个字节，低位在前
         * */
        int timeZone = Calendar.getInstance().getTimeZone().getOffset(new Date().getTime()) / 1000;
        bytes[10] = (byte) ((timeZone) & 0xFF);
        bytes[11] = (byte) ((timeZone >> 8) & 0xFF);
        bytes[12] = (byte) ((timeZone >> 16) & 0xFF);
        bytes[13] = (byte) ((timeZone >> 24) & 0xFF);

        PrayerConfig prayerConfig = PrayerConfig.valueOf(Hawk.get("prayer_set_name", ""));
        double fajrAngle = prayerConfig.getFajrAngle();
        double asrAngle = prayerConfig.getAsrFactor();
        double ishaAngle = prayerConfig.getIshaAngle() != null ? prayerConfig.getIshaAngle() : 90d;
        float holidayAngle;
        if (Math.abs(latitude) > 66.5) {
            holidayAngle = 5f;
        } else if (Math.abs(latitude) > 60) {
            holidayAngle = (float) ((Math.abs(latitude) - 60) / 6.5 * (5f - 0.833) + 0.833);
        } else {
            holidayAngle = -0.833f;
        }
        /*
         * fajr：符号（负数 1，正数 0）+ 整数部分 + 小数部分后四位（两个字节）
         * */
        bytes[14] = (byte) (fajrAngle >= 0 ? 0 : 1);
        bytes[15] = (byte) Math.abs((int) fajrAngle);
        bytes[16] = (byte) ((int) (Math.abs(fajrAngle) * 1e4) % 10000);
        bytes[17] = (byte) ((int) (Math.abs(fajrAngle) * 1e4) % 10000 >> 8);
        /*
         * holidayAngle：符号（负数 1，正数 0）+ 整数部分 + 小数部分后四位（两个字节）
         * */
        bytes[18] = (byte) (holidayAngle >= 0 ? 0 : 1);
        bytes[19] = (byte) Math.abs((int) holidayAngle);
        bytes[20] = (byte) ((int) (Math.abs(holidayAngle) * 10000.0F) % 10000);
        bytes[21] = (byte) ((int) (Math.abs(holidayAngle) * 10000.0F) % 10000 >> 8);
        /*
         * asr 系数：一个字节，整数部分
         * */
        bytes[22] = (byte) Math.abs((asrAngle));
        /*
         * holidayAngle：符号（负数 1，正数 0）+ 整数部分 + 小数部分后四位（两个字节）
         * */
        bytes[23] = (byte) (holidayAngle >= 0 ? 0 : 1);
        bytes[24] = (byte) Math.abs((int) holidayAngle);
        bytes[25] = (byte) ((int) (Math.abs(holidayAngle) * 10000.0F) % 10000);
        bytes[26] = (byte) ((int) (Math.abs(holidayAngle) * 10000.0F) % 10000 >> 8);
        /*
         * ishaA：符号（负数 1，正数 0）+ 整数部分 + 小数部分后四位（两个字节）
         * */
        bytes[27] = (byte) (ishaAngle >= 0 ? 0 : 1);
        bytes[28] = (byte) Math.abs((int) ishaAngle);
        bytes[29] = (byte) ((int) (Math.abs(ishaAngle) * 1e4) % 10000);
        bytes[30] = (byte) ((int) (Math.abs(ishaAngle) * 1e4) % 10000 >> 8);
        /*
         * 各时间调整：符号（负数 1，正数 0）+ 绝对值
         */
        bytes[31] = (byte) (prayerConfig.getFajrTime() >= 0 ? 0 : 1);
        bytes[32] = (byte) Math.abs((int) prayerConfig.getFajrTime());
        bytes[33] = (byte) (prayerConfig.getSunriseTime() >= 0 ? 0 : 1);
        bytes[34] = (byte) Math.abs((int) prayerConfig.getSunriseTime());
        bytes[35] = (byte) (prayerConfig.getDhuhrTime() >= 0 ? 0 : 1);
        bytes[36] = (byte) Math.abs((int) prayerConfig.getDhuhrTime());
        bytes[37] = (byte) (prayerConfig.getAsrTime() >= 0 ? 0 : 1);
        bytes[38] = (byte) Math.abs((int) prayerConfig.getAsrTime());
        bytes[39] = (byte) (prayerConfig.getMaghribTime() >= 0 ? 0 : 1);
        bytes[40] = (byte) Math.abs((int) prayerConfig.getMaghribTime());
        bytes[41] = (byte) (prayerConfig.getIshaTime() >= 0 ? 0 : 1);
        bytes[42] = (byte) Math.abs((int) prayerConfig.getIshaTime());

        sendData(bytes);
    }

    /**
     * 寻找耳机 开关
     *
     * @param prayerSwitch prayerSwitch
     */
    public void findHeadphones(int prayerSwitch) {
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0xFB;
        bytes[1] = (byte) 0x06;
        bytes[2] = (byte) 0x01;
        bytes[3] = (byte) 0x07;
        bytes[4] = (byte) prayerSwitch;
        int c = 0;
        for (byte b : bytes) c += b & 0xFF;
        bytes[bytes.length - 2] = (byte) c;
        bytes[bytes.length - 1] = (byte) (c >> 8);
        sendData(bytes);
    }

    /**
     * 音频模式设置
     *
     * @param audioModel
     */
    public void setAudioModel(int audioModel) {
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0xFB;
        bytes[1] = (byte) 0x07;
        bytes[2] = (byte) 0x01;
        bytes[3] = (byte) 0x07;
        bytes[4] = (byte) audioModel;
        int c = 0;
        for (byte b : bytes) c += b & 0xFF;
        bytes[bytes.length - 2] = (byte) c;
        bytes[bytes.length - 1] = (byte) (c >> 8);
        sendData(bytes);
    }

    /**
     * 设置最大音量
     *
     * @param maxVolumeValue
     */
    public void setVolumeMaxValue(int maxVolumeValue) {
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0xFB;
        bytes[1] = (byte) 0x08;
        bytes[2] = (byte) 0x01;
        bytes[3] = (byte) 0x07;
        bytes[4] = (byte) maxVolumeValue;
        int c = 0;
        for (byte b : bytes) c += b & 0xFF;
        bytes[bytes.length - 2] = (byte) c;
        bytes[bytes.length - 1] = (byte) (c >> 8);
        sendData(bytes);
    }

    @Override
    public void queryMeasureData(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        byte[] cmd = new byte[4];
        cmd[0] = (byte) 0x16;
        cmd[1] = (byte) (year - 2000);
        cmd[2] = (byte) month;
        cmd[3] = (byte) day;
        sendData(cmd);
    }

}
