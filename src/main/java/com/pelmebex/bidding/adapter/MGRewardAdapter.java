/*
 * Wraps a reward video ad from the MgMobi SDK in the WindMill custom reward adapter contract.
 * loadAd builds an ad request from the placementId in serverExtras and registers a listener with
 * the SDK. onRewardVideoAdLoad stores the SDK's ad object in a field. onRewardVideoCached then
 * reads that object's eCPM, reports it as a bid price, reports load success and marks the adapter
 * ready, so it relies on the earlier callback having stored the object. showAd,
 * notifyBiddingResult and destroyAd all act on the stored object. The listener forwards the
 * remaining playback events as WindMill callbacks.
 */
package com.pelmebex.bidding.adapter;

import android.app.Activity;
import android.util.Log;

import com.mgmobi.main.MgMobiNative;
import com.mgmobi.main.info.MgMobiAD;
import com.mgmobi.main.info.MgMobiInterstitialAd;
import com.mgmobi.start.MgMobiSDK;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频
 */
public class MGRewardAdapter extends WMCustomRewardAdapter {
    private static final String TAG = "MGRewardAdapter";

    private long mExpireTime;

    /**
     * Ad object handed over by the SDK: null until onRewardVideoAdLoad runs, and null again after
     * destroyAd.
     */
    MgMobiInterstitialAd mgMobiInterstitialAd;
    /**
     * Set to true in onRewardVideoCached; nothing in this class sets it back to false.
     */
    boolean isReady = false;

    public void loadAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            if (activity == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "activity is null"));
                return;
            }

            // A missing key fails the load. A non-String value throws ClassCastException, which
            // the catch below reports as error 1001.
            String placementId = (String) serverExtras.get("placementId");
            if (placementId == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "codeId is null"));
                return;
            }
            //默认参数
            Map<String, Object> rewardMap = new HashMap<>();
            // The same default reward map is sent on every request, whatever the server extras
            // hold.
            rewardMap.put("count", 10000);
            rewardMap.put("name", "欢乐豆");


            MgMobiAD mgMobiAD = new MgMobiAD.Builder()
                    .setAdtype(1)//广告类型
                    .setCodeId(placementId) //广告位ID
                    .setReward(rewardMap)//奖励内容
                    .setView(null)
                    .build();

            // The SDK object is not kept; from here on, only the listener callbacks drive the
            // adapter.
            new MgMobiSDK(activity, mgMobiAD, new MgMobiNative.MgMoBiRewardVideoAdListener() {
                @Override
                public void onError(int i, String message) {
                    callLoadFail(new WMAdapterError(i, message));
                }

                @Override
                public void onRewardVideoCached() {
                    isReady = true;
                    // The int eCPM becomes a string for BidPrice, so 150 is reported as "150". The
                    // bid price is reported before load success.
                    int ecpm = mgMobiInterstitialAd.getEcpm();
                    callLoadBiddingSuccess(new BidPrice(ecpm + ""));
                    callLoadSuccess();

                }

                @Override
                public void onRewardVideoAdLoad(MgMobiInterstitialAd mgMobiInterstitialAd) {
                    // The qualified name is needed because the parameter has the same name as the
                    // field.
                    MGRewardAdapter.this.mgMobiInterstitialAd = mgMobiInterstitialAd;
                }

                @Override
                public void extendExtra(String s) {

                }

                @Override
                public void onAdShow() {
                    callVideoAdShow();
                }

                @Override
                public void onADExpose() {

                }

                @Override
                public void onAdVideoBarClick() {
                    callVideoAdClick();
                }

                @Override
                public void onAdClose() {
                    callVideoAdClosed();
                }

                @Override
                public void onVideoComplete() {
                    callVideoAdPlayComplete();
                }

                @Override
                public void onVideoError() {
                    // Every playback error is reported with code 1002 and a fixed message.
                    callVideoAdPlayError(new WMAdapterError(1002, "video play error"));
                }

                @Override
                public void onReward(Map<String, Object> map) {
                    // The reward is reported as granted on every onReward; the map's contents are
                    // ignored.
                    callVideoAdReward(true);
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                }
            });

        } catch (Exception e) {
            // Any exception thrown while building the request or creating the SDK object becomes a
            // load failure with code 1001.
            callLoadFail(new WMAdapterError(1001, e.getMessage()));
        }
    }

    public void showAd(Activity activity, HashMap<String, String> localExtras, Map<String, Object> serverExtras) {
        Log.d(TAG, "showAd: ");
        // When no ad object has been stored, showAd does nothing.
        if (mgMobiInterstitialAd != null) {
            //广告展示
            mgMobiInterstitialAd.show(activity);
        }
    }

    @Override
    public void notifyBiddingResult(boolean biddingSuccess, String price, Map<String, Object> notifyInfo) {
        super.notifyBiddingResult(biddingSuccess, price, notifyInfo);
        // After the framework is told, the price string goes back to the SDK as a win or a loss
        // notice.
        if (biddingSuccess){
            mgMobiInterstitialAd.winNotice(price);
        }else {
            mgMobiInterstitialAd.failNotice(price);
        }
    }

    @Override
    public void notifyBiddingResult(boolean biddingSuccess, String price) {
        super.notifyBiddingResult(biddingSuccess, price);
    }

    public boolean isReady() {
        return isReady;
    }

    public void destroyAd() {
        if (null != mgMobiInterstitialAd) {
            // The reference is cleared after release, so a second destroyAd call does nothing.
            mgMobiInterstitialAd.onDestory();
            mgMobiInterstitialAd = null;
        }
    }
}
