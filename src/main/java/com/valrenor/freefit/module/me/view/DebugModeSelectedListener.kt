/*
 * Stores the debug flag under isDebug whenever a spinner item is chosen: position 0 means true,
 * any other position false.
 */
package com.valrenor.freefit.module.me.view

import android.view.View
import android.widget.AdapterView
import com.orhanobut.hawk.Hawk

class DebugModeSelectedListener : AdapterView.OnItemSelectedListener {
    //当选中模式时
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Hawk.put("isDebug", position == 0)
    }

    //当没选中模式时
    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
