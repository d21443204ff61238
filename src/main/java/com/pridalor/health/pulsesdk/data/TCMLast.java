/*
 * Holds the most recent detection result as the server sends it: counts for normal, low, mid and
 * high risk, a time, two dialectics texts and the raw report URL. ReportInfo copies everything
 * except h5_report, which requestReport first extends with query values. Being Serializable, it
 * can be stored or passed as a whole.
 */
package com.pridalor.health.pulsesdk.data;

import java.io.Serializable;

/**
 * 接口返回的最近检测数据
 */
public class TCMLast implements Serializable {

    public int normal;
    public int lowrisk;
    public int midrisk;
    public int highrisk;

    public String time;
    public String physical_dialectics;
    public String dirty_dialectics;
    public String h5_report;

    public int getNormal() {
        return normal;
    }

    public int getLowrisk() {
        return lowrisk;
    }

    public int getMidrisk() {
        return midrisk;
    }

    public int getHighrisk() {
        return highrisk;
    }

    public String getTime() {
        return time;
    }

    public String getPhysical_dialectics() {
        return physical_dialectics;
    }

    public String getDirty_dialectics() {
        return dirty_dialectics;
    }

    public String getH5_report() {
        return h5_report;
    }

    @Override
    public String toString() {
        return "ReportInfo{" +
                "normal=" + normal +
                ", lowrisk=" + lowrisk +
                ", midrisk=" + midrisk +
                ", highrisk=" + highrisk +
                ", time='" + time + '\'' +
                ", physical_dialectics='" + physical_dialectics + '\'' +
                ", dirty_dialectics='" + dirty_dialectics + '\'' +
                ", h5_report='" + h5_report + '\'' +
                '}';
    }
}
