/*
 * Decides, through a lazily created singleton, whether the app should behave as if it runs in
 * China. isChinese simply delegates to isInChina.
 */
package com.valrenor.freefit.utils;

import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.orhanobut.hawk.Hawk;

public class LanguageUtil {
    private static LanguageUtil util;

    public static synchronized LanguageUtil getInstance() {
        if (util == null) {
            util = new LanguageUtil();
        }
        return util;
    }


    public boolean isChinese() {
        return isInChina();
    }

    /**
     * Checks run in order and the first one that holds returns true: the stored location flag,
     * Google Play services not being available, then the device's mobile country code.
     */
    public boolean isInChina() {
        //定位后的覆盖原定位结果
        if (Hawk.get("isChina_location", false)) {
            return true;
        }

        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(App.getInstance()) != ConnectionResult.SUCCESS) {
            return true;
        }

        if (App.getInstance().getResources().getConfiguration().mcc == 460) {
            return true;
        }

        // An mcc of 0 means the configuration carries no country code. For example, mcc 0 with
        // app_language "zh" and no GPS_CITY stored gives true; a stored city gives false.
        return App.getInstance().getResources().getConfiguration().mcc == 0 && "zh".equals(App.getInstance().getString(R.string.app_language)) && Hawk.get("GPS_CITY") == null;

    }



}
