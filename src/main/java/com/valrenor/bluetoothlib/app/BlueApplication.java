package com.valrenor.bluetoothlib.app;

import android.app.Application;

/**
 * The Bluetooth library's application: its utilities read the context from here, and the classic
 * (SPP) link records whether it is connected.
 */
public class BlueApplication extends Application {
    private static Application application;
    public static boolean isConnectBlue;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
