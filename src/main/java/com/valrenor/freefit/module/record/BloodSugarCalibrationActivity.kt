/*
 * Screen for choosing a blood sugar calibration state and entering a calibration value, with both
 * persisted through Hawk and shown again on the next visit. initData looks up the device stored
 * under "DEVICE", fills stateList with the two state labels and restores the saved value (default
 * "5.8") and state index (default 0). The state row opens an options picker over stateList. The
 * value row opens a bottom sheet that accepts only numbers from 3 to 33. The calibration row opens
 * BloodSugarActivity and closes this screen once AppUtils.checked passes.
 */
package com.valrenor.freefit.module.record

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityBloodSugarCalibrationBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.view.BloodSugarActivity
import com.valrenor.freefit.module.me.view.presenter.BloodPressurePresenter
import com.valrenor.freefit.module.me.view.presenter.BloodPressureView
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.PickerViewHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.orhanobut.hawk.Hawk
import java.util.Arrays

class BloodSugarCalibrationActivity : BaseActivity<BloodPressureView, BloodPressurePresenter, ViewBinding>() {
    /**
     * Stays null when the lookup in initData throws.
     */
    private var device: FreeFitDevice? = null
    /**
     * Null until initData runs. Index 0 is the fasting label and index 1 is the after-dinner
     * label, matching the stored state index.
     */
    private var stateList: List<String>? = null
    /**
     * Assigned only in getViewBinding, so that must run before initView or initData use it.
     */
    private lateinit var viewBinding: ActivityBloodSugarCalibrationBinding
    /**
     * Created once and reused; its content view is replaced each time the input sheet opens.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityBloodSugarCalibrationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): BloodPressurePresenter {
        return BloodPressurePresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.bloodSugarCalibration.setOnClickListener {
            // Returns without navigating when AppUtils.checked fails.
            if (!AppUtils.checked(this)) return@setOnClickListener
            startActivity(Intent(this, BloodSugarActivity::class.java))
            finish()
        }
        viewBinding.bloodSugarCalibrationState.setOnClickListener {
            showSugarTypePickView()
        }
        viewBinding.bloodSugarCalibrationValue.setOnClickListener {
            showSignatureInputView()
        }
    }

    private fun showSugarTypePickView() {
        val pickerView =
            PickerViewHelper.setOptionsPicker(OptionsPickerBuilder(this) { options1: Int, option2: Int, options3: Int, v: View? ->
                viewBinding.bloodSugarCalibrationState.text = stateList?.get(options1)
                // Stores the picker index. initData shows 0 as fasting and any other value as
                // after dinner, so stateList must keep that order.
                Hawk.put("blood_sugar_calibration_state", options1);
            }.setOptionsSelectChangeListener { options1: Int, option2: Int, options3: Int ->
            }, resources.getString(R.string.select_status), this)
        pickerView.setPicker(stateList)
        pickerView.show()
    }

    private fun showSignatureInputView() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(this)
        }
        // A fresh layout is inflated on every open, so the field starts empty and the listeners
        // bind to the new views.
        val inflateView = LayoutInflater.from(this).inflate(R.layout.dialog_user_name, null, false)
        bottomSheetDialog!!.setContentView(inflateView)
        val editText = inflateView.findViewById<EditText>(R.id.et_user_name)
        editText.hint = resources.getString(R.string.blood_sugar_calibration_value_range)
        val tvSave = inflateView.findViewById<TextView>(R.id.tv_save)
        val tvCancel = inflateView.findViewById<TextView>(R.id.tv_cancel)
        // With outside touches ignored, the sheet closes only through Save or Cancel.
        bottomSheetDialog!!.setCanceledOnTouchOutside(false)
        tvCancel.setOnClickListener { bottomSheetDialog!!.dismiss() }
        tvSave.setOnClickListener {
            // Trims every character at or below a space, not only whitespace.
            val data = editText.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(data)) {
                showToast(getString(R.string.feedback_input_content_empty))
                return@setOnClickListener
            }
            // Input that cannot be parsed leaves res at 0, which fails the range check below. For
            // example "abc" gets the same toast as "40", while "3" and "33" pass.
            var res = 0f
            try {
                res = data.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (res > 33f || res < 3f) {
                showToast(R.string.blood_glucose_dc37)
                return@setOnClickListener
            }
            // Shows and stores the trimmed text as typed, not the parsed float, so "05.80" is
            // saved as "05.80".
            viewBinding.bloodSugarCalibrationValue.text = data
            Hawk.put("blood_sugar_calibration_value", data);
            // Hides the keyboard before dismissing so it does not stay over the screen.
            val im = getSystemService("input_method") as InputMethodManager
            im.hideSoftInputFromWindow(editText.windowToken, 0)
            bottomSheetDialog!!.dismiss()
        }
        bottomSheetDialog!!.show()
    }

    override fun initData() {
        try {
            // Defaults to an empty address when no device has been stored.
            val address: String? = Hawk.get("DEVICE", "")
            // If there is no device or it is not a FreeFitDevice, the catch shows a toast. The
            // state labels and the stored values are loaded either way.
            device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch ( e : Exception){
            showLongToast(R.string.please_connect_bracelet)
        }
        // Set after the device lookup, even when that lookup failed.
        stateList =
            Arrays.asList(
                resources.getString(R.string.blood_sugar_value_calibration_fasting),
                resources.getString(R.string.blood_sugar_value_calibration_after_dinner)
            )
        // Shows "5.8" until a value has been saved.
        viewBinding.bloodSugarCalibrationValue.text =
            Hawk.get<String?>("blood_sugar_calibration_value", "5.8")
        // Any stored index other than 0 shows the after-dinner label.
        viewBinding.bloodSugarCalibrationState.text =
            if (Hawk.get<Int?>("blood_sugar_calibration_state", 0) == 0) getString(R.string.blood_sugar_value_calibration_fasting)
            else getString(R.string.blood_sugar_value_calibration_after_dinner)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, BloodSugarCalibrationActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
