// Stand-in for Android-PickerView 4.1 (bigkoo/contrarywind, JCenter only, not served): the members the app calls; a dialog of wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels for year, month, day, hour, minute and second; type says which are shown. The day stays
 * within the range given; the hours, minutes and seconds run over the whole day.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private OnTimeSelectChangeListener changeListener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final WheelView[] views = new WheelView[6];
    private final int[] lows = new int[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, Options options, OnTimeSelectListener listener, boolean[] type,
                          String[] labels, Calendar start, Calendar end, Calendar selected) {
        super(context, options);
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
        for (int i = 0; i < 6; i++) {
            views[i] = new WheelView(context);
            views[i].setCyclic(false);
            views[i].setTextSize(options.contentSize);
            if (labels != null && labels[i] != null) views[i].setLabel(labels[i]);
            final int field = i;
            views[i].setOnItemSelectedListener(index -> {
                date.set(FIELDS[field], lows[field] + index);
                fill();
                if (changeListener != null) changeListener.onTimeSelectChanged(date.getTime());
            });
            views[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels.addView(views[i], new LinearLayout.LayoutParams(0, -2, 1f));
        }
        setDate(selected != null ? selected : Calendar.getInstance());
    }

    public void setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
    }

    public void setDate(Calendar selected) {
        date.setTimeInMillis(selected.getTimeInMillis());
        fill();
    }

    private void fill() {
        if (start != null && day(date) < day(start)) setDay(start);
        if (end != null && day(date) > day(end)) setDay(end);
        for (int i = 0; i < 6; i++) {
            int low = date.getActualMinimum(FIELDS[i]);
            int high = date.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                low = start != null ? start.get(Calendar.YEAR) : 1900;
                high = end != null ? end.get(Calendar.YEAR) : 2100;
            }
            List<String> values = new ArrayList<>();
            for (int v = low; v <= high; v++) values.add(String.valueOf(i == 1 ? v + 1 : v));
            lows[i] = low;
            views[i].setAdapter(new ArrayWheelAdapter<>(values));
            views[i].setCurrentItem(date.get(FIELDS[i]) - low);
        }
    }

    private static int day(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Moves the date to the bound's day; the time of day stays as chosen. */
    private void setDay(Calendar bound) {
        date.set(bound.get(Calendar.YEAR), bound.get(Calendar.MONTH), bound.get(Calendar.DAY_OF_MONTH));
    }

    /** Hands the shown date to the listener. */
    public void returnData() {
        returnData(null);
    }

    @Override
    protected void returnData(View v) {
        if (listener != null) listener.onTimeSelect(date.getTime(), v);
    }
}
