/*
 * Keeps one shared helper that loads a single app-open ad and shows it as soon as it arrives.
 * loadAd refuses to start while a load is in flight or an ad is still held. A successful load
 * stores the ad, reports onAdLoaded, then hands off to showAdIfAvailable. That method attaches
 * full-screen callbacks that release the ad and, on dismissal or show failure, call finish.
 * clearAd drops the shared instance so the next getInstance binds a new Activity.
 */
package com.valrenor.freefit.module.admob;

import android.app.Activity;

import com.valrenor.freefit.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AbroadOpenUtils {
    private static AbroadOpenUtils adUtils;
    /**
     * Static, so once loadAd swaps in the other unit id, every later load in the process keeps
     * using it.
     */
    private static String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"; //活动启动
    private Activity context;
    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;

    public interface CallBack {
        void finish();

        void onAdLoaded();
    }

    private AbroadOpenUtils(Activity context) {
        this.context = context;
    }

    /**
     * The Activity passed here is stored only when no instance exists; later calls return the
     * existing helper and ignore their argument until clearAd runs.
     */
    public synchronized static AbroadOpenUtils getInstance(Activity context) {
        if (adUtils == null) {
            adUtils = new AbroadOpenUtils(context);
        }
        return adUtils;
    }

    public void loadAd(CallBack callBack) {
        System.out.println("chong---------onAdLoaded--" + isLoadingAd + "--" + appOpenAd);
        // Allows one request at a time and no new request while a loaded ad is waiting to be
        // shown.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        try {
            if (App.getInstance().isFereFit()) {
             AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
            }
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    AD_UNIT_ID,
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            if (context == null || context.isFinishing()) {
                                return;
                            }
                            // The ad must be stored before showAdIfAvailable runs, because that
                            // method reads the field rather than a parameter.
                            appOpenAd = ad;
                            isLoadingAd = false;
                            if (callBack != null) {
                                callBack.onAdLoaded();
                            }
                            showAdIfAvailable(callBack);
                            System.out.println("chong---------onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoadingAd = false;
                            System.out.println("chong---------onAdFailedToLoad");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAdIfAvailable(CallBack callBack) {
        System.out.println("chong---------onShowAdIfAvailable--" + appOpenAd);
        if (appOpenAd != null) {
            // The content callback is attached before show is called so that dismissal or failure
            // events are delivered.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            System.out.println("chong---------onAdDismissedFullScreenContent");
                            if (callBack != null) {
                                callBack.finish();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            System.out.println("chong---------onAdFailedToShowFullScreenContent");
                            if (callBack != null) {
                                callBack.finish();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Releasing the ad once it is on screen lets a new loadAd pass the
                            // guard even before the user dismisses this one.
                            appOpenAd = null;
                            System.out.println("chong---------onAdShowedFullScreenContent");
                        }
                    });
            System.out.println("chong---------onappOpenAd");
            this.appOpenAd.show(context);
        }
    }

    /**
     * Leaves the held ad and loading flag on this object, but getInstance will build a fresh
     * helper after this.
     */
    public void clearAd() {
        adUtils = null;
        context = null;
    }
}
