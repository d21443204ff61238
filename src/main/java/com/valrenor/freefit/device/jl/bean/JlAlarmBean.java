/*
 * Holds one device alarm as an Android Parcelable, so it can be passed between components, and
 * converts to and from the library's AlarmBean. The two static converters copy all twelve fields
 * through the getters and setters. The Parcel constructor reads the fields back in exactly the
 * order writeToParcel writes them. CREATOR ties the two together when the system rebuilds an
 * instance from a Parcel.
 */
package com.valrenor.freefit.device.jl.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jieli.jl_rcsp.model.device.AlarmBean;

public class JlAlarmBean implements Parcelable {
    private byte index;
    private String name;
    private byte hour;
    private byte min;
    private byte repeatMode;
    private String reserved;
    private boolean open;
    private byte bellType;
    private int  bellCluster;
    private String bellName;
    private byte  devIndex;
    private int version;
    /**
     * Builds a new library AlarmBean and copies all twelve fields across one setter at a time. A
     * null argument throws NullPointerException at the first getter call. A field added to this
     * class must also be added here, or it is silently dropped on conversion.
     */
    public static  AlarmBean getAlarm(JlAlarmBean jlAlarmBean){
        AlarmBean alarmBean = new  AlarmBean();
        alarmBean.setBellCluster(jlAlarmBean.getBellCluster());
        alarmBean.setBellName(jlAlarmBean.getBellName());
        alarmBean.setBellType(jlAlarmBean.getBellType());
        alarmBean.setDevIndex(jlAlarmBean.getDevIndex());
        alarmBean.setHour(jlAlarmBean.getHour());
        alarmBean.setIndex(jlAlarmBean.getIndex());
        alarmBean.setMin(jlAlarmBean.getMin());
        alarmBean.setName(jlAlarmBean.getName());
        alarmBean.setOpen(jlAlarmBean.isOpen());
        alarmBean.setRepeatMode(jlAlarmBean.getRepeatMode());
        alarmBean.setReserved(jlAlarmBean.getReserved());
        alarmBean.setVersion(jlAlarmBean.getVersion());
        return alarmBean;
    }
    /**
     * Mirror of getAlarm: copies the same twelve fields from a library AlarmBean into a new
     * instance. getAlarm followed by toJlAlarmBean gives back the same field values.
     */
    public static  JlAlarmBean toJlAlarmBean(AlarmBean alarmBean){
        JlAlarmBean jlAlarmBean = new  JlAlarmBean();
        jlAlarmBean.setBellCluster(alarmBean.getBellCluster());
        jlAlarmBean.setBellName(alarmBean.getBellName());
        jlAlarmBean.setBellType(alarmBean.getBellType());
        jlAlarmBean.setDevIndex(alarmBean.getDevIndex());
        jlAlarmBean.setHour(alarmBean.getHour());
        jlAlarmBean.setIndex(alarmBean.getIndex());
        jlAlarmBean.setMin(alarmBean.getMin());
        jlAlarmBean.setOpen(alarmBean.isOpen());
        jlAlarmBean.setRepeatMode(alarmBean.getRepeatMode());
        jlAlarmBean.setReserved(alarmBean.getReserved());
        jlAlarmBean.setVersion(alarmBean.getVersion());
        jlAlarmBean.setName(alarmBean.getName());
        return jlAlarmBean;
    }

    /**
     * No-argument constructor, used by toJlAlarmBean before the setters fill the fields.
     */
    public JlAlarmBean() {
    }

    /**
     * Reads the fields in the same sequence writeToParcel wrote them. Parcel values carry no
     * names, so reordering either method without the other shifts every later field. For example,
     * the byte meant for hour would be read into name's slot.
     */
    protected JlAlarmBean(Parcel in) {
        index = in.readByte();
        name = in.readString();
        hour = in.readByte();
        min = in.readByte();
        repeatMode = in.readByte();
        reserved = in.readString();
        // open travels as a single byte: any nonzero value reads back as true, and zero as false.
        open = in.readByte() != 0;
        bellType = in.readByte();
        bellCluster = in.readInt();
        bellName = in.readString();
        devIndex = in.readByte();
        version = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(index);
        dest.writeString(name);
        dest.writeByte(hour);
        dest.writeByte(min);
        dest.writeByte(repeatMode);
        dest.writeString(reserved);
        // Encodes the boolean as 1 or 0 so that the constructor's != 0 test restores it.
        dest.writeByte((byte) (open ? 1 : 0));
        dest.writeByte(bellType);
        dest.writeInt(bellCluster);
        dest.writeString(bellName);
        dest.writeByte(devIndex);
        dest.writeInt(version);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this static field; the framework uses createFromParcel to rebuild single
     * beans and newArray to size typed arrays.
     */
    public static final Creator<JlAlarmBean> CREATOR = new Creator<JlAlarmBean>() {
        @Override
        public JlAlarmBean createFromParcel(Parcel in) {
            return new JlAlarmBean(in);
        }

        @Override
        public JlAlarmBean[] newArray(int size) {
            return new JlAlarmBean[size];
        }
    };

    public byte getIndex() {
        return index;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getHour() {
        return hour;
    }

    public void setHour(byte hour) {
        this.hour = hour;
    }

    public byte getMin() {
        return min;
    }

    public void setMin(byte min) {
        this.min = min;
    }

    public byte getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(byte repeatMode) {
        this.repeatMode = repeatMode;
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public byte getBellType() {
        return bellType;
    }

    public void setBellType(byte bellType) {
        this.bellType = bellType;
    }

    public int getBellCluster() {
        return bellCluster;
    }

    public void setBellCluster(int bellCluster) {
        this.bellCluster = bellCluster;
    }

    public String getBellName() {
        return bellName;
    }

    public void setBellName(String bellName) {
        this.bellName = bellName;
    }

    public byte getDevIndex() {
        return devIndex;
    }

    public void setDevIndex(byte devIndex) {
        this.devIndex = devIndex;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
