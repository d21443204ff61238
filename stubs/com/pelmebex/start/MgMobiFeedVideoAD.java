// Stands in for the MgMobi short-play SDK (com.pelmebex.start), a vendor SDK with no public registry: the short-play ad configuration.
package com.pelmebex.start;

import com.pelmebex.start.interfaces.MgShortPlayletStatusListener;

public class MgMobiFeedVideoAD {
    private MgShortPlayletStatusListener statusListener;
    private MgShortPlayRewardListener rewardListener;

    public void setMgShortPlayletStatusListener(MgShortPlayletStatusListener listener) {
        this.statusListener = listener;
    }

    public void setOnshowAdListener(MgShortPlayRewardListener listener) {
        this.rewardListener = listener;
    }

    public static class Builder {
        public Builder setAppId(String appId) { return this; }

        public Builder setDouYinAppid(String id) { return this; }

        public Builder setRewardVideoId(String id) { return this; }

        public Builder setDrawVideoId(String id) { return this; }

        public Builder setStartUnLuck(int n) { return this; }

        public Builder setUnLuckIndex(int n) { return this; }

        public Builder setUnFeedVideoNum(int n) { return this; }

        public Builder setIsDebug(boolean b) { return this; }

        public Builder setDuanJuToVideoFeed(boolean b) { return this; }

        public Builder setIsPersonalization(boolean b) { return this; }

        public Builder setCanUseIccid(boolean b) { return this; }

        public Builder setCanUseImei(boolean b) { return this; }

        public Builder setCanUsePhoneState(boolean b) { return this; }

        public Builder setCanWifiState(boolean b) { return this; }

        public MgMobiFeedVideoAD build() {
            return new MgMobiFeedVideoAD();
        }
    }
}
