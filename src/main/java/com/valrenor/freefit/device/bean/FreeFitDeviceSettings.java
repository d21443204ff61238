/*
 * Holds the device's settings as a plain mutable object with no persistence or encoding logic of
 * its own. Per-app notification switches are ints that use 0 for off and 1 for on. The sedentary
 * and drink-water reminders each pair a switch with an interval and an "HH:mm-HH:mm" window, and
 * the heart-rate options pair switches with an interval index. Most state is private behind
 * getters and setters, but six fields are public, so they can be changed directly as well as
 * through their accessors; both routes touch the same value.
 */
package com.valrenor.freefit.device.bean;

//设备设置信息

public class FreeFitDeviceSettings {
    /**
     * Boxed, so it stays null on an object made by the empty constructor until setId is called.
     */
    private Long id;
    /**
     * Like the other app switches, this stores whatever int it is given; nothing limits it to 0 or
     * 1.
     */
    private int skype;//SKYPE通知（0：关闭 1：开启）
    private int line;//LINE通知（0：关闭 1：开启）
    /**
     * Stores the index, not minutes: by the scale above, a stored 6 means 60 minutes.
     */
    private int longTimeSit;//久坐超时时间（id：0~9：代表0min~90min，每次递增10min）
    /**
     * Held as a boolean, unlike the 0/1 ints used by the notification switches.
     */
    private boolean enableLongTimeSit;//久坐超时开关（0：关闭 1：打开）
    private int callNotice;//来电通知（0：关闭 1：开启）
    private int smsNotice;//信息提醒（0：关闭 1：开启）
    private int weChat;//微信通知（0：关闭 1：开启）
    private int qq;//qq通知（0：关闭 1：开启）
    private int kakaoTalk;//KakaoTalk通知（0：关闭 1：开启）
    private int facebook;//Facebook通知（0：关闭 1：开启）
    private int twittere;//Twitter通知（0：关闭 1：开启）
    private int whatsApp;// whatsApp通知（0：关闭 1：开启）
    private int linkedIn;//linkedIn通知（0：关闭 1：开启）
    private int Instagram;//instagram通知（0：关闭 1：开启）
    private int heartRateMonitor;//心率检测开关（0：关闭 1：开启）
    /**
     * Carries no comment or rule in this class; like the others it is an int, left at 0 by the
     * empty constructor.
     */
    private int otherPush;
    private int handsUpScreenOn;//抬手亮屏（0：关闭 1：开启）
    private int heartRateLoopMonitor;//循环心率（0：关闭 1：开启）
    /**
     * Holds the index rather than minutes, like longTimeSit; converting it to a time is left to
     * callers.
     */
    private int heartRateMonitorIntervalTime;//心率检测间隔时间（0~3：代表0min~20min，每次递增5min）
    /**
     * Primitive here, so it defaults to false, unlike the nullable Boolean upload flag on the
     * alarm bean.
     */
    private boolean isUploaded;

    /**
     * Public, so it can be read or written directly as well as through getLongTimeDrinkWater and
     * setLongTimeDrinkWater.
     */
    public  int longTimeDrinkWater;   //喝水超时时间  每次递增30: min
    public  boolean enableDrinkWater;  //是否打开喝水通知
    /**
     * Kept as raw text. This class neither parses nor checks the window, and the value is null
     * after the empty constructor.
     */
    public  String remindDrinkTime;       // 提醒喝水时间段 格式 "07:00-22:00"
    /**
     * Same text format and handling as remindDrinkTime, but for the sedentary reminder window.
     */
    public  String longSitTime;       // 提醒久坐时间段 格式 "07:00-22:00"
    /**
     * Capitalised name. setZalo writes it without "this." because the lowercase parameter is a
     * different identifier in Java.
     */
    public int Zalo;//zalo通知（0：关闭 1：开启）
    public int Messenger;//Messenger通知（0：关闭 1：开启）

    /**
     * Takes 27 arguments in an order that differs from the field declarations, with many adjacent
     * ints, so swapped arguments compile without error. Check call sites against this parameter
     * list, not the field list.
     */
    public FreeFitDeviceSettings(Long id, int skype, int line, int longTimeSit, boolean enableLongTimeSit, int longTimeDrinkWater, boolean enableDrinkWater, String remindDrinkTime, String longSitTime, int callNotice, int smsNotice, int weChat, int qq, int kakaoTalk, int facebook, int twittere, int whatsApp, int linkedIn, int instagram, int zalo, int messenger, int heartRateMonitor, int otherPush, int handsUpScreenOn, int heartRateLoopMonitor, int heartRateMonitorIntervalTime, boolean isUploaded) {
        this.id = id;
        this.skype = skype;
        this.line = line;
        this.longTimeSit = longTimeSit;
        this.enableLongTimeSit = enableLongTimeSit;
        this.longTimeDrinkWater = longTimeDrinkWater;
        this.enableDrinkWater = enableDrinkWater;
        this.remindDrinkTime = remindDrinkTime;
        this.longSitTime = longSitTime;
        this.callNotice = callNotice;
        this.smsNotice = smsNotice;
        this.weChat = weChat;
        this.qq = qq;
        this.kakaoTalk = kakaoTalk;
        this.facebook = facebook;
        this.twittere = twittere;
        this.whatsApp = whatsApp;
        this.linkedIn = linkedIn;
        // The lowercase instagram parameter feeds the capitalised Instagram field.
        this.Instagram = instagram;
        this.Zalo = zalo;
        this.Messenger = messenger;
        this.heartRateMonitor = heartRateMonitor;
        this.otherPush = otherPush;
        this.handsUpScreenOn = handsUpScreenOn;
        this.heartRateLoopMonitor = heartRateLoopMonitor;
        this.heartRateMonitorIntervalTime = heartRateMonitorIntervalTime;
        this.isUploaded = isUploaded;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSkype() {
        return this.skype;
    }

    public void setSkype(int skype) {
        this.skype = skype;
    }

    public int getLine() {
        return this.line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getLongTimeSit() {
        return this.longTimeSit;
    }

    public void setLongTimeSit(int longTimeSit) {
        this.longTimeSit = longTimeSit;
    }

    public boolean getEnableLongTimeSit() {
        return this.enableLongTimeSit;
    }

    public void setEnableLongTimeSit(boolean enableLongTimeSit) {
        this.enableLongTimeSit = enableLongTimeSit;
    }

    public int getCallNotice() {
        return this.callNotice;
    }

    public void setCallNotice(int callNotice) {
        this.callNotice = callNotice;
    }

    public int getSmsNotice() {
        return this.smsNotice;
    }

    public void setSmsNotice(int smsNotice) {
        this.smsNotice = smsNotice;
    }

    public int getWeChat() {
        return this.weChat;
    }

    public void setWeChat(int weChat) {
        this.weChat = weChat;
    }

    public int getQq() {
        return this.qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getKakaoTalk() {
        return this.kakaoTalk;
    }

    public void setKakaoTalk(int kakaoTalk) {
        this.kakaoTalk = kakaoTalk;
    }

    public int getFacebook() {
        return this.facebook;
    }

    public void setFacebook(int facebook) {
        this.facebook = facebook;
    }

    public int getTwittere() {
        return this.twittere;
    }

    public void setTwittere(int twittere) {
        this.twittere = twittere;
    }

    public int getWhatsApp() {
        return this.whatsApp;
    }

    public void setWhatsApp(int whatsApp) {
        this.whatsApp = whatsApp;
    }

    public int getLinkedIn() {
        return this.linkedIn;
    }

    public void setLinkedIn(int linkedIn) {
        this.linkedIn = linkedIn;
    }

    public int getInstagram() {
        return this.Instagram;
    }

    /**
     * The parameter has the same name as the field, so "this." is needed to reach the field;
     * without it the assignment would only set the parameter.
     */
    public void setInstagram(int Instagram) {
        this.Instagram = Instagram;
    }

    public int getHeartRateMonitor() {
        return this.heartRateMonitor;
    }

    public void setHeartRateMonitor(int heartRateMonitor) {
        this.heartRateMonitor = heartRateMonitor;
    }

    public int getHandsUpScreenOn() {
        return this.handsUpScreenOn;
    }

    public void setHandsUpScreenOn(int handsUpScreenOn) {
        this.handsUpScreenOn = handsUpScreenOn;
    }

    public int getHeartRateLoopMonitor() {
        return this.heartRateLoopMonitor;
    }

    public void setHeartRateLoopMonitor(int heartRateLoopMonitor) {
        this.heartRateLoopMonitor = heartRateLoopMonitor;
    }

    public int getHeartRateMonitorIntervalTime() {
        return this.heartRateMonitorIntervalTime;
    }

    public void setHeartRateMonitorIntervalTime(int heartRateMonitorIntervalTime) {
        this.heartRateMonitorIntervalTime = heartRateMonitorIntervalTime;
    }

    public boolean getIsUploaded() {
        return this.isUploaded;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    /**
     * Turns call and SMS notices on by default; every other int stays 0, both booleans stay false,
     * and the strings and id stay null.
     */
    public FreeFitDeviceSettings() {
        this.callNotice = 1;
        this.smsNotice = 1;
    }

    /**
     * The output includes the private fields except otherPush; the public drink-water,
     * time-window, Zalo and Messenger fields are not printed.
     */
    @Override
    public String toString() {
        return "FreeFitDeviceSettings{" +
                "id=" + id +
                ", skype=" + skype +
                ", line=" + line +
                ", longTimeSit=" + longTimeSit +
                ", enableLongTimeSit=" + enableLongTimeSit +
                ", callNotice=" + callNotice +
                ", smsNotice=" + smsNotice +
                ", weChat=" + weChat +
                ", qq=" + qq +
                ", kakaoTalk=" + kakaoTalk +
                ", facebook=" + facebook +
                ", twittere=" + twittere +
                ", whatsApp=" + whatsApp +
                ", linkedIn=" + linkedIn +
                ", Instagram=" + Instagram +
                ", heartRateMonitor=" + heartRateMonitor +
                ", handsUpScreenOn=" + handsUpScreenOn +
                ", heartRateLoopMonitor=" + heartRateLoopMonitor +
                ", heartRateMonitorIntervalTime=" + heartRateMonitorIntervalTime +
                ", isUploaded=" + isUploaded +
                '}';
    }

    public int getOtherPush() {
        return otherPush;
    }

    public void setOtherPush(int otherPush) {
        this.otherPush = otherPush;
    }

    public int getLongTimeDrinkWater() {
        return longTimeDrinkWater;
    }

    public void setLongTimeDrinkWater(int longTimeDrinkWater) {
        this.longTimeDrinkWater = longTimeDrinkWater;
    }

    public boolean getEnableDrinkWater() {
        return enableDrinkWater;
    }

    public void setEnableDrinkWater(boolean enableDrinkWater) {
        this.enableDrinkWater = enableDrinkWater;
    }

    public String getRemindDrinkTime() {
        return remindDrinkTime;
    }

    public void setRemindDrinkTime(String remindDrinkTime) {
        this.remindDrinkTime = remindDrinkTime;
    }

    public int getZalo() {
        return Zalo;
    }

    public void setZalo(int zalo) {
        Zalo = zalo;
    }

    public int getMessenger() {
        return Messenger;
    }

    public void setMessenger(int messenger) {
        Messenger = messenger;
    }

    public String getLongSitTime() {
        return longSitTime;
    }

    public void setLongSitTime(String longSitTime) {
        this.longSitTime = longSitTime;
    }
}
