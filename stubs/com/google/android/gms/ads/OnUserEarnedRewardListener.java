// Stands in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), which no registry here serves: the reward of a rewarded ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
