// Stands in for the MgMobi ad SDK (com.mgmobi), a vendor SDK with no public registry: what a rewarded video reports.
package com.mgmobi.interfaces;

public interface OnRewardVideoListener {
    void onClose();

    void onClick();

    void onError(String message);

    void onLoad();

    void onPlayFinished();

    void onReward(int ecpm);

    void onShow();

    void onVideoCheckReward(String checkData);
}
