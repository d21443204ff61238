package com.valrenor.freefit.device;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.bean.WomenHealthBean;
import com.valrenor.freefit.device.bean.FreeFitClockInfo;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.device.bean.FreeFitRealTimeHeartRate;
import com.valrenor.freefit.device.bean.FreeFitRealTimeMeasureInfo;
import com.valrenor.freefit.device.bean.FreeFitSportPacketBean;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.device.bean.SetQRCodeBean;
import com.valrenor.freefit.device.inter.IFreeFitCommand;
import com.valrenor.freefit.device.util.AiDataUtil;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.zwsvibe.bean.BarrageBean;
import com.valrenor.freefit.notification.NotificationMonitor;
import com.orhanobut.hawk.Hawk;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FreeFitDevice extends BluetoothLEDevice implements IFreeFitCommand, BluetoothDeviceDataCallback {
    private static final String TAG = "FereFitDevice";

    private DataCallback dataCallback;
    private Handler dataHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    EventBus.getDefault().post(new EventManager.SyncHistoryRecordOver());

                    freeFitSportRecords.clear();
                    freeFitSportPacketBeans.clear();
                    latLngList.clear();
                    heartRateList.clear();
                    heartRateTimeList.clear();

                    break;
                case 1:
                    App.state = 0;
                    break;

                case 2:
                    EventBus.getDefault().post(new EventManager.OnDialSyncFailedzk());
                    break;
                case 3:
                    isAiStarted = false;
                    break;
                case 4:
                    isConnectedAi = App.aiIsConnected;
                    break;
            }

            return false;
        }
    });

    public static int jpegMaxSize;

    private int updateUIPackageCount = 0;

    private final List<byte[]> dialDataPackets = new ArrayList<>();
    private int sendSuccessCount = 0;
    private List<String> heartRateList = new ArrayList<>();
    private List<String> heartRateTimeList = new ArrayList<>();
    private List<LatLng > latLngList = new ArrayList<>();
    private List<FreeFitSportRecord> freeFitSportRecords = new ArrayList<>();
    private static long HONEY_CMD_TIMEOUT = 5000;
    private byte curSportType = 0;
    private int curHighHeartRate = 0;
    private int curLowHeartRate = 0;
    private int curAvgHeartRate = 0;
    private int curHeartRate = 0;
    private int curHighBloodPressure = 0;
    private int curLowBloodPressure = 0;
    private int curBloodOxygen = 0;
    private int curBloodSugar = 0;
    private long curTime = 0;

    public static int maxCount = 9;
    private byte[] byteBarrage;
    private byte[] checkData;
    private byte[] musicData;
    ExecutorService fixedThreadPool = new ThreadPoolExecutor(5, 10, 5, TimeUnit.MINUTES, new LinkedBlockingDeque<>() );
    private final List<byte[]> musicContralDataPackets = new ArrayList<>();
    public static boolean isAiStarted;
    public static boolean isComplete;
    int scroWidth;
    int scroHeight;
    int rotaAngle;
    int corners;
    Bitmap mBitmap;
    int mReqHeight;
    int mReqWidth;
    MediaPlayer mediaPlayer;
    Vibrator vibrator;
    int sportDistancezk;
    int sportTime_zk;
    public static int jpegWidth;
    public static int jpegHeight;
    public static int jpegFrame = 8;
    public static int jpegMaxDuration = 10;
    public static int jpegCorner;
    public static int gifWidth;
    public static int gifHeight;
    public static int gifCorner;
    long lastAllFunTime1=0;
    private List<byte[]> sendDatas = new ArrayList<>();
    private final List<BarrageBean> barrages = new ArrayList<>();

    WomenHealthBean bean = new WomenHealthBean();
    private boolean isEnd = false;
    List<FreeFitSportPacketBean> freeFitSportPacketBeans = new ArrayList<>();
    int zkRealTimeHeart = 0;
    private int lastVolume = -1;
    private boolean lastMusicPlayStatus = false;
    private String lastMusicSinger = "";
    private String lastMusicName = "";
    private String musicSinger = "";
    private String musicName = "";
    Long lastSyncDataTime = 0L;
    private int AI_MTU = 127;
    private int AI_FRAME_LENGTH = 80;
    private int sendType = 0;
    private int aiMode = 0;
    private boolean isNew = false;
    // splits the AI text into packets of at most AI_MTU bytes and queues them for the device
    private final AiDataUtil.CallBack callBack = (dataType, subType, text) -> {
        System.out.println("chong-------------isAiStarted==" + isAiStarted + "--" + isComplete);
        if (isAiStarted && isComplete) {
            int headLength;
            if (isNew) {
                headLength = 6;
            } else {
                headLength = 5;
            }
            if (text != null && !text.isEmpty()) {
                // stop the AI session if nothing arrives within a minute
                dataHandler.removeMessages(3);
                dataHandler.sendEmptyMessageDelayed(3, 60000);
                if (isNew && subType == 0) {
                    byte[] startData = {(byte) 0xBD, 0x01, (byte) dataType};
                    sendDatas.add(startData);
                }
                List<byte[]> packets = new ArrayList<>();
                if (sendType == 0 || subType == 1) {
                    byte[] bytes = NotificationMonitor.getData(text, 1024).getBytes(StandardCharsets.UTF_8);
                    int payloadLength = AI_MTU - headLength;
                    int count = bytes.length / payloadLength + (bytes.length % payloadLength == 0 ? 0 : 1);
                    for (int i = 0; i < count; i++) {
                        int length;
                        if (i == count - 1) {
                            length = bytes.length - (AI_MTU - headLength) * i;
                        } else {
                            length = AI_MTU - headLength;
                        }
                        byte[] packet = new byte[length + headLength];
                        int index;
                        if (isNew) {
                            packet[0] = (byte) 0xBD;
                            packet[1] = (byte) 0x02;
                            index = 2;
                        } else {
                            packet[0] = (byte) 0xB6;
                            index = 1;
                        }
                        packet[index] = (byte) dataType;
                        packet[index + 1] = (byte) subType;
                        packet[index + 2] = (byte) count;
                        packet[index + 3] = (byte) (i + 1);
                        System.arraycopy(bytes, i * (AI_MTU - headLength), packet, headLength, length);
                        packets.add(packet);
                    }
                }
                sendDatas.addAll(packets);
                if (dataType == 1 && subType == 0) {
                    return;
                }
                if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
                    sendJlBleDatas();
                } else {
                    sendZkBleDatas();
                }
                return;
            }
            // empty text ends the session
            byte[] endData = new byte[headLength];
            int index;
            if (isNew) {
                endData[0] = (byte) 0xBD;
                endData[1] = (byte) 0x02;
                index = 2;
            } else {
                endData[0] = (byte) 0xB6;
                index = 1;
            }
            endData[index] = (byte) dataType;
            endData[index + 1] = (byte) subType;
            endData[index + 2] = (byte) 0xFF;
            endData[index + 3] = (byte) 0xFF;
            if (!sendDatas.isEmpty()) {
                sendDatas.add(endData);
            } else {
                sendData(endData, true);
            }
            dataHandler.removeMessages(3);
            isAiStarted = false;
        }
    };
    private boolean isConnectedAi = false;
    boolean isSysGpsInfo = false;
    AudioManager mAudioManager = null;
    int jl = 0;
    boolean isEndData = false;
    boolean isDialCenter = true;
    boolean ModeDial = false;
    private boolean isStopWatchFace = false;
    int sendzkSuccessCount = 0;
    int mtuNum = 240;
    private boolean isSyncPhoneByZk = false;

    public FreeFitDevice() {
        addDeviceDataCallback(this);

    }


    @Override
    public void queryBattery() {
        byte[] data = new byte[]{};
        sendData(data);

    }

    public void queryZwsvibeBattery() {
        sendData(new byte[]{});

    }

    public void queryEqSet() {
        sendData(new byte[]{});

    }

    public void setEq(int mode, byte[] eq) {

        byte[] dataValue = new byte[17];
        dataValue[0] = (byte) 0xFB;
        dataValue[1] = (byte) 0x01;
        dataValue[2] = (byte) 0x01;
        dataValue[3] = (byte) (dataValue.length);
        dataValue[4] = (byte) mode;
        System.arraycopy(eq, 0, dataValue, 5, 10);
        // checksum over the header, the mode and all eq bytes
        int sum = mode;
        for (int i = 0; i < 4; i++) {
            sum += dataValue[i] & 0x00FF;
        }
        for (byte b : eq) {
            sum += b & 0x00FF;
        }
        dataValue[15] = (byte) (sum & 0x00FF);
        dataValue[16] = (byte) ((sum >>> 8) & 0x00FF);
        sendData(dataValue);

    }

    public void queryKeyCodeSet() {
        sendData(new byte[]{});

    }

    public void setKeyCode(byte[] keyCode) {

        byte[] dataValue = new byte[15];
        dataValue[0] = (byte) 0xFB;
        dataValue[1] = (byte) 0x02;
        dataValue[2] = (byte) 0x01;
        dataValue[3] = (byte) (dataValue.length);

        System.arraycopy(keyCode, 0, dataValue, 4, 9);//9个按键

        // checksum over the header and all key code bytes
        int sum = 0;
        for (int i = 0; i < 4; i++) {
            sum += dataValue[i] & 0x00FF;
        }
        for (byte b : keyCode) {
            sum += b & 0x00FF;
        }
        dataValue[13] = (byte) (sum & 0x00FF);
        dataValue[14] = (byte) ((sum >>> 8) & 0x00FF);
        sendData(dataValue);

    }

    @Override
    public void switchFindBand(boolean on) {
        byte[] datas = new byte[0];
        sendData(datas);
    }

    @Override
    public void getAllSupportFunctions() {
        lastAllFunTime1=System.currentTimeMillis();
        Log.e(TAG, "Device is connected.getAllSupportFunctions .... onFunctionList ");
        byte[] datas = {};
        sendData(datas);
    }

    @Override
    public void switchControlCamera(boolean on) {
        byte[] datas = {};
        sendData(datas, true);
    }

    public void sendCameraData(byte[] dials, int MTU) {
        if (dials == null) {
            return;
        }
        byte[] sendDia = new byte[dials.length + 3];
        sendDia[0] = (byte) 0xC0;
        sendDia[1] = (byte) (dials.length);
        sendDia[2] = (byte) (dials.length >> 8);

        System.arraycopy(dials, 0, sendDia, 3, dials.length);

        int count = sendDia.length / MTU +
                (sendDia.length % MTU == 0 ? 0 : 1);
        byte[] tmpData;
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                tmpData = new byte[sendDia.length - (i * MTU)];
            } else {
                tmpData = new byte[MTU];
            }

            System.arraycopy(sendDia, i * MTU, tmpData, 0, tmpData.length);

            sendDatas.add(tmpData);
        }
        if (sendDatas.size() == count) {
            if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
                sendJlBleDatas();
            } else {
                sendZkBleDatas();
            }

        }


    }

    @Override
    public void querySoftwareVersion() {
        byte[] datas = {};
        sendData(datas);

    }
    //  恢复出厂设置
    @Override
    public void restoreFactory() {
        byte[] datas = {};
        sendData(datas);
    }

    //  防丢器
    @Override
    public void switchAntiLost(boolean on) {
        byte[] datas = {};
        sendData(datas);
    }
    //  実時間測定
    @Override
    public void configRealTimeMeasure(byte realTimeMeasureType, boolean measure) {
        byte[] datas = {};
        sendData(datas);
    }

    @Override
    public void bodyTemperatureMeasure(boolean on) {
        byte[] datas = new byte[]{(byte) 0xE2, on ? (byte) 0x01 : (byte) 0x02};
        sendData(datas);
    }

    @Override
    public void getCommonParametInfo() {
        byte[] datas = {};
        sendData(datas);
    }

    @Override
    public void getQRCodeInfo() {
        byte[] datas = {};
        sendData(datas);
    }


    @Override
    public void setQRCodeInfo(SetQRCodeBean setQRCodeBean) {

        if (setQRCodeBean == null || setQRCodeBean.data == null
                || setQRCodeBean.data.isEmpty()) {
            return;
        }

        String qrStr = setQRCodeBean.data;
        byte[] rd = qrStr.getBytes(StandardCharsets.UTF_8);
        if (FirNewDeviceConstant.DEVICE_JL_MODE != SPUtils.getDeviceMode()) {
            Hawk.get("DEVICE_MODE_DIAL", 0);
        }
        int count = rd.length / 15 + (rd.length % 15 == 0 ? 0 : 1);


        byte[] tmpData;
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                tmpData = new byte[5 + rd.length - i * 15];
            } else {
                tmpData = new byte[5 + 15];
            }
            tmpData[0] = (byte) 0xA1;
            tmpData[1] = (byte) setQRCodeBean.type;
            tmpData[2] = (byte) setQRCodeBean.kinds;
            tmpData[3] = (byte) rd.length;
            tmpData[4] = (byte) (rd.length >> 8);

            System.arraycopy(rd, i * 15, tmpData, 5, tmpData.length - 5);

            sendDatas.add(tmpData);
        }

        if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
            sendJlBleDatas();
        } else {
            sendZkBleDatas();
        }

    }

    private void sendJlBleDatas() {
        for (byte[] sendDatasB : sendDatas
        ) {
            {
                System.out.println("chong------------发送数据");
                sendData(sendDatasB, true);
            }

        }
        sendDatas.clear();
    }

    private void sendZkBleDatas() {
        synchronized (sendDatas) {
            if (sendDatas.isEmpty()) {
                if (isSyncPhoneByZk) {
                    isSyncPhoneByZk = false;
                    EventBus.getDefault().post(new EventManager.OnSyncPhone(0));
                }

                return;
            }
            try {
                sendData(sendDatas.get(0), true);
                sendDatas.remove(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    //  设置个人信息 体重身高
    @Override
    public void setUserInfo(FreeFitUserInfo userInfo) {
        if (userInfo != null) {

            byte[] datas = new byte[12];

            int Weight = 0;

            if (userInfo.getWeight() != null) {
                int weight = Math.round(userInfo.getWeight());
                Weight = weight;
            }

            datas[0] = (byte) 0x02;
            datas[1] = (byte) 0x01;
            datas[2] = (byte) ((Weight >> 8) & 0xff);
            datas[3] = (byte) (Weight & 0xff);
            datas[4] = (byte) userInfo.getAge();

            int Height = 0;
            if (userInfo.getHeight() != null) {
                int height = Math.round(userInfo.getHeight());
                Height = height;
            }

            datas[5] = (byte) Height;

            int StepWidth = 0;
            if (userInfo.getStepWidth() != null) {
                int stepWidth = Math.round(userInfo.getStepWidth());
                StepWidth = stepWidth;
            }

            datas[6] = (byte) StepWidth;
            datas[7] = (byte) userInfo.getSex();

            datas[8] = (byte) ((userInfo.getStepGoal() >> 24) & 0xff);
            datas[9] = (byte) ((userInfo.getStepGoal() >> 16) & 0xff);
            datas[10] = (byte) ((userInfo.getStepGoal() >> 8) & 0xff);
            datas[11] = (byte) (userInfo.getStepGoal() & 0xff);

            sendData(datas);
        }
    }

    public void setNaviInfo(int infoType, int distance, String adderss) {
        adderss = NotificationMonitor.getData(adderss, 127);
        if (adderss == null || adderss.isEmpty()) {
            return;
        }
        byte[] addressByte = adderss.getBytes(StandardCharsets.UTF_8);
        byte[] sendData = new byte[addressByte.length + 5];
        sendData[0] = (byte) 0xB4;
        sendData[1] = (byte) infoType;
        sendData[2] = (byte) (distance >> 8);
        sendData[3] = (byte) distance;
        sendData[4] = (byte) addressByte.length;
        System.arraycopy(addressByte, 0, sendData, 5, addressByte.length);
        sendData(sendData);
    }

    public void setAltitudeInfo(int altitude,int distance ){

        byte[] sendData = new byte[6];
        sendData[0] = (byte) 0xB5;
        sendData[1] = (byte) (altitude >> 8);
        sendData[2] = (byte) altitude;
        sendData[3] = (byte) (distance >> 16);
        sendData[4] = (byte) (distance >> 8);
        sendData[5] = (byte) distance;
        sendData(sendData);
    }




    //配置设备设置：
    @Override
    public void configDeviceSettings(FreeFitDeviceSettings deviceSettings) {
        byte[] datas = new byte[22];

        datas[0] = (byte) 0x02;
        datas[1] = (byte) 0x02;

        datas[2] = (byte) deviceSettings.getSkype();
        datas[3] = (byte) deviceSettings.getLine();


        datas[4] = (byte) deviceSettings.getLongTimeSit();
        datas[5] = (byte) (deviceSettings.getEnableLongTimeSit() ? 0x01 : 0x00);

        datas[6] = (byte) deviceSettings.getCallNotice();
        datas[7] = (byte) deviceSettings.getSmsNotice();


        datas[8] = (byte) deviceSettings.getWeChat();
        datas[9] = (byte) deviceSettings.getQq();

        datas[10] = (byte) deviceSettings.getKakaoTalk();

        datas[11] = (byte) deviceSettings.getFacebook();

        datas[12] = (byte) deviceSettings.getTwittere();

        datas[13] = (byte) deviceSettings.getWhatsApp();

        datas[14] = (byte) deviceSettings.getLinkedIn();
        datas[15] = (byte) deviceSettings.getHeartRateMonitor();

        datas[16] = (byte) deviceSettings.getHandsUpScreenOn();

        datas[17] = (byte) deviceSettings.getHeartRateLoopMonitor();
        datas[18] = (byte) deviceSettings.getHeartRateMonitorIntervalTime();
        datas[19] = (byte) deviceSettings.getInstagram();
        datas[20] = (byte) (deviceSettings.getOtherPush());

        datas[21] = (byte) ((deviceSettings.Zalo == 1 ? 1 : 0) + (deviceSettings.Messenger == 1 ? 2 : 0));

        sendData(datas);
    }

    public void sendDrinkWaterSettings(FreeFitDeviceSettings deviceSettings) {
        byte[] datas = new byte[8];
        String updTime = deviceSettings.remindDrinkTime;
        if (updTime == null || !updTime.contains("-")) {
            return;
        }
        String[] timeStr = updTime.split("-");
        if (timeStr.length != 2) {
            return;
        }
        String timeStr1 = timeStr[0];
        String timeStr2 = timeStr[1];
        if (timeStr1.contains(":") && timeStr2.contains(":")) {
            int startHour = 0;
            int startMinute = 0;
            int endHour = 23;
            int endMinute = 59;
            try {
                startHour = Integer.parseInt(timeStr1.split(":")[0]);
                startMinute = Integer.parseInt(timeStr1.split(":")[1]);
                endHour = Integer.parseInt(timeStr2.split(":")[0]);
                endMinute = Integer.parseInt(timeStr2.split(":")[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            datas[0] = (byte) 0xB0;
            datas[1] = (byte) 0x00;

            datas[2] = (byte) (deviceSettings.enableDrinkWater ? 0x01 : 0x00);
            datas[3] = (byte) startHour;
            datas[4] = (byte) startMinute;
            datas[5] = (byte) endHour;
            datas[6] = (byte) endMinute;
            datas[7] = (byte) deviceSettings.longTimeDrinkWater;

            sendData(datas);

        }

    }

    //  闹钟设置
    @Override
    public void setAlarmClock(List<FreeFitClockInfo> infos) {

        try {
            int length = 19;
            if (infos.size() >= 5) {
                length = 23;
            }
            byte[] datas = new byte[length];

            datas[0] = (byte) 0x02;
            datas[1] = (byte) 0x03;

            for (int i = 0; i < infos.size(); i++) {
                if (i < 3) { // the first 3 alarms go into bytes 2-13
                    datas[2 + i * 4] = (byte) infos.get(i).getControl();
                    datas[3 + i * 4] = (byte) Integer.parseInt(infos.get(i).getHour());
                    datas[4 + i * 4] = (byte) Integer.parseInt(infos.get(i).getMinute());
                    datas[5 + i * 4] = (byte) infos.get(i).getRepeatCode();
                }
            }

            datas[14] = (byte) infos.size();

            if (infos.size() >= 4) {
                datas[15] = (byte) infos.get(3).getControl();
                datas[16] = (byte) Integer.parseInt(infos.get(3).getHour());
                datas[17] = (byte) Integer.parseInt(infos.get(3).getMinute());
                datas[18] = (byte) infos.get(3).getRepeatCode();
                System.out.println("chong----------getHour4==" + Integer.parseInt(infos.get(3).getHour()));
            }

            if (infos.size() >= 5) {
                datas[19] = (byte) infos.get(4).getControl();
                datas[20] = (byte) Integer.parseInt(infos.get(4).getHour());
                datas[21] = (byte) Integer.parseInt(infos.get(4).getMinute());
                datas[22] = (byte) infos.get(4).getRepeatCode();
                System.out.println("chong----------getHour5==" + Integer.parseInt(infos.get(4).getHour()));
            }

            sendData(datas);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    public interface DataCallback {
        void onInfoData(byte infoDataType, byte factor);

        void onBattery(int battrey);

        void onFunctionList(FreeFitSupportFunction function);

        void onSyncSportRecordOver();

        void onVersionInfo(String version);

        void onRealTimeStepSwitch(boolean on);

        //  蓝牙防丢器
        void onDeviceAntiLost(boolean on);

        //  找手环
        void onFindBandResult(boolean isSuccess, int type);

        //  实时数据
        void onDeviceRealTimeMeasureTypeSwitch(FreeFitRealTimeMeasureInfo measure);

        //  天气
        void onAnswerWeather(boolean isSuccess);

        void onRealTimeHeartRateData(FreeFitRealTimeHeartRate realTimeHeartRate);
    }


}
