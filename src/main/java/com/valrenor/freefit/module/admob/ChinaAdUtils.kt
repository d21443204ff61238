/*
 * Wraps the MgMobi ad SDKs for the China region. init copies ids from GlobalConst, starts
 * MgMobiSDK and then builds and starts the short-play video SDK. On success, that SDK sets
 * isInitialized and posts an OnAddChinaAd event after a two-second delay. Splash, rewarded and
 * banner ads are requested through the MgMobiSDK singleton and report back through the three
 * callback interfaces at the end. Banners are kept in a map under caller-chosen keys so they can
 * be destroyed one at a time or all together.
 */
package com.valrenor.freefit.module.admob

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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

/**
 * 中国地区广告管理类
 */
object ChinaAdUtils {
    private const val TAG = "ChinaAdUtils"

    /**
     * These are empty until init fills them from GlobalConst, and the builder in initPlayerSDK
     * reads these copies.
     */
    private var appId = ""
    private var dyId = ""
    private var rewardId = ""

    /**
     * Unlike the other ids, this one is a constant that init never overwrites.
     */
    private const val drawVideoId = "YOUR_DRAW_VIDEO_ID"
    /**
     * Makes loadSplashAd return at once while a request is pending. Only the onLoad callback
     * clears it.
     */
    private var isLoadingSplashAd = false

    /**
     * Becomes true only after the short-play SDK reports success and the delay passes, and
     * onFailed sets it back to false.
     */
    var isInitialized = false

    // 存储多个 Banner：BannerKey -> MgBanner
    private val banners = HashMap<String, MgBanner?>()

    @JvmStatic
    fun init() {
        // The ids are copied before MgMobiSDK.init so that initPlayerSDK, which runs next, builds
        // with the same appId.
        appId = GlobalConst.appId
        dyId = GlobalConst.dyId
        rewardId = GlobalConst.rewardId
        MgMobiSDK.getInstance().init(App.getInstance(), appId)
        initPlayerSDK()
    }

    private fun initPlayerSDK() {
        // Any exception from the builder or from the SDK init is printed and swallowed, which
        // leaves isInitialized unchanged.
        try {
            val build = MgMobiFeedVideoAD.Builder()
                .setAppId(appId)
                .setDouYinAppid(dyId)
                .setRewardVideoId(rewardId)  //激励视频id
                .setDrawVideoId(drawVideoId)  //视频流id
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
                .build()
            build.setMgShortPlayletStatusListener(object : MgShortPlayletStatusListener {
                override fun onCLick() {

                }

                override fun onPageSize(i: Int) {

                }

                override fun onPause() {

                }

                override fun onPlayComplete() {

                }

                override fun onPlayStart() {

                }

                override fun onShortPlayDatialBack() {

                }
            })
            build.setOnshowAdListener(object : MgShortPlayRewardListener {
                override fun onAdError(s: String) {

                }

                override fun onAdLoad() {
                    //广告加载成功了
                }

                override fun onAdShow() {

                }

                override fun onAdVideoClick() {

                }

                override fun onAdVideoComplete() {
                    //播放完成

                }

                override fun onAdVideoStart() {

                }

                // When the short-play SDK asks for a reward ad, it is shown with
                // GlobalConst.rewardId as read at that moment.
                override fun openAdView(showRewardListener: ShowRewardListener) {
                    //展示激励广告
                    showRewardListener.ShowAdView(GlobalConst.rewardId)
                }

            })
            MgspSdk.get().init(
                App.getInstance() as Application?,
                build,
                object : MgShortInitSuccess {
                    override fun onFailed() {
                        isInitialized = false
                    }

                    override fun onSuccess() {
                        // Both the flag and the event wait 2000 ms on the main looper, so
                        // OnAddChinaAd subscribers already see isInitialized as true.
                        Handler(Looper.getMainLooper()).postDelayed({
                            isInitialized = true
                            EventBus.getDefault().post(EventManager.OnAddChinaAd())
                        }, 2000)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadSplashAd(activity: Activity, adView: FrameLayout?, callBack: SplashCallBack?) {
        // For example, two quick calls produce one SDK request. The second call returns here
        // because onLoad has not yet reset the flag.
        if (isLoadingSplashAd) return  // If the AD is loading, new requests are disabled
        isLoadingSplashAd = true  // Mark as loading
        MgMobiSDK.getInstance().splash(activity, GlobalConst.splashId, adView, object : OnSplashAdListener {
            override fun onClick() {

            }

            // Both close and error call finish, so the caller moves on whether or not an ad
            // appeared.
            override fun onClose() {
                callBack?.finish()
            }

            override fun onError(message: String) {
                callBack?.finish()
            }

            override fun onLoad(splash: OnSplashAdListener.MgSplash) {
                // onAdLoaded fires before the loading flag is cleared.
                callBack?.onAdLoaded()
                isLoadingSplashAd = false  // 重置加载状态
            }

            override fun onShow() {

            }

        })
    }

    @JvmStatic
    fun showRewardedAd(activity: Activity, callBack: RewardedCallBack?) {
        // This local copy shadows the field that init set.
        val rewardId = GlobalConst.rewardId

        var userId: String = Hawk.get("PHONE","")
        if (userId.isEmpty()) {
            userId = Hawk.get("EMAIL","")
            if (userId.isEmpty()) {
                userId = "10000000000"
            }
        }

        MgMobiSDK.getInstance().mgmobiRewardVideo(activity, rewardId, userId, "", object : OnRewardVideoListener{
            // Close is the only event that invokes the callback, and it passes true. The SDK's
            // reward video is released afterwards.
            override fun onClose() {
                callBack?.callBack(true)
                MgMobiSDK.getInstance().onRewardVideoDestory()
            }

            override fun onClick() {

            }

            override fun onError(message: String) {

            }

            override fun onLoad() {

            }

            override fun onPlayFinished() {

            }

            override fun onReward(ecpm: Int) {

            }

            override fun onShow() {

            }

            override fun onVideoCheckReward(checkData: String?) {

            }

        })
    }

    @JvmStatic
    fun showBannerAd(activity: Activity?, width: Int, key: String, callBack: BannerCallBack?) {
        if (activity == null) return

        // Height is passed as 0. The ad view reaches the caller only through callBack in
        // onReceived, and the caller must place it in a layout.
        val banner = MgBanner(activity, GlobalConst.bannerId, width, 0, object : OnBannerAdListener {
            override fun onClick() {

            }

            override fun onClose() {

            }

            override fun onError(s: String) {

            }

            override fun onLeftApplication() {

            }

            override fun onReceived(view: View) {
                callBack?.callBack(view)
            }

            override fun onShow() {

            }

        })
        // The banner is stored under key so that destroyBannerAd(key) can later reach it. Reusing
        // a key replaces the map entry.
        banners[key] = banner
    }

    @JvmStatic
    fun destroyBannerAd(key: String) {
        // A missing key or a null entry skips onBannerDestory, but the key is still removed.
        val bannerView = banners[key]
        if (bannerView != null) {
            bannerView.onBannerDestory()
        }
        banners.remove(key)
    }

    @JvmStatic
    fun destroyAllBannerAd() {
        // Every stored banner is destroyed before the map is emptied.
        banners.values.forEach { it?.onBannerDestory() }
        banners.clear()
    }

    @JvmStatic
    fun showInfoAd(activity: Activity, container: ViewGroup) {
    }

    @JvmStatic
    fun showInterstitialAd(activity: Activity) {
    }

    @JvmStatic
    fun destroySplashAd() {
    }

    /**
     * 激励广告信息回调
     */
    interface RewardedCallBack {
        /**
         * isSuccess is true when the rewarded video closes.
         */
        fun callBack(isSuccess: Boolean)
    }

    /**
     * Banner广告信息回调
     */
    fun interface BannerCallBack {
        /**
         * As a fun interface it can be passed as a Kotlin lambda. adView is the view the SDK
         * delivers in onReceived.
         */
        fun callBack(adView: View?)
    }

    /**
     * 开屏广告信息回调
     */
    interface SplashCallBack {
        /**
         * onAdLoaded is called from the splash onLoad.
         */
        fun onAdLoaded()
        /**
         * finish is called when the splash closes or fails.
         */
        fun finish()
    }

}
