package com.valrenor.freefit.device.jl.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.jieli.jl_fatfs.model.FatFile;

/**
 * A watch face on a JieLi watch: its file and, when it has one, the file of its custom
 * background.
 */
public class WatchInfo implements Parcelable {
    private final FatFile watchFile;
    private final String customBgFatPath;

    public WatchInfo(FatFile watchFile, String customBgFatPath) {
        this.watchFile = watchFile;
        this.customBgFatPath = customBgFatPath;
    }

    protected WatchInfo(Parcel in) {
        String name = in.readString();
        String path = in.readString();
        watchFile = path == null ? null : new FatFile(name, path);
        customBgFatPath = in.readString();
    }

    public FatFile getWatchFile() {
        return watchFile;
    }

    public boolean hasCustomBgFatPath() {
        return customBgFatPath != null && !customBgFatPath.isEmpty();
    }

    public String getCustomBgFatPath() {
        return customBgFatPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(watchFile == null ? null : watchFile.getName());
        dest.writeString(watchFile == null ? null : watchFile.getPath());
        dest.writeString(customBgFatPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WatchInfo> CREATOR = new Creator<WatchInfo>() {
        @Override
        public WatchInfo createFromParcel(Parcel in) {
            return new WatchInfo(in);
        }

        @Override
        public WatchInfo[] newArray(int size) {
            return new WatchInfo[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        return "WatchInfo{watchFile=" + watchFile + ", customBgFatPath=" + customBgFatPath + "}";
    }
}
