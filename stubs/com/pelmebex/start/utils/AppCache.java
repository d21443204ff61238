// Stand-in for the short-play SDK's local cache (com.pelmebex.start): keeps the liked/saved lists in
// the app's preferences.
package com.pelmebex.start.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.pelmebex.start.shortinfo.SeriesInfoDTO;

import java.util.List;

public class AppCache {
    private static final AppCache instance = new AppCache();

    public static AppCache getInstance() {
        return instance;
    }

    public void saveDianZanList(Context context, List<SeriesInfoDTO> list, int type) {
        context.getSharedPreferences("mg_short_cache", Context.MODE_PRIVATE).edit()
                .putString("series_list_" + type, new Gson().toJson(list)).apply();
    }
}
