// Stands in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), which no registry here serves: a reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
