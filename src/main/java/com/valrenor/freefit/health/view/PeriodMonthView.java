/*
 * Draws each day cell of a month grid for the CalendarView library's MonthView: a pale stroked
 * ring for the selected day, a filled circle for marked days, and the day label. onDrawScheme
 * fills a circle in every branch, taking the color from the scheme string, with "period" days
 * compared to today's date from DateUtil; a cell with a missing or unknown scheme is filled with
 * whatever color mSelectedPaint already holds. Label text is black for scheme and selected cells.
 * mRadius is set in onPreviewHook and used by every circle and the ring.
 */
package com.valrenor.freefit.health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.valrenor.freefit.R;
import com.valrenor.freefit.health.util.DateUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class PeriodMonthView extends MonthView {

    private int mPadding;
    private Paint mPointPaint = new Paint();
    private float mPointRadius;
    private int mRadius;
    private int mH;
    private int mW;

    public PeriodMonthView(Context context) {
        super(context);
        // Fixed dp sizes become pixels once here, at the display density of the context.
        mPadding = dipToPx(getContext(), 3);
        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 6);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);
        mPointRadius = dipToPx(context, 2);


    }

    @Override
    protected void onPreviewHook() {
        // Same formula as AddRecordPeriodMonthView without the -10: a 110 × 100 cell gives 9 × 5 =
        // 45 px, and the selection ring adds 10 for 55 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        // The ring color is set here on every call, so it does not depend on what an earlier cell
        // left in the shared paint.
        mSelectedPaint.setColor(0xFFFFCDCD);
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius + 10, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Every branch below fills, so the STROKE style left by onDrawSelected does not reach a
        // scheme circle.
        mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Null and empty scheme strings go to the final else and are filled like unknown schemes.
        if (calendar != null && calendar.getScheme() != null && !calendar.getScheme().equals("")) {

            if ("period".equals(calendar.getScheme())) {
                // A later year is light and an earlier year is dark. Otherwise it is dark up to today
                // in the current month and in earlier months, and light otherwise.
                if (calendar.getYear() > DateUtil.getCurrentYear()) {
                    mSelectedPaint.setColor(0xFFFFCDCD);

                } else if (calendar.getYear() < DateUtil.getCurrentYear()) {
                    mSelectedPaint.setColor(0xFFFF5850);

                } else if (calendar.getMonth() == DateUtil.getCurrentMonth()) {
                    if (calendar.getDay() <= DateUtil.getCurrentDay()) {

                        mSelectedPaint.setColor(0xFFFF5850);
                    } else {

                        mSelectedPaint.setColor(0xFFFFCDCD);
                    }
                } else if (calendar.getMonth() < DateUtil.getCurrentMonth()) {

                    mSelectedPaint.setColor(0xFFFF5850);
                } else {

                    mSelectedPaint.setColor(0xFFFFCDCD);
                }
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);


                mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mSelectedPaint.setColor(0xFF5850);
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);

            } else if ("ovulation".equals(calendar.getScheme())) {

                mPointPaint.setColor(0xFF34C0A1);
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mPointPaint);

                // Drawing through mSelectedPaint leaves it holding this color, which the fallback
                // branches below reuse for later cells.
                mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mSelectedPaint.setColor(0xFF34C0A1);
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);

            } else if ("yiyun".equals(calendar.getScheme())) {

                mPointPaint.setColor(0xFFC2ECE1);
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mPointPaint);

                // As with ovulation, mSelectedPaint keeps this color after the cell is drawn.
                mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mSelectedPaint.setColor(0xFFC2ECE1);
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);

            } else {
                // No color is set, so the fill uses mSelectedPaint's current color: its configured
                // one, or the last one set by a scheme branch or by onDrawSelected.
                mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
            }

        } else {
            mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Same fallback for a null or empty scheme.
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        }

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Reset per cell because the paint is shared and a null scheme skips the switch.
        mSchemeTextPaint.setColor(Color.BLACK);
        if (calendar != null && calendar.getScheme() != null) {

            switch (calendar.getScheme()) {
                case "period":
                    if (calendar.getYear() > DateUtil.getCurrentYear()) {
                        mSchemeTextPaint.setColor(Color.BLACK);
                    } else if (calendar.getMonth() == DateUtil.getCurrentMonth()) {
                        if (calendar.getDay() <= DateUtil.getCurrentDay()) {
                            mSchemeTextPaint.setColor(Color.BLACK);
                        } else {
                            mSchemeTextPaint.setColor(Color.BLACK);
                        }
                    } else if (calendar.getMonth() < DateUtil.getCurrentMonth()) {
                        mSchemeTextPaint.setColor(Color.BLACK);
                    } else {
                        mSchemeTextPaint.setColor(Color.BLACK);
                    }
                    break;
                case "yiyun":
                    mSchemeTextPaint.setColor(Color.BLACK);
                    break;
                case "ovulation":
                    mSchemeTextPaint.setColor(Color.BLACK);
                    break;
                case "security":
                default:
                    mSchemeTextPaint.setColor(Color.BLACK);
                    break;
            }
        }
        // Selected cells draw black text; the label is "今" on today when app_language is "zh",
        // otherwise the day number.
        if (isSelected) {
            mSelectTextPaint.setColor(Color.BLACK);

            canvas.drawText(String.valueOf(calendar.isCurrentDay()&&"zh".equals(getContext().getString(R.string.app_language))?"今":calendar.getDay()),
                    cx,
                    mTextBaseLine + y,
                    mSelectTextPaint);

        } else if (hasScheme) {
            // Scheme cells outside the shown month use mOtherMonthTextPaint, whose color this
            // class does not set.
            canvas.drawText(String.valueOf(calendar.isCurrentDay()&&"zh".equals(getContext().getString(R.string.app_language))?"今":calendar.getDay()),
                    cx,
                    mTextBaseLine + y,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Unmarked cells use the inherited paints as configured, with today's cell on
            // mCurDayTextPaint.
            canvas.drawText(String.valueOf(calendar.isCurrentDay()&&"zh".equals(getContext().getString(R.string.app_language))?"今":calendar.getDay()),
                    cx,
                    mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 2 dp at density 2.75 is 5.5 + 0.5 = 6.0, so 6.
        return (int) (dpValue * scale + 0.5f);
    }
}
