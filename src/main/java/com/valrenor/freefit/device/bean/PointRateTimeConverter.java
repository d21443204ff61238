/*
 * Maps a List<Long> to a JSON array string with Gson for a greenDAO column, and back again.
 */
package com.valrenor.freefit.device.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PointRateTimeConverter implements PropertyConverter<List<Long>, String> {
    private Gson gson;

    public PointRateTimeConverter() {
        gson = new Gson();
    }

    @Override
    public List<Long> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) return null;
        else {
            // The TypeToken makes Gson build Long elements instead of its default Double for
            // untyped numbers, so "[1000,2000]" reads back as the longs 1000 and 2000.
            Type type = new TypeToken<List<Long>>() {
            }.getType();
            return gson.fromJson(databaseValue, type);
        }
    }

    @Override
    public String convertToDatabaseValue(List<Long> entityProperty) {
        // A null list and an empty list are both stored as "".
        return entityProperty == null || entityProperty.size() == 0 ? "" : gson.toJson(entityProperty);
    }
}
