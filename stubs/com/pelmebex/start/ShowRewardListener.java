// Stands in for the MgMobi short-play SDK (com.pelmebex.start), a vendor SDK with no public registry: asks the host to show a rewarded ad.
package com.pelmebex.start;

public interface ShowRewardListener {
    void ShowAdView(String rewardId);
}
