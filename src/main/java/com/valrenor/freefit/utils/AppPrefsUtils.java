package com.valrenor.freefit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrenor.freefit.App;

/**
 * Flags kept in the app's own SharedPreferences (agreement accepted, guide seen), apart from Hawk
 * so that they are readable before Hawk is set up.
 */
public class AppPrefsUtils {
    private static final String NAME = "app_prefs";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
