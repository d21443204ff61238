/*
 * Holds an optional id, four on/off sport options, an integer progress value and an uploaded flag,
 * and lets Android pass them between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: id first, then the four option bytes,
 * progress, and finally the uploaded byte.
 */
package com.valrenor.freefit.device.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 运动设置
 */
public class FreeFitSportSetBean implements Parcelable{

    /**
     * Boxed so it can be null; writeValue and readValue carry the null through the parcel without
     * a separate marker.
     */
    private Long id;
    private boolean isSelectAutoPause;
    private boolean isSelectVoicePlayback;
    private boolean isSelectScreenAlwaysOn;
    private boolean isSelectHighestHeartRateReminder;
    /**
     * Plain int with no range check anywhere in this class.
     */
    private int progress;
    private boolean isUploaded;        //是否上传

    public FreeFitSportSetBean(Long id, boolean isSelectAutoPause,
            boolean isSelectVoicePlayback, boolean isSelectScreenAlwaysOn,
            boolean isSelectHighestHeartRateReminder, int progress,
            boolean isUploaded) {
        this.id = id;
        this.isSelectAutoPause = isSelectAutoPause;
        this.isSelectVoicePlayback = isSelectVoicePlayback;
        this.isSelectScreenAlwaysOn = isSelectScreenAlwaysOn;
        this.isSelectHighestHeartRateReminder = isSelectHighestHeartRateReminder;
        this.progress = progress;
        this.isUploaded = isUploaded;
    }

    /**
     * Leaves id null, every flag false and progress 0.
     */
    public FreeFitSportSetBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public boolean getIsSelectAutoPause() {
        return this.isSelectAutoPause;
    }

    public void setIsSelectAutoPause(boolean isSelectAutoPause) {
        this.isSelectAutoPause = isSelectAutoPause;
    }

    public boolean getIsSelectVoicePlayback() {
        return this.isSelectVoicePlayback;
    }

    public void setIsSelectVoicePlayback(boolean isSelectVoicePlayback) {
        this.isSelectVoicePlayback = isSelectVoicePlayback;
    }

    public boolean getIsSelectScreenAlwaysOn() {
        return this.isSelectScreenAlwaysOn;
    }

    public void setIsSelectScreenAlwaysOn(boolean isSelectScreenAlwaysOn) {
        this.isSelectScreenAlwaysOn = isSelectScreenAlwaysOn;
    }

    public boolean getIsSelectHighestHeartRateReminder() {
        return this.isSelectHighestHeartRateReminder;
    }

    public void setIsSelectHighestHeartRateReminder(boolean isSelectHighestHeartRateReminder) {
        this.isSelectHighestHeartRateReminder = isSelectHighestHeartRateReminder;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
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
     * writeValue prefixes id with a type tag, so a null id and a numeric id are told apart; each
     * boolean then follows as a 1 or 0 byte.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.id);
        out.writeByte(this.isSelectAutoPause ? (byte) 1 : (byte) 0);
        out.writeByte(this.isSelectVoicePlayback ? (byte) 1 : (byte) 0);
        out.writeByte(this.isSelectScreenAlwaysOn ? (byte) 1 : (byte) 0);
        out.writeByte(this.isSelectHighestHeartRateReminder ? (byte) 1 : (byte) 0);
        out.writeInt(this.progress);
        out.writeByte(this.isUploaded ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step by step; the cast to Long holds because writeValue tagged a
     * non-null id as a Long, and any nonzero flag byte reads as true.
     */
    protected FreeFitSportSetBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.isSelectAutoPause = in.readByte() != 0;
        this.isSelectVoicePlayback = in.readByte() != 0;
        this.isSelectScreenAlwaysOn = in.readByte() != 0;
        this.isSelectHighestHeartRateReminder = in.readByte() != 0;
        this.progress = in.readInt();
        this.isUploaded = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray
     * supplies typed arrays.
     */
    public static final Parcelable.Creator<FreeFitSportSetBean> CREATOR = new Parcelable.Creator<FreeFitSportSetBean>() {
        @Override
        public FreeFitSportSetBean createFromParcel(Parcel source) {
            return new FreeFitSportSetBean(source);
        }

        @Override
        public FreeFitSportSetBean[] newArray(int size) {
            return new FreeFitSportSetBean[size];
        }
    };
}
