/*
 * Carries one heart-rate string and a long time through Android Parcels. writeToParcel writes the
 * string and then the long, and the Parcel constructor reads them back in that same order.
 * Changing the order on only one side misreads the data.
 */
package com.valrenor.freefit.device.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeartRateAndTimeBean implements Parcelable {

    private String heartRate;
    private long time;

    public HeartRateAndTimeBean(Parcel in) {
        heartRate = in.readString();
        time = in.readLong();
    }

    public HeartRateAndTimeBean(String heartRate, long time) {
        this.heartRate = heartRate;
        this.time = time;
    }

    public static final Creator<HeartRateAndTimeBean> CREATOR = new Creator<HeartRateAndTimeBean>() {
        @Override
        public HeartRateAndTimeBean createFromParcel(Parcel in) {
            return new HeartRateAndTimeBean(in);
        }

        @Override
        public HeartRateAndTimeBean[] newArray(int size) {
            return new HeartRateAndTimeBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(heartRate);
        dest.writeLong(time);
    }


}
