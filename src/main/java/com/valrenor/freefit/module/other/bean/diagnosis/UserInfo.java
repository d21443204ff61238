package com.valrenor.freefit.module.other.bean.diagnosis;

/**
 * 用户固定信息
 */
public class UserInfo {

    /**
     * 渠道
     */
    public static final String channel = "B01";

    /**
     * 签名key
     */
    public static final String secret = "YOUR_SECRET";

}
