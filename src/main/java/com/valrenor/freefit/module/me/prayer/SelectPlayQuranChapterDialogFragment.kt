/*
 * Shows a bottom sheet with three play choices and reports the tapped one to the host activity as
 * a code from 1 to 3, then dismisses itself. onAttach keeps the host as listener only if it
 * implements OnDialogDismissListener. onCreateDialog clears the sheet container's background once
 * the dialog is shown. onStart expands the sheet and stretches its window to full size.
 * newInstance stores a flag in the companion and shows a new instance.
 */
package com.valrenor.freefit.module.me.prayer

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.FragmentQuranChapterPlayDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectPlayQuranChapterDialogFragment : BottomSheetDialogFragment(), OnClickListener {
    private lateinit var viewBinding : FragmentQuranChapterPlayDialogBinding
    private var dismissListener: OnDialogDismissListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves the listener null, so taps then only
        // dismiss the sheet.
        dismissListener = if (context is OnDialogDismissListener) {
            context
        } else {
            null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet container can be looked up only after the dialog is shown, so
        // its color is set in the show listener rather than right after creation.
        dialog.setOnShowListener {
            val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.color_transparent))
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentQuranChapterPlayDialogBinding.inflate(layoutInflater)
        // initView needs viewBinding, so it must run after the inflate above.
        initView()
        return viewBinding.root
    }

    private fun initView() {
        viewBinding.dialogQuranChapterPointer.setOnClickListener(this)
        viewBinding.dialogQuranChapterNext.setOnClickListener(this)
        viewBinding.dialogQuranChapterAll.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // The cast is to a nullable type, and the safe calls below skip everything when no dialog
        // exists yet.
        val dialog =
                dialog as BottomSheetDialog?
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.window?.attributes?.windowAnimations =
                R.style.BottomSheetAnimation
        val window = dialog?.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Pointer sends 1, next sends 2 and all sends 3; the callback fires before the dismiss, and
     * any other id dismisses without a callback.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialog_quran_chapter_pointer ->
                dismissListener?.onDialogDismiss(1)

            R.id.dialog_quran_chapter_next ->
                dismissListener?.onDialogDismiss(2)

            R.id.dialog_quran_chapter_all ->
                dismissListener?.onDialogDismiss(3)

            else -> {}
        }
        dialog?.dismiss()
    }

    // 定义回调接口
    interface OnDialogDismissListener {
        /**
         * position carries the choice code from onClick, not a list position.
         */
        fun onDialogDismiss(position: Int)
    }

    companion object {
        /**
         * Kept in the companion, so the value from the latest newInstance call is shared by every
         * instance and remains after the sheet closes.
         */
        private var isTranslate: Boolean = true

        @JvmStatic
        
        fun newInstance(
                activity:
                FragmentActivity, isTranslate: Boolean
        ) {
            this.isTranslate = isTranslate
            val fragment = SelectPlayQuranChapterDialogFragment()
            // fragment.tag is still null before the fragment is added, so the sheet is shown with
            // a null tag.
            fragment.show(
                    activity.supportFragmentManager, fragment.tag
            )
        }
    }
}
