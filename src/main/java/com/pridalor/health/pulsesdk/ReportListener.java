package com.pridalor.health.pulsesdk;

import com.pridalor.health.pulsesdk.data.ReportInfo;

/**
 * 脉象检测,获取用户报告的回调接口
 */
public interface ReportListener extends InitBaseListener {

    /**
     * 最近报告返回
     */
    void onSuccess(ReportInfo info);

    /**
     * 请求失败
     */
    void onFailure(String msg);
}
