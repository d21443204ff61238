/*
 * Tracks open screens as a shared stack of activity classes, pushed on creation and removed on
 * destroy.
 */
package com.valrenor.freefit.base.mvp;

import com.valrenor.freefit.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {

    /**
     * A plain list, so duplicates are kept and removeClass drops only the first matching entry.
     */
    public static List<Class> classList = new ArrayList<>();

    public static void addClass(Class clazz) {
        classList.add(clazz);
    }

    public static void removeClass(Class clazz) {
        classList.remove(clazz);
    }

    public static void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Returns the most recently added class, or MainActivity when the list is empty.
     */
    public static Class lastActivity() {
        if (classList.size() == 0) {
            return MainActivity.class;
        }

        return classList.get(classList.size() - 1);
    }
}
