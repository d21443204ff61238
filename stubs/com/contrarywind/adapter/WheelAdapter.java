// Stand-in for the contrarywind WheelView (Android-PickerView 4.1, JCenter only, not served): the members the app calls.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
