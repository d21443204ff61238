package com.pridalor.health.pulsesdk;

/**
 * @Description 初始化SDK需要用到的参数
 */
public interface InitBaseListener {

    /**
     * 获取智能手表的蓝牙Mac地址
     */
    String getWatchMAC();

    /**
     * 获取用户登录的手机号
     */
    String getPhoneNumber();

    /**
     * 获取APP内用户的id
     */
    String getAppUserId();

    /**
     * 获取接入SDK的渠道id
     */
    String getChannel();

    /**
     * 获取和渠道方约定好的密钥,用于做API请求的校验
     */
    String getSecret();

    /**
     * 用户昵称
     */
    String getNickName();

    /**
     * 性别
     */
    int getSex();

    /**
     * 年龄
     */
    int getAge();
}
