// Stands in for the MgMobi short-play SDK (com.pelmebex.start), a vendor SDK with no public registry: what the short-play rewarded ads report.
package com.pelmebex.start;

public interface MgShortPlayRewardListener {
    void onAdError(String s);

    void onAdLoad();

    void onAdShow();

    void onAdVideoClick();

    void onAdVideoComplete();

    void onAdVideoStart();

    void openAdView(ShowRewardListener showRewardListener);
}
