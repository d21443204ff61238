package com.valrenor.freefit.utils;

import com.google.gson.Gson;

/**
 * JSON bodies for the server requests.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String gToJson(Object object) {
        return GSON.toJson(object);
    }
}
