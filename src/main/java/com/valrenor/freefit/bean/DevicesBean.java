package com.valrenor.freefit.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class DevicesBean {

    @Id
    private Long _id;

    @Property(nameInDb = "deviceName")
    public String deviceName = "";

    @Property(nameInDb = "deviceMac")
    public String deviceMac = "";

    @Property(nameInDb = "imgUrl")
    public String imgUrl = "";

    @Property(nameInDb = "isBtBlue")
    public boolean isBtBlue = false;

    @Generated(hash = 2021185179)
    public DevicesBean(Long _id, String deviceName, String deviceMac, String imgUrl,
                       boolean isBtBlue) {
        this._id = _id;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.imgUrl = imgUrl;
        this.isBtBlue = isBtBlue;
    }

    @Generated(hash = 596422542)
    public DevicesBean() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean getIsBtBlue() {
        return this.isBtBlue;
    }

    public void setIsBtBlue(boolean isBtBlue) {
        this.isBtBlue = isBtBlue;
    }

}
