/*
 * Samples the straight line through (x1, y1) and (x2, y2), starting at x1 and moving in num equal
 * steps up to but not including x2. For example, x1 = 0, x2 = 10 and num = 5 give points at x = 0,
 * 2, 4, 6 and 8.
 */
package com.norrenex.temperature;

import com.norrenex.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class LinearFunctionUtils {
    public static List<Entry> getCoordinates(float x1, float y1, float x2, float y2, float num) {
        // 计算k和b
        float k = (y2 - y1) / (x2 - x1);
        float b = y1 - k * x1;
        // 计算步长
        float step = (x2 - x1) / num;
        // 存储坐标的集合
        List<Entry> coordinates = new ArrayList<>();

        // 遍历x值，计算对应的y值，并添加到坐标集合
        for (float x = x1; x < x2; x += step) {
            float y = k * x + b;
            Entry coordinate = new Entry(x, y);
            coordinates.add(coordinate);
        }

        return coordinates;
    }
}
