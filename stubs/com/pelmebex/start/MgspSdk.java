// Stands in for the MgMobi short-play SDK (com.pelmebex.start), a vendor SDK with no public registry. Init always answers onFailed, so the short-play tab never opens.
package com.pelmebex.start;

import android.app.Application;

public class MgspSdk {
    private static final MgspSdk INSTANCE = new MgspSdk();

    public static MgspSdk get() {
        return INSTANCE;
    }

    public void init(Application application, MgMobiFeedVideoAD config, MgShortInitSuccess callback) {
        callback.onFailed();
    }
}
