/*
 * Builds x-axis labels for a sleep chart: when drawValue is set, values of 10000 or more become
 * "w" labels, the axis minimum shows the axis's mSleepTime as HH:mm, and any other value shows
 * mUpTime. When it is unset, every label is "-".
 */
package com.norrenex.sleep;

import com.norrenex.components.AxisBase;
import com.norrenex.formatter.IAxisValueFormatter;

public class MySleepCustomXAxisValueFormatter implements IAxisValueFormatter {
    private boolean drawValue;

    public MySleepCustomXAxisValueFormatter(boolean drawValue) {
        this.drawValue = drawValue;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (drawValue) {
            if (value >= 100000) {
                // E.g. 123456 gives 123456 / 10000 = 12, so "12w -".
                return ((int) value / 10000) + "w -";
            } else if (value >= 10000) {
                int tenThousands = ((int) value) / 10000;
                int thousands = ((int) value) / 1000 % 10;
                // One decimal, truncated: 45678 gives 4 and 5, so "4.5w -".
                return tenThousands + "." + thousands + "w -";
            } else if (value == axis.mAxisMinimum) {
                // The stored minutes are split into hours and minutes, e.g. 450 gives "07:30".
                return String.format("%02d", (int) axis.mSleepTime / 60) + ":" + String.format("%02d", (int) axis.mSleepTime % 60);
            } else {
                return String.format("%02d", (int) axis.mUpTime / 60) + ":" + String.format("%02d", (int) axis.mUpTime % 60);
            }
        } else {
            return "-";
        }
    }
}
