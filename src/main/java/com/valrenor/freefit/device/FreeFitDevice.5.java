package com.valrenor.freefit.device;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ThreadUtils;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.base.constant.ZkSportType;
import com.valrenor.freefit.base.constant.ZkSportType2;
import com.valrenor.freefit.bean.WomenHealthBean;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitDialInfoBean;
import com.valrenor.freefit.device.bean.FreeFitSportPacketBean;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.inter.IFreeFitCommand;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.utils.ByteUtil;
import com.valrenor.freefit.utils.GCJ2WGSUtils;
import com.elvishew.xlog.XLog;
import com.orhanobut.hawk.Hawk;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: FreeFit手环蓝牙管理类
 */
public class FreeFitDevice extends BluetoothLEDevice implements IFreeFitCommand, BluetoothDeviceDataCallback {


    private List<LatLng> latLngList = new ArrayList<>();
    private List<FreeFitSportRecord> freeFitSportRecords = new ArrayList<>();

    /**
     * Holds the raw type from the latest first history packet, which later GPS frames report.
     */
    private byte curSportType = 0;
    /**
     * With an unbounded queue, tasks wait once five threads are busy, and the pool never grows
     * toward its maximum of ten.
     */
    ExecutorService fixedThreadPool = new ThreadPoolExecutor(5, 10,
            5L, TimeUnit.MINUTES,
            new LinkedBlockingDeque<Runnable>());

    WomenHealthBean bean = new WomenHealthBean();

    /**
     * Buffered session beans, one per group number, waiting for saveSportRecord.
     */
    List<FreeFitSportPacketBean> freeFitSportPacketBeans = new ArrayList<>();
    AudioManager mAudioManager = null;

    /**
     * Sessions arrive as packets grouped by byte 2. Byte 3 == 0x01 marks the first packet, which
     * creates the buffered bean; all other packets fill in fields of the bean with the same group
     * number.
     */
    private void historySportData(byte[] receivedData) {
        //第一包：开始时间、类型、时长、心率、卡路里；其余包：距离、配速、GPS、步数
        if (receivedData[3] == 0x01) {
            int groupNumber = receivedData[2] & 0xff;
            FreeFitSportPacketBean freeFitSportPacketBean = new FreeFitSportPacketBean();
            //运动开始时间戳（秒）
            int timeStamp = ByteUtil.bytes2Int(receivedData[4], receivedData[5], receivedData[6], receivedData[7]);
            //运动类型
            curSportType = receivedData[8];
            //运动总时长 单位秒
            int sportLength = ByteUtil.bytes2Int(receivedData[9], receivedData[10], receivedData[11], receivedData[12]);
            //平均、最低、最高心率
            int avgHeartRate = receivedData[13] & 0xff;
            int minHeartRate = receivedData[14] & 0xff;
            int maxHeartRate = receivedData[15] & 0xff;

            int calorie = ByteUtil.bytes2Short(receivedData[16], receivedData[17]);
            // The multiplication by 1000L is done in long, because seconds × 1000 as an int
            // overflows for current epoch times, e.g. 1,700,000,000 × 1000.
            freeFitSportPacketBean.setTimeStamp(timeStamp * 1000L);

            int DEVICE_MODE_DIAL = Hawk.get("DEVICE_MODE_DIAL", 0);

            int DEVICE_MODE = Hawk.get("DEVICE_MODE", 0);
            // In ZK mode, or when the dial mode is 3, the device code is mapped through a ZK
            // table, with plate "00" choosing the first table. Otherwise the raw code is kept as
            // 0..255.
            if (DEVICE_MODE == FirNewDeviceConstant.DEVICE_ZK_MODE || DEVICE_MODE_DIAL == 3) {
                if (SPUtils.getDevicePlate().equals("00")) {
                    freeFitSportPacketBean.setSportModel(ZkSportType.getSportTypeForm(receivedData[8]) & 0xFF);
                } else {
                    freeFitSportPacketBean.setSportModel(ZkSportType2.getSportTypeForm(receivedData[8]) & 0xFF);
                }

            } else {
                freeFitSportPacketBean.setSportModel(curSportType & 0xFF);
            }

            freeFitSportPacketBean.setSportLength(sportLength);
            freeFitSportPacketBean.setAvgRate(avgHeartRate);
            freeFitSportPacketBean.setLowRate(minHeartRate);
            freeFitSportPacketBean.setHighRate(maxHeartRate);
            freeFitSportPacketBean.setSportCalorie(calorie);
            freeFitSportPacketBean.setGroupNumber(groupNumber);
            // A first packet whose start time is already buffered is dropped, so a resent session
            // is counted once. If the resend carries a new group number, its follow-up packets
            // find no bean and are dropped too.
            for (FreeFitSportPacketBean sportPacketBean : freeFitSportPacketBeans) {
                if (sportPacketBean.getTimeStamp() == timeStamp * 1000L) {
                    return;
                }
            }
            freeFitSportPacketBeans.add(freeFitSportPacketBean);


        } else {
            int groupNumber = receivedData[2] & 0xff;
            FreeFitSportPacketBean freeFitSportPacketBean = null;
            // Follow-up packets attach to the first buffered bean with the same group number. If
            // there is none, the packet is ignored.
            if (freeFitSportPacketBeans.size() > 0) {
                for (int i = 0; i < freeFitSportPacketBeans.size(); i++) {
                    if (freeFitSportPacketBeans.get(i) != null
                            && freeFitSportPacketBeans.get(i).getGroupNumber() == groupNumber) {
                        freeFitSportPacketBean = freeFitSportPacketBeans.get(i);
                        break;
                    }
                }
            }

            if (freeFitSportPacketBean != null) {
                //运动距离
                int sportDistance = ByteUtil.bytes2Int(receivedData[4], receivedData[5], receivedData[6], receivedData[7]);
                //运动配速
                int sportPace = ByteUtil.bytes2Short(receivedData[8], receivedData[9]);

                // Older ZK firmware pace is recomputed as duration / distance × 10000. For
                // example, 1800 s over a distance of 50000 gives 360, which saveSportRecord shows
                // as 6'0". A zero distance leaves the pace at 0.
                if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_ZK_MODE && !App.getInstance().isNewZkVersion()) {
                    int dis = 0;
                    if (sportDistance > 0) {
                        dis = (int) (freeFitSportPacketBean.getSportLength() * 1.0f / (sportDistance + 0.0f)
                                * 1000 * 10);
                    }
                    sportPace = dis;
                }
                //GPS信号
                boolean hasLocation = (receivedData[10] & 0xff) == 1;
                //步数
                int sportStep = ByteUtil.bytes2Int(receivedData[11], receivedData[12], receivedData[13], receivedData[14]);
                //每隔多少秒一个心率数据
                int heartInterval = receivedData[15] & 0xff;
                freeFitSportPacketBean.setGroupNumber(groupNumber);
                freeFitSportPacketBean.setSportDistance(sportDistance);
                freeFitSportPacketBean.setSportPace(sportPace);
                freeFitSportPacketBean.setHasGps(hasLocation);
                freeFitSportPacketBean.setSportSteps(sportStep);
                freeFitSportPacketBean.setSportHeartRateInterval(heartInterval);
            }

        }
    }


    private void ConnectedBT(byte[] receivedData) {
        // Only 8-byte frames starting with 0x54 are accepted. Byte 1 is a mode and bytes 2..7 are
        // the six address bytes.
        if (receivedData[0] != 0x54 || receivedData.length != 8) {
            return;
        }
        byte[] bt_bytes = new byte[6];
        System.arraycopy(receivedData, 2, bt_bytes, 0, receivedData.length - 2);
        String str_bt = ByteUtil.bytesToHex(bt_bytes);
        // A colon is inserted after every two hex characters, then the trailing one is cut off.
        // For example, "0a1b2c3d4e5f" becomes "0A:1B:2C:3D:4E:5F". The address is uppercased
        // because getRemoteDevice rejects lowercase addresses.
        String address = str_bt.replaceAll("(.{2})", "$1" + ":");
        address = address.substring(0, address.length() - 1).toUpperCase();
        setBTMac(address);
        Log.e("BluetoothLEDevice", "ConnectedBT address:" + address);
        Hawk.put("BT_MAC", address);
        BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
        byte btBleMode = receivedData[1];

    }

    private void setMusicVolume(byte[] receivedData) {
        // The AudioManager is fetched once and then reused.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        // Only the 0x41 0x04 frame sets the volume. Byte 2 is passed as the music stream level,
        // with a sound and the system volume UI.
        if (receivedData[0] == (byte) 0x41 && receivedData[1] == (byte) 0x04) {
            int volume = receivedData[2];
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * 处理表盘配置信息
     *
     * @param receivedData
     */
    private void dealwithDialInfo(byte[] receivedData) {
        // Shape is 2 only for 0x02; every other value falls back to 1.
        int shape = receivedData[2] == 0x01 ? 1 : (receivedData[2] == 0x02 ? 2 : 1);
        int xLatticeNumber = ByteUtil.bytes2Short(new byte[]{receivedData[3], receivedData[4]});
        int yLatticeNumber = ByteUtil.bytes2Short(new byte[]{receivedData[5], receivedData[6]});
        // Platform keeps 0, 1 or 2, and any other byte becomes 0.
        int platform = receivedData[7] == 0x00 ? 0 : receivedData[7] == 0x01 ? 1 : receivedData[7] == 0x02 ? 2 : 0;
        //表盘尺寸
        int size = (int) (receivedData[8] & 0xFF);

        System.out.println("zwzn----------size====" + size);


        // The size is stored in Hawk before the event is posted, so listeners can read it back.
        Hawk.put("dial_type", size);
        EventBus.getDefault().post(new EventManager.OnDialInfoOver(size));
        FreeFitDialInfoBean bean = new FreeFitDialInfoBean();
        bean.setShape(shape);
        bean.setXLatticeNumber(xLatticeNumber);
        bean.setYLatticeNumber(yLatticeNumber);
        bean.setPlatform(platform);
        bean.setSize(size);
        //只保存一条
        DBManager.INSTANCE.getMFreeFitDialInfoBeanManager().deleteAll();
        DBManager.INSTANCE.getMFreeFitDialInfoBeanManager().insertOrReplace(bean);


    }

    /**
     * Two decimals using the default locale's separator. For example, 3.14159 gives "3.14" and 5
     * gives "5.00".
     */
    public static String format2(double data) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(data);
    }

    /**
     * Each buffered bean becomes a record that is appended to freeFitSportRecords, and the whole
     * list is then written in the background. When nothing is buffered, the sync-over event is
     * posted at once. Any exception ends the pass silently.
     */
    private void saveSportRecord() {
        try {

            if (freeFitSportPacketBeans.size() > 0) {
                for (int j = 0; j < freeFitSportPacketBeans.size(); j++) {

                    FreeFitSportPacketBean freeFitSportPacketBean = freeFitSportPacketBeans.get(j);
                    FreeFitSportRecord sportRecord = new FreeFitSportRecord();
                    sportRecord.setUserId(Hawk.get("USER_ID", 1L));
                    long duration = freeFitSportPacketBean.getSportLength();
                    sportRecord.setDuringTime(duration);
                    sportRecord.setStartTime(freeFitSportPacketBean.getTimeStamp());
                    sportRecord.setAStartTime(freeFitSportPacketBean.getTimeStamp() / 1000);

                    int step = freeFitSportPacketBean.getSportSteps();
                    sportRecord.setSteps(step);

                    String deviceMac = Hawk.get("DEVICE", "");
                    sportRecord.setDeviceMac(deviceMac);

                    sportRecord.setSportType(freeFitSportPacketBean.getSportModel());

                    sportRecord.setCalories(freeFitSportPacketBean.getSportCalorie());

                    int sportPace = freeFitSportPacketBean.getSportPace();
                    // Pace seconds become minutes'seconds". For example, 365 gives 6'5", and
                    // seconds are not zero-padded.
                    int speedPace = sportPace / 60;
                    int speedSec = sportPace % 60;

                    sportRecord.setPace(speedPace + "'" + speedSec + "\"");


                    Date date = new Date(freeFitSportPacketBean.getTimeStamp());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    //调用Calender的get方法获得时间:
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar months are zero-based, so 1 is added.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    sportRecord.setYear(year);
                    sportRecord.setMonth(month);

                    int avgHeartRate = freeFitSportPacketBean.getAvgRate();
                    sportRecord.setAvgHeartRate(avgHeartRate);


                    // Every record in this pass receives the same copy of the current track,
                    // stored both as AMap points and as Google Maps points.
                    if (latLngList != null && latLngList.size() > 0) {
                        List<LatLng> temp = new ArrayList<>(latLngList);
                        List<com.google.android.gms.maps.model.LatLng> latLngs = new ArrayList<>();
                        sportRecord.setLatLngList(temp);
                        for (int i = 0; i < temp.size(); i++) {
                            LatLng latLng = temp.get(i);
                            latLngs.add(new com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude));
                        }
                        sportRecord.setLatLngList2(latLngs);
                    }

                    // For older ZK firmware, the heart-rate series is generated from distance,
                    // duration and type, and the device's average replaces the first value. On
                    // failure the record keeps no series.
                    if (getDeviceMode() == FirNewDeviceConstant.DEVICE_ZK_MODE && !App.getInstance().isNewZkVersion()) {
                        try {
                            float distance = sportRecord.getDistance();
                            long duringTime = sportRecord.getDuringTime();
                            int sportType = sportRecord.getSportType();
                            List<String> temp_list = ZKHeartRate.getInstance().createHeartRate(distance, duringTime, sportType);
                            if (temp_list != null && temp_list.size() > 0) {
                                temp_list.remove(0);
                                temp_list.add(0, avgHeartRate + "");
                                sportRecord.setHeartRateList(new ArrayList<>(temp_list));
                                List<String> temp_time_list = ZKHeartRate.getInstance().createHeartRateTimeList(distance, duringTime, temp_list.size());
                                if (temp_time_list != null && temp_time_list.size() > 0) {
                                    sportRecord.setHeartRateTimeList(new ArrayList<>(temp_time_list));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        sportRecord.setHeartRateList(freeFitSportPacketBean.getHeartRateList());
                        sportRecord.setHeartRateTimeList(freeFitSportPacketBean.getHeartRateTimeList());
                    }

                    int distance = freeFitSportPacketBean.getSportDistance();

                    // Integer division, so 12345 is stored as 1234.
                    sportRecord.setDistance(distance / 10);

                    // A zero duration would make the hour divisor zero.
                    if (freeFitSportPacketBean.getSportLength() > 0) {
                        // Speed = distance / 10000 / hours. For example, 50000 over 1800 s gives 5
                        // / 0.5 = "10.00".
                        float speedMin = (float) (distance / 10000.0f / (float) (freeFitSportPacketBean.getSportLength() / 3600f));
                        sportRecord.setSpeed(format2(speedMin));
                    }

                    // This is overwritten on each pass, so only the last record remains.
                    Hawk.put("freeFitSportRecord", sportRecord);
                    freeFitSportRecords.add(sportRecord);
                }
                saveAllSportRecord();
                // Any pending message 0 is cancelled, so one fires 2 s after the last save.
                dataHandler.removeMessages(0);
                dataHandler.sendEmptyMessageDelayed(0, 2000);

            } else {
                EventBus.getDefault().post(new EventManager.SyncHistoryRecordOver());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts or replaces the whole accumulated list on the pool thread.
     */
    private void saveAllSportRecord() {
        fixedThreadPool.execute(() -> {
            if (freeFitSportRecords != null && freeFitSportRecords.size() > 0) {
                try {
                    List<Long> ids = DBManager.INSTANCE.getMFreeFitSportRecordManager().insertOrReplaceList(freeFitSportRecords);
                    Log.e("FereFitDevice", "插入运动记录==" + ids);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });


    }

    /**
     * 处理手环GPS信息
     *
     * @param onGPSInfoReceivedData
     */

    private void dealwithGPSPoint(byte[] onGPSInfoReceivedData) {


        // Parsing runs on an IO thread. The result is appended to the field latLngList on the main
        // thread in onSuccess.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<LatLng>>() {
            @Override
            public List<LatLng> doInBackground() throws Throwable {
                String date = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss").format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间
                List<LatLng> latLngList = new ArrayList<>();

                try {
                    // Byte 5 is the point count. Zero returns an empty list, so onSuccess then
                    // appends nothing.
                    int lenth = Integer.parseInt(ByteUtil.bytesToHex1(onGPSInfoReceivedData[5]), 16);
                    if (lenth > 0) {
                        Calendar ca = Calendar.getInstance();
                        int year = ca.get(Calendar.YEAR);//获取年份
                        int month = ca.get(Calendar.MONTH);//获取月份
                        month = month + 1;
                        String mon = "";
                        if (month < 10) {
                            mon = "0" + month;
                        } else {
                            mon = month + "";
                        }
                        int day = Integer.parseInt(ByteUtil.bytesToHex1(onGPSInfoReceivedData[6]), 16);//获取月份中的天
                        String d = "";
                        if (day < 10) {
                            d = "0" + day;
                        } else {
                            d = day + "";
                        }
                        int hour = Integer.parseInt(ByteUtil.bytesToHex1(onGPSInfoReceivedData[7]), 16);
                        String h = "";

                        if (hour < 10) {
                            h = "0" + hour;
                        } else {
                            h = hour + "";
                        }

                        int minute = Integer.parseInt(ByteUtil.bytesToHex1(onGPSInfoReceivedData[8]), 16);
                        String m = "";
                        if (minute < 10) {
                            m = "0" + minute;
                        } else {
                            m = minute + "";
                        }
                        int second = Integer.parseInt(ByteUtil.bytesToHex1(onGPSInfoReceivedData[9]), 16);
                        String s = "";
                        if (second < 10) {
                            s = "0" + second;
                        } else {
                            s = second + "";
                        }

                                // Bytes 10..13 hold the latitude and bytes 14..17 the longitude of
                                // the first point, both absolute.
                                byte[] l1 = new byte[4];
                                l1[0] = onGPSInfoReceivedData[10];
                                l1[1] = onGPSInfoReceivedData[11];
                                l1[2] = onGPSInfoReceivedData[12];
                                l1[3] = onGPSInfoReceivedData[13];
                                double originLat = 0;
                                // Coordinates are sign-magnitude: the top bit of the first byte is
                                // the sign and the other 31 bits are the magnitude, divided by
                                // 600000. For example, a magnitude of 18,000,000 gives 30.0, and
                                // with the top bit set it gives -30.0.
                                int bitResult = l1[0] & 0x80;
                                if (bitResult == 0x80) {
                                    l1[0] = (byte) (l1[0] & 0x7F);
                                    String l = ByteUtil.bytesToHexSegment(l1);
                                    l = l.replace(" ", "");
                                    XLog.e("");
                                    originLat = -Integer.parseInt(l, 16) / 600000.0;
                                } else {
                                    String l = ByteUtil.bytesToHexSegment(l1);
                                    l = l.replace(" ", "");
                                    XLog.e("");
                                    originLat = Integer.parseInt(l, 16) / 600000.0;
                                }

                                byte[] l2 = new byte[4];
                                l2[0] = onGPSInfoReceivedData[14];
                                l2[1] = onGPSInfoReceivedData[15];
                                l2[2] = onGPSInfoReceivedData[16];
                                l2[3] = onGPSInfoReceivedData[17];
                                double originLon = 0;
                                bitResult = l2[0] & 0x80;
                                if (bitResult == 0x80) {
                                    l2[0] = (byte) (l2[0] & 0x7F);
                                    String l = ByteUtil.bytesToHexSegment(l2);
                                    l = l.replace(" ", "");
                                    XLog.e("");
                                    originLon = -Integer.parseInt(l, 16) / 600000.0;
                                } else {
                                    String l = ByteUtil.bytesToHexSegment(l2);
                                    l = l.replace(" ", "");
                                    XLog.e("");
                                    originLon = Integer.parseInt(l, 16) / 600000.0;
                                }


                                // If either coordinate of the first point is zero, parsing stops
                                // and an empty list is returned before any point is added, and the
                                // conversion below is skipped.
                                if (originLon != 0 && originLat != 0) {
                                    LatLng latLng = new LatLng(originLat, originLon);
                                    latLngList.add(latLng);


                                    Log.e("FereFitDevice", "运动定位： 经度:" + originLon + "   纬度:" + originLat);
                                    if (lenth > 1) {
                                        int index = 18;
                                        //后续点为相对上一个点的偏移量，解析出错时整体放弃并返回已解析的原始点
                                        for (int i = 0; i < lenth - 1; i++) {
                                            LatLng md = latLngList.get(latLngList.size() - 1);
                                            int gpsLon = Integer.parseInt("" + onGPSInfoReceivedData[index], 10);
                                            byte[] g1 = new byte[2];
                                            g1[0] = onGPSInfoReceivedData[index + 1];
                                            g1[1] = onGPSInfoReceivedData[index + 2];

                                            // Each later point is a 5-byte record starting at
                                            // offset 18. Bytes 1–2 hold the latitude delta and
                                            // bytes 3–4 the longitude delta, each as a 15-bit
                                            // magnitude with the top bit as sign, divided by
                                            // 1,000,000. The delta is applied to the previous
                                            // point. For example, 0x8064 gives -0.0001 and 0x0064
                                            // gives +0.0001.
                                            bitResult = g1[0] & 0x80;
                                            if (bitResult == 0x80) {
                                                g1[0] = (byte) (g1[0] & 0x7F);
                                                String l = ByteUtil.bytesToHexSegment(g1);
                                                l = l.replace(" ", "");
                                                XLog.e("");
                                                float lat = Integer.parseInt(l, 16) / 1000000.0f;
                                                originLat = md.latitude - lat;
                                                XLog.e("运动定位偏移点" + "lat" + (Integer.parseInt(l, 16)));
                                            } else {
                                                String l = ByteUtil.bytesToHexSegment(g1);
                                                l = l.replace(" ", "");
                                                int t = Integer.parseInt(l, 16);
                                                float lat = Integer.parseInt(l, 16) / 1000000.0f;
                                                double lat2 = md.latitude + lat;
                                                originLat = lat2;
                                                XLog.e("运动定位偏移点" + "lat" + t);
                                            }

                                            g1 = new byte[2];
                                            g1[0] = onGPSInfoReceivedData[index + 3];
                                            g1[1] = onGPSInfoReceivedData[index + 4];
                                            bitResult = g1[0] & 0x80;
                                            if (bitResult == 0x80) {
                                                g1[0] = (byte) (g1[0] & 0x7F);
                                                String l = ByteUtil.bytesToHexSegment(g1);
                                                l = l.replace(" ", "");
                                                XLog.e("");
                                                float lon = Integer.parseInt(l, 16) / 1000000.0f;
                                                originLon = md.longitude - lon;
                                                XLog.e("运动定位偏移点" + "long" + lon);


                                            } else {
                                                String l = ByteUtil.bytesToHexSegment(g1);
                                                l = l.replace(" ", "");
                                                XLog.e("");
                                                int lon = Integer.parseInt(l, 16);
                                                float lon_double = lon / 1000000.0f;
                                                double lon2 = md.longitude + lon_double;
                                                originLon = lon2;


                                                XLog.e("" + lon_double);
                                                XLog.e("运动定位偏移点" + "long" + lon);
                                            }

                                            Log.e("FereFitDevice", "运动定位： 经度:" + originLon + "   纬度:" + originLat);

                                            latLngList.add(new LatLng(originLat, originLon));
                                            // Records follow one another back to back, so the
                                            // offsets run 18, 23, 28 and so on, and the frame must
                                            // carry 18 + 5 × (count − 1) bytes.
                                            index += 5;
                                        }
                                    }


                                } else {
                                    return latLngList;
                                }

                    } else {
                        return latLngList;
                    }

                    XLog.e("获取手环GPS定位的坐标点位" + latLngList.size());

                    // When judgeIsChina() is true, each point is passed through gps84_To_bd09;
                    // otherwise it is kept as is. The list is then refilled, so only converted
                    // points are returned.
                    List<LatLng> temp_newLatLng = new ArrayList<>();
                    for (LatLng latLng : latLngList) {
                        if (judgeIsChina()) {
                            double[] res = GCJ2WGSUtils.gps84_To_bd09(latLng.latitude, latLng.longitude);
                            temp_newLatLng.add(new LatLng(res[0], res[1]));
                        } else {
                            temp_newLatLng.add(latLng);
                        }
                    }
                    latLngList.clear();
                    latLngList.addAll(temp_newLatLng);
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e(e.getMessage() + "\n" + e.toString());
                }

                return latLngList;
            }

            @Override
            public void onSuccess(List<LatLng> result) {
                // Points from each frame are appended, so the field accumulates the track across
                // frames, and saveSportRecord copies it into each record.
                latLngList.addAll(result);
                // Reports the type from the latest first history packet along with bytes 3, 4 and
                // 5 of this frame.
                getPositionInfo(curSportType, 0, onGPSInfoReceivedData[3], onGPSInfoReceivedData[4], onGPSInfoReceivedData[5]);
            }
        });


    }
}
