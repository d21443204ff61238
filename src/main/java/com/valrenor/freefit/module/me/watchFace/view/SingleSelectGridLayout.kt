/*
 * Keeps at most one child of a grid selected and reports each selection through a callback. Each
 * added child gets a click handler that clears the previous child's selected state, marks the
 * clicked child and stores its position in selectedIndex. The same steps run when code calls
 * setSelectedIndex. selectedIndex is shared by both paths and starts at -1, meaning nothing is
 * selected.
 */
package com.valrenor.freefit.module.me.watchFace.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout

/**
 * <pre>
 *     desc   : 独选GridLayout
 * </pre>
 */
class SingleSelectGridLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {
    /**
     * Receives the chosen child's position and view; while null, selections still change state but
     * are not reported.
     */
    private var listener: ((Int, View) -> Unit)? = null
    private var selectedIndex = -1

    fun setOnItemSelectedListener(onItemSelectedListener: (Int, View) -> Unit) {
        listener = onItemSelectedListener
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child?.let {
            it.setOnClickListener { view ->
                val pos = indexOfChild(view)
                if (pos != selectedIndex) {
                    if (selectedIndex != -1) {
                        // The old child is cleared before the new one is marked, so only one child
                        // shows as selected.
                        getChildAt(selectedIndex)?.isSelected = false
                    }
                    view.isSelected = true
                    selectedIndex = pos
                    listener?.let {
                        it.invoke(pos, view)
                    }
                } else if (pos == childCount - 1) {
                    // Clicking the already selected last item notifies the listener again
                    listener?.let {
                        it.invoke(selectedIndex, view)
                    }
                }
            }
        }
    }

    fun setSelectedIndex(index: Int) {
        // Out-of-range values, including -1, are ignored, so this cannot clear the selection and
        // does not notify the listener.
        if (index < 0 || index >= childCount) {
            return
        }
        if (selectedIndex != -1) {
            getChildAt(selectedIndex)?.isSelected = false
        }

        getChildAt(index)?.isSelected = true
        selectedIndex = index

        // Unlike a click, this notifies even when the index is already selected.
        listener?.let {
            it.invoke(index, getChildAt(index)!!)
        }
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }
}
