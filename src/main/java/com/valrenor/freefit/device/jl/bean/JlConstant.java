/*
 * Holds a single shared string constant, the key text "RepeatMode".
 */
package com.valrenor.freefit.device.jl.bean;

public class JlConstant {
    public static final String ALARM_REPEATMODE = "RepeatMode";
}
