/*
 * Supplies a short-series player with its play settings: the reward ad shown to unlock episodes,
 * the lock range, the pay dialog choice and the host uid. When getMg() returns an object, showAd
 * asks it to open an ad and receives a reward video id through ShowRewardListener. Otherwise
 * showAd uses the stored reward video id directly. Both paths end in showRewardView, which runs an
 * MgMobi reward video and forwards its events to the series listener and, when present, to
 * getMg(). The series player is told not to show its pay dialog itself, and no dialog view is
 * offered.
 */
package com.pelmebex.shortplay.ad.config;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.bytedance.android.dy.sdk.api.series.AoSeriesAdListener;
import com.bytedance.android.dy.sdk.api.series.AoSeriesPayResultCallback;
import com.bytedance.android.dy.sdk.api.series.AoSeriesPlayConfig;
import com.pelmebex.start.MgMobiFeedVideoAD;
import com.pelmebex.start.ShowRewardListener;
import com.mgmobi.interfaces.OnRewardVideoListener;
import com.mgmobi.sdk.MgMobiSDK;

import org.json.JSONObject;

public class CustomSeriesAdConfig implements AoSeriesPlayConfig {
    private static final String TAG = "CustomSeriesAdConfig";

    private MgMobiFeedVideoAD mgMobiFeedVideoAD;

    public CustomSeriesAdConfig(MgMobiFeedVideoAD mgMobiFeedVideoAD) {
        this.mgMobiFeedVideoAD = mgMobiFeedVideoAD;
    }

    long requestRewardTime;
    boolean fengcIsOpenAd = false;

    @Override
    public void showAd(Activity activity, AoSeriesAdListener listener) {
        Log.d(TAG, "showAd:准备显示广告");
        // Recorded at the start of each showAd call and logged.
        requestRewardTime = System.currentTimeMillis();
        Log.d(TAG, "showAd: " + requestRewardTime);
        if (mgMobiFeedVideoAD.getMg() != null) {
            mgMobiFeedVideoAD.getMg().openAdView(new ShowRewardListener() {
                @Override
                public void ShowAdView(String rewardVideoId) {
                    showRewardView(activity, rewardVideoId, listener);
                }

                @Override
                public void onAdOtherError(String errorMsg) {
                    // A failure to open an ad shows a short toast and then signals a load error,
                    // so the series player is told the ad will not come.
                    Toast.makeText(activity, "暂时没有广告，请稍后重试", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onError: " + errorMsg);
                    listener.onLoadRewardVideoError();
                }
            });
        } else {
            // With no getMg() object, the reward video id stored on mgMobiFeedVideoAD is used as
            // is.
            showRewardView(activity, mgMobiFeedVideoAD.getRewardVideoId(), listener);
        }

    }

    public void showRewardView(Activity activity, String rewardVideoId, AoSeriesAdListener listener) {
        MgMobiSDK.getInstance().mgmobiRewardVideo(activity, rewardVideoId, "userId", "customData", new OnRewardVideoListener() {
            @Override
            public void onLoad() {
                Log.d(TAG, "onLoad: ");
                if (mgMobiFeedVideoAD.getMg() != null) {
                    mgMobiFeedVideoAD.getMg().onAdLoad();
                }
            }

            @Override
            public void onVideoCheckReward(String s) {
                Log.d(TAG, "orderNumber: " + s);
            }

            @Override
            public void onShow() {
                Log.d(TAG, "onShow: ");
                // The series listener is notified first, then getMg() if it exists; the click,
                // completion and error callbacks follow the same order.
                listener.onAdShow();
                if (mgMobiFeedVideoAD.getMg() != null) {
                    mgMobiFeedVideoAD.getMg().onAdShow();
                }
            }

            @Override
            public void onClick() {
                Log.d(TAG, "onClick: ");
                listener.onAdVideoBarClick();
                if (mgMobiFeedVideoAD.getMg() != null) {
                    mgMobiFeedVideoAD.getMg().onAdVideoClick();
                }
            }

            @Override
            public void onPlayFinished() {
                Log.d(TAG, "onPlayFinished: ");
                listener.onVideoComplete();
                if (mgMobiFeedVideoAD.getMg() != null) {
                    mgMobiFeedVideoAD.getMg().onAdVideoComplete();
                }
            }

            @Override
            public void onClose() {
                // Closing is only logged; neither listener hears about it.
                Log.d(TAG, "onClose: ");
            }

            @Override
            public void onReward(int rewardAmount) {
                Log.d(TAG, "onReward: ");
                // Every reward is reported as verified, with the amount the SDK gives; the other
                // arguments are constants passed as they stand.
                listener.onRewardArrived(true, 0, rewardAmount, 9, new Bundle());
            }

            @Override
            public void onError(String msg) {
                Log.d(TAG, "onError: " + msg);
                listener.onLoadRewardVideoError();
                if (mgMobiFeedVideoAD.getMg() != null) {
                    mgMobiFeedVideoAD.getMg().onAdError(msg);
                }
            }
        });
    }

    @Override
    public boolean isAutoShowSeriesPayDialog() {
        return false;
    }

    @Override
    public View getPayDialogView(JSONObject jsonObject, AoSeriesPayResultCallback callback) {
        return null;
    }

    @Override
    public Pair<Integer, Integer> getLockIndexAndUnLockNum(Long seriesId) {
        // The seriesId is ignored, so every series gets the same pair. The first value comes from
        // getStartUnLuck and the second from getUnLuckIndex, e.g. 5 and 2 give the pair (5, 2).
        return new Pair<>(mgMobiFeedVideoAD.getStartUnLuck(), mgMobiFeedVideoAD.getUnLuckIndex());
    }

    @Override
    public String getHostUid() {
        // Returns the same fixed string literal on every call.
        return "SDKHelper.INSTANCE.getUid()";
    }
}
