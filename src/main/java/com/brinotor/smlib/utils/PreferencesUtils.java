package com.brinotor.smlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's own settings file. Values given while no Context is at hand (the host's user, see
 * SMGameClient.setUserInfo) wait here and are written on the next access.
 */
public class PreferencesUtils {
    public static final String SAVE_THIRD_PART_KEY = "sm_third_part_key";
    public static final String SAVE_THIRD_PART_NAME = "sm_third_part_name";
    public static final String SAVE_THIRD_UID = "sm_third_uid";
    public static final String SAVE_THIRD_USER_NAME = "sm_third_user_name";
    public static final String SAVE_THIRD_HEAD = "sm_third_head";
    public static final String SAVE_THIRD_DEVICE_ID = "sm_third_device_id";

    private static final String FILE = "sm_game_sdk";
    private static final Map<String, String> pending = new LinkedHashMap<>();

    static synchronized void putPending(String key, String value) {
        pending.put(key, value);
    }

    private static synchronized SharedPreferences prefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        if (!pending.isEmpty()) {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, String> e : pending.entrySet()) editor.putString(e.getKey(), e.getValue());
            editor.commit();
            pending.clear();
        }
        return prefs;
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static void putObject(Context context, String key, Object value) {
        putString(context, key, new Gson().toJson(value));
    }
}
