package com.valrenor.freefit.device.bean;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a list of the AMap LatLng type as a JSON array. GoogleLatLngStringConverter does the same for
 * the Google Maps LatLng type.
 */
public class LatLngStringConverter implements PropertyConverter<List<LatLng>, String> {
    private Gson gson;

    public LatLngStringConverter() {
        gson = new Gson();
    }

    @Override
    public List<LatLng> convertToEntityProperty(String databaseValue) {
        // An empty or null column gives null rather than an empty list.
        if (TextUtils.isEmpty(databaseValue)) return null;
        else {
            Type type = new TypeToken<List<LatLng>>() {
            }.getType();
            return gson.fromJson(databaseValue, type);
        }
    }

    @Override
    public String convertToDatabaseValue(List<LatLng> entityProperty) {
        // Null and empty lists both store as an empty string, so an empty list reads back as null.
        return entityProperty == null || entityProperty.size() == 0 ? "" : gson.toJson(entityProperty);
    }
}
