package com.norrenex;

import com.norrenex.components.AxisBase;
import com.norrenex.formatter.IAxisValueFormatter;

import java.util.ArrayList;

/**
 * 描述: X轴上部分字符转化
 */
public class MyCustomXAxisValueFormatter implements IAxisValueFormatter {
    private final boolean drawValue;
    private final ArrayList<String> dateString;//用于显示x轴的值

    public MyCustomXAxisValueFormatter(boolean drawValue, ArrayList<String> dateString) {
        this.drawValue = drawValue;
        this.dateString = dateString;
    }

    /**
     * Called when a value from an axis is to be formatted
     * before being drawn. For performance reasons, avoid excessive calculations
     * and memory allocations inside this method.
     *
     * @param value         the value to be formatted
     * @param axis          the axis the value belongs to
     * @return the label to draw
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (drawValue && dateString != null) {
            // Rounds to the nearest slot: 6.4 gives 6 and 6.5 gives 7. The int cast truncates
            // toward zero, so -0.5 gives 0.
            int pos = (int) (value + 0.5);
            int length = dateString.size();
            // The axis maximum is size - 0.5, which rounds to size, so it is clamped to the last
            // label.
            if (pos == length) {
                pos = length - 1;
            }
            //蜡烛图显示一天，上面图线显示每年和每月的天
            if (dateString.size() < 2 || dateString.size() == 1440) {
                // A 1440-slot minute axis, or one with fewer than two labels, shows only five
                // fixed times. Slot 720 gives "12:00".
                if (pos == 0) {
                    return "00:00";
                } else if (pos == 360) {
                    return "06:00";
                }
                else if (pos == 720) {
                    return "12:00";
                } else if (pos == 1080) {
                    return "18:00";
                } else if (pos == 1439) {
                    return "23:59";
                } else {
                    return "";
                }
            }
            if (pos < length && pos >= 0) {
                // Long axes label only the ends and the quarter points. 31 labels show slots 0, 7,
                // 15, 23 and 30.
                if (length > 20) {
                    if (pos == 0 || pos == length - 1
                            || pos == length / 2
                            || pos == length / 4
                            || pos == length * 3 / 4) {
                        return dateString.get(pos);
                    } else {
                        return "";
                    }
                } else {
                    return dateString.get(pos);
                }
            } else {
                return "";
            }
        }
        // Shown when drawing is off or there are no labels.
        return "-";
    }
}
