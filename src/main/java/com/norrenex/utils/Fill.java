package com.norrenex.utils;

/**
 * Fill settings of the charts. FORMATTER names the period a chart covers, which decides its x
 * slots and labels.
 */
public class Fill {
    public enum FORMATTER {
        DAY, WEEK, MONTH, HALF_YEAR, YEAR
    }
}
