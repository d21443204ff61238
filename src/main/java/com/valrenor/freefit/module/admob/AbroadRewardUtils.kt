/*
 * Loads and shows one rewarded ad at a time, then reports whether the user earned the reward. All
 * state lives in this object: loadRewardedAd fills rewardedAd and installs the full-screen
 * callback, and showRewardedAd stores the caller's CallBack and shows the ad. The reward listener
 * sets isAdCompleted, and on dismissal that flag goes to the CallBack and the next load starts.
 */
package com.valrenor.freefit.module.admob

import android.app.Activity
import com.valrenor.freefit.App
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

object AbroadRewardUtils {
    var rewardedAd: RewardedAd? = null
    /**
     * Reset when an ad appears and set by the reward listener, so its value at dismissal tells
     * whether this particular showing granted the reward.
     */
    var isAdCompleted=false
    /**
     * Prevents a second load from starting while one is in flight; both load outcomes clear it.
     */
    var isLoading=false

    @JvmStatic
    fun loadRewardedAd() {
        isLoading=true
        val adRequest=AdRequest.Builder().build()
        val adUnitId=if (App.getInstance().isFereFit) "YOUR_FREEFIT_REWARDED_AD_UNIT_ID" else "YOUR_OTHER_REWARDED_AD_UNIT_ID"  // 替换为你的广告单元ID
        RewardedAd.load(
            App.getInstance(),
            adUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    isLoading=false
                    setupFullScreenContentCallback(ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    rewardedAd = null
                    isLoading=false

                }
            }
        )
    }

    private fun setupFullScreenContentCallback(ad: RewardedAd) {
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isAdCompleted=false
            }

            // Dropping the ad here means the next showRewardedAd call finds no ad and starts a
            // fresh load.
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                rewardedAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                callBack?.callBack(isAdCompleted)
                // 广告关闭后加载一个新的广告
                rewardedAd = null
                loadRewardedAd()
            }
        }
    }


    private var callBack:CallBack?=null
    fun showRewardedAd(activity: Activity,callBack: CallBack) {
        this.callBack=callBack
        // With no ad ready, the CallBack is stored but not called now, and a load starts unless
        // one is already running.
        if (rewardedAd != null) {
            rewardedAd?.show(
                activity,
                OnUserEarnedRewardListener { rewardItem ->
                    // 处理奖励
                    val rewardAmount = rewardItem.amount
                    val rewardType = rewardItem.type
                    isAdCompleted=true
                }
            )
        } else {
            if(!isLoading){
                loadRewardedAd()
            }
        }
    }

    interface CallBack{
        fun callBack(isSuccess:Boolean)
    }


}
