/*
 * Builds display text for alarm repeat days, either from a semicolon-separated list of localized
 * day names or from a byte whose bits mark the days. Both methods put days in the order Saturday,
 * then Sunday through Friday. Both replace the full week with the everyDay string and exactly
 * Monday to Friday with the mondayToFriday string, and every day name comes from the given
 * Context's string resources.
 */
package com.valrenor.freefit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.valrenor.freefit.R;

import java.util.ArrayList;
import java.util.List;

public class WeekUtils {

    public static String weekSortAlarm(Context context, String split) {
        // Slots 0 to 6 hold Saturday, Sunday, and then Monday to Friday, and a single space marks
        // an empty slot. An item that matches no day name is dropped, and a repeated day fills its
        // slot only once.
        String[] items = split.split(";");
        List<String> spList = new ArrayList<>();
        spList.add(" ");
        spList.add(" ");
        spList.add(" ");
        spList.add(" ");
        spList.add(" ");
        spList.add(" ");
        spList.add(" ");
        for (String item : items) {
            if (TextUtils.equals(item, context.getString(R.string.saturday))) {
                spList.set(0, item);
            }
            if (TextUtils.equals(item, context.getString(R.string.sunday))) {
                spList.set(1, item);
            }
            if (TextUtils.equals(item, context.getString(R.string.monday))) {
                spList.set(2, item);
            }
            if (TextUtils.equals(item, context.getString(R.string.tuesday))) {
                spList.set(3, item);
            }
            if (TextUtils.equals(item, context.getString(R.string.wednesday))) {
                spList.set(4, item);
            }
            if (TextUtils.equals(item, context.getString(R.string.thursday))) {
                spList.set(5, item);
            }
            if (TextUtils.equals(item, context.getString(R.string.friday))) {
                spList.set(6, item);
            }
        }
        List<String> fList = new ArrayList<>();
        String week = "";
        // The seven-item test counts split parts, not distinct days, so any input that splits into
        // exactly seven parts gives everyDay. An empty string splits into one empty item, matches
        // no slot and returns an empty string.
        if (items.length == 7) {
            week = context.getString(R.string.everyDay);
        } else if (items.length == 5 && TextUtils.equals(spList.get(0), " ") && TextUtils.equals(spList.get(1), " ") && !TextUtils.equals(spList.get(2), " ") && !TextUtils.equals(spList.get(3), " ") && !TextUtils.equals(spList.get(4), " ") && !TextUtils.equals(spList.get(5), " ") && !TextUtils.equals(spList.get(6), " ")) {
            week = context.getString(R.string.mondayToFriday);
        } else {
            // With the localized Monday and Saturday names as input, slots 2 and 0 are filled and
            // joined in slot order as the Saturday name, a space, then the Monday name.
            for (String item : spList) {
                if (!TextUtils.equals(item, " ")) {
                    fList.add(item);
                }
            }
            for (String item : fList) {
                week += item + " ";
            }
            if (week.endsWith(" ")) {
                week = week.substring(0, week.length() - 1);
            }
        }
        return week;
    }

    public static String getJlWeek(Context context, byte repeat) {
        // Bit 1 is Monday through bit 7 Sunday, and bit 0 is not read. Because repeat is a signed
        // byte, the shift for bit 7 sign-extends, but masking with 0x1 still gives 1 when that bit
        // is set. Example: 0x3E sets bits 1 to 5 and gives mondayToFriday.
        int mon = ((repeat >> 1) & 0x1) == 1 ? 1 : 0;
        int tue = ((repeat >> 2) & 0x1) == 1 ? 1 : 0;
        int wed = ((repeat >> 3) & 0x1) == 1 ? 1 : 0;
        int thu = ((repeat >> 4) & 0x1) == 1 ? 1 : 0;
        int fri = ((repeat >> 5) & 0x1) == 1 ? 1 : 0;
        int sat = ((repeat >> 6) & 0x1) == 1 ? 1 : 0;
        int sun = ((repeat >> 7) & 0x1) == 1 ? 1 : 0;
        String week = "";
        if ((mon != 0 && tue != 0 && wed != 0 && thu != 0 && fri != 0 && sat != 0 && sun != 0)) {
            week = context.getString(R.string.everyDay);
        } else if (mon != 0 && tue != 0 && wed != 0 && thu != 0 && fri != 0 && sat == 0 && sun == 0) {
            week = context.getString(R.string.mondayToFriday);
        } else {
            // Names are appended directly, with no separator added between them, in the same
            // Saturday-first order. With no day bits set, the result is empty.
            if (sat != 0) week += context.getString(R.string.saturday);
            if (sun != 0) week += context.getString(R.string.sunday);
            if (mon != 0) week += context.getString(R.string.monday);
            if (tue != 0) week += context.getString(R.string.tuesday);
            if (wed != 0) week += context.getString(R.string.wednesday);
            if (thu != 0) week += context.getString(R.string.thursday);
            if (fri != 0) week += context.getString(R.string.friday);
        }
        if (week.endsWith(" ")) {
            week = week.substring(0, week.length() - 1);
        }
        return week;
    }

}
