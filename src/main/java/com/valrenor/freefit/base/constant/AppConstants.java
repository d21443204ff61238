/*
 * Collects shared string keys, fixed identifiers, date patterns and a few localized label arrays
 * as constants on one interface that holds no other state. Most members are String or int
 * literals, which Java treats as compile-time constants and copies into each class that reads
 * them, so reading them needs no setup. The label arrays and the two static methods instead call
 * App.getInstance() at run time. The first use of either kind initializes the interface, and that
 * runs every array initializer here at once, so the App instance must exist before then.
 */
package com.valrenor.freefit.base.constant;

import com.valrenor.freefit.App;
import com.valrenor.freefit.R;

public interface AppConstants {

    /**
     * Resolved once, when the interface is initialized. Each getString call reads the resources of
     * the current App instance, so the labels keep the language active at that moment even if the
     * locale changes later. A null App.getInstance() at that point makes initialization fail, and
     * every later use of the interface fails with it. Index order follows the resource names: 0 is
     * week_1, 1 is month_1, 2 is year_1.
     */
    String[] RECORD_TITLES = {App.getInstance().getResources().getString(R.string.week_1),App.getInstance().getResources().getString(R.string.month_1),App.getInstance().getResources().getString(R.string.year_1)};

    /**
     * Shifted one place from RECORD_TITLES: index 0 is today, and week_1 and month_1 move to
     * indices 1 and 2. A caller that picks by position therefore gets a different label here for
     * the same index.
     */
    String[] RECORD_DAY_WEEK_MONTH = {App.getInstance().getResources().getString(R.string.today),App.getInstance().getResources().getString(R.string.week_1),App.getInstance().getResources().getString(R.string.month_1)};
    /**
     * Trajectory, chart and detail, in that order. The next three arrays are subsets that keep
     * this relative order and drop trajectory, chart or both, so a label's index depends on the
     * array chosen: detail is at 2 here, at 1 in the two two-element arrays and at 0 in
     * RECORD_DETAIL.
     */
    String[] RECORD_TRAJECTORY_CHART_DETAIL = {App.getInstance().getResources().getString(R.string.trajectory),App.getInstance().getResources().getString(R.string.chart),App.getInstance().getResources().getString(R.string.detail)};
    String[] RECORD_CHART_DETAIL = {App.getInstance().getResources().getString(R.string.chart),App.getInstance().getResources().getString(R.string.detail)};
    String[] RECORD_TRAJECTORY_DETAIL = {App.getInstance().getResources().getString(R.string.trajectory),App.getInstance().getResources().getString(R.string.detail)};
    String[] RECORD_DETAIL = {App.getInstance().getResources().getString(R.string.detail)};

    /**
     * Compared as exact, case-sensitive strings, so the mixed case in these two values is part of
     * the value; callers should use the constant rather than retype the text.
     */
    String CITYISSUCCESS = "CITYISSuccess";
    String CITYISFAIL = "CITYISFail";

    String APPID = "YOUR_APP_ID";
    String APPSECRET = "YOUR_APP_SECRET";

    /**
     * From here on the keys are plain literals that Java copies into every class reading them. A
     * changed value reaches a caller only once that caller is recompiled. Where a key names a
     * stored entry, changing its string points lookups at a different entry from the one written
     * before.
     */
    String LAST_SYNC_TIME = "LAST_SYNC_TIME";
    String CITY = "city_sp";
    String WEATHERCODE = "weatherCode_sp";
    String WEATHERSTR_SP = "weatherStr_sp";
    String PROVINCE = "province_sp";
    String IS_SUPPORT_PHONE = "is_support_phone";
    /**
     * This value and IS_SUPPORT_STICKER's are upper case, unlike their lower-case neighbours; case
     * is part of the key, so it has to match exactly.
     */
    String IS_SUPPORT_GLASSES = "IS_SUPPORT_GLASSES";
    String IS_SUPPORT_STICKER= "IS_SUPPORT_STICKER";
    String IS_SUPPORT_TACK_PHOTO = "is_support_tack_photo";
    String IS_SUPPORT_EQ = "is_support_eq";
    String IS_SUPPORT_THUMBNAIL_ROTATION = "is_support_thumbnail_rotation";
    String IS_SUPPORT_NOT_DISTURB = "is_support_not_disturb";
    String IS_SUPPORT_NOT_DISTURB_TIMER_SWITCH = "is_support_not_disturb_timer_switch";
    String IS_SUPPORT_WRIST_RAISE_SCREEN = "is_support_wrist_raise_screen";
    String IS_SUPPORT_WRIST_RAISE_SCREEN_TIMER_SWITCH = "is_support_wrist_raise_screen_timer_switch";
    String IS_SUPPORT_SPORT = "is_support_sport";
    String IS_SUPPORT_RE_SCREEN_BRIGHTNESS = "is_support_re_screen_brightness";
    String  IS_SUPPORT_QIBLA= "is_support_qibla";
    String IS_SUPPORT_HELP = "is_support_help";
    String IS_SUPPORT_HEALTH_DIAGNOSIS = "is_support_health_diagnosis";
    String IS_SUPPORT_SPORT_ELLIPTICAL_MACHINE = "is_support_sport_elliptical_machine";
    String IS_SUPPORT_SPORT_ROWING_MACHINE = "is_support_sport_rowing_machine";
    String IS_SUPPORT_IENJOY = "is_support_ienjoy";
    String IS_IENJOY_V2 = "is_ienjoy_v2";
    String IS_IENJOY_V2_MODIFY_BLUE_NAME = "is_ienjoy_v2_modify_blue_name";
    String IS_SUPPORT_IENJOY_NOT_SCREEN = "is_support_ienjoy_not_screen";
    String IS_SUPPORT_MUSIC_SCENE = "is_support_music_scene";
    String EQ_CONNECT_IMG_URL = "eq_connect_img_url";
    String EQ_CONNECT_IMG_URL1 = "eq_connect_img_url1";
    String EQ_CONNECT_IMG_URL2 = "eq_connect_img_url2";
    String EQ_CONNECT_IMG_URL3 = "eq_connect_img_url3";
    String EQ_CONNECT_IMG_URL4 = "eq_connect_img_url4";
    String EQ_CONNECT_IMG_URL5 = "eq_connect_img_url5";
    String IS_SUPPORT_MOBILE_STEP = "is_support_mobile_step";
    String IS_SUPPORT_TEMP_UNIT = "is_support_temp_unit";
    String IS_SUPPORT_ZWSVIBE_CLOCK = "is_support_zwsvibe_clock";
    String IS_SUPPORT_SCREEN_ON_DURATION = "is_support_screen_on_duration";
    String IS_SUPPORT_AI = "is_support_ai";
    String IS_SUPPORT_AI_TRANSLATION = "is_support_ai_translation";
    String IS_SUPPORT_AI_CONVERSATION = "is_support_ai_conversation";
    String IS_SUPPORT_AI_SEND_TRANSLATION = "is_support_ai_send_translation";
    String IS_SUPPORT_AI_MEETING_RECORD = "is_support_ai_meeting_record";
    String IS_SUPPORT_AI_CODE = "is_support_ai_code";
    String IS_SUPPORT_AI_CREATE_BITMAP = "is_support_ai_create_bitmap";
    String ZWSVIBE_VOLUME_MAX_VALUE = "zwsvibe_volume_max_value";
    String IS_SUPPORT_BLUE_32 = "is_support_blue_32";
    String IS_SUPPORT_ZWSVIBE_VOLUME_MAX_NOTE = "is_support_zwsvibe_volume_max_note";
    String IS_SUPPORT_SING_SET_CUSTOM_TEXT = "is_support_sing_set_custom_text";
    String IS_SUPPORT_FIND_HEADPHONES = "is_support_find_headphones";
    String IS_SUPPORT_FIND_EARPHONES_PLAY_SOUND = "is_support_find_earphones_play_sound";
    String IS_WEARING_HEADPHONES = "is_wearing_headphones";
    String IS_SUPPORT_CUSTOM_EQ = "is_support_custom_eq";
    String IS_SUPPORT_DEVICE_RECORD = "is_support_device_record";
    String IS_SUPPORT_BLOOD_OXYGEN = "is_support_blood_oxygen";
    String IS_SUPPORT_HEART_RATE = "is_support_heart_rate";
    String IS_SUPPORT_CUSTOM_DIAL_BG_COMPRESSION = "is_support_custom_dial_bg_compression";
    String IS_SUPPORT_DIAL_VIDEO = "is_support_dial_video";
    String IS_SUPPORT_DIAL_MULT_IMAGES = "is_support_custom_dial_mult_images";
    String IS_SUPPORT_HIDE_CUSTOM_DIAL_DATE = "is_support_hide_custom_dial_date";
    String IS_SUPPORT_SMALL_PLAY = "has_support_small_play";
    String IS_SUPPORT_REAL_TIME_MEASUREMENT_HEART_RATE = "is_support_real_time_measurement_heart_rate";
    String REAL_TIME_MEASUREMENT_HEART_RATE_SWITCH = "real_time_measurement_heart_rate_switch";
    String IS_SUPPORT_AUDIO_MODE = "is_support_audio_mode";
    String IS_SUPPORT_WHITE_NOISE = "is_support_white_noise";
    String IS_SUPPORT_LOW_LATENCY = "is_support_low_latency";
    String IS_SUPPORT_ANC = "is_support_anc";
    String IS_SUPPORT_KEYCODE_ANC = "is_support_keycode_anc";
    String IS_SUPPORT_PICTURE_BARRAGE = "is_support_picture_barrage";
    String IS_SUPPORT_DELETE_IDS = "is_support_delete_ids";
    String IS_SUPPORT_UPLOAD_MESSAGE = "is_support_upload_message";
    String NOT_SUPPORT_DELETE_IDS = "not_support_delete_ids";
    String IS_SUPPORT_CODE = "is_support_code";
    String IS_SUPPORT_DRINK_WATER = "is_support_drink_water";


    String APP_OVULATION_NOTICE="APP_OVULATION_NOTICE";//排卵期提醒（app）
    String APP_PERIOD_NOTICE="APP_PERIOD_NOTICE";//经期提醒（app）
    String APP_PERIOD_NOTICE_SWITCH="APP_PERIOD_NOTICE_SWITCH";//(app)

    /**
     * Pattern letters as used by java.text.SimpleDateFormat and
     * java.time.format.DateTimeFormatter: yyyy is the year, MM the month, dd the day, HH the hour
     * from 0 to 23, mm the minutes and ss the seconds. Upper-case MM and lower-case mm mean
     * different fields, so changing their case turns month into minute.
     */
    String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"; //时间格式
    String YEAR_MONTH_DAY = "yyyy-MM-dd";
    String YEAR_MONTH_DAY2 = "yyyy/MM/dd";
    /**
     * Two-digit, zero-padded month then day, joined by a colon rather than a dash or slash, so
     * month 3, day 9 prints as 03:09.
     */
    String MONTH_DAY_FORMAT = "MM:dd";
    /**
     * HH is the 24-hour field, so hour 14 prints as 14, not 02, giving 14:05; the seconds variant
     * below gives 14:05:09.
     */
    String HOUR_MINUTE_FORMAT = "HH:mm";
    String HOUR_MINUTE_FORMAT2 = "HH:mm:ss";
    String ZALO = "com.zing.zalo";

    String HomieFit_QQ_APPID = "YOUR_HOMIEFIT_QQ_APP_ID";
    String QQ_APPID = "YOUR_QQ_APP_ID";
    String APP_KEY_SINA = "YOUR_SINA_APP_KEY";

    String IS_PHONE_CASE_PROJECT = "is_phone_case_project";
    String IS_JIELI_CONTANTS = "is_jieli_contants";
    String IS_SPEAKER = "is_speaker";

    /**
     * Chooses the identifier on every call from App.getInstance().isHomieFit(), so the result
     * follows that flag at call time. As a static interface method it must be called as
     * AppConstants.getWxAppId(). When it is the first use of the interface, the call also runs the
     * resource lookups of the label arrays above.
     */
    static String getWxAppId(){
        if(App.getInstance().isHomieFit()){
            return "YOUR_HOMIEFIT_WX_APP_ID";
        }else{
            return "YOUR_WX_APP_ID";
        }
    };
    /**
     * Fixed to the value getWxAppId() returns when isHomieFit() is false, so code reading this
     * field gets that value whatever the flag says. getWxAppId() is the form that follows the
     * flag.
     */
    String WX_APPID = "YOUR_WX_APP_ID";

    /**
     * Makes the same choice as getWxAppId() from the same flag, so the identifier and the secret
     * come from matching branches as long as the flag does not change between the two calls.
     */
    static String getWxAppSecret(){
        if(App.getInstance().isHomieFit()){
            return "YOUR_HOMIEFIT_WX_APP_SECRET";
        }else{
            return "YOUR_WX_APP_SECRET";
        }
    }

    /**
     * Like WX_APPID, fixed to the branch getWxAppSecret() takes when the flag is false.
     */
    String WX_APPSECRET = "YOUR_WX_APP_SECRET";

    /**
     * Redirect target for an OAuth 2.0 authorization flow. The authorization server checks it
     * against the redirect registered for the application, so the two have to match.
     */
    String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    /**
     * The pieces are joined at compile time, so the result is still a constant: eight
     * comma-separated permission names with no spaces, the last two coming from the appended
     * pieces.
     */
    String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";

    String BT_MAC = "BT_MAC";
    String SEND_MTU = "send_mtu";

    String EQ_CUSTOM_SIZE = "eq_custom_size";
    String DEVICE_TRANSPARENT_IMG_URL = "device_transparent_img_url";
    String IS_BT_BLUE = "is_bt_blue";
    String TABLE_PREFS = "yuansuappshare";


    /**
     * Its value is DEVICE, not the constant's name, and it differs from BT_MAC and
     * AI_CONNECT_DEVICE_MAC, so the three name separate entries.
     */
    String DEVICE_MAC = "DEVICE";
    String FIRST_DATE = "FIRST_DATE";
    String SPORT_TYPE = "sport_type";
    String FIRST_LOGIN = "fitstdlogin";
    String FIRST_OPEN = "fitstdopen";

    String AUTO_SYNC = "AUTO_SYNC";
    String HAS_SYNC = "HAS_SYNC";
    String HAS_TOKEN = "HAS_TOKEN";

    /**
     * Consecutive 0-based positions 0, 1 and 2, the same range as the indices of the three-element
     * label arrays at the top.
     */
    int TAB_ONE = 0;
    int TAB_TWO = 1;
    int TAB_THREE = 2;

    String ACCESS_TOKEN = "accessToken";


    /**
     * Ends in an underscore, so a suffix appended to it stays visibly apart from the prefix:
     * appending 42 gives USER_DEVICE_INFO_42.
     */
    String USER_DEVICE_INFO = "USER_DEVICE_INFO_";

    String USER_ID = "USER_ID";

    String IS_METRIC = "IS_METRIC";
    String IS_24_HOUR = "IS_24_HOUR";
    String IS_TEMP_C = "IS_TEMP_C";

    String ISNEWJL = "isNewJL";

    int ZOOM = 15;



    String HUMIDITY = "humidity_sp";
    String WINDDIRECTIONCODE = "windDirectionCode_sp";
    String WINDPOWER = "windpower_sp";

    String USER_NICK_NAME = "USER_NICK_NAME";
    String MESSENGER_SWITCH = "messenger_switch";

    String USER_DEVICE_VERSION = "USER_DEVICE_VERSION";

    /**
     * Low and high ends are kept under two separate keys, and nothing in these constants keeps the
     * stored low value below the high one.
     */
    String BLOOD_OXYGEN_LOW_VALUE = "blood_oxygen_low_value";
    String BLOOD_OXYGEN_HIGH_VALUE = "blood_oxygen_high_value";
    String MUSIC_PLAY_STATUS = "music_play_status";
    String MUSIC_VOLUME = "music_volume";
    String MUSIC_SINGER = "music_singer";
    String MUSIC_TITLE = "music_title";
    String APP_MODE = "app_mode";
    String SWITCH_CUSTOM_DIAL_DATE = "switch_custom_dial_date";//自定义表盘是否显示日期
    String SWITCH_CUSTOMS_DIAL_DATE = "switch_customs_dial_date";//开关自定义表盘日期显示

    String HAS_MESSENGER = "has_messenger";


    String WEIGHT_FORMAT = "WEIGHT_FORMAT";
    String DISTANCE_FORMAT = "DISTANCE_FORMAT";
    String TEMPERATURE_FORMAT = "TEMPERATURE_FORMAT";
    String AGE = "age";
    String GENDER = "GENDER";
    String HEART_RATE_HIGH_VALUE = "heart_rate_high_value";
    String HEART_RATE_LOW_VALUE = "heart_rate_low_value";
    String HIGH_HEART_RATE = "HIGH_HEART_RATE";//高心率
    String LOW_HEART_RATE = "LOW_HEART_RATE";//低心率
    String TARGET_WEIGHT = "target_weight";
    String TARGET_STEP = "target_step";
    String TARGET_SLEEP = "target_sleep";


    String DEVICE_NAME = "DEVICE_NAME";


    String GPS_LAN = "gps_lan";
    String GPS_ADDRESS_DATE = "gps_address_date";

    /**
     * Per-source switch keys. The package names further down are a separate set of constants, and
     * no mapping between a switch key and a package name is defined here.
     */
    String CALL_SWITCH = "CALL_SWITCH";//来电
    String FACEBOOK_SWITCH = "facebook_switch";
    String SMS_SWITCH = "sms_switch";//短信
    String SUPPORT_NOTICE = "support_notice";
    String ZALO_SWITCH = "zalo_switch";
    String WECHAT_SWITCH = "wechat_switch";
    String QQ_SWITCH = "qq_switch";
    String WHATSAPP_SWITCH = "whatsapp_switch";
    String TWITTER_SWITCH = "twitter_switch";
    String INSTAGRAM_SWITCH = "instagram_switch";
    String LIINKEDIN_SWITCH = "liinkedin_switch";
    String LINE_SWITCH = "line_switch";
    String SKYPE_SWITCH = "skype_switch";
    String KAKAO_TALK_SWITCH = "kakao_talk_switch";
    String SOULIAN_SWITCH = "soulian_switch";
    String QIANNIU_SWITCH = "qianniu_switch";

    String OTHER_PUSH_SWITCH = "otherPush_switch";

    //第三方消息推送
    String PHONE = "PHONE";
    /**
     * Android application package names, matched as whole strings. A name that only starts the
     * same way is a different package, so MMS_PACKAGE and MMS_PACKAGE_SERVICE, like KG_PACKAGE and
     * KG_PACKAGE_LITE below, are distinct.
     */
    String MMS_PACKAGE = "com.android.mms";
    String CALL_PACKAGE = "com.android.incallui";
    String SAMSUNG_MESSAGING = "com.samsung.android.messaging";
    String MMS_PACKAGE_SERVICE = "com.android.mms.service";
    String SYSTEM_UI = "com.android.systemui";
    /**
     * The package name under which the Android framework itself runs.
     */
    String SYSTEM_ANDROID = "android";
    String SYSTEM_SETTING = "com.android.settings";//设置
    String MUSIC_PACKAGE = "com.android.mediacenter";
    String WECHAT_PACK_NAME = "com.tencent.mm";
    String QQ_PACK_NAME = "com.tencent.mobileqq";
    String INS_PACKAGE = "com.instagram.android";
    String KG_PACKAGE = "com.kugou.android";
    String WYY_PACKAGE = "com.dragon.read";
    String KW_MUSIC_PACKAGE = "cn.kuwo.player";//酷我
    String WYY_MUSIC_PACKAGE = "com.netease.cloudmusic";
    String SYSTEM_HULUXIA = "com.huluxia.gametools";
    String TWITTER_PACK_NAME = "com.twitter.android";
    String QIANNIU_PACK_NAME = "com.taobao.qianniu";
    String FACEBOOK_PACK_NAME = "com.facebook.katana";
    String FACEBOOK_MESSENGER_PACK_NAME="com.facebook.orca";
    String WHATSAPP_PACK_NAME = "com.whatsapp";
    String LINE_PACK_NAME = "jp.naver.line.android";
    String LINKEDIN_PACK_NAME = "com.linkedin.android";
    String SKYPE_PACK_NAME = "com.skype.raider";//skype
    String KG_PACKAGE_LITE = "com.kugou.android.lite";//酷狗
    String KAKAO_PACK_NAME = "com.kakao.talk";//kakao_talk
    String SOULIAN_PACK_NAME = "cc.solian.shareapplication";
    String SAN_XING = "com.shixin.musicsearch";
    String QQ_MUSIC_PACKAGE = "com.tencent.qqmusic";
    String XIAO_MI = "com.miui.player";

    /**
     * The same prefix as the Java package declared at the top of this file and as the imported App
     * class.
     */
    String MINE_PACKAGE = "com.valrenor.freefit";
    String XIAO_MI_SYSTEM = "com.xiaomi.music";
    String HW_MUSIC_PACKAGE = "com.huawei.mediacontroller";
    String SYSTEM_OPPEN = "com.android.mtp";
    String SYSTEM_OPPO = "com.oplus.wirelesssettings";

    //--Mine*********************************************************
    String AVATAR = "AVATAR";
    String SIGNATURE = "signature";
    String EMAIL = "EMAIL";
    String PASSWORD = "PASSWORD";
    String BATTERY = "Battery";

    String CLOCK_NUMBER = "clock_number";//闹钟个数上限
    String HEART_RATE = "HEART_RATE";//心率测量
    String BLOOD_OXYGEN = "BLOOD_OXYGEN";//血氧测量
    String HIGH_BLOOD_PRESSURE = "HIGH_BLOOD_PRESSURE";//高血压测量
    String LOW_BLOOD_PRESSURE = "LOW_BLOOD_PRESSURE";//低血压测量
    String LOCAL_BLOOD_GLUCOSE_BANK = "LOCAL_BLOOD_GLUCOSE_BANK";//血糖测量校准数据
    String AVG_HEART_RATE = "AVG_HEART_RATE";//平均心率测量
    String TEMPERATURE = "TEMPERATURE";//体温测量测量
    String SUPPORT_WOMEN_HEALTH = "SUPPORT_WOMEN_HEALTH";	//是否支持女性健康
    String PERIOD_CYCLE = "PERIOD_CYCLE";	// 周期（经期天数）
    String PERIOD_LENGTH = "PERIOD_LENGTH";	// 月经周期
    String DEVICE_PERIOD_NOTICE_SWITCH = "DEVICE_PERIOD_NOTICE_SWITCH";	//经期提醒开关（设备）
    String DEVICE_PERIOD_NOTICE = "DEVICE_PERIOD_NOTICE";	//经期提醒（设备）
    String DEVICE_OVULATION_NOTICE = "DEVICE_OVULATION_NOTICE";	//排卵期提醒（设备）

    String BLOOD_SUGAR_CALIBRATION_VALUE="blood_sugar_calibration_value";//校准值
    String BLOOD_SUGAR_CALIBRATION_STATE="blood_sugar_calibration_state";//校准状态

    String AI_CODE = "ai_code";//AI推送扫码
    String AI_LAST_MESSAGE_ID = "ai_last_message_id";//AI最后的信息推送消息id
    String AI_DATE = "ai_date";//保存AI当前选择的年月日的值保存Long
    String AI_TIME = "ai_time";//保存AI当前选择的时分秒的值保存Long
    String DEVICE_MODE = "DEVICE_MODE";//通话模式，配置模式
    String DEVICE_MODE_DIAL = "DEVICE_MODE_DIAL";//主动拉取表盘、自定义表盘模式
    String AI_MODE = "ai_mode";//AI模式
    String AUDIO_MODE_TYPE = "audio_mode_type";//声音模式
    String DIAL_TYPE = "dial_type";	// 表盘样式序号
    String ANC_MODE = "anc_mode";// 降噪模式
    String IS_GIF_WATCHFACE_WITH_VIDEO = "is_gif_watchface_with_video";
    String IS_GIF_MUSIC_BG_WITH_VIDEO = "is_gif_music_bg_with_video";

    String AI_ORIGINAL_LANGUAGE_CODE = "ai_original_language_code";
    String AI_TRANSLATION_LANGUAGE_CODE = "ai_translation_language_code";

    String AI_CONNECT_DEVICE_MAC = "ai_connect_device_mac";//AI连接设备Mac
    String AI_CONVERSATION_LANGUAGE_CODE = "ai_conversation_language_code";//AI对话语言
    String AI_IS_PLAYING = "ai_is_playing";
    String RECORD_LANGUAGE_CODE = "ai_draw_language_code";
    String RECORD_TRANSLATE_LANGUAGE_CODE = "ai_draw_language_code";
    String AI_DRAW_LANGUAGE_CODE = "ai_draw_language_code";

    String TEXTWARM = "textWarm";//输入框提示以完成

    String APP_KILL = "APP_KILL";

    String BARRAGE_MAX_LENGTH = "barrage_max_length";// 弹幕最大长度
    String BARRAGE_SIZE = "barrage_size";	//弹幕尺寸
    String JPEG_INTERVAL = "jpeg_interval";	//发送图片间隔
    String VALIDATE_CODE = "VALIDATE_CODE";	//设备码
    String SUPPORT_MY_QR_CODE = "support_my_qr_code";	//是否支持二维码
    String SUPPORT_RECEIPT_CODE = "support_receipt_code";	//是否支持收款码二维码
    String MAX_BLUE_NAME_LENGTH = "max_blue_name_length";	//最大蓝牙名称宽度

    /**
     * A different string from IS_METRIC above, so the two name separate entries, and setting one
     * leaves the other unchanged.
     */
    String METRIC_SYSTEM = "metric_system";
    String WHITE_NOISE_MODE = "white_noise_mode";

    String HAS_ZALO = "has_zalo";


    String PRAYER_QURAN_SET_TRANSLATIONID = "prayer_quran_set_translationId";

    String PRAYER_SET_NAME="prayer_set_name";

    String WEATHER_TIME = "WEATHER_TIME";//天气更新时间
    String GPS_TIME = "GPS_TIME";
    String GPS_CITY = "GPS_CITY";//GPS 城市 和 天气地点对比
    String WEATHER_ICON = "WEATHER_ICON";//天气图标
    String WEATHER_TYPE = "WEATHER_TYPE";
    String WEATHER_CITY = "weather_city";//天气哪个城市
    String WEATHER_DATA = "WEATHER_DATA";//保存的数据
    String GPS_ADDRESS = "gps_address";//GPS地址

    String WATCH_FACES_CUSTOM_INTERVAL = "watch_faces_custom_interval";//表盘之间间隔

    //白噪音功能
    String WHITE_NOISE_CUSTOM_TIME_SWITCH = "white_noise_custom_time_switch";
    String WHITE_NOISE_CUSTOM_TIME = "white_noise_custom_time";
    String WHITE_NOISE_CUSTOM_CURR_TIME = "white_noise_custom_curr_time";
    String WHITE_NOISE_MUSIC_NAME = "white_noise_music_name";
    String WHITE_NOISE_MUSIC_URL = "white_noise_music_url";
    String WHITE_NOISE_IMG_URL = "white_noise_img_url";
    String WHITE_NOISE_IMG_ID = "white_noise_img_id";
    String WHITE_NOISE_COLLECT_STATUS = "white_noise_collect_status";

    String DIAGNOSIS_HIS_RECORD_URL = "diagnosis_his_record_url";//健诊历史记录详情对应的URL
    String HIDE_CUSTOM_DIAL="hide_custom_dial";
    String PICTURE_BARRAGE_TEXT_SPEED="picture_barrage_text_speed";//图片滚弹幕速度
    /**
     * Four distinct keys: the general text size plus one each for the large, mid and small steps.
     * Nothing here ties the general entry to any one of the three.
     */
    String PICTURE_BARRAGE_TEXT_SIZE="picture_barrage_text_size";
    String PICTURE_BARRAGE_TEXT_LARGE_SIZE="picture_barrage_text_large_size";
    String PICTURE_BARRAGE_TEXT_MID_SIZE="picture_barrage_text_mid_size";
    String PICTURE_BARRAGE_TEXT_SMALL_SIZE="picture_barrage_text_small_size";
    String PICTURE_BARRAGE_TEXT_COLOR="picture_barrage_text_color";
    String PICTURE_BARRAGE_BG_COLOR="picture_barrage_bg_color";
    /**
     * A different string from BARRAGE_MAX_LENGTH above, so the two limits are stored as separate
     * entries.
     */
    String PICTURE_BARRAGE_TEXT_MAX_LENGTH="picture_barrage_text_max_length";
    String PICTURE_BARRAGE_TEXT_MAX_WIDTH="picture_barrage_text_max_width";
    String PICTURE_BARRAGE_TEXT="picture_barrage_text";
    String IS_SUPPORT_STORE_DIAL_ID="is_support_store_dial_id";//是否支持表盘存储ID
    String STORE_DIAL_ID="store_dial_id";//表盘存储ID
    String HIDE_CENTER_DIAL="hide_center_dial";//隐藏自带表盘
    String IS_SUPPORT_STOCK="is_support_stock";//支持股市

    String PICTURE_BARRAGE_TEXT_IS_ROTATION="picture_barrage_text_is_rotation";//图片弹幕字符是否旋转

    String IS_SUPPORT_SET_INSTALLED_DIAL="is_support_set_installed_dial";
    String SWITCH_VIDEO_CUSTOM_DIAL_DATE="switch_video_custom_dial_date";//视频
    String PLATFORM_CHIP_BRANCH="platform_chip_branch";//平台芯片分支
}
