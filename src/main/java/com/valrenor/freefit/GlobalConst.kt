/*
 * Chooses which ad identifiers the app uses by picking between two sets of private constants each
 * time a value is read, based on App.getInstance().isFereFit(). Each public getter and getInfoId
 * checks that flag again on every call and caches nothing, so the result always matches the flag
 * at the moment of the call. Interstitial ids are kept per placement in the AdPosition enum, which
 * holds one id for each branch of the flag.
 */
package com.valrenor.freefit

object GlobalConst {
    /* 谷歌的后台*/
    private const val APP_ID = "YOUR_APP_ID"
    private const val DY_AD_ID = "YOUR_DY_AD_ID"
    private const val ZWSVIBE_DY_AD_ID = "YOUR_ZWSVIBE_DY_AD_ID"
    /**
     * Worked through: when isFereFit is true this returns DY_AD_ID, and when it is false it
     * returns ZWSVIBE_DY_AD_ID.
     */
    val dyId: String
        get() {
            return if (App.getInstance().isFereFit()) {
                DY_AD_ID
            } else {
                ZWSVIBE_DY_AD_ID
            }
        }
    /**
     * ZWSVIBE_APP_ID is declared further down; a const val in an object is resolved at compile
     * time, so declaration order does not matter here.
     */
    val appId: String get() {
        return if (App.getInstance().isFereFit()) {
            APP_ID
        } else {
            ZWSVIBE_APP_ID
        }
    }

    private const val SPLASH_AD_ID = "YOUR_SPLASH_AD_ID"
    val splashId: String
        get() {
            return if (App.getInstance().isFereFit()) {
                SPLASH_AD_ID
            } else {
                ZWSVIBE_SPLASH_AD_ID
            }
        }

    private const val ZWSVIBE_APP_ID = "YOUR_ZWSVIBE_APP_ID"
    private const val ZWSVIBE_SPLASH_AD_ID = "YOUR_ZWSVIBE_SPLASH_AD_ID"

    /*Banner广告id*/
    private const val HOME_AD_ID = "YOUR_HOME_AD_ID"
    private const val ZWSVIBE_HOME_AD_ID = "YOUR_ZWSVIBE_HOME_AD_ID"

    val bannerId: String get() {
        return if (App.getInstance().isFereFit()) {
            HOME_AD_ID
        } else {
            ZWSVIBE_HOME_AD_ID
        }
    }

    /*插屏广告id*/
    enum class AdPosition(val adId: String,val zwsvibeAdId: String) {
        /**
         * Each entry pairs adId, used when isFereFit is true, with zwsvibeAdId, used otherwise,
         * and getInfoId reads exactly one of the two.
         */
        DEFAULT("YOUR_INFO_AD_ID","YOUR_INFO_AD_ID"),
        SHORT_PLAY("YOUR_INFO_SHORT_PLAY_AD_ID","YOUR_INFO_SHORT_PLAY_AD_ID"),
        SCAN("YOUR_INFO_SCAN_AD_ID","YOUR_INFO_SCAN_AD_ID"),
        AI("YOUR_INFO_AI_AD_ID","YOUR_INFO_AI_AD_ID"),
        FIND_DEVICE("YOUR_INFO_FIND_DEVICE_AD_ID","YOUR_INFO_FIND_DEVICE_AD_ID");
    }

    // 插屏广告id相关配置
    private const val INFO_AD_ID = "YOUR_INFO_AD_ID" //默认id
    private const val ZWSVIBE_INFO_AD_ID = "YOUR_INFO_AD_ID" //默认id

    private const val INFO_SHORT_PLAY_AD_ID = "YOUR_INFO_SHORT_PLAY_AD_ID" //短视频插屏 id
    private const val ZWSVIBE_INFO_SHORT_PLAY_AD_ID = "YOUR_INFO_SHORT_PLAY_AD_ID" //短视频插屏 id

    private const val INFO_SCAN_AD_ID = "YOUR_INFO_SCAN_AD_ID" //扫描插屏 id
    private const val ZWSVIBE_INFO_SCAN_AD_ID = "YOUR_INFO_SCAN_AD_ID" //扫描插屏 id

    private const val INFO_AI_AD_ID = "YOUR_INFO_AI_AD_ID" //AIGC插屏 id
    private const val ZWSVIBE_INFO_AI_AD_ID = "YOUR_INFO_AI_AD_ID" //AIGC插屏 id

    private const val INFO_FIND_DEVICE_AD_ID = "YOUR_INFO_FIND_DEVICE_AD_ID" //找手机插屏 id
    private const val ZWSVIBE_INFO_FIND_DEVICE_AD_ID = "YOUR_INFO_FIND_DEVICE_AD_ID" //找手机插屏 id

    /**
     * Example: getInfoId(AdPosition.SCAN) returns SCAN.adId when isFereFit is true and
     * SCAN.zwsvibeAdId when it is false.
     */
    fun getInfoId(position: AdPosition): String {
        return if (App.getInstance().isFereFit()) {
            position.adId
        } else {
            position.zwsvibeAdId
        }
    }
    //激励视频广告id
    private const val REWARD_AD_ID = "YOUR_REWARD_AD_ID"
    private const val ZWSVIBE_REWARD_AD_ID = "YOUR_ZWSVIBE_REWARD_AD_ID"
    /**
     * Uses the same selection as the other getters, but written with an early return instead of an
     * if-expression.
     */
    val rewardId: String get() {
        if (App.getInstance().isFereFit()) {
            return REWARD_AD_ID
        }
        return ZWSVIBE_REWARD_AD_ID
    }

    const val ERROR_NUM = -1
}
