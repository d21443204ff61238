/*
 * Holds a device's capability record as a mutable bean: a nullable id, a start time, three integer
 * version fields, an alarm count and a long run of boolean flags. Values arrive either all at once
 * through the positional all-arguments constructor or one at a time through setters, and are read
 * back through getters. No method derives or checks anything, so each getter returns exactly what
 * was last stored. Ten flags are public fields with initializers, so code can also read or write
 * them directly without the accessors. toString prints only the private fields.
 */
package com.valrenor.freefit.device.bean;

//bluetooth supports functions
public class FreeFitSupportFunction {
    /**
     * Boxed so it can be null, which is what the no-arg constructor leaves it as. Unboxing it into
     * a primitive long while it is null throws NullPointerException.
     */
    private Long id;

    /**
     * A plain long that nothing here converts or checks; it stays 0 until the constructor or
     * setter assigns it.
     */
    private long startTimeInMillis;

    /**
     * These three ints are stored and returned unchanged. Nothing in this class compares or
     * combines them.
     */
    private int projectBranch;
    private int firmwarePlate;
    private int firmwareVersion;

    //heart rate
    private boolean supportHeartRate;
    //Blood Pressure
    private boolean supportBloodPressure;
    //Blood Oxygen
    private boolean supportBloodOxygen;
    //Blood Sugar
    private boolean supportBloodSugar;
    //ECG
    private boolean supportECG;
    //Firmware update
    private boolean supportOTA;
    //Weather
    private boolean supportWeather;
    //Clock alert
    private int alarmCount;
    //Message alert
    private boolean supportNotice;
    //Steps
    private boolean supportSteps;
    //Sleep
    private boolean supportSleep;
    //Wrist temperature
    private boolean supportTemperature;
    //Outdoor sports
    private boolean supportMultiSport;
    //Watch face Sync
    private boolean supportDialSync;
    //Contact Sync
    private boolean supportAddressBookSync;
    //Find my device
    public boolean supportFindDevice = true;
    //Receipt QR Code
    public boolean supportReceiptCode = false;
    //QRCode( My QR Code )
    public boolean supportMyQRCode = false;
    //temp unit ,(°C or °F)
    public boolean supportTempUnit = false;
    //Hide the second hand in the center of the dial
    public boolean supportHideDialCenter = false;
    //The new form of sedentary
    public boolean supportNewLongSit = false;
    //the value of navigation option
    public boolean supportNavi = false;
    // the value of health diagnosis option
    public boolean supportHealthDiagnosis = false;
    // the value of small play
    public boolean supportSmallPlay = false;
    // the value of chat gpt support
    public boolean supportChatGPT = false;
    /**
     * These two flags come after the public ones but stay private. Unlike the flags just above,
     * they are reachable only through their getter and setter, and they do appear in toString.
     */
    private boolean supportMusicSync;
    private boolean supportGPS;

    /**
     * Assigns each field from its argument in declaration order: alarmCount sits between
     * supportWeather and supportNotice, and supportMusicSync and supportGPS come last, after
     * supportChatGPT. All 26 booleans are positional and unnamed at the call site, so swapping two
     * adjacent arguments still compiles but mislabels features; check this order when adding a
     * flag.
     */
    public FreeFitSupportFunction(Long id, long startTimeInMillis,
            int projectBranch, int firmwarePlate, int firmwareVersion,
            boolean supportHeartRate, boolean supportBloodPressure,
            boolean supportBloodOxygen, boolean supportBloodSugar,
            boolean supportECG, boolean supportOTA, boolean supportWeather,
            int alarmCount, boolean supportNotice, boolean supportSteps,
            boolean supportSleep, boolean supportTemperature,
            boolean supportMultiSport, boolean supportDialSync,
            boolean supportAddressBookSync, boolean supportFindDevice,
            boolean supportReceiptCode, boolean supportMyQRCode,
            boolean supportTempUnit, boolean supportHideDialCenter,
            boolean supportNewLongSit, boolean supportNavi,
            boolean supportHealthDiagnosis, boolean supportSmallPlay,
            boolean supportChatGPT, boolean supportMusicSync,
            boolean supportGPS) {
        this.id = id;
        this.startTimeInMillis = startTimeInMillis;
        this.projectBranch = projectBranch;
        this.firmwarePlate = firmwarePlate;
        this.firmwareVersion = firmwareVersion;
        this.supportHeartRate = supportHeartRate;
        this.supportBloodPressure = supportBloodPressure;
        this.supportBloodOxygen = supportBloodOxygen;
        this.supportBloodSugar = supportBloodSugar;
        this.supportECG = supportECG;
        this.supportOTA = supportOTA;
        this.supportWeather = supportWeather;
        this.alarmCount = alarmCount;
        this.supportNotice = supportNotice;
        this.supportSteps = supportSteps;
        this.supportSleep = supportSleep;
        this.supportTemperature = supportTemperature;
        this.supportMultiSport = supportMultiSport;
        this.supportDialSync = supportDialSync;
        this.supportAddressBookSync = supportAddressBookSync;
        // This replaces the true from the field initializer, so passing false here turns
        // find-device support off. The initializer only matters for the no-arg constructor.
        this.supportFindDevice = supportFindDevice;
        this.supportReceiptCode = supportReceiptCode;
        this.supportMyQRCode = supportMyQRCode;
        this.supportTempUnit = supportTempUnit;
        this.supportHideDialCenter = supportHideDialCenter;
        this.supportNewLongSit = supportNewLongSit;
        this.supportNavi = supportNavi;
        this.supportHealthDiagnosis = supportHealthDiagnosis;
        this.supportSmallPlay = supportSmallPlay;
        this.supportChatGPT = supportChatGPT;
        this.supportMusicSync = supportMusicSync;
        this.supportGPS = supportGPS;
    }

    /**
     * Leaves each field at its initial value: id is null, the numbers are 0, supportFindDevice is
     * true and every other flag is false. An empty record therefore claims find-device support
     * until a setter or direct assignment clears it.
     */
    public FreeFitSupportFunction() {
    }

    /**
     * May return null on a record built by the no-arg constructor.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getStartTimeInMillis() {
        return this.startTimeInMillis;
    }

    /**
     * Stored as given, with no conversion between time units.
     */
    public void setStartTimeInMillis(long startTimeInMillis) {
        this.startTimeInMillis = startTimeInMillis;
    }

    public int getProjectBranch() {
        return this.projectBranch;
    }

    public void setProjectBranch(int projectBranch) {
        this.projectBranch = projectBranch;
    }

    public int getFirmwarePlate() {
        return this.firmwarePlate;
    }

    public void setFirmwarePlate(int firmwarePlate) {
        this.firmwarePlate = firmwarePlate;
    }

    public int getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public void setFirmwareVersion(int firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Boolean accessors use the get prefix rather than is, and each returns the field exactly as
     * stored.
     */
    public boolean getSupportHeartRate() {
        return this.supportHeartRate;
    }

    public void setSupportHeartRate(boolean supportHeartRate) {
        this.supportHeartRate = supportHeartRate;
    }

    public boolean getSupportBloodPressure() {
        return this.supportBloodPressure;
    }

    public void setSupportBloodPressure(boolean supportBloodPressure) {
        this.supportBloodPressure = supportBloodPressure;
    }

    public boolean getSupportBloodOxygen() {
        return this.supportBloodOxygen;
    }

    public void setSupportBloodOxygen(boolean supportBloodOxygen) {
        this.supportBloodOxygen = supportBloodOxygen;
    }

    public boolean getSupportBloodSugar() {
        return this.supportBloodSugar;
    }

    public void setSupportBloodSugar(boolean supportBloodSugar) {
        this.supportBloodSugar = supportBloodSugar;
    }

    public boolean getSupportECG() {
        return this.supportECG;
    }

    public void setSupportECG(boolean supportECG) {
        this.supportECG = supportECG;
    }

    public boolean getSupportOTA() {
        return this.supportOTA;
    }

    public void setSupportOTA(boolean supportOTA) {
        this.supportOTA = supportOTA;
    }

    public boolean getSupportWeather() {
        return this.supportWeather;
    }

    public void setSupportWeather(boolean supportWeather) {
        this.supportWeather = supportWeather;
    }

    /**
     * Unlike its neighbours this is a count, not a flag. It is 0 on a record built by the no-arg
     * constructor.
     */
    public int getAlarmCount() {
        return this.alarmCount;
    }

    /**
     * Accepts any int, including a negative one, with no bound check.
     */
    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public boolean getSupportNotice() {
        return this.supportNotice;
    }

    public void setSupportNotice(boolean supportNotice) {
        this.supportNotice = supportNotice;
    }

    public boolean getSupportSteps() {
        return this.supportSteps;
    }

    public void setSupportSteps(boolean supportSteps) {
        this.supportSteps = supportSteps;
    }

    public boolean getSupportSleep() {
        return this.supportSleep;
    }

    public void setSupportSleep(boolean supportSleep) {
        this.supportSleep = supportSleep;
    }

    public boolean getSupportTemperature() {
        return this.supportTemperature;
    }

    public void setSupportTemperature(boolean supportTemperature) {
        this.supportTemperature = supportTemperature;
    }

    public boolean getSupportMultiSport() {
        return this.supportMultiSport;
    }

    public void setSupportMultiSport(boolean supportMultiSport) {
        this.supportMultiSport = supportMultiSport;
    }

    public boolean getSupportDialSync() {
        return this.supportDialSync;
    }

    public void setSupportDialSync(boolean supportDialSync) {
        this.supportDialSync = supportDialSync;
    }

    public boolean getSupportAddressBookSync() {
        return this.supportAddressBookSync;
    }

    public void setSupportAddressBookSync(boolean supportAddressBookSync) {
        this.supportAddressBookSync = supportAddressBookSync;
    }

    public boolean getSupportMusicSync() {
        return this.supportMusicSync;
    }

    public void setSupportMusicSync(boolean supportMusicSync) {
        this.supportMusicSync = supportMusicSync;
    }

    public boolean getSupportGPS() {
        return this.supportGPS;
    }

    public void setSupportGPS(boolean supportGPS) {
        this.supportGPS = supportGPS;
    }

    @Override
    public String toString() {
        // Concatenates the 22 private fields in a fixed order. The ten public flags, such as
        // supportFindDevice and supportChatGPT, are left out, so two records that differ only in
        // those flags print the same text.
        return "FreeFitSupportFunction{" +
                "id=" + id +
                ", startTimeInMillis=" + startTimeInMillis +
                ", projectBranch=" + projectBranch +
                ", firmwarePlate=" + firmwarePlate +
                ", firmwareVersion=" + firmwareVersion +
                ", supportHeartRate=" + supportHeartRate +
                ", supportBloodPressure=" + supportBloodPressure +
                ", supportBloodOxygen=" + supportBloodOxygen +
                ", supportBloodSugar=" + supportBloodSugar +
                ", supportECG=" + supportECG +
                ", supportOTA=" + supportOTA +
                ", supportWeather=" + supportWeather +
                ", alarmCount=" + alarmCount +
                ", supportNotice=" + supportNotice +
                ", supportSteps=" + supportSteps +
                ", supportSleep=" + supportSleep +
                ", supportTemperature=" + supportTemperature +
                ", supportMultiSport=" + supportMultiSport +
                ", supportDialSync=" + supportDialSync +
                ", supportAddressBookSync=" + supportAddressBookSync +
                ", supportMusicSync=" + supportMusicSync +
                ", supportGPS=" + supportGPS +
                '}';
    }

    /**
     * From here on, the accessors wrap the public fields. Calling them has the same effect as
     * reading or writing the field directly, because both touch the same storage.
     */
    public boolean getSupportReceiptCode() {
        return this.supportReceiptCode;
    }

    public void setSupportReceiptCode(boolean supportReceiptCode) {
        this.supportReceiptCode = supportReceiptCode;
    }

    public boolean getSupportMyQRCode() {
        return this.supportMyQRCode;
    }

    public void setSupportMyQRCode(boolean supportMyQRCode) {
        this.supportMyQRCode = supportMyQRCode;
    }

    public boolean getSupportTempUnit() {
        return this.supportTempUnit;
    }

    public void setSupportTempUnit(boolean supportTempUnit) {
        this.supportTempUnit = supportTempUnit;
    }

    public boolean getSupportHideDialCenter() {
        return this.supportHideDialCenter;
    }

    public void setSupportHideDialCenter(boolean supportHideDialCenter) {
        this.supportHideDialCenter = supportHideDialCenter;
    }

    public boolean getSupportNewLongSit() {
        return this.supportNewLongSit;
    }

    public void setSupportNewLongSit(boolean supportNewLongSit) {
        this.supportNewLongSit = supportNewLongSit;
    }

    public boolean getSupportHealthDiagnosis() {
        return this.supportHealthDiagnosis;
    }

    public void setSupportHealthDiagnosis(boolean supportHealthDiagnosis) {
        this.supportHealthDiagnosis = supportHealthDiagnosis;
    }

    public boolean getSupportSmallPlay() {
        return this.supportSmallPlay;
    }

    public void setSupportSmallPlay(boolean supportSmallPlay) {
        this.supportSmallPlay = supportSmallPlay;
    }

    public boolean getSupportChatGPT() {
        return this.supportChatGPT;
    }

    public void setSupportChatGPT(boolean supportChatGPT) {
        this.supportChatGPT = supportChatGPT;
    }

    /**
     * Returns true on a record made by the no-arg constructor because of the field initializer,
     * whereas every other public flag returns false there.
     */
    public boolean getSupportFindDevice() {
        return this.supportFindDevice;
    }

    /**
     * Besides the constructor and a direct field write, this is the only way to clear the default
     * true.
     */
    public void setSupportFindDevice(boolean supportFindDevice) {
        this.supportFindDevice = supportFindDevice;
    }

    public boolean getSupportNavi() {
        return this.supportNavi;
    }

    public void setSupportNavi(boolean supportNavi) {
        this.supportNavi = supportNavi;
    }
}
