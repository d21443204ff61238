/*
 * Looks up the contacts display name stored for a phone number. It returns an empty string when
 * the number cannot be formatted or when no contact matches.
 */
package com.valrenor.freefit.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

public class PhoneUtil {


    public static String getContactNameFromPhoneBook(Context context, String number) {
        // 查询联系人数据
        String name = "";

        TelephonyManager manager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // The SIM's country ISO code drives the formatting, so the same digits can format
        // differently depending on the inserted SIM.
        String dealNumber = manager.getSimCountryIso();
        PhoneNumberUtils.formatNumber(number);
        // formatNumber returns null when the number cannot be formatted for that country, and in
        // that case the method returns before any query.
        String phoneNumber = PhoneNumberUtils.formatNumber(number,dealNumber);
        if (phoneNumber == null) {
            return name;
        }

        // The selection requires Phone.NUMBER to equal the formatted text exactly, so a contact
        // stored in another format, for example without spaces, is not found.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                new String[]{phoneNumber}, null);

        // 查询结果处理
        if (cursor.moveToFirst()) {
            // If several rows match, only the first row's display name is used.
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
        }
        cursor.close();
        return name;
    }
}
