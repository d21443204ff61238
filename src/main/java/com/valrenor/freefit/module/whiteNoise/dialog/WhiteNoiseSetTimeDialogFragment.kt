/*
 * Shows a bottom sheet for choosing a white-noise play duration in minutes, either from six preset
 * radio buttons or from hour and minute wheels, and saves the choice with Hawk. The field time
 * holds the current minutes and is mirrored to the key white_noise_custom_time, while the play
 * switch is mirrored to white_noise_custom_time_switch. Saved state is restored through the switch
 * listener, so listeners are registered before saved values are applied. Each path that picks a
 * value ends in updateUi or changeCustomTv, which keep the radio group and the custom label in
 * step. When the sheet closes, the parent fragment manager receives a result flagged dismiss.
 */
package com.valrenor.freefit.module.whiteNoise.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import com.contrarywind.adapter.WheelAdapter
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.FragmentWhiteNoiseSetTimeDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.hawk.Hawk
import androidx.fragment.app.FragmentActivity

/**
 * Implements View.OnClickListener so one onClick handles the custom label, cancel and submit
 * views.
 */
class WhiteNoiseSetTimeDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(activity: FragmentActivity) {
            WhiteNoiseSetTimeDialogFragment().apply {
                show(activity.supportFragmentManager, tag)
            }
        }
    }

    private lateinit var viewBinding: FragmentWhiteNoiseSetTimeDialogBinding

    /**
     * Selected duration in minutes, where 0 means none; wheel picks give 0 to 1439, e.g. 23 hours
     * 59 minutes is 23*60+59.
     */
    private var time = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's container view is looked up only once the dialog is shown, so expanding and
        // locking it happen in the show listener.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout?>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from<View?>(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // 禁止向下滑动关闭
                behavior.isHideable = false
                behavior.isDraggable = false
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Listeners on the parent fragment manager receive this under the class's simple name; the
        // bundle carries only dismiss=true, and the chosen time is kept only in Hawk.
        parentFragmentManager.setFragmentResult(
            WhiteNoiseSetTimeDialogFragment::class.java.simpleName,
            Bundle().apply {
                putBoolean("dismiss", true)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentWhiteNoiseSetTimeDialogBinding.inflate(layoutInflater)
        // Order matters: setting the switch in initData fires its listener when the stored value
        // differs from the switch's current state, and that listener calls updateUi to show the
        // saved selection.
        initView()
        initData()
        return viewBinding.root
    }

    private fun initView() {
        // Every change, whether by the user or by code, is saved and redrawn; turning the switch
        // off clears the radio selection through updateUi.
        viewBinding.whiteNoiseSetTimePlaySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            Hawk.put(
                "white_noise_custom_time_switch",
                isChecked
            )
            updateUi()
        }
        viewBinding.whiteNoiseSetTimeRg.setOnCheckedChangeListener { group, checkedId ->
            if (viewBinding.whiteNoiseSetTimeRg.findViewById<RadioButton>(checkedId)?.isChecked == true) {
                // The button label is parsed as the minute count, so preset labels must be plain
                // integers such as 15.
                time = viewBinding.whiteNoiseSetTimeRg.findViewById<RadioButton>(checkedId).text.toString().toInt()
                Hawk.put("white_noise_custom_time", time)
                // Picking a preset turns the timer on; the switch listener then runs updateUi,
                // which checks the same button again without a new event.
                if (!viewBinding.whiteNoiseSetTimePlaySwitch.isChecked) {
                    viewBinding.whiteNoiseSetTimePlaySwitch.isChecked = true
                }
                changeCustomTv()
            }
        }
        viewBinding.whiteNoiseSetTimeCustomTv.setOnClickListener(this)
        viewBinding.whiteNoiseCancelTv.setOnClickListener(this)
        viewBinding.whiteNoiseSubmitTv.setOnClickListener(this)
        initTimePickerView()
    }

    private fun initData() {
        // time must be loaded before the switch is set, because the switch listener's updateUi
        // reads it.
        time = Hawk.get("white_noise_custom_time", 0)
        viewBinding.whiteNoiseSetTimePlaySwitch.isChecked =
            Hawk.get("white_noise_custom_time_switch", false)
    }

    private fun updateUi() {
        // Nothing shows as selected when the switch is off or time is 0, e.g. after submitting 00
        // and 00 on the wheels.
        if (!Hawk.get("white_noise_custom_time_switch", false) || time == 0) {
            viewBinding.whiteNoiseSetTimeRg.clearCheck()
            if (viewBinding.whiteNoiseSetTimeCustomTv.isSelected) {
                viewBinding.whiteNoiseSetTimeCustomTv.isSelected = false
            }
            viewBinding.whiteNoiseSetTimeCustomTv.text = getString(R.string.white_noise_set_time_custom_title)
            return
        }
        updateRb()
    }

    private fun updateRb() {
        // Preset values check their radio button; any other value, e.g. 100, clears the group and
        // appears on the selected custom label as the title, a colon and getTimeString(100).
        when (time) {
            15 -> {
                viewBinding.whiteNoiseSetTimeRb1.isChecked = true
                changeCustomTv()
            }
            30 -> {
                viewBinding.whiteNoiseSetTimeRb2.isChecked = true
                changeCustomTv()
            }
            45 -> {
                viewBinding.whiteNoiseSetTimeRb3.isChecked = true
                changeCustomTv()
            }
            60 -> {
                viewBinding.whiteNoiseSetTimeRb4.isChecked = true
                changeCustomTv()
            }
            90 -> {
                viewBinding.whiteNoiseSetTimeRb5.isChecked = true
                changeCustomTv()
            }
            120 -> {
                viewBinding.whiteNoiseSetTimeRb6.isChecked = true
                // Same effect as changeCustomTv, but applied unconditionally.
                viewBinding.whiteNoiseSetTimeCustomTv.text = getString(R.string.white_noise_set_time_custom_title)
                viewBinding.whiteNoiseSetTimeCustomTv.isSelected = false
            }
            else -> {
                viewBinding.whiteNoiseSetTimeRg.clearCheck()
                viewBinding.whiteNoiseSetTimeCustomTv.text =
                    "${getString(R.string.white_noise_set_time_custom_title)}: ${getTimeString(time)}"
                if (!viewBinding.whiteNoiseSetTimeCustomTv.isSelected) {
                    viewBinding.whiteNoiseSetTimeCustomTv.isSelected = true
                }
            }
        }
    }

    private fun changeCustomTv() {
        // Resets the label to its plain title only when it currently shows a custom value, which a
        // preset pick replaces.
        if (viewBinding.whiteNoiseSetTimeCustomTv.isSelected) {
            viewBinding.whiteNoiseSetTimeCustomTv.text = getString(R.string.white_noise_set_time_custom_title)
            viewBinding.whiteNoiseSetTimeCustomTv.isSelected = false
        }
    }

    private fun getTimeString(time: Int): String {
        // Example: 95 gives hour 1 and minute 35, so both parts are appended; 120 gives only the
        // hour part, and 0 gives an empty string.
        val hour = time / 60
        val minute = time % 60
        var timeStr = ""
        if (hour != 0) {
            timeStr += "${hour}${getString(R.string.hour)}"
        }
        if (minute != 0) {
            timeStr += "${minute}${getString(R.string.minute)}"
        }
        return timeStr
    }

    private fun initTimePickerView() {
        // Zero-padded labels 00 to 23 and 00 to 59 sit at indexes equal to their values, so a
        // wheel's currentItem is the number itself.
        val hours = (0..23).map { it.toString().padStart(2, '0') }
        val minutes = (0..59).map { it.toString().padStart(2, '0') }
        viewBinding.hourWheel.adapter = object : WheelAdapter<String> {
            override fun getItemsCount(): Int {
                return hours.size
            }

            override fun getItem(index: Int): String {
                return hours[index]
            }

            override fun indexOf(o: String?): Int {
                return hours.indexOf(o)
            }

        }
        viewBinding.minuteWheel.adapter = object : WheelAdapter<String> {
            override fun getItemsCount(): Int {
                return minutes.size
            }

            override fun getItem(index: Int): String {
                return minutes[index]
            }

            override fun indexOf(o: String?): Int {
                return minutes.indexOf(o)
            }
        }
        // Non-cyclic wheels stop at 00 and at their last entry instead of wrapping around.
        viewBinding.hourWheel.setCyclic(false)
        viewBinding.hourWheel.setLabel(getString(R.string.hour_1))
        viewBinding.hourWheel.setLabelSize(12f)
        viewBinding.hourWheel.setLabelColorCenter(requireContext().getColor(R.color.grey))
        viewBinding.hourWheel.setTextColorOut(requireContext().getColor(R.color.color_999999))
        viewBinding.hourWheel.setTextColorCenter(requireContext().getColor(R.color.color_333333))
        viewBinding.minuteWheel.setCyclic(false)
        viewBinding.minuteWheel.setLabel(getString(R.string.minute_1))
        viewBinding.minuteWheel.setLabelSize(12f)
        viewBinding.minuteWheel.setLabelColorCenter(requireContext().getColor(R.color.grey))
        viewBinding.minuteWheel.setTextColorOut(requireContext().getColor(R.color.color_999999))
        viewBinding.minuteWheel.setTextColorCenter(requireContext().getColor(R.color.color_333333))
    }

    private fun showTimePickerView() {
        // Places the wheels at the stored time, e.g. 95 minutes shows 01 and 35.
        viewBinding.hourWheel.currentItem = time / 60
        viewBinding.minuteWheel.currentItem = time % 60
    }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog?)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.white_noise_set_time_custom_tv -> {
                // INVISIBLE keeps the preset panel's space, while the wheel panel switches between
                // VISIBLE and GONE.
                viewBinding.whiteNoiseSetTimeLl.visibility = View.INVISIBLE
                viewBinding.whiteNoiseSetTimeBottomLl.visibility = View.VISIBLE
                showTimePickerView()
            }
            // Cancel only swaps the panels back; time and the saved values stay unchanged.
            R.id.white_noise_cancel_tv -> {
                viewBinding.whiteNoiseSetTimeLl.visibility = View.VISIBLE
                viewBinding.whiteNoiseSetTimeBottomLl.visibility = View.GONE
            }
            R.id.white_noise_submit_tv -> {
                viewBinding.whiteNoiseSetTimeLl.visibility = View.VISIBLE
                viewBinding.whiteNoiseSetTimeBottomLl.visibility = View.GONE
                // Wheel indexes equal their values, e.g. 01 and 35 give 95 minutes.
                time = viewBinding.hourWheel.currentItem * 60 +
                        viewBinding.minuteWheel.currentItem
                Hawk.put("white_noise_custom_time", time)
                // If the switch was off, turning it on already runs updateUi through its listener;
                // the explicit call below covers the case where it was already on.
                if (!viewBinding.whiteNoiseSetTimePlaySwitch.isChecked) {
                    viewBinding.whiteNoiseSetTimePlaySwitch.isChecked = true
                }
                updateUi()
            }
        }
    }
}
