/*
 * Plain data holder for a health-diagnosis response: one int state per condition, a heart-rate
 * value and an id, all public fields with no logic.
 */
package com.valrenor.freefit.module.other.bean.diagnosis;

/**
 * 健康诊断接口响应数据
 */
public class DiagnosisResultBean {
    public int chronicPharyngitisCoughState;
    /**
     * 失眠
     */
    public int sleepProblemsState;
    public int cervicalIrregularState;
    public int anxietyState;
    /**
     * 肠胃炎
     */
    public int gastritisState;
    /**
     * 高血糖
     */
    public int hyperglycemiaState;
    /**
     * 免疫力
     */
    public int immunityState;
    /**
     * 心率
     */
    public int heartRate;
    /**
     * 颈椎病
     */
    public int cervicalSpondylosisState;
    /**
     * 抑郁
     */
    public int depressionState;
    /**
     * 高血压
     */
    public int hypertensionState;
    /**
     * A boxed Long, so unlike the int fields it is null until it is set.
     */
    public Long id;
}
