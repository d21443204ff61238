/*
 * Shows the mobile earphone note layout as a dialog with a transparent window, sized to the screen
 * width minus a margin on each side, with its height wrapping the content.
 */
package com.valrenor.freefit.module.ifly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.FragmentMobileEarphoneNoteDialogBinding

class MobileEarphoneNoteDialogFragment : DialogFragment() {
    private lateinit var viewBinding: FragmentMobileEarphoneNoteDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMobileEarphoneNoteDialogBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists only once the dialog is started, which is why the sizing is
        // done here and not in onCreateView.
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // Example: with a margin of 24 px on a screen 1080 px wide, the dialog is 1080 − 48 =
            // 1032 px wide.
            val margin = resources.getDimensionPixelSize(R.dimen.switch_track_radius)
            it.setLayout(
                resources.displayMetrics.widthPixels - (2 * margin),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(activity: FragmentActivity) {
           val dialogFragment = MobileEarphoneNoteDialogFragment()
            // The fragment's tag is still null before it is added, so the dialog is shown without
            // a tag.
            dialogFragment.show(activity.supportFragmentManager, dialogFragment.tag)
        }
    }

}
