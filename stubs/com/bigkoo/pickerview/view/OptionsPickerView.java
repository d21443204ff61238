// Stand-in for Android-PickerView 4.1 (bigkoo/contrarywind, JCenter only, not served): the members the app calls; a dialog of wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/** Up to three linked wheels of options. */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final WheelView[] views = new WheelView[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, Options options, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener) {
        super(context, options);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        for (int i = 0; i < 3; i++) {
            views[i] = new WheelView(context);
            views[i].setCyclic(false);
            views[i].setTextSize(options.contentSize);
            final int column = i;
            views[i].setOnItemSelectedListener(index -> onColumnChanged(column));
            wheels.addView(views[i], new LinearLayout.LayoutParams(0, -2, 1f));
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        views[0].setAdapter(new ArrayWheelAdapter<>(options1));
        views[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        views[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillLinked();
    }

    private void fillLinked() {
        int o1 = views[0].getCurrentItem();
        if (items2 != null) {
            views[1].setAdapter(new ArrayWheelAdapter<>(o1 < items2.size() ? items2.get(o1) : Collections.emptyList()));
        }
        if (items3 != null) {
            int o2 = views[1].getCurrentItem();
            List<List<T>> level = o1 < items3.size() ? items3.get(o1) : Collections.emptyList();
            views[2].setAdapter(new ArrayWheelAdapter<>(o2 < level.size() ? level.get(o2) : Collections.emptyList()));
        }
    }

    private void onColumnChanged(int column) {
        if (column < 2) {
            int keep1 = views[1].getCurrentItem();
            fillLinked();
            if (column == 0) views[1].setCurrentItem(0);
            else views[1].setCurrentItem(keep1);
        }
        if (changeListener != null) {
            changeListener.onOptionsSelectChanged(views[0].getCurrentItem(), views[1].getCurrentItem(),
                    views[2].getCurrentItem());
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        views[0].setCurrentItem(option1);
        fillLinked();
        views[1].setCurrentItem(option2);
        fillLinked();
        views[2].setCurrentItem(option3);
    }

    @Override
    protected void returnData(View v) {
        if (selectListener != null) {
            selectListener.onOptionsSelect(views[0].getCurrentItem(), views[1].getCurrentItem(),
                    views[2].getCurrentItem(), v);
        }
    }
}
