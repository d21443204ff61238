/*
 * Holds a second, public set of ad identifiers, one pair per screen placement: a plain constant
 * and a ZWSVIBE_-prefixed counterpart. Unlike GlobalConst, it has no getters, so each caller must
 * choose between the two members of a pair.
 */
package com.valrenor.freefit

object GlobalYfConst {

    const val APP_ID = "YOUR_YF_APP_ID"
    const val ZWSVIBE_APP_ID = "YOUR_YF_ZWSVIBE_APP_ID"

    //启动页广告
    const val SPLASH_AD_ID = "YOUR_YF_SPLASH_AD_ID"

    const val ZWSVIBE_SPLASH_AD_ID = "YOUR_YF_ZWSVIBE_SPLASH_AD_ID"

    //主页面广告
    const val HOME_AD_ID = "YOUR_YF_HOME_AD_ID"

    const val ZWSVIBE_HOME_AD_ID = "YOUR_YF_ZWSVIBE_HOME_AD_ID"

    //我的广告
    const val ME_AD_ID = "YOUR_YF_ME_AD_ID"

    const val ZWSVIBE_ME_AD_ID = "YOUR_YF_ZWSVIBE_ME_AD_ID"

    //激励视频
    const val REWARD_AD_ID = "YOUR_YF_REWARD_AD_ID"

    const val ZWSVIBE_REWARD_AD_ID = "YOUR_YF_ZWSVIBE_REWARD_AD_ID"

    //运动顶部
    const val SPORT_TOP_AD_ID = "YOUR_YF_SPORT_TOP_AD_ID"

    const val ZWSVIBE_SPORT_TOP_AD_ID = "YOUR_YF_ZWSVIBE_SPORT_TOP_AD_ID"

    //表盘中间
    const val WATCH_FACE_CENTER_AD_ID = "YOUR_YF_WATCH_FACE_CENTER_AD_ID"

    const val ZWSVIBE_WATCH_FACE_CENTER_AD_ID = "YOUR_YF_ZWSVIBE_WATCH_FACE_CENTER_AD_ID"

    //表盘自定义
    const val WATCH_FACE_CUSTOM_AD_ID = "YOUR_YF_WATCH_FACE_CUSTOM_AD_ID"

    const val ZWSVIBE_WATCH_FACE_CUSTOM_AD_ID = "YOUR_YF_ZWSVIBE_WATCH_FACE_CUSTOM_AD_ID"

    //设备广告
    const val ZWSVIBE_DEVICE_AD_ID = "YOUR_YF_ZWSVIBE_DEVICE_AD_ID"

    const val ERROR_NUM = -1
}
