// Stand-in for Android-PickerView 4.1 (bigkoo/contrarywind, JCenter only, not served): the members the app calls; a dialog of wheels.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
