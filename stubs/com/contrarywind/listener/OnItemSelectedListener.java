// Stand-in for the contrarywind WheelView (Android-PickerView 4.1, JCenter only, not served): the members the app calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
