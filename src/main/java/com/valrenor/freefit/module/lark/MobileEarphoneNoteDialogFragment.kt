/*
 * Shows a note dialog whose layout comes from its view binding. onStart gives the window a
 * transparent background and a width of the screen width minus twice the switch_track_radius
 * dimension, with height wrapping the content. newInstance creates it and shows it on the
 * activity's fragment manager.
 */
package com.valrenor.freefit.module.lark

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
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent)
                val width = resources.getDimensionPixelSize(R.dimen.switch_track_radius)
                // For example, a 1080 px screen and a 40 px dimension give a 1000 px wide dialog.
                window.setLayout(resources.displayMetrics.widthPixels - width * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(activity: FragmentActivity)  {
            val fragment = MobileEarphoneNoteDialogFragment()
           // tag is still null before show, so the fragment is added without a tag.
           fragment.show(activity.supportFragmentManager,fragment.tag)

        }

    }


}
