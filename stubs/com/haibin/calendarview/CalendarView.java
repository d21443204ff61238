// Stand-in for haibin CalendarView (JCenter only, not served): shows one month in rows of seven,
// marks the scheme days it is given, and reports month changes and day taps within its range.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int year;
    private int month;
    private Calendar selected;
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        schemePaint.setColor(0xFFFFC1D3);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(3f);
        selectPaint.setColor(0xFFFF5C8A);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map == null ? new HashMap<>() : map;
        invalidate();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
    }

    public void scrollToPre() {
        if (key(year, month, 1) - 100 < minKey - minKey % 100) return;
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext() {
        if (key(year, month, 1) + 100 > maxKey) return;
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    public void scrollToCurrent() {
        scrollToCalendar(curYear, curMonth, curDay);
    }

    public void scrollToCalendar(int y, int m, int d) {
        if (y != year || m != month) showMonth(y, m);
        select(day(y, m, d), false);
    }

    public void scrollToCalendar(int y, int m, int d, boolean smoothScroll) {
        scrollToCalendar(y, m, d);
    }

    private void showMonth(int y, int m) {
        year = y;
        month = m;
        invalidate();
        if (monthListener != null) monthListener.onMonthChange(y, m);
    }

    private void select(Calendar calendar, boolean isClick) {
        int k = key(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (k < minKey || k > maxKey) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        selected = calendar;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    private Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        c.setCurrentDay(y == curYear && m == curMonth && d == curDay);
        Calendar scheme = schemes.get(c.toString());
        if (scheme != null) c.setScheme(scheme.getScheme());
        return c;
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    /** Column of the 1st (Sunday first) and the number of days in the shown month. */
    private int[] layout() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return new int[]{c.get(java.util.Calendar.DAY_OF_WEEK) - 1, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(w, resolveSize((int) (textPaint.getTextSize() * 2.5f * 6), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] l = layout();
        float cw = getWidth() / 7f, ch = getHeight() / 6f;
        for (int d = 1; d <= l[1]; d++) {
            int cell = l[0] + d - 1;
            float cx = (cell % 7 + 0.5f) * cw, cy = (cell / 7 + 0.5f) * ch;
            String k = day(year, month, d).toString();
            if (schemes.containsKey(k)) canvas.drawCircle(cx, cy, Math.min(cw, ch) * 0.4f, schemePaint);
            if (selected != null && k.equals(selected.toString())) {
                canvas.drawCircle(cx, cy, Math.min(cw, ch) * 0.4f, selectPaint);
            }
            canvas.drawText(String.valueOf(d), cx, cy + textPaint.getTextSize() / 3f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int[] l = layout();
            int cell = (int) (event.getY() / (getHeight() / 6f)) * 7 + (int) (event.getX() / (getWidth() / 7f));
            int d = cell - l[0] + 1;
            if (d >= 1 && d <= l[1]) select(day(year, month, d), true);
        }
        return true;
    }
}
