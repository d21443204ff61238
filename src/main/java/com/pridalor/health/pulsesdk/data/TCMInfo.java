/*
 * Holds one measurement record: a key and a list of untyped values. ReportInfo keeps a record only
 * when its set is non-null and non-empty.
 */
package com.pridalor.health.pulsesdk.data;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 测量记录监测信息
 */
public class TCMInfo implements Serializable {
    public String key;
    public List<Object> set;

    public String getKey() {
        return key;
    }

    /**
     * 获取监测信息列表
     */
    public List<Object> getSet() {
        return set;
    }

    @Override
    public String toString() {
        // A null set prints as an empty value.
        return "{" +
                "key='" + key + '\'' +
                ", set=" + (set == null ? "" : Arrays.toString(set.toArray())) +
                '}';
    }
}
