/*
 * Draws each day cell of a month grid for the CalendarView library's MonthView: a stroked ring for
 * the selected day, a filled circle for days marked "period", "ovulation" or "yiyun", and the day
 * label. Period circles and their text follow the same comparison with today's date from DateUtil,
 * so white text sits on the darker fill and black text on the lighter one. The hooks share the
 * inherited mSelectedPaint and text paints and set style and color per cell, so a value one cell
 * leaves behind carries into the next wherever a hook does not set it.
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

public class AddRecordPeriodMonthView extends MonthView {
    /**
     * Fill radius in pixels, computed in onPreviewHook from the cell size and enlarged by 15 for
     * the selection ring.
     */
    private int mRadius;
    /**
     * Separate fill paint for ovulation and yiyun circles, so drawing them leaves mSelectedPaint's
     * style and color untouched.
     */
    private Paint mPointPaint = new Paint();


    public AddRecordPeriodMonthView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division comes first: a 110 × 100 cell gives 100 / 11 = 9, times 5 = 45, minus
        // 10 = 35 px, so the ring uses 50 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5 - 10;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Only the style is set, so the ring takes whatever color mSelectedPaint last held,
        // possibly a period color that onDrawScheme set for an earlier cell.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius+15, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (calendar != null && calendar.getScheme() != null) {
            if ("period".equals(calendar.getScheme())) {
                // A later year is light and an earlier year is dark. In the current year the month
                // and day are compared with today's: dark for the current month up to today and
                // for earlier months, light for the rest.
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
                // Set after the color choice because onDrawSelected leaves the shared paint in
                // STROKE; without it the period mark would be drawn as an outline.
                mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);

            } else if ("ovulation".equals(calendar.getScheme())) {

                mPointPaint.setColor(0xFF34C0A1);
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mPointPaint);

            }
            // A separate if rather than else-if, but a cell holds one scheme string, so at most
            // one branch draws; other schemes such as "security" draw nothing here.
            if ("yiyun".equals(calendar.getScheme())) {

                mPointPaint.setColor(0xFFC2ECE1);
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mPointPaint);
            }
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
                    // Matches onDrawScheme: with today 2021-04-10, a period on 2021-04-05 or in
                    // 2020 gets white text on the darker fill, one on 2021-04-20 black text on the
                    // lighter fill.
                    if (calendar.getYear() > DateUtil.getCurrentYear()) {
                        mSchemeTextPaint.setColor(Color.BLACK);
                    } else if (calendar.getYear() < DateUtil.getCurrentYear()) {
                        mSchemeTextPaint.setColor(Color.WHITE);
                    } else if (calendar.getMonth() == DateUtil.getCurrentMonth()) {
                        if (calendar.getDay() <= DateUtil.getCurrentDay()) {
                            mSchemeTextPaint.setColor(Color.WHITE);
                        } else {
                            mSchemeTextPaint.setColor(Color.BLACK);
                        }
                    } else if (calendar.getMonth() < DateUtil.getCurrentMonth()) {
                        mSchemeTextPaint.setColor(Color.WHITE);
                    } else {
                        mSchemeTextPaint.setColor(Color.BLACK);
                    }
                    break;
                case "yiyun":
                    mSchemeTextPaint.setColor(Color.BLACK);
                    break;
                case "ovulation":
                    mSchemeTextPaint.setColor(Color.WHITE);
                    break;
                case "security":
                default:
                    mSchemeTextPaint.setColor(Color.BLACK);
                    break;
            }
        }
        if (isSelected) {
            // Selected cells use black text whatever their scheme.
            mSelectTextPaint.setColor(Color.BLACK);

            // Shows "今" on today's cell when the app_language string is "zh", otherwise the day
            // number; String.valueOf turns either into text.
            canvas.drawText(String.valueOf(calendar.isCurrentDay()&&"zh".equals(getContext().getString(R.string.app_language))?"今":calendar.getDay()),
                    cx,
                    mTextBaseLine + y,
                    mSelectTextPaint);

        } else if (hasScheme) {
            // Scheme cells in this branch draw with the color picked by the switch above.
            mOtherMonthTextPaint.setColor(mSchemeTextPaint.getColor());
            // Only current-month scheme cells use mSchemeTextPaint; other-month ones use
            // mOtherMonthTextPaint, which now carries the same color.
            canvas.drawText(String.valueOf(calendar.isCurrentDay()&&"zh".equals(getContext().getString(R.string.app_language))?"今":calendar.getDay()),
                    cx,
                    mTextBaseLine + y,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Resetting these to black undoes a scheme color that the branch above may have copied
            // into mOtherMonthTextPaint for an earlier cell.
            mCurDayTextPaint.setColor(Color.BLACK);
            mOtherMonthTextPaint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(calendar.isCurrentDay()&&"zh".equals(getContext().getString(R.string.app_language))?"今":calendar.getDay()),
                    cx,
                    mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25 + 0.5 = 8.75, truncated to 8.
        return (int) (dpValue * scale + 0.5f);
    }
}
