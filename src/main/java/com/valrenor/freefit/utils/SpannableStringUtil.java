/*
 * Builds a SpannableString in which the characters from index sta up to but not including end are
 * drawn at half the normal text size.
 */
package com.valrenor.freefit.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

public class SpannableStringUtil {
    public static SpannableString setSpanStr(int sta, int end, String timeSource) {
       SpannableString ss = new SpannableString(timeSource);
       ss.setSpan(new RelativeSizeSpan(0.5f), sta, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
