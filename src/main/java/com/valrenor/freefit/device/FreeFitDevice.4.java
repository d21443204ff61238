package com.valrenor.freefit.device;

import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;
import com.valrenor.bluetoothlib.bean.BluetoothDeviceData;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.base.constant.ZkSportType;
import com.valrenor.freefit.base.constant.ZkSportType2;
import com.valrenor.freefit.bean.WomenHealthBean;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitRealTimeDataPart1Bean;
import com.valrenor.freefit.device.bean.FreeFitRealTimeDataPart2Bean;
import com.valrenor.freefit.device.bean.FreeFitSportPacketBean;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.device.inter.IFreeFitCommand;
import com.valrenor.freefit.device.util.OpusRecordUtil;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.utils.AltiudePressureUtils;
import com.valrenor.freefit.utils.BluetoothMusicControlUtil;
import com.valrenor.freefit.utils.ByteUtil;
import com.valrenor.freefit.utils.CallUtil;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.SportTypeUtil;
import com.orhanobut.hawk.Hawk;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Parses notification frames from the band, keyed by their first byte, and turns them into events,
 * stored records and phone actions.
 */
public class FreeFitDevice extends BluetoothLEDevice implements IFreeFitCommand, BluetoothDeviceDataCallback {

    private byte[] musicData;
    /**
     * Index of the dial packet being sent. It advances only on a positive ack.
     */
    private int sendSuccessCount = 0;
    /**
     * Raw device sport code from the latest real-time frame. It is not translated.
     */
    private byte curSportType = 0;

    /**
     * Handle device data feedback
     *
     * @param bluetoothDeviceData
     */
    @Override
    public void onDataChanged(BluetoothDeviceData bluetoothDeviceData) {
        byte[] bs = bluetoothDeviceData.getData();
        //After receiving corrupted data, it may lead to some unexpected errors
        if (bs == null || bs.length == 0 || SPUtils.getISOTAPage()) {
            Log.e("FereFitDevice", "[onDataChanged] Receive invalid data.");
            return;
        }
        // The first byte selects the command. The payload layout after it depends on that command.
        byte cmd = bs[0];
        Log.e("FereFitDevice", "Receive data :" + ByteUtil.bytesToHexSegment(bs));

        // 0xAE frames are handled here as well as in the switch below. Each one cancels the
        // pending message 1 and schedules it again, so message 1 only fires 10 s after the last
        // 0xAE.
        if ((cmd & 0xFF) == 0xAE) {
            if (bs.length > 1) {
                App.state = bs[1] & 0xFF;
            }
            dataHandler.removeMessages(1);
            dataHandler.sendEmptyMessageDelayed(1, 10 * 1000);
        }

        // The switch compares signed bytes, so every command above 0x7F needs a (byte) cast to
        // match.
        switch (cmd) {
            case 0x02:
                if (bs.length < 2) {
                    return;
                }
                switch (bs[1]) {
                    case 3:
                        // Stored alarms are wiped before the new alarm frame is parsed, so the
                        // device's list replaces the local one instead of merging with it.
                        DBManager.INSTANCE.getMFreeFitClockInfoManager().deleteAll();

                        ZKAlarmUtil.getInstance().setData(bs);
                        break;
                    case 2:
                        ZKRaiseUtil.getInstance().setData(bs);
                        break;
                    case 4:
                        ZKLoseUtil.getInstance().setData(bs);
                        break;
                    case 5:
                        ZKLoseUtil.getInstance().setDeviceName(bs);
                        break;
                    default:
                        break;
                }
                break;
            case (byte) 0xFB:
                onZwsvibeData(bs);
                break;
            case (byte) 0xFA:
                if (bs.length > 1) {
                    EventBus.getDefault().post(new EventManager.OnIsOtaState(bs[1]));
                }
                break;
            case 0x06:
            case (byte) 0xBA:
                onGpsLocation(bs);
                break;
            case (byte) 0x90:
            case (byte) 0x85:
            case (byte) 0xA5:
                onAnswerWeather(bs);
                break;
            case (byte) 0x91:
                onMetricSystem(bs);
                break;
            case (byte) 0x98:// 表盘
                if (bs.length < 2) {
                    break;
                }
                if (bs[1] == 0x51) {
                    if (bs.length > 8) {
                        EventBus.getDefault().post(new EventManager.OnDialType(bs[8]));
                    }
                } else if (bs[1] == 0x52 && bs.length > 2) {
                    if (bs[2] == 1) {
                        // An ack of 1 moves on to the next dial packet, and the index is bumped
                        // before sending. A 0 sends the same index again. Any other value sends
                        // nothing, which stalls the transfer.
                        sendDialData(++sendSuccessCount);
                    } else if (bs[2] == 0) {
                        // resend the same packet
                        sendDialData(sendSuccessCount);
                    }
                } else if (bs[1] == 0x53) {
                    EventBus.getDefault().post(new EventManager.OnDialSyncOver());
                } else if (bs[1] == 0x55) {
                    dealwithDialInfo(bs);
                }
                break;
            case (byte) 0x99:
                if (bs.length < 2) {
                    break;
                }
                switch (bs[1]) {
                    case 0:  //暂停
                        BluetoothMusicControlUtil.pause(context);
                        break;
                    case 1:  //继续/暂停
                        BluetoothMusicControlUtil.playOrPause(context);
                        break;
                    case 2:  //继续
                        BluetoothMusicControlUtil.play(context);
                        break;
                    case 3:  //上一首
                        BluetoothMusicControlUtil.pervious(context);
                        break;
                    case 4:  //下一首
                        BluetoothMusicControlUtil.next(context);
                        break;
                    case 5: //音量+
                        BluetoothMusicControlUtil.volumeUp(context);
                        break;
                    case 6: //音量-
                        BluetoothMusicControlUtil.volumeDown(context);
                        break;
                    default:
                        break;
                }
                // The last 0x99 frame is kept even when its control code is unknown.
                musicData = bs;
                break;
            case (byte) 0xAB:
                onGameSwitch(bs);
                break;
            case (byte) 0xAC:
                onGameData(bs);
                break;
            case (byte) 0x81:
                onSyncTimeAnswer(bs);
                break;
            case (byte) 0x82:
                onInfoData(bs);
                break;
            case (byte) 0x83:
                // The dial mode is cleared first so that frames shorter than 5 bytes leave it
                // unset. Frames of 10 or more bytes are a feature list. Frames of 5 to 9 bytes
                // mark mode 0 and carry sport sync data.
                Hawk.delete("DEVICE_MODE_DIAL");
                if (bs.length >= 10) {
                    onSupportFunction(bs);
                } else if (bs.length >= 5) {
                    Hawk.put("DEVICE_MODE_DIAL", 0);
                    onSportSyncData(bs);
                }
                break;
            case (byte) 0x9B:
                if (bs.length < 2) {
                    break;
                }
                switch (bs[1]) {
                    case (byte) 0xF2:
                        onSportStatus(2);
                        break;
                    case (byte) 0xF3:
                        onSportStatus(3);
                        break;
                    case (byte) 0xF4:
                        onSportStatus(4);
                        break;
                    default:
                        AllSportData(bs);
                        break;
                }
                break;
            case (byte) 0x9D:
                if (bs.length < 3) {
                    break;
                }
                // A start result is posted only for subtype 0 with at least 4 bytes. bs[2] == 0
                // means the start succeeded, and bs[3] is the device sport code. The status event
                // is posted for every frame of 3 or more bytes.
                if (bs[1] == 0 && bs.length > 3) {
                    String sportType = SportTypeUtil.Companion.getSportType(bs[3]);
                    EventBus.getDefault().post(new EventManager.OnStartSportRes(bs[2] == 0, sportType));
                }
                EventBus.getDefault().post(new EventManager.OnSportStatusM(bs[1], bs[2] != 1));
                break;
            case (byte) 0x9F:
                onVersionData(bs);
                break;
            case (byte) 0xA0:
                onGetQRCodeInfo(bs);
                break;
            case (byte) 0xA1:
                onSetQRCodeInfo(bs);
                break;
            case (byte) 0xA2: {
                // A frame whose second byte is also 0xA2 takes the shot without the foreground
                // check.
                if (bs.length > 1 && bs[1] == (byte) 0xA2) {
                    onCameraShot(bs);
                    break;
                }
                // only take a shot while the app is in the foreground
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                    if (info.processName.equals(context.getPackageName())
                            && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        onCameraShot(bs);
                    }
                }
                break;
            }
            case (byte) 0xA3:
                onGetCommonParametInfo(bs);
                break;
            case (byte) 0xA4:
                onHealthDiagnosisState(bs);
                break;
            case (byte) 0xA6:
            case (byte) 0xA9:
                onHealthDiagnosisUpLoadData(bs);
                break;
            case (byte) 0xA7:
                onHealthDiagnosisUpState(bs);
                break;
            case (byte) 0xA8:
                onHealthDiagnosisResult(bs);
                break;
            case (byte) 0xC0:
                onZwsvibeCameraData(bs);
                break;
            case (byte) 0xD1:
                if (bs.length > 1) {
                    onFindBand(bs[1]);
                }
                break;
            case (byte) 0xDD:
                dealwithGPSPoint(bs);
                EventBus.getDefault().post(new EventManager.OnGPSInfoReceived(ByteUtil.bytesToHexSegment(bs), bs));
                break;
            case (byte) 0xF0:
                onDeviceAntiLost(bs);
                break;
            case (byte) 0xF3:
                if (bs.length > 1) {
                    SPUtils.setOnAlipayPage(bs[1] == 1);
                }
                break;
            case (byte) 0x0D:
                DeviceRequestSyncTime();
                break;
            case (byte) 0x41:
                setMusicVolume(bs);
                break;
            case (byte) 0x53:
                if (bs.length > 1) {
                    onFindPhone(bs[1]);
                }
                break;
            case (byte) 0x54:
                ConnectedBT(bs);
                break;
            case (byte) 0x55: { // 来电
                TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (bs.length < 2) {
                    break;
                }

                // 1 rejects the incoming call and 2 answers it. Other values do nothing.
                if (bs[1] == 1) {
                    // 拒接电话
                    CallUtil.rejectCall(context);
                }
                if (bs[1] == 2) {
                    CallUtil.acceptCall(context);
                }
                break;
            }
            case (byte) 0x72:
                onLowBattery(bs);
                break;
            case (byte) 0x93:
                onSportDetailData(bs);
                break;
            case (byte) 0x94:
                if (bs.length > 1) {
                    onBattery(bs[1] & 0xFF);
                }
                break;
            case (byte) 0x95:
                onSleepDetailData(bs);
                break;
            case (byte) 0x96:
                onDeviceMeasureData(bs);
                break;
            case (byte) 0xB1:
                if (bs.length > 1) {
                    onRealTimeStepSwitch(bs[1]);
                }
                break;
            case (byte) 0xB2:
            case (byte) 0xB3:
                onRealTimeSteps(bs);
                break;
            case (byte) 0xB5:// 气压
                if (bs.length < 2) {
                    break;
                }
                // Only 0x00 starts pressure measurement. Any other value stops it.
                if (bs[1] == (byte) 0x00) {
                    AltiudePressureUtils.getInstance(context).start();
                } else {
                    AltiudePressureUtils.getInstance(context).end();
                }
                break;
            case (byte) 0xB6:
                onOpusData(bs, false);
                break;
            case (byte) 0xB7:
                onGameReady(bs);
                break;
            case (byte) 0xB9:
                checkWKString(bs);
                break;
            case (byte) 0xBB:
                onBarrage(bs);
                break;
            case (byte) 0xBC:
                onSticker(bs);
                break;
            case (byte) 0xBD:
                onOpusData(bs, true);
                break;
            case (byte) 0xBE:
                OpusRecordUtil.parsonData(bs, this);
                break;
            case (byte) 0xE0:
                onDeViceRealTimeMeasureTypeSwitch(bs);
                break;
            case (byte) 0xE1:
                onRealTimeHeartRateData(bs);
                break;
            case (byte) 0xE2:
                // Only exactly 3-byte frames are used. Type 1 is kept and anything else becomes 2.
                // Level 0 and 2 are kept and anything else becomes 1.
                if (bs.length == 3) {
                    int tempType = bs[1] == 1 ? 1 : 2;
                    int tempLevel;
                    if (bs[2] == 0) {
                        tempLevel = 0;
                    } else if (bs[2] == 2) {
                        tempLevel = 2;
                    } else {
                        tempLevel = 1;
                    }
                    EventBus.getDefault().post(new EventManager.OnBodyTempOver(tempType, tempLevel));
                }
                break;
            case (byte) 0xE3: {
                // the highest bit of each 2-byte value is its sign
                if (bs.length < 5) {
                    break;
                }
                // Each value is sign-magnitude in tenths of a degree. The top bit of the first
                // byte is masked off and applied as a minus sign, and the remaining 15 bits are
                // the magnitude. For example, a magnitude of 365 with the bit clear gives 36.5.
                byte[] ambBytes = new byte[2];
                ambBytes[0] = bs[1];
                ambBytes[1] = bs[2];
                int ambTemp;
                if ((bs[1] & 0x80) == 0x80) {
                    ambBytes[0] = (byte) (bs[1] & 0x7F);
                    ambTemp = -ByteUtil.bytes2Short(ambBytes);
                } else {
                    ambTemp = ByteUtil.bytes2Short(ambBytes);
                }
                byte[] bodyBytes = new byte[2];
                bodyBytes[0] = bs[3];
                bodyBytes[1] = bs[4];
                int bodyTemp;
                if ((bs[3] & 0x80) == 0x80) {
                    bodyBytes[0] = (byte) (bs[3] & 0x7F);
                    bodyTemp = -ByteUtil.bytes2Short(bodyBytes);
                } else {
                    bodyTemp = ByteUtil.bytes2Short(bodyBytes);
                }
                // The sample is stamped with the phone's clock at receipt, not with a device time.
                long currentTimeMillis = System.currentTimeMillis();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentTimeMillis);
                FreeFitTempBean tempBean = new FreeFitTempBean();
                tempBean.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                tempBean.setYear(calendar.get(Calendar.YEAR));
                // Calendar.MONTH is zero-based, so one is added to store 1 to 12.
                tempBean.setMonth(calendar.get(Calendar.MONTH) + 1);
                tempBean.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                tempBean.setStartTimeInMillis(currentTimeMillis);
                tempBean.setTimeStr(DateUtils.formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
                tempBean.setAmbTemp(ambTemp == 0 ? 0.0F : ambTemp / 10.0F);
                tempBean.setBodyTemp(bodyTemp == 0 ? 0.0F : bodyTemp / 10.0F);
                DBManager.INSTANCE.getMFreeFitTempManager().insert(tempBean);
                EventBus.getDefault().post(new EventManager.OnBodyTempRes(ambTemp == 0 ? 0.0F : ambTemp / 10.0F,
                        bodyTemp != 0 ? bodyTemp / 10.0F : 0.0F, currentTimeMillis));
                break;
            }
            case (byte) 0xE4:
                ZKDIAL(bs);
                break;

            default:
                break;

        }
    }

    /**
     * Dispatches 0x9B sport frames by subtype. 0xFE is live data, 0xE1 is heart data for a packet
     * group, FF FF FF ends the upload, and anything else is a history packet. Frames under 3 bytes
     * are ignored.
     */
    private void AllSportData(byte[] bs) {
        if (bs.length < 3) {
            return;
        }
        if (bs[1] == (byte) 0xFE) {
            // The real-time frame needs 19 bytes: type at 3, time at 4 to 7, heart rate at 8, kcal
            // at 9 to 10, steps at 11 to 14, and distance at 15 to 18.
            if (bs[2] == 1 && bs.length >= 19) {//实时数据
                // Type, time, heart rate and distance are cached in fields because later part-2
                // frames and other handlers read them.
                curSportType = bs[3];
                sportTime_zk = ByteUtil.bytes2Int(bs[4], bs[5], bs[6], bs[7]);
                zkRealTimeHeart = bs[8] & 0xFF;

                int kcal = ByteUtil.bytes2Short(bs[9], bs[10]);
                int step = ByteUtil.bytes2Int(bs[11], bs[12], bs[13], bs[14]);
                sportDistancezk = ByteUtil.bytes2Int(bs[15], bs[16], bs[17], bs[18]);
                // In ZK mode, or dial mode 3, the device code is translated through ZkSportType or
                // ZkSportType2, chosen by whether the plate is "00". Otherwise the raw code is
                // used. Masking keeps the result in 0 to 255.
                int prevSportType = (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_ZK_MODE
                        || Hawk.get("DEVICE_MODE_DIAL", 0) == 3) ? (SPUtils.getDevicePlate().equals("00") ? ZkSportType.getSportTypeForm(bs[3]) : ZkSportType2.getSportTypeForm(bs[3])) & 0xFF : curSportType & 0xFF;
                FreeFitRealTimeDataPart1Bean part1Bean = new FreeFitRealTimeDataPart1Bean(prevSportType, sportTime_zk, zkRealTimeHeart, kcal, step, sportDistancezk);
                EventBus.getDefault().post(new EventManager.OnFreeFitRealTimeDataPart1Bean(part1Bean));
            }
            // Subtype 2 can follow in a separate frame and carries the step rate and altitude.
            if (bs[2] == 2) {
                int stepRate = 0;
                if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_ZK_MODE && !App.getInstance().isNewZkVersion()) {
                    if (sportDistancezk > 0) {
                        // This uses the time and distance cached from the last part-1 frame. For
                        // example, time 600 and distance 2000 give 600 / 2000 * 10000 = 3000.
                        // Distance 0 skips the division.
                        stepRate = (int) ((sportTime_zk * 1.0f) / sportDistancezk * 10 * 1000);
                    } else {
                        stepRate = 0;
                    }
                } else if (bs.length >= 5) {
                    stepRate = ByteUtil.bytes2Short(bs[3], bs[4]);
                }
                int altitude = 0;

                // Frames shorter than 7 bytes throw here, and altitude stays 0 instead of dropping
                // the whole part-2 event.
                try {
                    altitude = ByteUtil.bytes2Short(bs[5], bs[6]);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                FreeFitRealTimeDataPart2Bean part2Bean = new FreeFitRealTimeDataPart2Bean(stepRate, altitude);
                EventBus.getDefault().post(new EventManager.OnFreeFitRealTimeDataPart2Bean(part2Bean));
            }
            return;
        }

        if (bs[1] == (byte) 0xE1) {
            // The frame goes to the first packet whose group number equals bs[2], read as
            // unsigned. With no match it is dropped.
            if (freeFitSportPacketBeans.size() > 0) {
                for (int i = 0; i < freeFitSportPacketBeans.size(); i++) {
                    if (freeFitSportPacketBeans.get(i).getGroupNumber() == (bs[2] & 0xFF)) {
                        onSportHeartData(freeFitSportPacketBeans.get(i), bs);
                        break;
                    }
                }
            }
            return;
        } else if (bs.length >= 4 && (bs[1] == (byte) 0xFF) & (bs[2] == (byte) 0xFF) & (bs[3] == (byte) 0xFF)) {//结束运动数据包
            Log.e("FereFitDevice", "dataHandler:------m2= " + freeFitSportPacketBeans.toString());
            saveSportRecord();
        } else {
            // Any other subtype is treated as a history sport packet.
            historySportData(bs);
        }
    }

    WomenHealthBean bean = new WomenHealthBean();

    /**
     * Sport packets collected during history sync, looked up by group number when heart data
     * arrives.
     */
    List<FreeFitSportPacketBean> freeFitSportPacketBeans = new ArrayList<>();
    int zkRealTimeHeart = 0;
    int sportDistancezk;
    int sportTime_zk;

}
