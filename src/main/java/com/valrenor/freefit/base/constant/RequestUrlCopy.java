/*
 * Keeps a second set of endpoint constants whose names overlap with RequestUrl but whose values
 * often differ, so importing one interface in place of the other changes the requested paths. Here
 * appName is non-empty, yet GET_CODE is the only path built from it; every other path is a
 * slash-led literal. The set is smaller and has no watch-face store, music, Quran, AI or stock
 * entries.
 */
package com.valrenor.freefit.base.constant;

public interface RequestUrlCopy {

    /**
     * DOMAIN and the external service URLs match RequestUrl, but this set has only one weather
     * root.
     */
    String DOMAIN = "https://203.0.113.10:9660";
    String WEATHER_URL = "https://v0.yiketianqi.com/api";//城市天气;
    String GD_SERVICE_URL = "https://tsapi.amap.com/v1/track/service/add";//创建猎鹰轨迹服务
    String WX_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";//获取微信access_token;

    /**
     * Only GET_CODE concatenates this prefix, so changing it moves that one path alone. GET_CODE
     * also differs from RequestUrl.GET_CODE in letter case.
     */
    String appName = "smartBracelet-1.0.0/";//生产包应用名称;

    /**
     * 版本更新接口
     */
    String VERSION_UPDATE = "/app/v1/versions/update";

    /**
     * 获取验证码
     */
    String GET_CODE = appName + "/app/v1/account/validatecode";

    /**
     * 使用手机号，邮箱登录;
     */
    String LOGIN_BY_PHONE = "/app/v1/account/login/common";

    /**
     * 第三方登录
     */
    String LOGIN_THIRD = "/app/v1/account/login/third";


    /**
     * 第三方已绑定，直接登录;
     */
    String LOGIN_THIRD_LOGIN = "/app/v1/account/login/thirdLogin";
    /**
     * 创建账户
     */
    String LOGIN_THIRD_BINDING = "/app/v1/account/login/thirdBinding";

    /**
     * 对用户个人信息进行配置
     */
    String MODIFY_ACCOUNT_INFO = "/app/v1/account/info";

    /**
     * 获取用户信息
     */
    String GET_ACCOUNT_INFO = "/app/v1/account/info";

    /**
     * 上传用户头像
     */
    String UPLOAD_AVATAR = "/app/v1/account/uploading";

    /**
     * 忘记密码
     */
    String FORGET_PASSWORD = "/app/v1/account/password/forgot";

    /**
     * 修改密码
     */
    String CHANGE_PASSWORD = "/app/v1/account/password";


    /**
     * 设置新密码
     */
    String NEW_USER_SETTING = "/app/v1/account/password/setting";


    /**
     * 固件版本更新
     */
    String FIRMWARE_VERSION_UPDATE = "/app/v1/firmware/update";
    /**
     * 意见反馈
     */
    String FEEDBACK_SAVE = "/app/v1/feedback/saveFeedback";


    /**
     * 运动数据上传
     */
    String SPORT_SET = "/app/v1/uploading/sportSet";

    /**
     * 运动记录进度保存
     */
    String SPORT_RECORD = "/app/v1/uploading/sportRecord";

    /**
     * The same suffix as RequestUrl.SPORT_LOCATION, without an appName prefix.
     */
    String SPORT_LOCATION = "/app/v1/uploading/sportLocation";

    /**
     * GET_DIAL_LIST below holds the v1 size-list template, whereas RequestUrl.GET_DIAL_LIST holds
     * a v2 path, so the shared name points at different routes.
     */
    String FACILITY = "/app/v1/account/facility";
    /**
     * 蓝牙手表表盘列表样式
     */
    String GET_DIAL_LIST = "/app/v1/background/size/list/{sizeType}";

    /**
     * 设备心跳包数据
     */
    String HEART = "/app/v1/uploading/heart";

    /**
     * 设备心率和血氧数据
     */
    String HEART_BLOOD_OXYGE = "/app/v1/uploading/heartBloodOxyge";
    /**
     * 设备血氧
     */
    String OXYGEN = "/app/v1/uploading/oxygen";
    /**
     * 设备压力值
     */
    String PRESSURE = "/app/v1/uploading/pressure";

    /**
     * 睡眠上传
     */
    String SLEEP = "/app/v1/uploading/sleep";

    /**
     * 设备步数
     */
    String SPORT_STEPS = "/app/v1/uploading/steps";

    /**
     * 设备通知
     */
    String DEVICE_NOTIFICATION_SET = "/app/v1/uploading/device";

}
