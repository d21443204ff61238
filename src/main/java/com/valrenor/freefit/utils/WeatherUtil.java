/*
 * Turns weather text into small numeric codes: a condition name into its position in a fixed list
 * of descriptions, an icon name into a separate set of image codes, an ultraviolet level or wind
 * direction into its list position, and a wind-power text into a level. Each lookup builds its
 * table afresh on every call and keeps no state between calls, so the methods can be called in any
 * order through the single shared instance.
 */
package com.valrenor.freefit.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WeatherUtil {
    String TAG = "WeatherUtil";

    private static WeatherUtil instance;

    /**
     * Creates the one shared instance on the first call and returns that same object on later
     * calls.
     */
    public static WeatherUtil getInstance() {
        if (instance == null) {
            instance = new WeatherUtil();
        }
        return instance;
    }

    /* Index of the matching weather description, 38 when nothing matches */
    public byte getWeatherCode(String bl) {
        // The list's 38 entries use indices 0 to 37, so the no-match code 38 sits just past the
        // last entry and still fits in a byte.
        List<String> mListWeaTherBl = new ArrayList<>();
        mListWeaTherBl.add("晴");
        mListWeaTherBl.add("少云");
        mListWeaTherBl.add("晴间多云");
        mListWeaTherBl.add("多云");
        mListWeaTherBl.add("阴");
        mListWeaTherBl.add("有风/和风/清风/微风");
        mListWeaTherBl.add("平静");
        mListWeaTherBl.add("大风/强风/劲风/疾风");
        mListWeaTherBl.add("飓风/狂爆风");
        mListWeaTherBl.add("热带风暴/风暴");
        mListWeaTherBl.add("霾/中度霾/重度霾/严重霾");
        mListWeaTherBl.add("阵雨");
        mListWeaTherBl.add("雷阵雨");
        mListWeaTherBl.add("雷阵雨并伴有冰雹");
        mListWeaTherBl.add("雨/小雨/毛毛雨/细雨/小雨-中雨");
        mListWeaTherBl.add("中雨/中雨-大雨");
        mListWeaTherBl.add("大雨/大雨-暴雨");
        mListWeaTherBl.add("暴雨/暴雨-大暴雨");
        mListWeaTherBl.add("大暴雨/大暴雨-特大暴雨");
        mListWeaTherBl.add("特大暴雨");
        mListWeaTherBl.add("强阵雨");
        mListWeaTherBl.add("强雷阵雨");
        mListWeaTherBl.add("极端降雨");
        mListWeaTherBl.add("雨夹雪/阵雨夹雪/冻雨/雨雪天气");
        mListWeaTherBl.add("雪");
        mListWeaTherBl.add("阵雪");
        mListWeaTherBl.add("小雪/小雪-中雪");
        mListWeaTherBl.add("中雪/中雪-大雪");
        mListWeaTherBl.add("大雪/大雪-暴雪");
        mListWeaTherBl.add("暴雪");
        mListWeaTherBl.add("浮尘");
        mListWeaTherBl.add("扬沙");
        mListWeaTherBl.add("沙尘暴");
        mListWeaTherBl.add("强沙尘暴");
        mListWeaTherBl.add("龙卷风");
        mListWeaTherBl.add("雾/轻雾/浓雾/强浓雾/特强浓雾");
        mListWeaTherBl.add("热");
        mListWeaTherBl.add("冷");
        byte weatherBl = 0;
        for (int i = 0; i < mListWeaTherBl.size(); i++) {
            String item = mListWeaTherBl.get(i);
            // A match is the whole entry, or one whole alias between "/" separators. For example,
            // "小雨" matches entry 14 as one of its aliases. The first matching entry wins. bl must not be
            // null.
            if (bl.equals(item) || Arrays.asList(item.split("/")).contains(bl)) {
                weatherBl = (byte) i;
                break;
            } else {
                // Each entry that does not match resets the code to 38. Only a match, followed by
                // the break, keeps its index, so input that matches nothing, such as an empty
                // string, returns 38.
                weatherBl = 38;
            }
        }
        return weatherBl;
    }

    /**
     * Maps an image name to a code on its own scale, unrelated to the list indices of
     * getWeatherCode. For example, "xiaoyu" gives 8 here. Several names share a code, as "mai" and
     * "shachen" both give 13, and "yin" gives the same 0 as any unknown name. A null name throws
     * NullPointerException from the string switch.
     */
    public int getWeatherCodeByImage(String bl) {
        return switch (bl) {
            case "qing" -> 1;
            case "yun" -> 2;
            case "mai", "shachen" -> 13;
            case "lei" -> 5;
            case "leizhenyu" -> 4;
            case "yu", "xiaoyu" -> 8;
            case "zhongyu" -> 7;
            case "dayu" -> 6;
            case "xue", "yujiaxue" -> 11;
            case "daxue" -> 9;
            case "zhongxue" -> 10;
            case "wu" -> 12;
            case "yin" -> 0;
            default -> 0;
        };
    }

    /* 紫外线强度0=最弱，1=弱，2=中等，3=强，4很强 */
    public byte getZIWaiXianCode(String zhi) {
        List<String> mListZiWaiXianZhi = new ArrayList<>();
        mListZiWaiXianZhi.add("最弱");
        mListZiWaiXianZhi.add("弱");
        mListZiWaiXianZhi.add("中等");
        mListZiWaiXianZhi.add("强");
        mListZiWaiXianZhi.add("很强");

        // Starts at 0, so text that matches none of the five levels returns the same 0 as "最弱".
        // For example, "中等" returns 2. A null argument throws on the equals call.
        byte ziWaiXianZhi = 0;
        for (int i = 0; i < mListZiWaiXianZhi.size(); i++) {
            if (zhi.equals(mListZiWaiXianZhi.get(i))) {
                ziWaiXianZhi = (byte) i;
                break;
            }
        }
        return ziWaiXianZhi;
    }

    /* 风向*/
    public byte getWindDirectionCode(String direction) {
        List<String> mListWindDirection = new ArrayList<>();
        mListWindDirection.add("无风向");
        mListWindDirection.add("东");
        mListWindDirection.add("南");
        mListWindDirection.add("西");
        mListWindDirection.add("北");
        mListWindDirection.add("东南");
        mListWindDirection.add("东北");
        mListWindDirection.add("西北");
        mListWindDirection.add("西南");
        mListWindDirection.add("旋转不定");
        // An unmatched direction falls back to 0, the same code as "无风向". For example, "东北" is
        // entry 6 and returns 6. Only exact text matches, so "东北风" gives 0.
        byte windDirection = 0;
        for (int i = 0; i < mListWindDirection.size(); i++) {
            if (direction.equals(mListWindDirection.get(i))) {
                windDirection = (byte) i;
                break;
            }
        }
        return windDirection;
    }

    /**
     * Tests digit substrings in a fixed order and keeps the first one found, so a range such as
     * "3-4" yields 3 because "3" is checked before "4". Text that contains none of the tested
     * substrings keeps the starting level of 0.
     */
    private byte getWindLevelCode(String windPower) {
        int windLevel = 0;
        if (windPower.contains("0")) {
            windLevel = 0;
        } else if (windPower.contains("1")) {
            windLevel = 1;
        } else if (windPower.contains("2")) {
            windLevel = 2;
        } else if (windPower.contains("3")) {
            windLevel = 3;
        } else if (windPower.contains("4")) {
            windLevel = 4;
        } else if (windPower.contains("5")) {
            windLevel = 5;
        } else if (windPower.contains("6")) {
            windLevel = 6;
        } else if (windPower.contains("7")) {
            windLevel = 7;
        } else if (windPower.contains("9")) {
            windLevel = 8;
        } else if (windPower.contains("10")) {
            windLevel = 10;
        } else if (windPower.contains("11")) {
            windLevel = 11;
        } else if (windPower.contains("12")) {
            windLevel = 12;
        } else if (windPower.contains("13")) {
            windLevel = 13;
        } else if (windPower.contains("14")) {
            windLevel = 14;
        } else if (windPower.contains("15")) {
            windLevel = 15;
        }
        return (byte) windLevel;
    }


}
