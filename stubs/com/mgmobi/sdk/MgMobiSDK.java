// Stands in for the MgMobi ad SDK (com.mgmobi), a vendor SDK with no public registry. Every splash and rewarded video answers onError with no fill.
package com.mgmobi.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.mgmobi.interfaces.OnRewardVideoListener;
import com.mgmobi.interfaces.OnSplashAdListener;

public class MgMobiSDK {
    static final String NO_FILL = "no fill";
    private static final MgMobiSDK INSTANCE = new MgMobiSDK();

    public static MgMobiSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
    }

    public void splash(Activity activity, String splashId, FrameLayout container, OnSplashAdListener listener) {
        listener.onError(NO_FILL);
    }

    public void mgmobiRewardVideo(Activity activity, String rewardId, String userId, String extra, OnRewardVideoListener listener) {
        listener.onError(NO_FILL);
    }

    public void onRewardVideoDestory() {
    }
}
