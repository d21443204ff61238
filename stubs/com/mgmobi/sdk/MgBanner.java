// Stands in for the MgMobi ad SDK (com.mgmobi), a vendor SDK with no public registry. A banner that never fills: it answers onError at once.
package com.mgmobi.sdk;

import android.app.Activity;

import com.mgmobi.interfaces.OnBannerAdListener;

public class MgBanner {
    public MgBanner(Activity activity, String bannerId, int width, int height, OnBannerAdListener listener) {
        listener.onError(MgMobiSDK.NO_FILL);
    }

    public void onBannerDestory() {
    }
}
