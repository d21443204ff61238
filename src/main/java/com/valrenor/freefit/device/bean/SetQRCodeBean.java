/*
 * Plain holder of an id, two int codes and a string. The constructor takes type before kinds.
 */
package com.valrenor.freefit.device.bean;

public class SetQRCodeBean {

    public Long id;

    public int kinds;
    public int type;
    public String data;

    public SetQRCodeBean(int type, int kinds, String data) {
        this.type = type;
        this.kinds = kinds;
        this.data = data;
    }
}
