/*
 * Shows a bottom sheet with a title and an image loaded from a URL. It is opened through the
 * static newInstance, which stores both values in companion fields before showing the fragment. An
 * existing fragment under its class-name tag is reused, and nothing happens if that fragment is
 * already added. When shown, the sheet is expanded, locked against hiding and dragging, stripped
 * of its background and sized to 95% of screen width. Tapping the submit view dismisses it, and
 * dismissal notifies the host context if it implements OnDialogDismissListener.
 */
package com.valrenor.freefit.module.zwsvibe.home.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.FragmentEqConnectDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EqConnectDialogFragment : BottomSheetDialogFragment(),View.OnClickListener{

    private lateinit var viewBinding : FragmentEqConnectDialogBinding
    private var dismissListener : OnDialogDismissListener? = null


    companion object{
        /**
         * Kept in the companion rather than in arguments, so every instance shares the values
         * newInstance last stored, and initView reads them when the view is created.
         */
        private var titleString : String ="";
        private var imgUrl : String = ""
        @JvmStatic
        fun newInstance( activity:FragmentActivity,titleString: String, imgUrl:String) {
            var fragment : EqConnectDialogFragment? = null
            EqConnectDialogFragment.titleString = titleString
            EqConnectDialogFragment.imgUrl = imgUrl
            val  tag = EqConnectDialogFragment::class.java.name
            val fragmentManager = activity.supportFragmentManager
            val existing = fragmentManager.findFragmentByTag(tag)
            if (existing is EqConnectDialogFragment){
                fragment = existing
            }
            // A fragment already added under this tag is left as it is, though the title and URL
            // above have already been overwritten.
            if (fragment?.isAdded == true){
                return
            }
            if(fragment == null){
                fragment = EqConnectDialogFragment()
            }
            // Once state is saved, show() would throw IllegalStateException, so the fragment is
            // added with commitAllowingStateLoss instead.
            if (fragmentManager.isStateSaved){
                fragmentManager.beginTransaction().add(fragment,tag).commitAllowingStateLoss()
            }else{
                fragment.show(activity.supportFragmentManager,tag)
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs after the window is shown, when the design_bottom_sheet container can be found.
        dialog.setOnShowListener { dialogOne ->
            val bottomSheetDialog: BottomSheetDialog = dialogOne as BottomSheetDialog
            val mBottomSheet =bottomSheetDialog.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
            if (mBottomSheet != null) {
                val behavior = BottomSheetBehavior.from<View>(mBottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = false
                behavior.isDraggable = false
            }

            mBottomSheet?.background = null
            // The width is 95% of the screen's pixel width, so 1080 px gives 1026 px.
            mBottomSheet?.let {
                it.layoutParams?.let{ lp ->
                    lp.width = (dialogOne.context.resources.displayMetrics.widthPixels * 0.95).toInt()
                }
            }

        }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement OnDialogDismissListener, so onDismiss then
        // notifies no one.
        dismissListener = context as? OnDialogDismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 弹窗关闭时调用
        dismissListener?.onDialogDismiss()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, and the root is returned for the fragment to attach.
        viewBinding = FragmentEqConnectDialogBinding.inflate(layoutInflater)
        initView()
        return viewBinding.root
    }

    private fun initView() {
        viewBinding.apply {
            submitTv.setOnClickListener(this@EqConnectDialogFragment)
            deviceNameTv.text = titleString
            val defaultError = ContextCompat.getDrawable(
                App.getInstance(),
                R.mipmap.zwsvibe_device_default_img
            )
            // If loading imgUrl fails, the bundled default device image is shown instead.
            Glide.with(this@EqConnectDialogFragment)
                .load(imgUrl)
                .error(defaultError).into(deviceImgIv)

        }
    }

    /**
     * Expands the sheet again on each start and applies the BottomSheetAnimation window style.
     */
    override fun onStart() {
        super.onStart()
        var dialog = dialog as BottomSheetDialog?
        if (dialog != null) {
            var behavior = dialog.behavior
            if (behavior != null) {
                behavior.state=BottomSheetBehavior.STATE_EXPANDED
            }
        }
        if (dialog != null) {
            var layoutParams = dialog.window?.attributes

            if (layoutParams != null) {
                layoutParams.windowAnimations = R.style.BottomSheetAnimation
            }

        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.submit_tv ->{
                dialog?.dismiss()
            }

        }
    }


    interface OnDialogDismissListener {
        fun onDialogDismiss()
    }


}
