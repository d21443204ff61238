/*
 * Keeps process-wide series data in a lazily created singleton: a general series list, a list for
 * type 1 and a list for every other type, plus the raw customInfo text. saveDianZan and
 * removeDianZan parse a JSON element into a SeriesInfoDTO with Gson. Each one picks the list by
 * type, changes it by matching seriesId, and then hands the whole list and the same type to
 * AppCache.saveDianZanList to persist it. Both methods reach the lists through getInstance()
 * rather than through this.
 */
package com.pelmebex.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmebex.start.shortinfo.SeriesInfoDTO;
import com.pelmebex.start.utils.AppCache;

import java.util.ArrayList;
import java.util.List;

public class MgShortGlobal {

    private static final String TAG = "MgShortGlobal";

    public List<SeriesInfoDTO> seriesInfoDTOS = new ArrayList<>();
    public List<SeriesInfoDTO> dianzanInfoDTOS = new ArrayList<>();
    public List<SeriesInfoDTO> shouchangInfoDTOS = new ArrayList<>();
    /** The series lists the short-play service hands out, as its JSON answer; null until it answers. */
    public String customInfo;

    public static MgShortGlobal instance;

    /**
     * The second null check inside the lock stops a thread that waited on the lock from creating a
     * second instance.
     */
    public static MgShortGlobal getInstance() {
        if (instance == null) {
            synchronized (MgShortGlobal.class) {
                if (instance == null) {
                    instance = new MgShortGlobal();
                }
            }
        }
        return instance;
    }


    /**
     * Adds the series only if no entry in the chosen list has the same seriesId; a duplicate
     * returns early and nothing is saved. For example, if the list holds ids 5 and 7, adding 7
     * changes nothing, while adding 9 appends it and persists all three entries.
     */
    public void saveDianZan(Context context, JsonElement seriesInfo, int type) {
        JsonObject jsonObject = seriesInfo.getAsJsonObject();
        SeriesInfoDTO seriesInfoDTO = new Gson().fromJson(jsonObject.toString(), SeriesInfoDTO.class);

        List<SeriesInfoDTO> seriesList = type == 1 ? MgShortGlobal.getInstance().dianzanInfoDTOS : MgShortGlobal.getInstance().shouchangInfoDTOS;

        // Both branches add and save in the same way; the empty-list branch only skips the
        // duplicate scan.
        if (!seriesList.isEmpty()) {
            for (SeriesInfoDTO infoDTO : seriesList) {
                if (infoDTO.getSeriesId().equals(seriesInfoDTO.getSeriesId())) {
                    return;
                }
            }
            if (type == 1) {
                MgShortGlobal.getInstance().dianzanInfoDTOS.add(seriesInfoDTO);
                AppCache.getInstance().saveDianZanList(context, MgShortGlobal.getInstance().dianzanInfoDTOS, type);
            } else {
                MgShortGlobal.getInstance().shouchangInfoDTOS.add(seriesInfoDTO);
                AppCache.getInstance().saveDianZanList(context, MgShortGlobal.getInstance().shouchangInfoDTOS, type);
            }
        } else {
            if (type == 1) {
                MgShortGlobal.getInstance().dianzanInfoDTOS.add(seriesInfoDTO);
                AppCache.getInstance().saveDianZanList(context, MgShortGlobal.getInstance().dianzanInfoDTOS, type);
            } else {
                MgShortGlobal.getInstance().shouchangInfoDTOS.add(seriesInfoDTO);
                AppCache.getInstance().saveDianZanList(context, MgShortGlobal.getInstance().shouchangInfoDTOS, type);
            }
        }
    }

    /**
     * Removes the first entry whose seriesId matches. The list is saved whenever it was non-empty,
     * even if nothing matched; an empty list is neither changed nor saved.
     */
    public void removeDianZan(Context context, JsonElement seriesInfo, int type) {
        JsonObject jsonObject = seriesInfo.getAsJsonObject();
        SeriesInfoDTO seriesInfoDTO = new Gson().fromJson(jsonObject.toString(), SeriesInfoDTO.class);
        List<SeriesInfoDTO> seriesList = type == 1 ? MgShortGlobal.getInstance().dianzanInfoDTOS : MgShortGlobal.getInstance().shouchangInfoDTOS;
        Log.d(TAG, "removeDianZan: " + seriesList.size());
        if (!seriesList.isEmpty()) {
            for (SeriesInfoDTO infoDTO : seriesList) {
                if (infoDTO.getSeriesId().equals(seriesInfoDTO.getSeriesId())) {
                    if (type == 1) {
                        MgShortGlobal.getInstance().dianzanInfoDTOS.remove(infoDTO);
                    } else {
                        MgShortGlobal.getInstance().shouchangInfoDTOS.remove(infoDTO);
                    }
                    // Leaving right after the removal keeps the for-each iterator from advancing
                    // over the changed list, which would throw ConcurrentModificationException.
                    break;
                }
            }
            if (type == 1) {
                AppCache.getInstance().saveDianZanList(context, MgShortGlobal.getInstance().dianzanInfoDTOS, type);
            } else {
                AppCache.getInstance().saveDianZanList(context, MgShortGlobal.getInstance().shouchangInfoDTOS, type);
            }
        }
    }
}
