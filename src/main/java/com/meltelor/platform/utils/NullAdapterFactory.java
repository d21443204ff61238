package com.meltelor.platform.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import adapters.NullStringAdapter;

public class NullAdapterFactory<T> implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // we use this only for Strings, returning null allows the default Gson type adapter to be used
        // for all other types
        if (type.getRawType() != String.class) {
            return null;
        }

        // The unchecked cast holds because the check above guarantees T is String here.
        return (TypeAdapter<T>) new NullStringAdapter();
    }

}
