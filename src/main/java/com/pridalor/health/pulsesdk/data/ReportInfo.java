/*
 * Holds the latest detection result handed to ReportListener.onSuccess, built from the server's
 * TCMLast plus the record list. It keeps the risk counts, time and the two dialectics texts as
 * they are. It takes the report URL from its caller rather than from TCMLast. Being Serializable,
 * it can be passed on, for example in Android Intent extras.
 */
package com.pridalor.health.pulsesdk.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 接口返回的最近检测数据
 */
public class ReportInfo implements Serializable {

    public int normal;
    public int lowrisk;
    public int midrisk;
    public int highrisk;

    public String time;
    public String physical_dialectics;
    public String dirty_dialectics;
    /**
     * The URL that showReport opens, already extended with the query values that requestReport
     * adds.
     */
    public String h5_report;

    public List<TCMInfo> list;

    /**
     * last must not be null, and list must hold no null entries, since each entry's getSet is
     * called.
     */
    public ReportInfo(String url, TCMLast last, List<TCMInfo> list) {
        this.normal = last.getNormal();
        this.lowrisk = last.getLowrisk();
        this.midrisk = last.getMidrisk();
        this.highrisk = last.getHighrisk();
        this.time = last.getTime();
        this.h5_report = url;
        this.physical_dialectics = last.getPhysical_dialectics();
        this.dirty_dialectics = last.getDirty_dialectics();

        // Always starts with a new list, so a null input list yields an empty list rather than
        // null.
        this.list = new ArrayList<>();
        if (list != null) {
            for (TCMInfo info : list) {
                // Drops records with a null or empty set: for sets null, [] and [x], only the
                // third record is kept.
                if (info.getSet() != null && !info.getSet().isEmpty()) {
                    this.list.add(info);
                }
            }
        }
    }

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

    public List<TCMInfo> getList() {
        return list;
    }

    @Override
    public String toString() {
        // A null list prints as an empty value instead of throwing.
        return "ReportInfo{" +
                "normal=" + normal +
                ", lowrisk=" + lowrisk +
                ", midrisk=" + midrisk +
                ", highrisk=" + highrisk +
                ", time='" + time + '\'' +
                ", physical_dialectics='" + physical_dialectics + '\'' +
                ", dirty_dialectics='" + dirty_dialectics + '\'' +
                ", h5_report='" + h5_report + '\'' +
                ", list=" + (list == null ? "" : Arrays.toString(list.toArray())) +
                '}';
    }
}
