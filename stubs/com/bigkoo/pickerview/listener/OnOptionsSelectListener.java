// Stand-in for Android-PickerView 4.1 (bigkoo/contrarywind, JCenter only, not served): the members the app calls; a dialog of wheels.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
