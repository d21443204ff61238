/*
 * Stores a list of strings in one greenDAO column as a Gson JSON array and parses it back; its
 * code matches HeartRateTimeConverter.
 */
package com.valrenor.freefit.device.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class HeartRateStringConverter implements PropertyConverter<List<String>, String> {
    private Gson gson;

    public HeartRateStringConverter() {
        gson = new Gson();
    }

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) return null;
        else {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return gson.fromJson(databaseValue, type);
        }
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // For example, ["72","80"] is stored as the text ["72","80"]. A null or empty list is
        // stored as "", and reading "" back returns null, not an empty list.
        return entityProperty == null || entityProperty.size() == 0 ? "" : gson.toJson(entityProperty);
    }
}
