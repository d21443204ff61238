/*
 * Carries one alarm's settings between Android components as a Parcelable: its on/off state, hour
 * and minute strings plus a combined time string, repeat text and a weekday bit mask, a name, and
 * an upload flag. Fields are filled in one of three ways: by the full constructor, by setters
 * after the empty constructor, or by the Parcel constructor that CREATOR calls. writeToParcel and
 * the Parcel constructor must handle the fields in the same order and with matching types, because
 * a Parcel is read back in sequence and carries no field names.
 */
package com.valrenor.freefit.device.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeFitClockInfo implements Parcelable {
    private Long id;
    private int control;//闹钟是否开启（0：关闭 1：开启）
    private String hour;//闹钟时间（小时）
    private String minute;//闹钟时间（分钟）
    /**
     * Nothing here keeps time in step with hour and minute. Each setter changes only its own
     * field, so a caller that changes one must update the others itself.
     */
    private String time;//闹钟时间(内容: hh:mm)
    private String repeat;//重复闹铃日期
    /**
     * If the bit layout above holds, an alarm for Monday and Sunday would be (1 << 8) | (1 << 2) =
     * 260.
     */
    private int repeatCode;//day（00000000）  bit0~bit1：没用 bit2：星期天  bit3：星期六  bit4：星期五  bit5：星期四  bit6：星期三  bit7：星期二 bit8：星期一  bit9~bit15：没用
    private String alarmName;
    /**
     * Boxed, so it can be null. getIsUploaded then returns null, and unboxing that into a boolean
     * would throw NullPointerException.
     */
    private Boolean isUploaded;

    public FreeFitClockInfo(Long id, int control, String hour, String minute, String time, String repeat, int repeatCode, String alarmName, Boolean isUploaded) {
        this.id = id;
        this.control = control;
        this.hour = hour;
        this.minute = minute;
        this.time = time;
        this.repeat = repeat;
        this.repeatCode = repeatCode;
        this.alarmName = alarmName;
        this.isUploaded = isUploaded;
    }

    /**
     * Leaves id, the strings and isUploaded null, and control and repeatCode at 0.
     */
    public FreeFitClockInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getControl() {
        return this.control;
    }

    public void setControl(int control) {
        this.control = control;
    }

    public String getHour() {
        return this.hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return this.minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRepeat() {
        return this.repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public int getRepeatCode() {
        return this.repeatCode;
    }

    public void setRepeatCode(int repeatCode) {
        this.repeatCode = repeatCode;
    }

    public String getAlarmName() {
        return this.alarmName;
    }

    public void setAlarmName(String name) {
        this.alarmName = name;
    }

    public Boolean getIsUploaded() {
        return this.isUploaded;
    }

    public void setIsUploaded(Boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed id and isUploaded so that a null survives the round
        // trip; writeString also accepts null.
        dest.writeValue(this.id);
        dest.writeInt(this.control);
        dest.writeString(this.hour);
        dest.writeString(this.minute);
        dest.writeString(this.time);
        dest.writeString(this.repeat);
        dest.writeInt(this.repeatCode);
        dest.writeString(this.alarmName);
        dest.writeValue(this.isUploaded);
    }

    protected FreeFitClockInfo(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. Adding a field means adding it at the
        // same position in both methods.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.control = in.readInt();
        this.hour = in.readString();
        this.minute = in.readString();
        this.time = in.readString();
        this.repeat = in.readString();
        this.repeatCode = in.readInt();
        this.alarmName = in.readString();
        this.isUploaded = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<FreeFitClockInfo> CREATOR = new Parcelable.Creator<FreeFitClockInfo>() {
        @Override
        public FreeFitClockInfo createFromParcel(Parcel source) {
            return new FreeFitClockInfo(source);
        }

        @Override
        public FreeFitClockInfo[] newArray(int size) {
            return new FreeFitClockInfo[size];
        }
    };

    @Override
    public String toString() {
        return "FreeFitClockInfo{" +
                "id=" + id +
                ", control=" + control +
                ", hour=" + hour +
                ", minute=" + minute +
                ", time='" + time + '\'' +
                ", repeat='" + repeat + '\'' +
                ", repeatCode=" + repeatCode +
                ", alarmName='" + alarmName + '\'' +
                ", isUploaded=" + isUploaded +
                '}';
    }
}
