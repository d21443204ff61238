/*
 * Keeps one shared rewarded ad and shows it on request. loadRewardedAd marks a load as pending,
 * stores the loaded ad and attaches its full-screen callbacks. showRewardedAd stores the caller's
 * callback, then either shows the ready ad or starts a load if none is pending. The reward
 * listener sets isAdCompleted. On dismissal, the callback runs only if a reward was earned, and
 * then a fresh load starts. All state is global, so only the last caller's callback is kept.
 */
package com.valrenor.freefit.module.me.view.util

import android.app.Activity
import com.valrenor.freefit.App
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

object AdUtil {
    var rewardedAd: RewardedAd? = null
    /**
     * This flag is cleared when the ad appears and set by the reward listener. It is read on
     * dismissal to decide whether to call back.
     */
    var isAdCompleted = false
    var isLoading = false
    /**
     * Each showRewardedAd call overwrites this, even when no ad is shown.
     */
    private var callBack: CallBack? = null
    interface CallBack {
        fun callBack()
    }

    // 加载广告
    fun loadRewardedAd() {
        isLoading = true
        val adRequest = AdRequest.Builder().build()
        // The ad unit is chosen by the app's isFereFit flag.
        val rewardedAdId = if (App.getInstance().isFereFit)
            "YOUR_FREEFIT_REWARDED_AD_UNIT_ID"
        else
            "YOUR_REWARDED_AD_UNIT_ID"
        RewardedAd.load(
            App.getInstance(),
            rewardedAdId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    isLoading = false
                    setupFullScreenContentCallback(ad) // 设置广告回调
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    rewardedAd = null
                    isLoading = false
                }
            })
    }

    private fun setupFullScreenContentCallback(ad: RewardedAd) {
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // 判断广告是否正常看完
                if (isAdCompleted) {
                    callBack?.callBack()
                }
                // A rewarded ad shows only once, so it is dropped and the next one is loaded at
                // once.
                rewardedAd = null
                loadRewardedAd()
            }

            // No reload starts here. The next showRewardedAd call starts it.
            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                rewardedAd = null
            }

            override fun onAdShowedFullScreenContent() {
                isAdCompleted = false
            }
        }
    }

    fun showRewardedAd(activity: Activity, callBack: CallBack) {
        this.callBack = callBack
        if (rewardedAd != null) {
            rewardedAd?.show(activity) { rewardItem ->
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                isAdCompleted = true // 广告看完，标记为完成
            }
        } else if (!isLoading) {
            loadRewardedAd()
        }
    }
}
