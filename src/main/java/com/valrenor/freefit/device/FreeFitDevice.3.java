package com.valrenor.freefit.device;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.valrenor.bluetoothlib.bean.BluetoothDeviceData;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.freefit.bean.WomenHealthBean;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitSportPacketBean;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.WeatherBeanNew;
import com.valrenor.freefit.device.inter.IFreeFitCommand;
import com.valrenor.freefit.health.util.DateUtil;
import com.valrenor.freefit.utils.ByteUtil;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.WeatherUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FreeFitDevice extends BluetoothLEDevice implements IFreeFitCommand, BluetoothDeviceDataCallback {

    private List<String> heartRateList = new ArrayList<>();
    private List<String> heartRateTimeList = new ArrayList<>();

    private List<LatLng> latLngList = new ArrayList<>();

    private List<FreeFitSportRecord> freeFitSportRecords = new ArrayList<>();

    ExecutorService fixedThreadPool = new ThreadPoolExecutor(5, 10, 5, TimeUnit.MINUTES, new LinkedBlockingDeque<>());

    private List<byte[]> sendDatas = new ArrayList<>();

    WomenHealthBean bean = new WomenHealthBean();

    List<FreeFitSportPacketBean> freeFitSportPacketBeans = new ArrayList<>();

    boolean isSysGpsInfo = false;


    @Override
    public void syncTime(int timeStatus) {

        final Date today = new Date();
        int curTime = (int) (today.getTime() / 1000);

        //时区偏移（秒）
        int timeZoneRawOffset = Calendar.getInstance().getTimeZone().getOffset(today.getTime()) / 1000;
        Log.e("FereFitDevice", timeZoneRawOffset + "");
        int timeZone = timeZoneRawOffset;
        int languageCode = DeviceLanguageUtil.getLanguageCode(context, Locale.getDefault().getLanguage());

        byte week = (byte) (languageCode == 1 ? 0x01 : 0x00);

        byte[] bytes = new byte[]{
                (byte) 0x01,
                (byte) ((curTime >> 24) & 0XFF),
                (byte) ((curTime >> 16) & 0XFF),
                (byte) ((curTime >> 8) & 0XFF),
                (byte) ((curTime) & 0XFF),
                (byte) ((timeZone >> 24) & 0XFF),
                (byte) ((timeZone >> 16) & 0XFF),
                (byte) ((timeZone >> 8) & 0XFF),
                (byte) ((timeZone) & 0XFF),
                (byte) (timeStatus & 0XFF),
                (byte) (languageCode & 0XFF),
                week
        };
        Log.e("FereFitDevice", "" + ByteUtil.bytesToHex(bytes));

        sendData(bytes);
    }

    public void DeviceRequestSyncTime() {
        syncTime(!Hawk.get("IS_24_HOUR", true) ? 2 : 1);
    }

    @Override
    public void setCharacteristicIndication() {
        setCharacteristicIndication(true);
    }

    @Override
    public void switchUnit() {
        boolean isMetric = Hawk.get("IS_METRIC", true);
        boolean isTempC = Hawk.get("IS_TEMP_C", true);
        byte distance = (byte) (isMetric ? 0x00 : 0x01);
        byte temp = (byte) (isTempC ? 0x00 : 0x01);
        sendData(new byte[]{(byte) 0x11, distance, temp, (byte) 0x00, (byte) 0x00});
    }


    @Override
    public void queryHistorySportData() {
        freeFitSportRecords.clear();
        freeFitSportPacketBeans.clear();
        latLngList.clear();
        heartRateList.clear();
        heartRateTimeList.clear();
        sendData(new byte[]{});
    }

    //删除数据库信息
    public void deleteDBData() {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                DBManager.INSTANCE.getMFreeFitSportRecordManager().deleteAll();
            }
        });
    }

    @Override
    public void syncWeather(int todayWeather, int todayMaxTemp, int todayMinTemp) {
        sendData(new byte[]{0x05, (byte) todayWeather, (byte) todayMaxTemp, (byte) todayMinTemp});
    }

    public void syncWeatherByZk(int weatherStatus, int currentTemp, int index, String addressName) {

        try {
            byte[] bytes = new byte[20];
            bytes[0] = 0x25;
            bytes[1] = (byte) weatherStatus;
            bytes[2] = (byte) currentTemp;
            bytes[3] = (byte) index;

            byte[] nameBytes = addressName.getBytes(StandardCharsets.UTF_8);

            int dataLen = nameBytes.length;
            dataLen = (dataLen > 16) ? 16 : dataLen;
            for (int i = 0, j = 4; i < dataLen; i++, j++) {
                bytes[j] = nameBytes[i];
            }
            if (dataLen + 3 < 19) {
                for (int i = dataLen + 4; i < 19; i++) {
                    bytes[i] = (byte) 0xFF;
                }
            }

            sendData(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void syncWeatherByJL() {
        try {
            String weather = Hawk.get("weatherStr_sp","");
            Log.e("FereFitDevice", "天气，开始同步设置 syncWeatherByJL--weather:"+weather);
            if (weather == null || weather.isEmpty()){
                return;
            }
            Gson gson = new Gson();
            WeatherBeanNew weatherBeanNew = gson.fromJson(weather, new TypeToken<WeatherBeanNew>() {
            }.getType());
            if (weatherBeanNew == null) {
                return;
            }
            byte[] bytes = new byte[20];
            bytes[0] = 0x10;
            bytes[1] = 0x00;

            if (weatherBeanNew.getMonth() == null){
                return;
            }
            if (weatherBeanNew.getMonth()!=null &&weatherBeanNew.getMonth().size()<4){
               return;
            }
            //当天
            //天气类型
            bytes[2] = (byte) WeatherUtil.getInstance().getWeatherCode2(weatherBeanNew.getDay().getHours().get(0).getWea_img());
            //气温
            String format = Hawk.get("TEMPERATURE").toString();
            bytes[3] = (byte) Integer.parseInt(format);
            //判断白天是否有值
            if (weatherBeanNew.getMonth().get(0).getDay() == null) {
                bytes[4] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(1).getDay().getTemperature()); }
            else {
                bytes[4] = (byte) Integer.parseInt(Objects.equals(weatherBeanNew.getMonth().get(0).getDay().getTemperature(), "")?
                        weatherBeanNew.getMonth().get(1).getDay().getTemperature():
                        weatherBeanNew.getMonth().get(0).getDay().getTemperature());
            }
            if(bytes[3]> bytes[4]) {
              bytes[4] = bytes[3];
            }
            bytes[5] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(0).getNight().getTemperature());
            if(bytes[5] > bytes[3]) {
                bytes[5] = bytes[3];
            }
            //第二天白天
            //天气类型
            bytes[6] = (byte) WeatherUtil.getInstance().getWeatherCode2(weatherBeanNew.getMonth().get(1).getDay().getPhrase_img());
            //气温
            bytes[7] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(1).getDay().getTemperature());
            //第二天晚上 气温
            bytes[8] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(1).getNight().getTemperature());


            //第三天白天
            //天气类型
            bytes[9] = (byte) WeatherUtil.getInstance().getWeatherCode2(weatherBeanNew.getMonth().get(2).getDay().getPhrase_img());
            //气温
            bytes[10] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(2).getDay().getTemperature());
            //第三天晚上 气温
            bytes[11] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(2).getNight().getTemperature());

            //第四天白天
            //天气类型
            bytes[12] = (byte) WeatherUtil.getInstance().getWeatherCode2(weatherBeanNew.getMonth().get(3).getDay().getPhrase_img());
            //气温
            bytes[13] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(3).getDay().getTemperature());
            //第四天晚上 气温
            bytes[14] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(3).getNight().getTemperature());

            //紫外线
            //15 紫外线等级
            if (weatherBeanNew.getDay() == null) {
                bytes[15] = WeatherUtil.getInstance().getZIWaiXianCode("");
            }else {
                float uv = Float.parseFloat(weatherBeanNew.getDay().getUvIndex());
                if (uv >= 0 && uv <= 2) {
                    bytes[15] = WeatherUtil.getInstance().getZIWaiXianCode("");
                } else if (uv >= 3 && uv <= 5) {
                    bytes[15] = WeatherUtil.getInstance().getZIWaiXianCode("");
                } else if (uv >= 6 && uv <= 7) {
                    bytes[15] = WeatherUtil.getInstance().getZIWaiXianCode("");
                } else if (uv >= 8 && uv <= 9) {
                    bytes[15] = WeatherUtil.getInstance().getZIWaiXianCode("");
                } else {
                    bytes[15] = WeatherUtil.getInstance().getZIWaiXianCode("");
                }
            }
            int dwd = Integer.parseInt(weatherBeanNew.getDay().getWindDirDegrees());
            //风向
            if (dwd == 0) {
                bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
            } else if (dwd == 90) {
                bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
            } else if (dwd == 180) {
                bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
            } else if (dwd == 270) {
                bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
            } else {
                if (dwd > 0 && dwd < 90) {
                    bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
                } else if (dwd > 90 && dwd < 180) {
                    bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
                } else if (dwd > 180 && dwd < 270) {
                    bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
                } else {
                    bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
                }
            }
            //湿度
            String division = weatherBeanNew.getDay().getHumidity();
            if (division == null){ division = "80";}
            bytes[17] = (byte) Integer.parseInt(division.substring(0, 2));
            sendData(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 健康
     */
    public void womenHealthByJL() {

        Integer monthDayCostTime = Hawk.get("PERIOD_LENGTH", 5);
        Integer cycle = Hawk.get("PERIOD_CYCLE", 28);
        String firstPeriodTime = Hawk.get("FIRST_DATE", DateUtils.getCurrentDate("yyyy-MM-dd"));

        Boolean switch_app_monthDay_warn = Hawk.get("APP_PERIOD_NOTICE_SWITCH", false);
        Boolean switch_device_monthDay_warn = Hawk.get("DEVICE_PERIOD_NOTICE_SWITCH", false);

        Integer time_app_monthDay_pregnant_warn = Hawk.get("APP_PERIOD_NOTICE", 0);
        Integer time_app_monthDay_ye_warn = Hawk.get("APP_OVULATION_NOTICE", 0);
        Integer time_device_monthDay_pregnant_warn = Hawk.get("DEVICE_PERIOD_NOTICE", 0);//device
        Integer time_device_monthDay_ye_warn = Hawk.get("DEVICE_OVULATION_NOTICE", 0);//device

        bean.setPeriodCycle(cycle);
        bean.setPeriodLength(monthDayCostTime);

        if (!firstPeriodTime.equals("")) {
            bean.setYear(DateUtil.getInstance().getYear(firstPeriodTime));
            bean.setMonth(DateUtil.getInstance().getMonth(firstPeriodTime));
            bean.setDay(DateUtil.getInstance().getDay(firstPeriodTime));
            bean.setDeviceNotification(switch_app_monthDay_warn ? 1 : 0);//app
            bean.setYiyundSwitch(switch_device_monthDay_warn?1:0);
            bean.setPeriodSwitch(switch_device_monthDay_warn?1:0);

            if (bean != null) {
                int year_w = bean.getYear();
                byte[] bytes = new byte[20];
                bytes[0] = 0x09;
                bytes[1] = (byte) bean.getPeriodLength();
                bytes[2] = (byte) bean.getPeriodCycle();

                bytes[3] = (byte) (year_w >> 8);
                bytes[4] = (byte) (year_w & 0xFF);

                bytes[5] = (byte) bean.getMonth();
                bytes[6] = (byte) bean.getDay();
                bytes[7] = 1;
                bytes[8] = 1;           //0 : 提醒开关关闭  ,1 : 提醒开关打开
                bytes[9] = 1;   //排卵期提醒开关
                bytes[10] = 1;  //0 : 提醒开关关闭  ,1 : 提醒开关打开
                bytes[11] = time_device_monthDay_pregnant_warn.byteValue(); //device
                bytes[12] = time_device_monthDay_ye_warn.byteValue();
                sendData(bytes);
            }
        }
    }


    @Override
    public void syncGpsInfo(String address) {
        if (isSysGpsInfo) {
            isSysGpsInfo = false;
            sendAddressToDevice(address);
        }
    }

    public void syncQiblaDirection(int direction) {
        sendData(new byte[]{(byte) 0xBA, (byte) 0x00, (byte) direction, (byte) (direction >> 8)});
    }

    @Override
    public void answerPhone() {
        sendData(new byte[]{});
    }

    @Override
    public void noAnswerPhone() {
        sendData(new byte[]{});
    }

    @Override
    public void configRealTimeStepUpload(boolean isOpen) {
        Log.e("FereFitDevice", "同步电量完成,开实时步数数据 ");
        sendData(new byte[]{});
    }

    @Override
    public void startSport(byte sportmode, int connectedGPS) {
        byte[] data = new byte[3];
        data[0] = (byte) 0x9D;
        data[1] = sportmode;
        switch (connectedGPS) {
            case 0: data[2] = 0x00; break;
            case 1: data[2] = 0x01; break;
            case 2: data[2] = 0x02; break;
            case 3: data[2] = 0x03; break;
        }
        sendData(data);
    }

    @Override
    public void stopSport() {
        sendData(new byte[]{});
    }


    @Override
    public void callAlert(boolean isCall) {
        byte status = (byte) (isCall ? 0x01 : 0x02);
        byte bytes[] = new byte[]{(byte) 0x55, status, (byte) 0x00, (byte) 0x00};
        sendData(bytes);
    }

    @Override
    public void startOTA() {
        sendData(new byte[]{});
    }

    @Override
    public void onDataRead(BluetoothDeviceData deviceData, int statusCode) {
        Log.e("FereFitDevice", String.format("onDataRead: state:%s, data:%s", statusCode, ByteUtil.bytesToHex(deviceData.getData())));
    }

    @Override
    public synchronized void onDataWrite(BluetoothDeviceData deviceData, int statusCode) {
        synchronized (sendDatas) {
            if (statusCode == 0) {
                sendZkBleDatas();
            } else {
                sendDatas.clear();
            }
        }
    }

}
