package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The watch face geometry the watch reports.
 */
@Entity
public class FreeFitDialInfoBean {
    @Id(autoincrement = true)
    private Long id;
    private int shape;
    private int xLatticeNumber;
    private int yLatticeNumber;
    private int platform;
    private int size;

    public FreeFitDialInfoBean(Long id, int shape, int xLatticeNumber, int yLatticeNumber, int platform, int size) {
        this.id = id;
        this.shape = shape;
        this.xLatticeNumber = xLatticeNumber;
        this.yLatticeNumber = yLatticeNumber;
        this.platform = platform;
        this.size = size;
    }

    public FreeFitDialInfoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getShape() {
        return this.shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public int getXLatticeNumber() {
        return this.xLatticeNumber;
    }

    public void setXLatticeNumber(int xLatticeNumber) {
        this.xLatticeNumber = xLatticeNumber;
    }

    public int getYLatticeNumber() {
        return this.yLatticeNumber;
    }

    public void setYLatticeNumber(int yLatticeNumber) {
        this.yLatticeNumber = yLatticeNumber;
    }

    public int getPlatform() {
        return this.platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
