package com.valrenor.freefit.device;
import android.content.Intent;
import android.util.Log;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.bean.WomenHealthBean;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitHeartBloodOxygen;
import com.valrenor.freefit.device.bean.FreeFitRealTimeHeartRate;
import com.valrenor.freefit.device.bean.FreeFitRealTimeMeasureInfo;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;
import com.valrenor.freefit.device.bean.FreeFitSportPacketBean;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.bean.QRCodeBean;
import com.valrenor.freefit.device.inter.IFreeFitCommand;
import com.valrenor.freefit.device.util.ParseDeviceDataUtil;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.home.util.GpsUtils;
import com.valrenor.freefit.notification.NotificationMonitor;
import com.valrenor.freefit.utils.ByteUtil;
import com.valrenor.freefit.utils.DataUtils;
import com.valrenor.freefit.utils.DateUtils;
import com.orhanobut.hawk.Hawk;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

/**
 * Device-side handler that turns incoming packets into EventBus events, DataCallback calls and
 * greenDAO rows, and splits outgoing text into packets. Byte 0 of each packet is a command id; the
 * handlers below read fields from byte 1 onward.
 */
public class FreeFitDevice extends BluetoothLEDevice implements IFreeFitCommand, BluetoothDeviceDataCallback {

    private DataCallback dataCallback;


    // 运动中心数据处理，记录缓存心率（心率、心率时间戳）
    private List<String> heartRateList = new ArrayList<>();
    /**
     * Kept in step with heartRateList: the entry at each index holds the timestamp in milliseconds
     * for the heart rate at the same index.
     */
    private List<String> heartRateTimeList = new ArrayList<>();
    /**
     * Outgoing packets waiting to be sent. setAiTranslateData only appends to this list.
     */
    private List<byte[]> sendDatas = new ArrayList<>();


    WomenHealthBean bean = new WomenHealthBean();

    boolean isSysGpsInfo = false;
// ZWS-VIBE 数据解析


    private void onZwsvibeData(byte[] data) {
        System.out.println("dev----------onZwsvibeData==" + Arrays.toString(data));
        if (data == null || data.length < 3) {
            return;
        }
        int state = data[1] & 0xFF;
        int flag = data[2] & 0xFF;

        // Only replies with flag 2 or 3 go on. The step reply (state 11) goes on whatever its flag
        // is.
        if (flag != 2 && flag != 3 && state != 11) {
            return;
        }
        switch (state) {

            case 1:    //eq调整返回
                EventBus.getDefault().post(new EventManager.OnZwsvibeEqData(data));
                break;
            case 2:    //按键指令返回
                EventBus.getDefault().post(new EventManager.OnZwsvibeKeyCodeData(data));
                break;

            case 3:    //电池电量返回
                if (data.length < 8)
                    return;
                // The high bit of each earbud byte is a status flag and the low 7 bits are the
                // level. For example 0xE4 means the flag is set and the level is 0x64 = 100.
                boolean isCharging = (data[4] & 0x80) == 0x80;
                boolean isFullCharge = (data[5] & 0x80) == 0x80;
                int leftElec = data[4] & 0x7F;
                int rightElec = data[5] & 0x7F;
                EventBus.getDefault().post(new EventManager.OnZwsvibeBatteryData(leftElec, rightElec, isCharging, isFullCharge));
                break;


            case 4:    //蓝牙名称返回
                if (data.length > 6) {
                    // The name starts at byte 4 and leaves out the last two bytes. A 10-byte
                    // packet gives a 4-byte name from bytes 4 to 7.
                    byte[] btName = new byte[data.length - 6];
                    System.arraycopy(data, 4, btName, 0, btName.length);
                    String blueName = new String(btName, StandardCharsets.UTF_8);
                    EventBus.getDefault().post(new EventManager.OnZwsvibeBlueName(blueName));
                } else {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeBlueName(""));
                }
                break;


            case 5:    //ANC模式返回
                // Packets shorter than 7 bytes have no value byte, so a fixed default is posted
                // instead.
                if (data.length >= 7) {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeAncIndex(data[4] & 0xff));
                } else {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeAncIndex(1));
                }
                break;



            case 6:    //查找耳机返回
                if (data.length >= 7) {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeFindHeadphones(data[4] & 0xff));
                } else {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeFindHeadphones(0));
                }
                break;



            case 7:    //音乐模式返回
                if (data.length >= 7) {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeAudioModel(data[4] & 0xff));
                } else {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeAudioModel(0));
                }
                break;



            case 8:    //音量返回

                if (data.length >= 7) {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeVolumeValue(data[4] & 0xff));
                } else {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeVolumeValue(10));
                }
                break;


            case 9://测量状态返回
                if (data.length < 9)
                    return;
                int measureState = data[4] & 0xff;
                int heartRate = data[5] & 0xff;
                int spo2 = data[6] & 0xff;
                EventBus.getDefault().post(new EventManager.OnMeasurement(measureState, heartRate, spo2));
                break;


            case 11:   //获取步数返回
                if (data.length < 6)
                    return;
                EventBus.getDefault().post(new EventManager.OnGetStep());
                break;


            default:
                break;
        }
    }


    public void setAiTranslateData(String AiData, int index) {
        if (AiData == null || AiData.isEmpty())
            return;
        if (!Hawk.get("is_support_ai_send_translation", true)) {
            return;
        }

        // Each packet has a 4-byte header, so the payload is the MTU minus 4. The default MTU of
        // 20 gives 16 bytes.
        int byteMtu = Hawk.get("send_mtu", 20) - 4;
        String datas = NotificationMonitor.getData(AiData, 500);
        byte[] dataBytes = datas.getBytes(StandardCharsets.UTF_8);

        // This is a ceiling division. 40 bytes at 16 per packet gives 2 + 1 = 3 packets, and the
        // last one carries 8 bytes.
        int count = dataBytes.length / byteMtu + (dataBytes.length % byteMtu == 0 ? 0 : 1); //包总数

        for (int i = 0; i < count; i++) {
            int sendSize;
            if (i == count - 1) {
                sendSize = dataBytes.length - i * byteMtu;
            } else {
                sendSize = byteMtu;
            }

            byte[] sendBytes = new byte[sendSize + 4];
            sendBytes[0] = (byte) 0xb8;
            sendBytes[1] = (byte) index;
            // The packet count and the 1-based sequence number each fit in a single byte.
            sendBytes[2] = (byte) count; //包总数
            sendBytes[3] = (byte) (i + 1); //包序号
            System.arraycopy(dataBytes, i * byteMtu, sendBytes, 4, sendSize);
            sendDatas.add(sendBytes);
        }

        // Which sender runs depends on the stored device mode.
        if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
            sendJlBleDatas();
        }else {
            sendZkBleDatas();
        }
    }

    /**
     * 相机控制数据，状态为1时原样回发
     */
    private void onZwsvibeCameraData(byte[] data) {
        EventBus.getDefault().post(new EventManager.OnZwsvibeCameraData(data));
        if (data.length > 1) {
            // When state is 1, the same packet is sent back to the device unchanged.
            switch (data[1]) {
                case 1:
                    sendData(data);
                    break;
            }
        }
    }

    /**
     * 运动状态
     */
    private void onSportStatus(int status) {
        EventBus.getDefault().post(new EventManager.OnSportStatus(status));
    }

    /**
     * 运动中发送过来的心率数据
     */
    private void onSportHeartData(FreeFitSportPacketBean bean, byte[] data) {
        int heartTimeUI = bean.getSportHeartRateInterval();
        // Bytes 3-4 hold a big-endian packet counter. Counter 0 starts a new session, so the
        // cached rates and times are cleared first.
        int count = ((data[3] & 0xff) << 8) + (data[4] & 0xff);
        if (count == 0) {
            heartRateList.clear();
            heartRateTimeList.clear();
        }
        //秒
        long heartOldTime = (count * 15 * heartTimeUI);
        for (int i = 5; i < data.length; i++) {
            heartOldTime = heartOldTime + heartTimeUI;
            int eachData = data[i] & 0xff;
            // Samples of 0 and 0xFF are dropped. The time has already moved on, so the gap remains
            // in the timeline.
            if (eachData == 0 || eachData == 0xFF) {
                continue;
            }
            heartRateList.add(eachData + "");
            long currentTime = heartOldTime * 1000L; //转为ms
            heartRateTimeList.add(currentTime + "");
        }
        // The bean gets copies, so later changes to the caches don't affect it.
        bean.setHeartRateList(new ArrayList<>(heartRateList));
        bean.setHeartRateTimeList(new ArrayList<>(heartRateTimeList));
    }

    /**
     * 回复收到时间
     */
    private void onSyncTimeAnswer(byte[] data) {
        Log.e("FereFitDevice", "onSyncTimeAnswer---SyncTimeToDeviceOver:   ");
        // The sync-over event is posted only when the status byte is 0.
        if (data[1] == 0) {
            EventBus.getDefault().post(new EventManager.SyncTimeToDeviceOver());
        }
    }

    /*
     * 血压血氧心率数据返回
     */
    private void onDeviceMeasureData(byte[] data) {
        // Layout: bytes 1-2 are a marker, bytes 3-6 are the start time in seconds, bytes 7-10 are
        // heart rate, high pressure, low pressure and oxygen, and bytes 11-18 repeat the same
        // fields for the end record.
        if(data.length >= 19) {
            byte dataStart1 = data[1];
            byte dataStart2 = data[2];
            byte[] startTime = new byte[4];
            byte hr1 = data[7];
            byte hp1 = data[8];
            byte lp1 = data[9];
            byte oxygen1 = data[10];
            byte[] endTime = new byte[4];
            byte hr2 = data[15];
            byte hp2 = data[16];
            byte lp2 = data[17];
            byte oxygen2 = data[18];
            System.arraycopy(data, 3, startTime, 0, 4);
            System.arraycopy(data, 11, endTime, 0, 4);
            // A marker of 0xFF 0xFF means the transfer is finished. In that case bytes 3-6 hold
            // the timestamp reported with the finish event.
            if (dataStart1 == (byte) 0xFF && dataStart2 == (byte) 0xFF) {
                EventBus.getDefault().post(new EventManager.MeasureDetailOver(ByteUtil.bytes2Int(startTime) * 1000L));
            } else {
                FreeFitHeartBloodOxygen startTimeBean = new FreeFitHeartBloodOxygen();
                FreeFitHeartBloodOxygen endTimeBean = new FreeFitHeartBloodOxygen();

                // The device sends seconds. The 1000L factor makes this a long multiplication, so
                // the millisecond value does not overflow int.
                long start = ByteUtil.bytes2Int(startTime) * 1000L;
                long end = ByteUtil.bytes2Int(endTime) * 1000L;

                startTimeBean.setTimeInMillis(start);
                startTimeBean.setHeartRate(hr1);
                startTimeBean.setHighBloodPressure(hp1);
                startTimeBean.setLowBloodPressure(lp1);
                startTimeBean.setBloodOxygen(oxygen1);
                // The same heart rate byte is passed for four parameters of the save call.
                saveHeartRateBloodPressureAndOxygen(start, hr1, hr1, hr1, hr1, oxygen1, hp1, lp1, 0);

                endTimeBean.setTimeInMillis(end);
                endTimeBean.setHeartRate(hr2);
                endTimeBean.setHighBloodPressure(hp2);
                endTimeBean.setLowBloodPressure(lp2);
                endTimeBean.setBloodOxygen(oxygen2);

                saveHeartRateBloodPressureAndOxygen(end, hr2, hr2, hr2, hr2, oxygen2, hp2, lp2, 0);

            }
        }
    }

    // 详细计步信息
    private void onSportDetailData(byte[] data) {
        // Layout: bytes 1-4 are year offset, month, day and hour; bytes 5-8 are steps, bytes 9-10
        // calories and bytes 11-14 distance.
        if(data.length >= 15) {
            byte year1 = data[1]; // 年份：00代表2000
            byte month1 = data[2]; //月份（0x01 0x0C）
            byte day = data[3];//日(0x01 0x1F)
            byte hour = data[4];
            byte[] constantSteps = new byte[4];
            byte[] constantCc = new byte[2];
            byte[] constantMiles = new byte[4];
            System.arraycopy(data, 5, constantSteps, 0, 4);
            System.arraycopy(data, 9, constantCc, 0, 2);
            System.arraycopy(data, 11, constantMiles, 0, 4);
            long step = ByteUtil.bytes2Int(constantSteps);
            long cc = ByteUtil.bytes2Short(constantCc);
            long miles = ByteUtil.bytes2Int(constantMiles);
            FreeFitStepsBean freeFitStepsBean = new FreeFitStepsBean();
            AbstractDao<FreeFitStepsBean, Long> manager = DBManager.INSTANCE.getMFreeFitStepsBeanManager().abstractDao();
            // An hour of 0xFF marks a day total. It is stored at midnight with type 1. Any other
            // hour gives an hourly record with type 0.
            if (hour == (byte) 0xFF) {
                Calendar instance = Calendar.getInstance();
                // The year is counted from 2000. Calendar months start at 0, so the device's
                // 1-based month is reduced by 1.
                instance.set(Calendar.YEAR, year1 + 2000);
                instance.set(Calendar.MONTH, month1 - 1);
                instance.set(Calendar.DAY_OF_MONTH, day);
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                long timeInMillis = instance.getTimeInMillis();

                freeFitStepsBean.setTime(DateUtils.formatTime(timeInMillis, "yyyy-MM-dd HH:mm:ss"));
                freeFitStepsBean.setTimeInMillis(instance.getTimeInMillis());
                freeFitStepsBean.setType(1); //以天为单位
            } else {
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.YEAR, year1 + 2000);
                instance.set(Calendar.MONTH, month1 - 1);
                instance.set(Calendar.DAY_OF_MONTH, day);
                instance.set(Calendar.HOUR_OF_DAY, hour);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                long timeInMillis = instance.getTimeInMillis();
                freeFitStepsBean.setTime(DateUtils.formatTime(timeInMillis, "yyyy-MM-dd HH:mm:ss"));
                freeFitStepsBean.setTimeInMillis(instance.getTimeInMillis());
                freeFitStepsBean.setType(0); //以小时为单位
            }
            freeFitStepsBean.setSteps((int) step);
            freeFitStepsBean.setMonth(month1);
            freeFitStepsBean.setYear(year1);
            freeFitStepsBean.setCalorie((int) cc);
            freeFitStepsBean.setDistance((int) miles);
            freeFitStepsBean.setAddress(Hawk.get("DEVICE", ""));
            // Records with zero steps are not stored, but a day total is still posted.
            if (step != 0) {
                manager.insertOrReplace(freeFitStepsBean);
            }
            if (hour == (byte) 0xFF) {
                EventBus.getDefault().post(new EventManager.DayTotalSteps(freeFitStepsBean));
            }
        }
    }
    //实时计步信息

    private void onRealTimeSteps(byte[] data) {
        // Layout: byte 1 must be 1 for the packet to be handled; bytes 2-5 are steps, bytes 6-7
        // calories and bytes 8-11 distance.
        if(data.length >= 12) {
            byte isReportFlag = data[1];
            if (isReportFlag == 1) {
                byte[] constantSteps = new byte[4];
                byte[] constantCc = new byte[2];
                byte[] constantMiles = new byte[4];
                System.arraycopy(data, 2, constantSteps, 0, 4);
                System.arraycopy(data, 6, constantCc, 0, 2);
                System.arraycopy(data, 8, constantMiles, 0, 4);

                long step = ByteUtil.bytes2Int(constantSteps);
                long cc = ByteUtil.bytes2Short(constantCc);
                long miles = ByteUtil.bytes2Int(constantMiles);
                AbstractDao<FreeFitStepsBean, Long> manager = DBManager.INSTANCE.getMFreeFitStepsBeanManager().abstractDao();
                // The packet has no timestamp, so the phone's current time is used and the record
                // is saved as type 2.
                long timeInMillis = System.currentTimeMillis();
                String time = DateUtils.formatTime(timeInMillis, "yyyy-MM-dd HH:mm:ss");
                FreeFitStepsBean freeFitStepsBean = new FreeFitStepsBean();
                freeFitStepsBean.setDistance((int) miles);
                freeFitStepsBean.setCalorie((int) cc);
                freeFitStepsBean.setSteps((int) step);
                freeFitStepsBean.setTimeInMillis(timeInMillis);
                freeFitStepsBean.setTime(time);
                freeFitStepsBean.setType(2);
                manager.insertOrReplace(freeFitStepsBean);
                EventBus.getDefault().post(new EventManager.RealTimeSteps(freeFitStepsBean));
            }
        }
    }

    /**
     * Layout: bytes 1-2 are a marker, bytes 3-6 the first segment start in seconds, byte 7 its
     * duration and byte 8 its type; bytes 9-14 repeat these fields for a second segment.
     */
    private void onSleepDetailData(byte[] data) {
        if(data.length >= 15) {
            byte[] sleepStart = new byte[2];
            byte[] startTime = new byte[4];
            byte[] sleepAtmosphere1 = new byte[1];
            byte[] atmosphereType1 = new byte[1];
            byte[] overTime = new byte[4];
            byte[] sleepAtmosphere2 = new byte[1];
            byte[] atmosphereType2 = new byte[1];

            System.arraycopy(data, 1, sleepStart, 0, 2);
            System.arraycopy(data, 3, startTime, 0, 4);
            System.arraycopy(data, 7, sleepAtmosphere1, 0, 1);
            System.arraycopy(data, 8, atmosphereType1, 0, 1);
            System.arraycopy(data, 9, overTime, 0, 4);
            System.arraycopy(data, 13, sleepAtmosphere2, 0, 1);
            System.arraycopy(data, 14, atmosphereType2, 0, 1);

            // A 0xFF 0xFF marker means the sleep transfer is finished. Nothing is stored in that
            // case.
            if (data[1] == (byte) 0xFF && data[2] == (byte) 0xFF) {
                EventBus.getDefault().post(new EventManager.SleepDataOver(ByteUtil.bytes2Int(startTime) * 1000L));
            } else {
                AbstractDao<FreeFitSleepBean, Long> manager = DBManager.INSTANCE.getMFreeFitSleepBeanManager()
                        .abstractDao();
                FreeFitSleepBean freeFitSleepBean = new FreeFitSleepBean();
                freeFitSleepBean.setStartTimeMillis(ByteUtil.bytes2Int(startTime) * 1000L);
                freeFitSleepBean.setSleepTime(data[7] & 0xff);
                freeFitSleepBean.setSleepType(data[8]);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis((ByteUtil.bytes2Int(startTime) * 1000L));
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                freeFitSleepBean.setYear(year);
                // Calendar months start at 0, so 1 is added to store months 1-12.
                freeFitSleepBean.setMonth(month + 1);

                freeFitSleepBean.setTimeStr
                        (DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
                freeFitSleepBean.setAddress(SPUtils.getBLEMac());
                manager.insertOrReplace(freeFitSleepBean);


                FreeFitSleepBean freeFitSleepBean2 = new FreeFitSleepBean();
                freeFitSleepBean2.setStartTimeMillis(ByteUtil.bytes2Int(overTime) * 1000L);
                freeFitSleepBean2.setSleepTime(data[13] & 0xff);
                freeFitSleepBean2.setSleepType(data[14]);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis((ByteUtil.bytes2Int(overTime) * 1000L));
                int year2 = calendar2.get(Calendar.YEAR);
                int month2 = calendar2.get(Calendar.MONTH);
                freeFitSleepBean2.setYear(year2);
                freeFitSleepBean2.setMonth(month2 + 1);
                freeFitSleepBean2.setTimeStr(DateUtils.formatTime(calendar2.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
                freeFitSleepBean2.setAddress(SPUtils.getBLEMac());
                manager.insertOrReplace(freeFitSleepBean2);

            }
        }
    }


    /**
     * 设备信息，类型5为设备名称
     */
    private void onInfoData(byte[] data) {
        if (data != null && data.length >= 2) {

            byte verInfoType = data[1];
            if (dataCallback != null) dataCallback.onInfoData(verInfoType, data[2]);
            if (verInfoType == 5) {
                // For type 5, everything from byte 2 to the end is the name, decoded with the
                // platform default charset.
                byte[] bName = new byte[data.length - 2];
                System.arraycopy(data, 2, bName, 0, bName.length);
                String name = new String(bName);
                Hawk.put("DEVICE_NAME", DataUtils.changedName(name, Hawk.get("DEVICE_MODE", 0)));
            }
        }
    }

    /**
     * 防丢器
     */
    private void onDeviceAntiLost(byte[] data) {
        if (dataCallback != null) dataCallback.onDeviceAntiLost(data[1] == 0x01);
    }

    /**
     * 实时计步开关
     */
    private void onRealTimeStepSwitch(byte open) {
        // Only the value 0x01 counts as on. Any other value counts as off.
        if (dataCallback != null) dataCallback.onRealTimeStepSwitch(((int) open & 0xff) == 0x01);
    }

    /**
     * 拍照数据，以广播转发
     */
    private void onCameraShot(byte[] data) {
        System.out.println("dev--------data==" + Arrays.toString(data));
        Intent intent = new Intent("com.thirtydays.bracelet.BROADCAST_DATA_AVAILABLE");
        intent.putExtra("com.thirtydays.bracelet.EXTRA_DATA", data);
        context.sendBroadcast(intent);
    }

    /**
     * GPS信息获取
     */
    private void onGpsLocation(byte[] data) {
        if(data == null || data.length < 2) return;
        int gpsFlag = data[1] & 0XFF;
        switch (gpsFlag) {
            case 0:
                // Flag 0 means the device is asking for GPS information. The flag is recorded
                // before the request is made.
                isSysGpsInfo = true;
                GpsUtils.getInstance(context).sysGpsInfo(this, null);
                break;
            case 1:
                if(data.length < 3) return;

                int swi = data[2] & 0xff;
                EventBus.getDefault().post(new EventManager.OnPrayerSwitch(swi == 1));
                break;
            case 2:
                EventBus.getDefault().post(new EventManager.OnPrayerTime());
                break;
        }
    }

    /**
     * 寻找手环
     */
    private void onFindBand(byte state) {
        Log.e("FereFitDevice", "Receive find band response. state:" + (int) state);
        EventBus.getDefault().post(new EventManager.onFindBand(state & 0xFF));
    }

    /**
     * 返回电量
     */
    private void onBattery(int battery) {
        if (dataCallback != null) dataCallback.onBattery(battery);

        EventBus.getDefault().post(new EventManager.onBattery(battery));
    }

    /**
     * 设置二维码
     */
    private void onSetQRCodeInfo(byte[] data) {
        EventBus.getDefault().post(new EventManager.SetQRCodeInfo(data[1] & 0xFF));
    }

    /**
     * 查询二维码
     */
    private void onGetQRCodeInfo(byte[] data) {
        QRCodeBean bean = new QRCodeBean();
        // Bits 0-2 of byte 1 mark the receipt codes. Bit 7 of byte 2 marks "other". The mask keeps
        // bit 7 correct even though the signed shift extends the sign.
        bean.receiptCode.isHasWechat = (data[1] & 0x01) == 0x01;
        bean.receiptCode.isHasAli = ((data[1] >> 1) & 0x01) == 0x01;
        bean.receiptCode.isHasPaypal = ((data[1] >> 2) & 0x01) == 0x01;
        bean.receiptCode.isHasOther = ((data[2] >> 7) & 0x01) == 0x01;

        // Bits 0-4 of byte 3 mark the personal codes. Bit 7 of byte 4 marks "other".
        bean.myQRCode.isHasWhatsApp = (data[3] & 0x01) == 0x01;
        bean.myQRCode.isHasTwitter = ((data[3] >> 1) & 0x01) == 0x01;
        bean.myQRCode.isHasFacebook = ((data[3] >> 2) & 0x01) == 0x01;
        bean.myQRCode.isHasQQ = ((data[3] >> 3) & 0x01) == 0x01;
        bean.myQRCode.isHasWechat = ((data[3] >> 4) & 0x01) == 0x01;
        bean.myQRCode.isHasOther = ((data[4] >> 7) & 0x01) == 0x01;

        EventBus.getDefault().post(new EventManager.GetQRCodeInfo(bean));
    }


    /**
     * 查询通用参数
     */
    private void onGetCommonParametInfo(byte[] data) {

        // The value is cached under "<DEVICE>_constants", so each device keeps its own copy.
        // Nothing is cached when no device is stored.
        if (Hawk.get("DEVICE") != null)
            Hawk.put(String.valueOf((Object) Hawk.get("DEVICE")) + "_constants", data[1] & 0xFF);
        EventBus.getDefault().post(new EventManager.getCommonParametInfo(data[1] & 0xFF));
    }

// 健康诊断数据解析

    /**
     * 健康检测状态
     */
    private void onHealthDiagnosisState(byte[] infoData) {
        if (infoData.length > 2) {
            byte value = infoData[1];
            // Value 0 starts a diagnosis collection. A non-zero byte 2 is reported as state 1.
            // Value 1 ends the collection.
            if (value == 0x00) {
                ParseDeviceDataUtil.start();
                if (infoData[2] == 0x00) {
                    EventBus.getDefault().post(new EventManager.onHealthDiagnosisState(infoData[1]));
                } else {
                    EventBus.getDefault().post(new EventManager.onHealthDiagnosisState((byte) 0x01));
                }
            } else if (value == 0x01) {
                ParseDeviceDataUtil.end();
            }
        }
    }

    /**
     * 健康诊断数据解析
     */
    private void onHealthDiagnosisUpLoadData(byte[] data) {
        // Upload chunks are collected between the start and end signals that
        // onHealthDiagnosisState handles.
        ParseDeviceDataUtil.addDiagnosisData(data);
    }


    /**
     * Optional listener. Every call site checks for null first, so leaving it unset just skips
     * these calls.
     */
    public interface DataCallback {


        /**
         * 设备支持功能
         */
        void onFunctionList(FreeFitSupportFunction functionList);

        /**
         * 设备信息
         *
         * @param type，根据类型来区分数据
         */
        void onInfoData(byte verInfoType, byte type);

        /**
         * 设备版本信息
         */
        void onVersionInfo(String versionInfo);

        /**
         * 电量
         */
        void onBattery(int p);

        /**
         * 实时心率数据
         */
        void onRealTimeHeartRateData(FreeFitRealTimeHeartRate data);


        /**
         * 答应天气 成功/失败
         */
        void onAnswerWeather(boolean appAnswerWeather);

        /**
         * 防丢器
         */
        void onDeviceAntiLost(boolean antiLoastStatus);

        /**
         * 实时计步开关
         */
        void onRealTimeStepSwitch(boolean result);

        /**
         * 自动测量开关
         */
        void onDeviceRealTimeMeasureTypeSwitch(FreeFitRealTimeMeasureInfo info);

        /**
         * 手环找手机
         *
         * @param open 打开 关闭
         */
        void onFindBandResult(boolean open, int type);

        /**
         * 运动记录同步结束标志
         */
        void onSyncSportRecordOver();
    }

}
