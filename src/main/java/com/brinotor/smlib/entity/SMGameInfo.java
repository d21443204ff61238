package com.brinotor.smlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game picked on the game list page: its id, where its page is, its version and whether it is
 * played upright (vertical 1).
 */
public class SMGameInfo implements Parcelable {
    private final int gid;
    private final String resourceUrl;
    private final int gameVersion;
    private final int vertical;

    public SMGameInfo(int gid, String resourceUrl, int gameVersion, int vertical) {
        this.gid = gid;
        this.resourceUrl = resourceUrl;
        this.gameVersion = gameVersion;
        this.vertical = vertical;
    }

    protected SMGameInfo(Parcel in) {
        this(in.readInt(), in.readString(), in.readInt(), in.readInt());
    }

    public int getGid() {
        return gid;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getGameVersion() {
        return gameVersion;
    }

    public int getVertical() {
        return vertical;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gid);
        dest.writeString(resourceUrl);
        dest.writeInt(gameVersion);
        dest.writeInt(vertical);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMGameInfo> CREATOR = new Creator<SMGameInfo>() {
        @Override
        public SMGameInfo createFromParcel(Parcel in) {
            return new SMGameInfo(in);
        }

        @Override
        public SMGameInfo[] newArray(int size) {
            return new SMGameInfo[size];
        }
    };
}
