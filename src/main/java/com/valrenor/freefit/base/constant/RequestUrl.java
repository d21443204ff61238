/*
 * Holds the endpoint strings the app requests: one absolute base, a few absolute external service
 * URLs, and many relative API paths. Every member is implicitly public static final, and each is
 * built only from literals and appName, so the compiler treats them as constant expressions and
 * copies the values into the classes that read them; an edit takes effect only in callers that are
 * recompiled. Paths come in two forms: appName joined to a path with no leading slash, or a
 * literal starting with a slash and no prefix. Entries containing {sizeType} are templates that
 * need that segment filled before use.
 */
package com.valrenor.freefit.base.constant;

public interface RequestUrl {

    /**
     * Besides the external service URLs, this is the only entry with a scheme and port; the
     * relative paths below carry no host of their own.
     */
    String DOMAIN = "https://203.0.113.10:9660";
    /**
     * The two weather roots differ only in host. Each is a full URL with no appName prefix.
     */
    String WEATHER_URL = "https://v0.yiketianqi.com/api";//城市天气;
    String WEATHER_URL2 = "https://yiketianqi.com/api";//城市天气;
    String GD_SERVICE_URL = "https://tsapi.amap.com/v1/track/service/add";//创建猎鹰轨迹服务
    String WX_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";//获取微信access_token;

    /**
     * Changing this value changes every path built as appName plus a suffix. Slash-led literals
     * such as GET_MUSIC_GIF_LIST are left as they are.
     */
    String appName = "";//生产包应用名称;


    /**
     * 版本更新接口
     */
    String VERSION_UPDATE = appName + "app/v1/versions/update";

    /**
     * 获取验证码
     */
    String GET_CODE = appName + "app/v1/account/validateCode";

    /**
     * 使用手机号，邮箱登录;
     */
    String LOGIN_BY_PHONE = appName + "app/v1/account/login/common";

    /**
     * 第三方登录
     */
    String LOGIN_THIRD = appName + "app/v1/account/login/third";



    /**
     * 第三方已绑定，直接登录;
     */
    String LOGIN_THIRD_LOGIN = appName + "app/v1/account/login/thirdLogin";
    /**
     *
     * 创建账户
     */
    String LOGIN_THIRD_BINDING = appName + "app/v1/account/login/thirdBinding";

    /**
     * 上传手机系统地区信息;
     */
    String UPLOAD_MAC_INFO = appName + "app/v1/account/mac/info";

    /**
     * 对用户个人信息进行配置
     */
    String MODIFY_ACCOUNT_INFO = appName + "app/v1/account/info";

    /**
     * 获取用户信息
     */
    String GET_ACCOUNT_INFO = appName + "app/v1/account/info";

    /**
     * 上传用户头像
     */
    String UPLOAD_AVATAR = appName + "app/v1/account/uploading";

    /**
     * 用户注销
     */
    String DELETE_ACCOUNT = appName + "app/v1/account/logoff";

    /**
     * 忘记密码
     */
    String FORGET_PASSWORD = appName + "app/v1/account/password/forgot";

    /**
     * 修改密码
     */
    String CHANGE_PASSWORD = appName + "app/v1/account/password";


    /**
     * 设置新密码
     */
    String NEW_USER_SETTING = appName + "app/v1/account/password/setting";


    /**
     * 固件版本更新
     */
    String FIRMWARE_VERSION_UPDATE = appName + "app/v1/firmware/update";
    /**
     * 意见反馈
     */
    String FEEDBACK_SAVE = appName + "app/v1/feedback/saveFeedback";


    /**
     * 运动数据上传
     */
    String SPORT_SET = appName + "app/v1/uploading/sportSet";

    /**
     * 运动记录进度保存
     */
    String SPORT_RECORD = appName + "app/v1/uploading/sportRecord";

    /**
     * Weather through the app's own API path, separate from the absolute weather roots above.
     */
    String GET_WEATHER_NEW = appName + "app/v1/weather/info";

    /**
     * Built from appName, unlike the v2 music paths further down, which are fixed literals.
     */
    String MUSIC_LIST = appName + "app/v1/music/list";

    /**
     *
     * 详情页获取表盘列表
     */
    String GET_DIAL_LIST_CUSTOM = appName + "app/v1/background/size/list/{sizeType}";

    String SPORT_LOCATION = appName + "app/v1/uploading/sportLocation";

    String FACILITY = appName + "app/v1/account/facility";
    /**
     * 获取表盘详情
     */
    String GET_DEVICE_IMAGE_URL = appName + "/app/v1/background/size/getDetailBySizeType/{sizeType}";

    /**
     * 获取gif列表
     */
    String GET_MUSIC_GIF_LIST = "/app/v2/music/getMusicGifList";

    /**
     * The v2 music paths start with a slash and ignore appName.
     */
    String CHANGE_COLLECT_STATUS = "/app/v2/music/collect";

    String CHANGE_COLLECT_LIST = "/app/v2/music/collectList";
    /**
     * 获取wircass gif列表
     */
    String GET_WIRCASS_MUSIC_GIF_LIST = "/app/v1/wircass/getMusicGifList";

    /**
     * 蓝牙手表表盘 配置动态表盘类型
     */
    String GET_DIAL_KINDS_LIST = "/app/v1/background/list";
    /**
     * 蓝牙手表表盘列表样式2.0
     */
    String GET_DIAL_LIST = "/app/v2/background/list";
    /**
     * 获取默认表盘以及用户已经获取的表盘
     */
    String GET_INSTALLED_DIAL_LIST = "/app/v2/background/getBuiltInBackground";

    /**
     * 获取表盘商店的分类
     */
    String GET_WATCH_FACE_LIST = "/app/v2/background/getTypeList";

    /**
     * 获取推荐表盘列表
     */
    String GET_WATCH_FACE_RECOMMEND_LIST = "/app/v2/background/recommend";


    /**
     * A v2 literal like its neighbours, so appName has no effect on it.
     */
    String GE_RECOMMEND_BG = "/app/v2/background/customBackground";
    /**
     * 获取表盘详情
     */
    String GET_WATCH_FACE_DETAIL = "/app/v2/background/detail";

    /**
     * 下载表盘
     */
    String GET_WATCH_FACE_DATA = "/app/v2/background/download";

    /**
     * 创建表盘订单
     */
    String CREATE_WATCH_FACE_ORDER = "/app/v2/order/createOrder";

    /**
     * 获取表盘订单列表
     */
    String GET_WATCH_FACE_ORDERS = "/app/v2/order/getOrderList";

    /**
     * 谷歌支付订单校验
     */
    String GOOGLE_ORDER_CHECKED = "/app/v2/pay/google/verify";

    /**
     * 设备心跳包数据
     */
    String HEART = appName + "app/v1/uploading/heart";

    /**
     * 设备心率和血氧数据
     */
    String HEART_BLOOD_OXYGE = appName + "app/v1/uploading/heartBloodOxyge";
    /**
     * 设备血氧
     */
    String OXYGEN = appName + "app/v1/uploading/oxygen";
    /**
     * 设备压力值
     */
    String PRESSURE = appName + "app/v1/uploading/pressure";

    /**
     * 睡眠上传
     */
    String SLEEP = appName + "app/v1/uploading/sleep";

    /**
     * 设备步数
     */
    String SPORT_STEPS = appName + "app/v1/uploading/steps";

    /**
     * 设备通知
     */
    String DEVICE_NOTIFICATION_SET = appName + "app/v1/uploading/device";

    /**
     * gif贴纸接口
     */
    String STICKERS = appName + "app/v1/gif";

    /**
     * Quran
     */
    String GET_QURAN = appName +"app/v1/quran/getSuraList";
    /**
     * Shares GET_QURAN's prefix and differs from it only in the last segment.
     */
    String GET_QURAN_TRANSLATIONS = appName +"app/v1/quran/getTranslations";
    String GET_QURAN_CHAPTER = appName +"app/v1/quran/suraAudio";
    String GET_AD_FLAG = appName +"app/v1/removeAd/getAdConfig";

    String GET_CUSTOM_APP_STATUS = appName + "app/v1/appCustom/getAppCustom";

    /**
     * Tell these apart by path, not by name: one ends in bindAiDevice and the other in
     * addAiDevice, while UPLOAD_AI_DEVICE_INFO below ends in addAiDeviceV2.
     */
    String GET_AI_NEW_DEVICE_INFO = appName + "app/v1/ai/bindAiDevice";
    String GET_AI_DEVICE_INFO = appName + "app/v1/ai/addAiDevice";

    String GET_AI_CODE = appName + "app/v1/ai/getAiCodeByMac";

    String BIND_AI_MAC = appName + "app/v1/ai/bindMac";

    String GET_IMG_INFO = appName + "app/v1/appCustom/getInfo";

    String UPLOAD_AI_DEVICE_INFO = appName + "app/v1/ai/addAiDeviceV2";


    /**
     * Upload and deauthorize share one path segment and, being relative, have no host of their
     * own.
     */
    String UPLOAD_SPORT = appName + "app/v1/strava/uploadFile";
    String CANCEL_STRAVA = appName + "app/v1/strava/deauthorize";

    /**
     * Sits under external, while the two watch-list paths below sit under stock.
     */
    String STOCK_SEARCH = appName + "app/v1/external/searchStock";
    /**
     * 我的自选列表
     */
    String STOCK_FAVORITE_LIST = appName + "app/v1/stock/getSelectedList";
    /**
     * 添加自选/移出自选
     */
    String STOCK_ADD_OR_CANCEL_FAVORITE = appName + "app/v1/stock/changeSelected";
}
