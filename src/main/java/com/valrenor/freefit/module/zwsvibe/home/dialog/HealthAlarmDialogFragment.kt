/*
 * Shows a bottom-sheet dialog with a wheel picker for choosing one of four alarm thresholds: the
 * upper or lower limit for heart rate or blood oxygen. Before showing a new fragment, newInstance
 * stores the chosen setting, sheet direction and title in companion fields, and every instance
 * reads them from there. When the view is built, the wheel is filled with a range of values, and
 * the stored Hawk value minus the range's first number gives the starting position. On submit, the
 * wheel position plus that same offset is written back to Hawk. Dismissing the sheet notifies the
 * host if it implements OnDialogDismissListener.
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
import androidx.fragment.app.FragmentActivity
import com.contrarywind.adapter.WheelAdapter
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.FragmentHeartRateAlarmDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.hawk.Hawk
import kotlin.jvm.JvmStatic

class HealthAlarmDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {


    /**
     * Wheel position derived in initData as stored value minus the first number of the active
     * range.
     */
    private var index: Int = 0

    private var dismissListener: OnDialogDismissListener? = null

    companion object {
        /**
         * These companion fields are shared by all instances, so a dialog always reflects the last
         * newInstance call.
         */
        private var model: Int = 0 //0 心率  1 血氧
        private var type: Int = 0 //0 上 1下
        private var titleString = ""

        @JvmStatic
        fun newInstance(activity: FragmentActivity, model: Int, type: Int, titleString: String) {
            Companion.model = model
            Companion.type = type
            Companion.titleString = titleString
            HealthAlarmDialogFragment().show(
                activity.supportFragmentManager,
                HealthAlarmDialogFragment::class.java.name
            )
        }
    }


    private lateinit var viewBinding: FragmentHeartRateAlarmDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val activity = this

        // Runs once the sheet exists, so its container can be found and locked fully expanded, not
        // hideable and not draggable.
        dialog.setOnShowListener { dialog ->
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = false
                behavior.setDraggable(false)
            }
            bottomSheet?.background = null
            val layoutParams = bottomSheet?.layoutParams
            // The width is 95% of the screen width, for example 1080 px becomes 1026 px.
            layoutParams?.width =
                (activity.getResources().getDisplayMetrics().widthPixels * 0.95).toInt();
        }
        return dialog
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement the listener, so dismissal then notifies no
        // one.
        dismissListener = context as? OnDialogDismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, including the one triggered by submit.
        dismissListener?.onDialogDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentHeartRateAlarmDialogBinding.inflate(layoutInflater)
        // initView installs the adapter before initData sets the current item, so the index refers
        // to the installed list.
        initView()
        initData()
        return viewBinding.root
    }

    private fun initView() {
        viewBinding.submitTv.setOnClickListener(this)
        initTimePickerView()
    }

    private fun initData(){
        viewBinding.title.text = titleString
        if (model == 0){
            if (type== 0){ //心率 上限
                // With the default of 120, the index is 20, which is the item "120" in the
                // 100..251 list.
                index = Hawk.get("heart_rate_high_value", 120) - 100
            } else { //心率 下限
                index = Hawk.get("heart_rate_low_value", 60) - 29
            }
        }else{
            if (type== 0){ //血氧 上限
                index = Hawk.get("blood_oxygen_high_value", 98) - 94
            } else { //血氧 下限
                // With the default of 85, the index is 16, which is the item "85" in the 69..95
                // list.
                index = Hawk.get("blood_oxygen_low_value", 85) - 69
            }
        }

        viewBinding.timeWheel.currentItem = index
    }

    private fun initTimePickerView() {
        // Each list maps one number to the noise_reduction_mode_close string: the last number
        // (251) for the heart-rate upper limit, and the first number of the range for the other
        // three.
        val list = if (model == 0) {
            if (type== 0){ //心率 上限
                (100..251).map { if(it == 251) getString(R.string.noise_reduction_mode_close) else it.toString() }.toList()
            } else { //心率 下限
                (29..100).map { if(it == 29)getString(R.string.noise_reduction_mode_close) else it.toString() }.toList()
            }
        } else {
            if (type== 0){ //血氧 上限
                (94..100).map { if(it == 94) getString(R.string.noise_reduction_mode_close) else it.toString() }.toList()
            } else { //血氧 下限
                (69..95).map { if(it == 69) getString(R.string.noise_reduction_mode_close) else it.toString() }.toList()
            }
        }


        // The adapter serves the list directly, so the wheel's item count equals the range length.
        viewBinding.timeWheel.adapter = object : WheelAdapter<String> {
            override fun getItemsCount(): Int {
                return list.size
            }

            override fun getItem(index: Int): String {
                return list[index]
            }

            override fun indexOf(o: String): Int {
                return list.indexOf(o)
            }
        }
        viewBinding.timeWheel.setCyclic(false)
        if (model == 0) {
            viewBinding.timeWheel.setLabel(getString(R.string.unit_bpm))
        } else {
            viewBinding.timeWheel.setLabel("%")
        }
        viewBinding.timeWheel.setLabelSize(12f)
        viewBinding.timeWheel.setLabelColorCenter(requireContext().getColor(R.color.grey))
        viewBinding.timeWheel.setTextColorOut(requireContext().getColor(R.color.color_999999))
        viewBinding.timeWheel.setTextColorCenter(requireContext().getColor(R.color.color_333333))

    }


    /**
     * Expands the sheet again and applies the BottomSheetAnimation style to the window.
     */
    override fun onStart() {
        super.onStart()
        // 获取对话框实例
        val dialog = dialog as BottomSheetDialog?
        // 展开对话框并设置窗口动画
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
    }

    interface OnDialogDismissListener {
        fun onDialogDismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.submit_tv -> {
                if (model == 0) {
                    if (type == 0) { //心率 上限
                        Hawk.put(
                            "heart_rate_high_value",
                            (viewBinding.timeWheel.getCurrentItem() + 100)
                        )
                    } else { //心率 下限
                        Hawk.put(
                            "heart_rate_low_value",
                            (viewBinding.timeWheel.getCurrentItem() + 29)
                        )
                    }
                } else {
                    if (type == 0) { //血氧 上限
                        Hawk.put(
                            "blood_oxygen_high_value",
                            viewBinding.timeWheel.getCurrentItem() + 94
                        )
                    } else { //血氧 下限
                        Hawk.put(
                            "blood_oxygen_low_value",
                            viewBinding.timeWheel.getCurrentItem() + 69
                        )
                    }
                }
                println("chong-------currentItem==" + viewBinding.timeWheel.getCurrentItem())
                var dialog = getDialog()
                dialog?.dismiss()
            }

            else -> {}
        }
    }
}
