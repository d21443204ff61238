/*
 * Wraps an ad SDK and a short-play SDK behind static helpers for splash, rewarded-video and banner
 * ads. init must run first: it copies the app, dyId and reward ids from GlobalConst, initializes
 * the ad SDK, then configures and starts the short-play SDK. When that SDK reports success,
 * isInitialized is set and an OnAddChinaAd event is posted, two seconds later on the main thread.
 * Banners are kept in a map under caller-chosen keys so they can be destroyed singly or together,
 * and a flag rejects splash loads while one is pending. Results reach callers only through the
 * three callback interfaces.
 */
package com.valrenor.freefit.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.valrenor.freefit.App
import com.valrenor.freefit.GlobalConst
import com.valrenor.freefit.event.EventManager
import com.pelmebex.start.MgMobiFeedVideoAD
import com.pelmebex.start.MgShortInitSuccess
import com.pelmebex.start.MgShortPlayRewardListener
import com.pelmebex.start.MgspSdk
import com.pelmebex.start.ShowRewardListener
import com.pelmebex.start.interfaces.MgShortPlayletStatusListener
import com.mgmobi.interfaces.OnBannerAdListener
import com.mgmobi.interfaces.OnRewardVideoListener
import com.mgmobi.interfaces.OnSplashAdListener
import com.mgmobi.sdk.MgBanner
import com.mgmobi.sdk.MgMobiSDK
import com.orhanobut.hawk.Hawk

import org.greenrobot.eventbus.EventBus

import kotlin.jvm.JvmStatic

object ChinaAdUtils {
    /**
     * These stay empty until init fills them. initPlayerSDK reads them, so it must run after those
     * assignments.
     */
    private var appId = ""
    private var dyId = ""
    private var rewardId = ""
    private const val drawVideoId = "YOUR_DRAW_VIDEO_ID"

    /**
     * A repeated key replaces the stored banner without calling onBannerDestory on the previous
     * one. After that, only the newest banner for that key is reachable through this map.
     */
    private val banners = hashMapOf<String, MgBanner>()

    @JvmField
    var isInitialized = false

    /**
     * Cleared only in the splash onLoad callback or by destroySplashAd. Until one of those runs,
     * loadSplashAd returns at once.
     */
    private var isLoadingSplashAd = false

    @JvmStatic
    fun init() {
        appId = GlobalConst.getAppId()
        dyId = GlobalConst.getDyId()
        rewardId = GlobalConst.getRewardId()
        MgMobiSDK.getInstance().init(App.getInstance(), appId)
        initPlayerSDK()
    }

    /**
     * Exceptions thrown synchronously while building or initializing are caught and printed, so a
     * failure leaves isInitialized false without crashing init.
     */
    private fun initPlayerSDK() {
        try {
            val mgMobiFeedADBuilder = MgMobiFeedVideoAD.Builder()
                    .setAppId(appId)
                    .setDouYinAppid(dyId)
                    .setRewardVideoId(rewardId)
                    .setDrawVideoId(drawVideoId)
                    .setStartUnLuck(4)
                    .setUnLuckIndex(2)
                    .setUnFeedVideoNum(2)
                    .setIsDebug(false)
                    .setDuanJuToVideoFeed(false)
                    .setIsPersonalization(true)
                    .setCanUseIccid(true)
                    .setCanUseImei(true)
                    .setCanUsePhoneState(true)
                    .setCanWifiState(true)
            mgMobiFeedADBuilder.build().apply {
                setMgShortPlayletStatusListener(object : MgShortPlayletStatusListener {
                    override fun onCLick() {
                        Log.d("tester-----------", "onCLick: ")
                    }

                    override fun onPageSize(size: Int) {
                        Log.d("tester-----------", "onPageSize: ")
                    }

                    override fun onPause() {
                        Log.d("tester-----------", "onPause: ")
                    }

                    override fun onPlayStart() {
                        Log.d("tester-----------", "onPlayStart: ")
                    }

                    override fun onShortPlayDatialBack() {
                        Log.d("tester-----------", "onShortPlayDatialBack: ")
                    }

                    override fun onPlayComplete() {
                        Log.d("tester-----------", "onPlayComplete: ")
                    }
                })
                // Only openAdView acts: it shows a reward ad using the reward id read fresh from
                // GlobalConst, the same id showRewardedAd uses. The other events are ignored.
                setOnshowAdListener(object : MgShortPlayRewardListener {
                    override fun onAdVideoStart() {}
                    override fun onAdVideoComplete() {}
                    override fun onAdVideoClick() {}
                    override fun onAdShow() {}
                    override fun onAdError(s: String) {}
                    override fun onAdLoad() {}
                    override fun openAdView(showRewardListener: ShowRewardListener) {
                        showRewardListener.ShowAdView(GlobalConst.getRewardId())
                    }
                })
            }.also {
                // also hands over the built and listener-configured instance itself, so the
                // short-play SDK receives the object with both listeners attached.
                MgspSdk.get().init(App.getInstance(), it, object : MgShortInitSuccess {
                    override fun onSuccess() {
                        Log.d("tester-----------", "onSuccess: ")
                        // The 2000 ms post on the main looper makes the flag change and the
                        // OnAddChinaAd post happen on the main thread about two seconds after
                        // success. Subscribers can rely on running on the main thread, but not on
                        // instant readiness.
                        Handler(Looper.getMainLooper()).postDelayed({
                            isInitialized = true
                            EventBus.getDefault().post(EventManager.OnAddChinaAd())
                        }, 2000L)
                    }

                    override fun onFailed() {
                        Log.d("tester-----------", "onFailed: ")
                        isInitialized = false
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The splash renders into adView. onAdLoaded fires on load, and finish fires on close or on
     * error, so callers cannot tell those two outcomes apart.
     */
    @JvmStatic
    fun loadSplashAd(activity: Activity, adView: FrameLayout?, callBack: SplashCallBack?) {

        if (isLoadingSplashAd) return
        isLoadingSplashAd = true

        MgMobiSDK.getInstance().splash(
                activity,
                GlobalConst.getSplashId(),
                adView,
                object : OnSplashAdListener {
                    override fun onLoad(splash: OnSplashAdListener.MgSplash) {
                        callBack?.onAdLoaded()
                        isLoadingSplashAd = false
                    }

                    override fun onClose() {
                        callBack?.finish()
                    }

                    override fun onError(message: String) {
                        callBack?.finish()
                    }

                    override fun onClick() {

                    }

                    override fun onShow() {

                    }
                })
    }

    /**
     * Resetting the flag lets the next loadSplashAd call proceed even if no load callback arrived.
     */
    @JvmStatic
    fun destroySplashAd() {
        isLoadingSplashAd = false
    }

    /**
     * Only onClose reaches the caller, after which the SDK's reward video is destroyed. Reward,
     * error and the other events are ignored, so callBack runs only when the video closes.
     */
    @JvmStatic
    fun showRewardedAd(activity: Activity, callBack: RewardedCallBack?) {
        val rewardId = GlobalConst.getRewardId()
        // 用户标识：优先手机号，其次邮箱，都没有时用默认值
        var userId = Hawk.get("PHONE", "")
        // Hawk returns the given default "" for a missing key, so the isEmpty checks move from
        // PHONE to EMAIL to the fixed string.
        if (userId.isEmpty()) userId = Hawk.get("EMAIL", "")
        if (userId.isEmpty()) userId = "12300000000"
        MgMobiSDK.getInstance().mgmobiRewardVideo(activity, rewardId, userId, "", object : OnRewardVideoListener {
            override fun onReward(ecpm: Int) {

            }

            override fun onClose() {
                callBack?.callBack()
                MgMobiSDK.getInstance().onRewardVideoDestory()
            }

            override fun onClick() {

            }

            override fun onLoad() {

            }

            override fun onShow() {

            }

            override fun onPlayFinished() {

            }

            override fun onError(message: String) {

            }

            override fun onVideoCheckReward(value: String?) {

            }

        })
    }

    /**
     * A null activity returns without calling callBack. Width is passed through and height as 0,
     * and the view reaches the caller only via onReceived.
     */
    @JvmStatic
    fun showBannerAd(activity: Activity?, width: Int, key: String, callBack: BannerCallBack?) {
        if (activity == null) return
        val bannerAd = MgBanner(activity, GlobalConst.getBannerId(), width, 0, object : OnBannerAdListener {
            override fun onReceived(view: View) {
                callBack?.callBack(view)
            }

            override fun onClick() {

            }

            override fun onShow() {

            }

            override fun onError(s: String) {

            }

            override fun onClose() {

            }

            override fun onLeftApplication() {

            }
        })
        // Registration happens right away, before any ad arrives, so destroyBannerAd(key) also
        // stops a banner that is still loading.
        banners[key] = bannerAd
    }

    @JvmStatic
    fun destroyBannerAd(key: String) {
        // For an unknown key, ?. skips the destroy and remove does nothing.
        banners[key]?.onBannerDestory()
        banners.remove(key)
    }

    @JvmStatic
    fun destroyAllBannerAd() {
        banners.forEach {
            it.value.onBannerDestory()
        }
        // Clearing after the loop, not inside it, avoids changing the map while forEach walks it.
        banners.clear()
    }

    interface SplashCallBack {
        fun onAdLoaded()
        fun finish()
    }

    interface BannerCallBack {
        fun callBack(view: View)
    }

    interface RewardedCallBack {
        fun callBack()
    }
}
