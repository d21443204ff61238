package com.pridalor.health.pulsesdk;

/**
 * @Description 测量状态, 供测量回调及状态停止使用
 *
 */
public class MeasureStatus {

    /** 测量完成 */
    public static final int STATUS_COMPLETE = 0;

    /** 网络异常 */
    public static final int STATUS_NETWORK_ERR = 1;

    /** 报告异常 */
    public static final int STATUS_REPORT_ERR = 2;

    /** 检测中断: 离体 */
    public static final int STATUS_OFFBODY_ERR = 3;

    /** 其他异常 */
    public static final int STATUS_OTHER_ERR = 4;

    /** 取消测量 */
    public static final int STATUS_CANCEL = -1;
}
