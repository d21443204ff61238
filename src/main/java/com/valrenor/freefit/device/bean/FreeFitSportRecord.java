/*
 * Carries one recorded workout and moves it between Android components as a Parcelable: summary
 * figures, calendar date, device and user identifiers, and parallel sample lists of coordinates,
 * timestamps and heart rates. writeToParcel writes the fields and the Parcel constructor reads
 * them back one by one, so both must list the fields in the same order with the same encodings.
 * Only id and aStartTime carry a presence byte. The other boxed Longs are unboxed on write and in
 * the primitive getters, so they must be non-null by then. Route points are held twice, once in
 * each map library's LatLng type.
 */
package com.valrenor.freefit.device.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 用户运动记录
 */
public class FreeFitSportRecord implements Parcelable {

    /**
     * Boxed so that a record can exist without an id; writeToParcel encodes a null here as a
     * single 0 byte.
     */
    private Long  id;              //ID
    /**
     * Boxed, but getStartTime and writeToParcel both unbox it, so a null here throws
     * NullPointerException at either point.
     */
    private Long  startTime;       //运动开始时间
    /**
     * Optional second start time; like id it may be null and is parceled behind a presence byte.
     */
    private Long  aStartTime;
    /**
     * Same unboxing rule as startTime: getDuringTime and writeToParcel need it non-null.
     */
    private Long  duringTime;      //运动时长
    private int   steps;           //运动步数
    private float distance;        //运动距离
    private int   avgHeartRate;    //平均心率
    private int   sportType;       //运动类型
    private int   calories;        //卡路里
    private String pace;           //平均配速
    private int   year;              //年
    private int   month;             //月
    private int   day;               //日
    private String speed;            //速度
    private String deviceMac;        //设备MAC
    /**
     * Unboxed by getUserId and writeToParcel, so it must be set before either is called.
     */
    private Long  userId;           //用户ID
    /**
     * Route points in the com.amap LatLng type; latLngList2 holds points in the Google Maps type,
     * and the two lists are parceled separately, each with its own CREATOR.
     */
    private List<LatLng> latLngList;
    private List<com.google.android.gms.maps.model.LatLng> latLngList2;
    /**
     * Parceled with writeList, which tags each element with its type so that readArrayList can
     * rebuild the Long values.
     */
    private List<Long> millTimeList;
    /**
     * Heart-rate samples and their times are kept as text and parceled as string lists; nothing
     * here keeps the two lists the same length.
     */
    private List<String> heartRateList;
    private List<String> heartRateTimeList;
    private boolean hasGps;
    private int sportHeartRateInterval;
    private boolean isUploaded;       //是否上传

    public List<com.google.android.gms.maps.model.LatLng> getLatLngList2() {
        return latLngList2;
    }

    public void setLatLngList2(List<com.google.android.gms.maps.model.LatLng> latLngList2) {
        this.latLngList2 = latLngList2;
    }

    /**
     * Stores each argument as given; lists are kept by reference, so later changes to a passed
     * list show up in this record.
     */
    public FreeFitSportRecord(Long id, Long startTime, Long aStartTime, Long duringTime, int steps,
            float distance, int avgHeartRate, int sportType, int calories, String pace,
            int year, int month, int day, String speed, String deviceMac, Long userId,
            List<LatLng> latLngList,
            List<com.google.android.gms.maps.model.LatLng> latLngList2,
            List<Long> millTimeList, List<String> heartRateList,
            List<String> heartRateTimeList, boolean hasGps, int sportHeartRateInterval,
            boolean isUploaded) {
        this.id = id;
        this.startTime = startTime;
        this.aStartTime = aStartTime;
        this.duringTime = duringTime;
        this.steps = steps;
        this.distance = distance;
        this.avgHeartRate = avgHeartRate;
        this.sportType = sportType;
        this.calories = calories;
        this.pace = pace;
        this.year = year;
        this.month = month;
        this.day = day;
        this.speed = speed;
        this.deviceMac = deviceMac;
        this.userId = userId;
        this.latLngList = latLngList;
        this.latLngList2 = latLngList2;
        this.millTimeList = millTimeList;
        this.heartRateList = heartRateList;
        this.heartRateTimeList = heartRateTimeList;
        this.hasGps = hasGps;
        this.sportHeartRateInterval = sportHeartRateInterval;
        this.isUploaded = isUploaded;
    }

    /**
     * Leaves every boxed Long and list null and every primitive zero; set startTime, duringTime
     * and userId before parceling or calling their getters.
     */
    public FreeFitSportRecord() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; for id and aStartTime a 0 marker byte means
     * null, and any other byte means a long follows.
     */
    protected FreeFitSportRecord(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        startTime = in.readLong();
        if (in.readByte() == 0) {
            aStartTime = null;
        } else {
            aStartTime = in.readLong();
        }
        duringTime = in.readLong();
        steps = in.readInt();
        distance = in.readFloat();
        avgHeartRate = in.readInt();
        sportType = in.readInt();
        calories = in.readInt();
        pace = in.readString();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        speed = in.readString();
        deviceMac = in.readString();
        userId = in.readLong();
        // createTypedArrayList returns null when a null list was written, so a null list survives
        // the round trip; the same holds for the string lists below.
        latLngList = in.createTypedArrayList(LatLng.CREATOR);
        latLngList2 = in.createTypedArrayList(com.google.android.gms.maps.model.LatLng.CREATOR);
        millTimeList = in.readArrayList(Long.class.getClassLoader());
        heartRateList = in.createStringArrayList();
        heartRateTimeList = in.createStringArrayList();
        // Booleans travel as one byte each; any nonzero byte reads back as true.
        hasGps = in.readByte() != 0;
        sportHeartRateInterval = in.readInt();
        isUploaded = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild records from a Parcel; newArray
     * supplies typed arrays when records are parceled as an array.
     */
    public static final Creator<FreeFitSportRecord> CREATOR = new Creator<FreeFitSportRecord>() {
        @Override
        public FreeFitSportRecord createFromParcel(Parcel in) {
            return new FreeFitSportRecord(in);
        }

        @Override
        public FreeFitSportRecord[] newArray(int size) {
            return new FreeFitSportRecord[size];
        }
    };

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    /**
     * Return type is primitive long, so the boxed field is unboxed here and a null value throws
     * NullPointerException.
     */
    public long getStartTime() {
        return this.startTime;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public long getDuringTime() {
        return this.duringTime;
    }
    public void setDuringTime(long duringTime) {
        this.duringTime = duringTime;
    }
    public int getSteps() {
        return this.steps;
    }
    public void setSteps(int steps) {
        this.steps = steps;
    }
    public float getDistance() {
        return this.distance;
    }
    public void setDistance(float distance) {
        this.distance = distance;
    }
    public int getAvgHeartRate() {
        return this.avgHeartRate;
    }
    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }
    public int getSportType() {
        return this.sportType;
    }
    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
    public int getCalories() {
        return this.calories;
    }
    public void setCalories(int calories) {
        this.calories = calories;
    }
    public String getPace() {
        return this.pace;
    }
    public void setPace(String pace) {
        this.pace = pace;
    }
    public int getYear() {
        return this.year;
    }
    public void setYear(int year) {
        this.year = year;
    }
    public int getMonth() {
        return this.month;
    }
    public void setMonth(int month) {
        this.month = month;
    }
    public int getDay() {
        return this.day;
    }
    public void setDay(int day) {
        this.day = day;
    }
    /**
     * Substitutes "0.0" when speed was never set, so callers parsing the text get a number;
     * toString and writeToParcel still see the raw null.
     */
    public String getSpeed() {
        if (speed == null) {
            return "0.0";
        } else {
            return this.speed;
        }
    }
    public void setSpeed(String speed) {
        this.speed = speed;
    }
    public String getDeviceMac() {
        return this.deviceMac;
    }
    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
    /**
     * Unboxes userId, so a record built with the no-arg constructor throws here until setUserId is
     * called.
     */
    public long getUserId() {
        return this.userId;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    public List<LatLng> getLatLngList() {
        return latLngList;
    }

    public void setLatLngList(List<LatLng> latLngList) {
        this.latLngList = latLngList;
    }

    public List<Long> getMillTimeList() {
        return this.millTimeList;
    }
    public void setMillTimeList(List<Long> millTimeList) {
        this.millTimeList = millTimeList;
    }
    public List<String> getHeartRateList() {
        return this.heartRateList;
    }
    public void setHeartRateList(List<String> heartRateList) {
        this.heartRateList = heartRateList;
    }
    public List<String> getHeartRateTimeList() {
        return this.heartRateTimeList;
    }
    public void setHeartRateTimeList(List<String> heartRateTimeList) {
        this.heartRateTimeList = heartRateTimeList;
    }
    public boolean getHasGps() {
        return this.hasGps;
    }
    public void setHasGps(boolean hasGps) {
        this.hasGps = hasGps;
    }
    public int getSportHeartRateInterval() {
        return this.sportHeartRateInterval;
    }
    public void setSportHeartRateInterval(int sportHeartRateInterval) {
        this.sportHeartRateInterval = sportHeartRateInterval;
    }
    public boolean getIsUploaded() {
        return this.isUploaded;
    }
    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write must match a read at the same position in the Parcel constructor; a field added
     * to only one side shifts every later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A marker byte comes first so the reader can tell null from a value: a null id is the
        // byte 0 alone, while id 42 is the byte 1 followed by the long 42.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // No marker here: startTime is unboxed directly, so it must be non-null, as must
        // duringTime and userId below.
        dest.writeLong(startTime);
        if (aStartTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(aStartTime);
        }
        dest.writeLong(duringTime);
        dest.writeInt(steps);
        dest.writeFloat(distance);
        dest.writeInt(avgHeartRate);
        dest.writeInt(sportType);
        dest.writeInt(calories);
        dest.writeString(pace);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeString(speed);
        dest.writeString(deviceMac);
        dest.writeLong(userId);
        // writeTypedList parcels each point through its own writeToParcel and writes a null list
        // as a null marker.
        dest.writeTypedList(latLngList);
        dest.writeTypedList(latLngList2);
        dest.writeList(millTimeList);
        dest.writeStringList(heartRateList);
        dest.writeStringList(heartRateTimeList);
        // Encoded as 1 or 0 to match the readByte() != 0 test on the reading side.
        dest.writeByte((byte) (hasGps ? 1 : 0));
        dest.writeInt(sportHeartRateInterval);
        dest.writeByte((byte) (isUploaded ? 1 : 0));
    }

    /**
     * Builds a debug string from the fields; speed is printed raw, so it shows null rather than
     * getSpeed's "0.0".
     */
    @Override
    public String toString() {
        return "FreeFitSportRecord{" +
                "id=" + id +
                ", startTime=" + startTime +
                ", duringTime=" + duringTime +
                ", steps=" + steps +
                ", distance=" + distance +
                ", avgHeartRate=" + avgHeartRate +
                ", sportType=" + sportType +
                ", calories=" + calories +
                ", pace='" + pace + '\'' +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", speed='" + speed + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", userId=" + userId +
                ", latLngList=" + latLngList +
                ", latLngList=" + latLngList2 +
                ", millTimeList=" + millTimeList +
                ", heartRateList=" + heartRateList +
                ", heartRateTimeList=" + heartRateTimeList +
                ", hasGps=" + hasGps +
                ", sportHeartRateInterval=" + sportHeartRateInterval +
                ", isUploaded=" + isUploaded +
                '}';
    }

    /**
     * Boxed overloads sit beside the primitive setters; passing null here stores null, which then
     * fails when the value is unboxed.
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setDuringTime(Long duringTime) {
        this.duringTime = duringTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Returns the boxed value, so callers must handle null, unlike getStartTime.
     */
    public Long getAStartTime() {
        return this.aStartTime;
    }

    public void setAStartTime(Long aStartTime) {
        this.aStartTime = aStartTime;
    }
}
