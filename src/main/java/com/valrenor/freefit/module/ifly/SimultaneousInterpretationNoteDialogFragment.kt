/*
 * A plain dialog that only inflates its layout; onStart removes the system background and sizes
 * the window to the screen width minus a margin on each side, with the height following the
 * content. newInstance shows it straight away on the given activity.
 */
package com.valrenor.freefit.module.ifly

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.FragmentSimultaneousInterpretationNoteDialogBinding

class SimultaneousInterpretationNoteDialogFragment : DialogFragment() {
    private lateinit var viewBinding: FragmentSimultaneousInterpretationNoteDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSimultaneousInterpretationNoteDialogBinding.inflate(
            layoutInflater
        )
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                //去掉系统给dialog设置的背景
                window.setBackgroundDrawableResource(android.R.color.transparent)
                // The same margin is taken from each side; for example, on a 1080 px wide screen
                // with a 24 px dimension, the dialog is 1032 px wide.
                val padding: Int = resources.getDimensionPixelSize(R.dimen.switch_track_radius)
                //设置dialog 宽度为屏幕宽度减去两侧边距，高度由内容自适应
                window.setLayout(resources.displayMetrics.widthPixels - padding * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: FragmentActivity) {
            val bottomDialog = SimultaneousInterpretationNoteDialogFragment()
            // The tag of a freshly created fragment is null, so the dialog is added without a tag.
            bottomDialog.show(activity.supportFragmentManager, bottomDialog.tag)
        }
    }
}
