/*
 * Declares the commands the app can send to a connected wearable, along with the one-byte opcodes
 * and measurement codes used in that exchange. The constants are implicitly public static final,
 * so implementers and callers share one set of values. Each method is abstract, returns void and
 * takes only the data to send, so no reply from the device can come back through these calls.
 * Parameters use the imported device, contact, diagnosis and QR code beans, plus raw bytes and
 * ints where a command needs them.
 */
package com.valrenor.freefit.device.inter;

import android.graphics.Bitmap;

import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings;
import com.valrenor.freefit.device.bean.FreeFitClockInfo;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.device.bean.SetQRCodeBean;
import com.valrenor.freefit.module.me.syncphone.ContactModel;
import com.valrenor.freefit.module.other.bean.diagnosis.DiagnosisResultBean;

import java.util.List;

/**
 * Desc：发送协议类
 */
public interface IFreeFitCommand {
    /**
     * 震动
     */
    byte ZWSVIBE = (byte) 0xfb;
    /**
     * 拍照
     */
    byte ZWSVIBECAMERA = (byte) 0xc0;
    /**
     * AI opus
     */
    byte AI_OPUS = (byte) 0xb6;

    /**
     * Opcodes above 0x7f need the (byte) cast because Java bytes are signed: 0xbd (189) does not
     * fit in a byte and is stored as 189 - 256 = -67.
     */
    byte AI_OPUS_NEW = (byte) 0xbd;

    /**
     * 设备 opus 录音
     */
    byte DEVICE_OPUS_RECORD = (byte) 0xbe;
    /**
     * 表情包
     */
    byte STICKER = (byte) 0xbc;

    /**
     * 拍照控制
     */
    byte CAMERA_SHOT = (byte) 0xa2;

    /**
     * After the cast this is stored as -13, because 0xf3 is 243 and 243 - 256 = -13.
     */
    byte ON_ALIPAY_PAGE = (byte) 0xf3;

    /**
     * 获取设备版本
     */
    byte VERSION = (byte) 0x9f;


    /**
     * 设置和获取天气栏
     */
    byte ANSWER_WEATHER = (byte) 0x85;

    /**
     * ZK 天气
     */
    byte ANSWER_WEATHER_zk = (byte) 0xa5;

    /**
     * 设置和获取天气栏
     */
    byte ANSWER_WEATHER_JL = (byte) 0x90;

    /**
     * 获取电池
     */
    byte BATTERY = (byte) 0x94;
    /**
     * 电量过低
     */
    byte LOW_BATTERY = 0x72;
    /**
     * 消息推送
     */
    byte MSG_PUSH = 0x73;
    /**
     * 电子表盘设置
     */
    byte DIAL_SET = (byte) 0x98;
    /**
     * 设备请求同步手机时间
     */
    byte DEVICE_REQUEST_SYNC_TIME = 0x0d;

    /**
     * 同步手机时间答复
     */
    byte SYNC_TIME_ANSWER = (byte) 0x81;

    /**
     * 设备反馈信息数据
     */
    byte DEVICE_FEEDBACK_INFO_DATA = (byte) 0x82;

    /**
     * 历史运动数据
     */
    byte HISTORY_SPORT = (byte) 0x9b;

    /**
     * 体温测量
     */
    byte BODY_TEMP = (byte) 0xe2;

    /**
     * 体温测量结果
     */
    byte BODY_TEMP_RES = (byte) 0xe3;

    /**
     * 闹钟
     */
    byte DEVICE_ALARM = 0x03;

    /**
     * Values up to 0x7f, such as 0x02, fit in a signed byte, so they need no cast.
     */
    byte DEVICE_RAISE = 0x02;
    /**
     * 表带丢失
     */
    byte DEVICE_LOSE = 0x04;

    /**
     * 设备名称
     */
    byte DEVICE_NAME = 0x05;

    /**
     * GPS 信息
     */
    byte GPS_INFO = 0x06;

    /**
     * 防丢开关
     */
    byte DEVICE_ANTI_LOST = (byte) 0xf0;

    /**
     * 设置     获取   查找手机
     */
    byte FIND_PHONE = 0x53;

    /**
     * 拨打完成
     */
    byte CALL_PHONE = 0x55;

    /**
     * 功能列表
     */
    byte FUNCTION_LIST = (byte) 0x83;

    /**
     * 蓝牙主动连接
     */
    byte CONNECTED_BT = 0x54;
    /**
     * 查找手环
     */
    byte FIND_BAND = (byte) 0xd1;


    /**
     * Compare an incoming byte against these constants as a byte. For example, ZWSVIBE widens to
     * -5, so comparing it with an int that was read as 0xfb (251) gives false.
     */
    byte BARRAGE = (byte) 0xbb;

    /**
     * ota 状态
     */
    byte IS_OTA_STATE = (byte) 0xfa;


    /**
     * 累计数据
     */
    byte DEVICE_REAL_TIME_DATA = (byte) 0xb2;
    /**
     * 实时步数
     */
    byte DEVICE_REAL_TIME_STEPS = (byte) 0xb3;

    /**
     * 实时步数开关
     */
    byte DEVICE_REAL_TIME_STEP_SWITCH = (byte) 0xb1;


    /**
     * 实时测量类型
     */
    byte DEVICE_REAL_TIME_MEASURE_TYPE_SWITCH = (byte) 0xe0;

    /**
     * ZK 表盘
     */
    byte ZK_DIAL = (byte) 0xe4;

    /**
     * These two have no description, but their casts still apply: 0xe1 is stored as -31 and 0xb9
     * as -71.
     */
    byte UPLOAD_REAL_TIME_HEART_RATE_DATA = (byte) 0xe1;
    byte WK_STRING = (byte) 0xb9;


    /**
     *  查询数据
     */
    byte DEVICE_SHOW_BODY_MEASURE = (byte) 0x97;

    /**
     * Differs from DEVICE_SHOW_BODY_MEASURE only in the top bit (0x17 against 0x97), and it needs
     * no cast because 0x17 fits in a signed byte.
     */
    byte GET_DEVICE_SHOW_BODY_MEASURE = (byte) 0x17;
    /**
     *  测量数据List
     */
    byte DEVICE_MEASURE_DETAIL_DATA_LIST = (byte) 0x96;
    /**
     *  睡眠数据List
     */
    byte SLEEP_DETAIL_DATA_LIST = (byte) 0x95;


    /**
     * 音乐切换
     */
    byte MUSIC_CONTROL = (byte) 0x99;


    /**
     * GPS
     */
    byte GPS = (byte) 0xdd;


    /**
     * 游戏
     */
    byte GAME_READY = (byte) 0xb7;
    byte GAME_SWITCH = (byte) 0xab;

    /**
     * 游戏数据
     */
    byte GAME_DATA = (byte) 0xac;


    /**
     * 公制/英制单位
     */
    byte METRIC_SYSTEM = (byte) 0x91;


    byte GET_ALTITUDE_INFO = (byte) 0xb5;
    byte GET_COMMON_PARAMET_INFO = (byte) 0xa3;

    /**
     * 健康诊断
     */
    byte HEALTH_DIAGNOSIS_STATE = (byte) 0xa4;
    /**
     * The codes 0xa6 to 0xa9 follow HEALTH_DIAGNOSIS_STATE (0xa4) and skip 0xa5, which
     * ANSWER_WEATHER_zk holds.
     */
    byte HEALTH_DIAGNOSIS_UP_LOAD_DATA = (byte) 0xa6;
    byte HEALTH_DIAGNOSIS_UP_STATE = (byte) 0xa7;
    byte HEALTH_DIAGNOSIS_RESULT = (byte) 0xa8;
    byte HEALTH_DIAGNOSIS_RECORD = (byte) 0xa9;

    /**
     * 获取二维码信息
     */
    byte GET_QR_CODE_INFO = (byte) 0xa0;
    byte SET_QR_CODE_INFO = (byte) 0xa1;
    /**
     * 运动状态控制
     */
    byte SPORT_STATUS_CONTROL = (byte) 0x9d;
    /**
     * 运动详情
     */
    byte SPORT_DETAIL = (byte) 0x93;

    /** 音乐音量 */
    byte MUSIC_VOLUME = 65;


    /**
     *  显示 GPS
     */
    byte SHOW_GPS=  0x06;

    byte SHOW_QIBLA_DIRECTION = (byte) 0xba;

    /**
     * 支持的测量类型
     */
    byte MEASURE_TYPE_HEART_RATE = 0;
    /**
     * These are plain values from 0 to 3 rather than opcodes, and they are byte-typed like the
     * typeMeasure parameter of configRealTimeMeasure.
     */
    byte MEASURE_TYPE_BLOOD_PRESSURE = 1;
    byte MEASURE_TYPE_BLOOD_OXYGEN = 2;
    byte MEASURE_TYPE_BLOOD_SUGAR = 3;
    byte MEASURE_TYPE_ALL = 3;

    /**
     * 设置限制值
     *
     * @param userInfo 设备设置
     */
    void configDeviceSettings(FreeFitDeviceSettings userInfo);


    void callAlert(boolean isEnable);


    /**
     * 开启查找手环
     */
    void switchFindBand(boolean enable);


    void getAllSupportFunctions();

    /**
     * 设置个人数据 ---> 天气
     *
     * @param type
     * @param wea
     * @param wind
     */
    void syncWeather(int type, int wea, int wind);

    /**
     * 设置个人数据 ---> 单位  公制 -- 英制
     */
    void switchUnit();

    /**
     * 接电话
     */
    void answerPhone();

    /**
     * 拒接电话
     */
    void noAnswerPhone();


    /**
     * 同步时间
     * @param timeZone
     */
    void syncTime(int timeZone);

    /**
     * 同步通讯录
     * @param list
     */
    void syncPhone(List<ContactModel> list);


    /**
     * 同步GPS信息
     * @param status
     */
    void syncGpsInfo(String status);

    void switchAntiLost(boolean isOpen);

    /**
     * 解除配对指令
     */
    void restoreFactory();

    /**
     * 设置指令配置数据
     * @param setting
     */
    void setCMDSetSetting(FreeFitCMDSetSettings setting);

    /**
     * 设置闹钟数据
     */
    void setAlarmClock(List<FreeFitClockInfo> list);

    /**
     * 拍照
     * @param isOpen
     */
    void switchControlCamera(boolean isOpen);

    /**
     * 体温测量
     * @param isOpen
     */
    void bodyTemperatureMeasure(boolean isOpen);

    void getCommonParametInfo();

    /**
     * 游戏
     */
    void onGame(int controlCode);
    /**
     * 游戏
     */
    void onReadyGame();

    /**
     * 根据时间戳查询测量数据
     * @param dataSocrce
     */
    void queryMeasureData(long dataSocrce);
    /**
     * 根据时间戳查询睡眠数据
     * @param dataSocrce
     */
    void querySleepData(long dataSocrce);
    /**
     * 历史运动数据
     */
    void queryHistorySportData();
    /**
     * 电池
     */
    void queryBattery();
    /**
     * 版本
     */
    void querySoftwareVersion();
    /**
     * 根据时间戳查询运动数据
     * @param dataSocrce
     */
    void querySportData(long dataSocrce);


    //开启gps
    void getPositionInfo(byte onOff, int StepFrequencyTime, byte i, byte points, byte time);


    /**
     * 开始发送表盘数据
     */
    void startSendDialData(String filePath, Bitmap bit, int frequency, int dialId);


    void startOTA();

    void startUpdateUI(int countNum, int sum, byte[] reply31, int requestNum);

    //回复事件
    void onSendDiagnosisResult(DiagnosisResultBean data, int mType);

    //发起诊断
    void onDiagnosis(int mType);

    void setUserInfo(FreeFitUserInfo infoBean);

    void configRealTimeStepUpload(boolean isOpen);

    void configRealTimeMeasure(byte typeMeasure, boolean isOpen);

    /**
     * startSport takes a status byte and a target id, while stopSport takes no arguments, so a
     * stop command carries no target id.
     */
    void startSport(byte status, int targetId);
    void stopSport();

    /**
     * 获取二维码配置信息
     */
    void getQRCodeInfo();

    /**
     * 设置二维码配置信息
     */
    void setQRCodeInfo(SetQRCodeBean qrCodeBean);

    /**
     * 配置特征值为 indication模式
     */
    void setCharacteristicIndication();

}
