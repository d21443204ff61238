// Stands in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), which no registry here serves: the answer to a rewarded-ad load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
