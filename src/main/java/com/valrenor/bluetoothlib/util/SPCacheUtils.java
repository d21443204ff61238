/*
 * Stores and reads typed values in one private SharedPreferences file named "su" through static
 * methods. getInstance must run before any other call, because it opens the file into the static
 * sp field. putData and getData choose the typed accessor from the simple class name of the value
 * or the default, which limits them to Boolean, Long, Float, String and Integer.
 */
package com.valrenor.bluetoothlib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrenor.bluetoothlib.app.BlueApplication;

public class SPCacheUtils {
    private static SPCacheUtils util;
    private static SharedPreferences sp;
    private SPCacheUtils(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Repeated calls keep the first instance; nothing is returned, and callers reach the file only
     * through the static methods.
     */
    public static void getInstance() {
        if (util == null) {
            util = new SPCacheUtils(BlueApplication.getApplication(),"su");
        }
    }
    /**
     * A value of any other type, such as Double, writes nothing yet returns true. A null value
     * throws NullPointerException at getClass before any write.
     */
    public static boolean putData(String key ,Object value) {
        boolean result = false;
        SharedPreferences.Editor edit = sp.edit();
        int mode = 0;
        switch (value.getClass().getSimpleName()) {
            case "Boolean":
                mode = 0;
                break;
            case "Long":
                mode = 1;
                break;
            case "Float":
                mode = 2;
                break;
            case "String":
                mode = 3;
                break;
            case "Integer":
                mode = 4;
                break;
            default:
                mode = -1;
                break;
        }
        try {
            switch (mode) {
                case 0:
                    edit.putBoolean(key, (Boolean) value);
                    result = true;
                    break;
                case 1:
                    edit.putLong(key, (Long) value);
                    result = true;
                    break;
                case 2:
                    edit.putFloat(key, (Float) value);
                    result = true;
                    break;
                case 3:
                    edit.putString(key, (String) value);
                    result = true;
                    break;
                case 4:
                    edit.putInt(key, (Integer) value);
                    result = true;
                    break;
                default:
                    result = true;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply updates the in-memory map at once and writes to disk in the background.
        edit.apply();
        return result;
    }

    /**
     * The default's type chooses the accessor: getData("n", 0) reads an int, while getData("n",
     * 0L) reads a long. An unsupported type returns null. A stored value of another type makes
     * SharedPreferences throw ClassCastException, which is caught, so null is returned.
     */
    public static Object getData(String key,Object defaultValue) {
        Object object = null;
        int mode = 0;
        switch (defaultValue.getClass().getSimpleName()) {
            case "Boolean":
                mode = 0;
                break;
            case "Long":
                mode = 1;
                break;
            case "Float":
                mode = 2;
                break;
            case "String":
                mode = 3;
                break;
            case "Integer":
                mode = 4;
                break;
            default:
                mode = -1;
                break;
        }
        try {
            switch (mode) {
                case 0:
                    object = sp.getBoolean(key, (Boolean) defaultValue);
                    break;
                case 1:
                    object = sp.getLong(key, (Long) defaultValue);
                    break;
                case 2:
                    object = sp.getFloat(key, (Float) defaultValue);
                    break;
                case 3:
                    object = sp.getString(key, (String) defaultValue);
                    break;
                case 4:
                    object = sp.getInt(key, (Integer) defaultValue);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;

    }

    /**
     * commit writes synchronously, unlike the apply used in putData.
     */
    public static void cleanByKey(String key) {
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(key);
        edit.commit();

    }
}
