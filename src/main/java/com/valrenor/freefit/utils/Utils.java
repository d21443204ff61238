/*
 * Holds stateless checks for phone-number length, email format and password rules, plus minute and
 * second formatting and phone masking. It also finds the current process name, which it caches in
 * a static field. The name comes from the ActivityManager's running-process list or, failing that,
 * from the process's /proc cmdline. isMainProcess compares this name with the package name.
 */
package com.valrenor.freefit.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    private static String sCurProcessName;

    /**
     * Only the length is checked: any non-null string of exactly 11 characters passes, whatever
     * its characters.
     */
    public static boolean isChinaPhoneLegal(String str) {
        if (str == null) {
            return false;
        }
        return str.length() == 11;
    }

    public static boolean isEmail(String strEmail) {
        if (strEmail == null) {
            return false;
        }
        // The local part and the domain must each start and end with a letter or digit. The
        // top-level part after the last dot must start and end with a letter.
        String strPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        return !TextUtils.isEmpty(strPattern) && strEmail.matches(strPattern);
    }


    /**
     * @param context Context
     * @return boolean 判断app是否运行在主进程
     */
    public static boolean isMainProcess(final Context context) {
        final String curProcessName = getCurProcessName(context);
        // Names with a colon belong to secondary processes declared with a suffix, so they are
        // never the main process. A null name also gives false.
        if (curProcessName != null && curProcessName.contains(":")) {
            return false;
        }
        return curProcessName != null && curProcessName.equals(context.getPackageName());
    }

    /**
     * @param context Context
     * @return 获取当前进程名
     */
    // Return current process name
    public static String getCurProcessName(final Context context) {
        // A non-empty cached name is returned at once. A null result from the fallback is stored
        // but not treated as cached, so the lookup runs again next time.
        if (!TextUtils.isEmpty(sCurProcessName)) {
            return sCurProcessName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            // Looks for the entry whose pid matches this process. If no entry matches, or the
            // lookup throws, the code falls through to the /proc reader.
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : activityManager.getRunningAppProcesses()) {
                if (appProcessInfo.pid == pid) {
                    return sCurProcessName = appProcessInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sCurProcessName = getCurProcessNameFromProc();
    }

    private static String getCurProcessNameFromProc() {
        BufferedReader reader = null;
        try {
            String fn = "/proc/" + android.os.Process.myPid() + "/cmdline";
            // ISO-8859-1 maps each byte to exactly one char, so the bytes are copied unchanged.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(fn), "iso-8859-1"));
            StringBuilder builder = new StringBuilder();
            int c;

            // cmdline is NUL-terminated; stop at the first NUL or end of stream
            while ((c = reader.read()) > 0) {
                builder.append((char) c);
            }
            return builder.toString();
        } catch (Throwable e) {
            // Any failure, such as an unreadable file, yields null instead of an exception.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
    }

    //密码是否合法 simple 6位以上
    public static boolean isPassWordLegal(String pass) {
        return isPassWordLegal(pass, true);
    }

    /**
     * pass must be non-null, or length() throws. Both modes need at least 6 characters. Non-simple
     * mode also rejects strings made only of digits with an optional leading minus, so "123456"
     * fails and "12345a" passes.
     */
    public static boolean isPassWordLegal(String pass, boolean simple) {
        if (simple) {
            if (pass.length() < 6)
                return false;
            return true;
        } else {
            if (pass.length() < 6)
                return false;
            //^-?[0-9]+
            String regExp = "^-?[0-9]+";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(pass);
            if (m.matches())
                return false;
            return true;
        }
    }

    public static String formatMinute(int minute) {
        // For example, 135 minutes gives "2h 15m".
        return String.format("%dh %dm", minute / 60, minute % 60);
    }

    public static String getTimeStr(long ss) {

        // Gives the same output as StringUtil.getTimeStr: 3725 seconds becomes "01:02:05".
        long hour = ss / 60 / 60;

        long min = (ss / 60) % 60;

        long sec = ss % 60;
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":" + (min < 10 ? "0" + min : String.valueOf(min)) + ":" + (sec < 10 ? "0" + sec : String.valueOf(sec));
    }

    /**
     * 隐藏手机号中间字符
     */
    public static String hindPhoneMiddle(String phone) {
        // Strings shorter than 11 characters, and null, are returned unchanged. Longer ones keep
        // characters 0 to 2 and from index 7 on, so "abcdefghijk" becomes "abc****hijk".
        if (phone != null && phone.length() >= 11) {
            String first = phone.substring(0, 3);
            String middle = phone.substring(3, 7);
            String last = phone.substring(7);

            phone = first + "****" + last;
        }
        return phone;
    }
}
