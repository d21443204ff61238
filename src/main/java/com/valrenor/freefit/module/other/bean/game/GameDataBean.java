package com.valrenor.freefit.module.other.bean.game;

/**
 * 游戏数据
 */
public class GameDataBean {
    /**
     * Boxed id can be null, while every int field defaults to 0 when unset.
     */
    public Long id;
    public int count;
    public int realtimeSpeed;  //实时速度
    public int realtimePitchOfYAxis;//Y轴实时俯仰角
    public int yAxisAcceleration;    //Y轴加速度
    public int zAxisAcceleration;    //Z轴加速度
    public int xAxisAcceleration;    //X轴加速度
    public int instantaneousSteering;  //瞬时转向角度
    public int instantaneousPitch; //瞬时俯仰角度
    public int xAxisRealtimeSteering;//X轴实时转向角
}
