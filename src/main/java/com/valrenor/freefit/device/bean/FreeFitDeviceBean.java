package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A device the user has paired, by MAC.
 */
@Entity
public class FreeFitDeviceBean {
    @Id(autoincrement = true)
    private Long id;
    private String mac;
    private boolean isUploaded;

    public FreeFitDeviceBean(Long id, String mac, boolean isUploaded) {
        this.id = id;
        this.mac = mac;
        this.isUploaded = isUploaded;
    }

    public FreeFitDeviceBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean getIsUploaded() {
        return this.isUploaded;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }
}
