package com.valrenor.freefit.base;

import android.app.Application;

import com.valrenor.bluetoothlib.app.BlueApplication;

/**
 * The app's base application, so that helpers without an Activity can reach the resources.
 */
public class BaseApplication extends BlueApplication {
    private static BaseApplication application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
