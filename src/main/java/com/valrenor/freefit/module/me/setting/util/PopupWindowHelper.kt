/*
 * Wraps a focusable PopupWindow that shows an inflated layout just below an anchor view.
 * initPopWindow must run before showPopWindow or dismissPopWindow, since until then the popup is
 * null and both calls do nothing. onBtnClick forwards a clicked view to the stored CallBack.
 */
package com.valrenor.freefit.module.me.setting.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.valrenor.freefit.R
import com.valrenor.freefit.utils.DisplayUtil

class PopupWindowHelper(private val context: Context) {

    private lateinit var view: View
    private var callBack: CallBack? = null
    private var popupWindow: PopupWindow? = null

    fun initPopWindow(callBack: CallBack) {
        this.callBack = callBack
        view = LayoutInflater.from(context).inflate(R.layout.activity_set_search_stock, null, false)
        popupWindow = PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true).apply {
            // A non-null background, together with isOutsideTouchable, lets a touch outside the
            // popup dismiss it.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener { }
    }

    fun setContent(content: String?) {
        content?.let {

        }
    }

    fun showPopWindow(anchorView: View) {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // Screen coordinates: 45 dp left of the anchor, 10 dp above its bottom; e.g. y=300 px,
        // height 100, density 2 gives y=380.
        val x = location[0] - DisplayUtil.dp2px(context, 45)
        val y = location[1] + anchorView.height - DisplayUtil.dp2px(context, 10)
        popupWindow?.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
    }

    fun dismissPopWindow() {
        popupWindow?.dismiss()
    }

    interface CallBack {
        fun callBack(view: View)
    }

    fun onBtnClick(view: View) {
        callBack?.callBack(view)
    }

}
