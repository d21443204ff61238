/*
 * Holds one display item as an id, a topic number, topic text, an image resource id, content, a
 * date and a unit, and can travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: a presence byte for id, then id if it is
 * present, then topicId, topicString, topImageId, topicContent, date and topicUnit. The presence
 * byte lets a null id survive a parcel round trip.
 */
package com.valrenor.freefit.device.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopItemBean implements Parcelable {

    /**
     * Boxed so it can be null, which is why the Parcel code writes a marker byte before it.
     */
    private Long id;

    //标题
    private int topicId;
    private String topicString;
    //图片id
    private int topImageId;
    //数值内容
    private String topicContent;
    //日期显示
    private String date;
    //单位显示
    private String topicUnit;


    /**
     * Leaves id null; the seven-argument form below sets id as well.
     */
    public TopItemBean(int topicId, String topicString, int topImageId, String topicContent, String date, String topicUnit) {
        this.topicId = topicId;
        this.topicString = topicString;
        this.topImageId = topImageId;
        this.topicContent = topicContent;
        this.date = date;
        this.topicUnit = topicUnit;
    }

    public TopItemBean(Long id, int topicId, String topicString, int topImageId, String topicContent, String date, String topicUnit) {
        this.id = id;
        this.topicId = topicId;
        this.topicString = topicString;
        this.topImageId = topImageId;
        this.topicContent = topicContent;
        this.date = date;
        this.topicUnit = topicUnit;
    }

    public TopItemBean() {
    }

    /**
     * Reads the marker byte first. A 0 means id was null and no long follows; any other value
     * means a long comes next. For example, an item with id 5 is read as byte 1, then long 5, then
     * the remaining fields in order.
     */
    protected TopItemBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        topicId = in.readInt();
        topicString = in.readString();
        topImageId = in.readInt();
        topicContent = in.readString();
        date = in.readString();
        topicUnit = in.readString();
    }

    public static final Creator<TopItemBean> CREATOR = new Creator<TopItemBean>() {
        @Override
        public TopItemBean createFromParcel(Parcel in) {
            return new TopItemBean(in);
        }

        @Override
        public TopItemBean[] newArray(int size) {
            return new TopItemBean[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicString() {
        return topicString;
    }

    public void setTopicString(String topicString) {
        this.topicString = topicString;
    }

    public int getTopImageId() {
        return topImageId;
    }

    public void setTopImageId(int topImageId) {
        this.topImageId = topImageId;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTopicUnit() {
        return topicUnit;
    }

    public void setTopicUnit(String topicUnit) {
        this.topicUnit = topicUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a null id, writes only the byte 0 and no long, because a null Long cannot be unboxed
        // for writeLong. Otherwise writes 1 followed by the value.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeInt(topicId);
        dest.writeString(topicString);
        dest.writeInt(topImageId);
        dest.writeString(topicContent);
        dest.writeString(date);
        dest.writeString(topicUnit);
    }
}
