/*
 * Lets the user edit three groups of blood-glucose records, each holding eight time-and-reading
 * pairs, saves them through DBManager and sends them to a paired FreeFitDevice. initView loads the
 * stored records into list, adding three empty BloodSugarBean rows when the table is empty, and
 * looks up the device from the address saved in Hawk. The shared index picks which group the tab
 * buttons, time dialogs, value dialogs and clear action work on; each dialog callback changes
 * list[index], writes it to the database and updates the matching text view. The three dots turn
 * green only when a group has all sixteen fields filled. When the activity stops, each group is
 * sent to the device on its own delayed thread.
 */
package com.valrenor.freefit.module.me.view

import android.os.Handler
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityMoreBloodSugarBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.BloodSugarBean
import com.valrenor.freefit.module.me.view.presenter.MoreBloodSugarPresenter
import com.valrenor.freefit.module.me.view.presenter.MoreBloodSugarView
import com.valrenor.freefit.utils.SoftInputUtils
import com.valrenor.freefit.widget.dialog.ChoiceDialog
import com.valrenor.freefit.widget.dialog.SelEditDialog
import com.valrenor.freefit.widget.dialog.SelTimeDialog
import com.orhanobut.hawk.Hawk

/**
 * Keeps list as the in-memory copy of the database rows, one BloodSugarBean per group, and keeps
 * the two in step by writing to the database inside every edit callback.
 */
class MoreBloodSugarActivity : BaseActivity<MoreBloodSugarView, MoreBloodSugarPresenter, ViewBinding>() {

    /**
     * Set only in getViewBinding; every handler and renderer below reads it, so getViewBinding
     * must run before any of them.
     */
    private lateinit var viewBinding: ActivityMoreBloodSugarBinding
    /**
     * Position of the selected group in list, 0 to 2 as set by setOption; it starts at 0, so the
     * first group is shown until a tab is tapped.
     */
    private var index = 0
    /**
     * Stays null when the address lookup or the cast in initView throws; the safe call in
     * syncBloodGlucoseBank then sends nothing.
     */
    var device: FreeFitDevice? = null
    val list = ArrayList<BloodSugarBean>()
    /**
     * Placeholder text shown for any blank field; it is read once, through the application
     * context, when the activity object is built.
     */
    private val baseNullStr: String = App.getApplication().getString(R.string.blood_glucose_dc6)

    /**
     * Inflates the concrete binding and keeps it in the field, while the base class gets it under
     * the general ViewBinding type.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityMoreBloodSugarBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * A new presenter is created each time the base class asks for one; this activity keeps no
     * reference to it.
     */
    override fun createPresenter(): MoreBloodSugarPresenter {
        return MoreBloodSugarPresenter()
    }

    /**
     * Loads the device and the stored groups; it reads no views, so it does not depend on
     * viewBinding being ready.
     */
    override fun initView() {
        // Reads the saved device address under the key "DEVICE", with an empty string as the
        // fallback when nothing is stored.
        val address: String = Hawk.get("DEVICE", "")
        try {
            // A null result or a device of another type makes the cast throw; the catch below logs
            // it and leaves device as null.
            device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If queryBuilder is null the elvis adds an empty list, so list stays empty and the
        // seeding below runs.
        list.addAll(DBManager.mBloodSugarManager.queryBuilder?.list() ?: arrayListOf())
        // Adds three empty rows on first use so that each tab has a row to edit and setTitleView,
        // which only acts when there are exactly three entries, can colour the dots.
        if (list.size == 0) {
            list.add(BloodSugarBean())
            list.add(BloodSugarBean())
            list.add(BloodSugarBean())
            DBManager.mBloodSugarManager.insertList(list)
        }
    }

    /**
     * Connects every control to its handler and then draws group 0. The odd clView rows open time
     * pickers and the even rows open value editors; their type numbers 1 to 8 tie each picker to
     * the matching reading slot.
     */
    override fun initData() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.llItem1.setOnClickListener {
            setOption(0)
        }
        viewBinding.llItem2.setOnClickListener {
            setOption(1)
        }
        viewBinding.llItem3.setOnClickListener {
            setOption(2)
        }
        viewBinding.ivDelMore.setOnClickListener {
            // The last argument picks the action in showChoiceDialog: 1 resets all groups, and any
            // other value clears only the selected group.
            showChoiceDialog(getString(R.string.blood_glucose_dc27), getString(R.string.blood_glucose_dc28), 1)
        }
        viewBinding.tvDelThis.setOnClickListener {
            showChoiceDialog(getString(R.string.blood_glucose_dc26), getString(R.string.blood_glucose_dc29), 2)
        }
        viewBinding.clView1.setOnClickListener {
            // 6 and 30 are the hour and minute the picker starts at for this slot; the last
            // argument selects the bean field and text view the result goes to.
            showTimeDialog(getString(R.string.blood_glucose_dc5), getString(R.string.blood_glucose_dc30), 6, 30, 1)
        }
        viewBinding.clView3.setOnClickListener {
            showTimeDialog(getString(R.string.blood_glucose_dc8), getString(R.string.blood_glucose_dc30), 8, 30, 2)
        }
        viewBinding.clView5.setOnClickListener {
            showTimeDialog(getString(R.string.blood_glucose_dc11), getString(R.string.blood_glucose_dc31), 11, 30, 3)
        }
        viewBinding.clView7.setOnClickListener {
            showTimeDialog(getString(R.string.blood_glucose_dc13), getString(R.string.blood_glucose_dc31), 13, 30, 4)
        }
        viewBinding.clView9.setOnClickListener {
            showTimeDialog(getString(R.string.blood_glucose_dc16), getString(R.string.blood_glucose_dc32), 17, 30, 5)
        }
        viewBinding.clView11.setOnClickListener {
            showTimeDialog(getString(R.string.blood_glucose_dc18), getString(R.string.blood_glucose_dc33), 17, 30, 6)
        }
        viewBinding.clView13.setOnClickListener {
            showTimeDialog(getString(R.string.blood_glucose_dc21), getString(R.string.blood_glucose_dc34), 22, 0, 7)
        }
        viewBinding.clView15.setOnClickListener {
            showTimeDialog(getString(R.string.blood_glucose_dc24), getString(R.string.blood_glucose_dc35), 3, 0, 8)
        }
        viewBinding.clView2.setOnClickListener {
            showEditDialog(getString(R.string.blood_glucose_dc7), getString(R.string.blood_glucose_dc36), 1)
        }
        viewBinding.clView4.setOnClickListener {
            showEditDialog(getString(R.string.blood_glucose_dc9), getString(R.string.blood_glucose_dc36), 2)
        }
        viewBinding.clView6.setOnClickListener {
            showEditDialog(getString(R.string.blood_glucose_dc12), getString(R.string.blood_glucose_dc36), 3)
        }
        viewBinding.clView8.setOnClickListener {
            showEditDialog(getString(R.string.blood_glucose_dc14), getString(R.string.blood_glucose_dc36), 4)
        }
        viewBinding.clView10.setOnClickListener {
            showEditDialog(getString(R.string.blood_glucose_dc17), getString(R.string.blood_glucose_dc36), 5)
        }
        viewBinding.clView12.setOnClickListener {
            showEditDialog(getString(R.string.blood_glucose_dc19), getString(R.string.blood_glucose_dc36), 6)
        }
        viewBinding.clView14.setOnClickListener {
            showEditDialog(getString(R.string.blood_glucose_dc22), getString(R.string.blood_glucose_dc36), 7)
        }
        viewBinding.clView16.setOnClickListener {
            showEditDialog(getString(R.string.blood_glucose_dc25), getString(R.string.blood_glucose_dc36), 8)
        }
        // setViewDate fills the text views and colours only the selected group's dot; setTitleView
        // then colours all three dots from the loaded data.
        setViewDate()
        setTitleView()
    }

    /**
     * Switches the selected group, marks its tab with the white background and the other two with
     * the grey one, then redraws the fields. It does not call setTitleView, so only the newly
     * selected dot is recomputed.
     */
    private fun setOption(index: Int) {
        this.index = index
        when (index) {
            0 -> {
                viewBinding.llItem1.setBackgroundResource(R.drawable.bg_ffffff_radius_10)
                viewBinding.llItem2.setBackgroundResource(R.drawable.bg_e3e2e7_radius_10)
                viewBinding.llItem3.setBackgroundResource(R.drawable.bg_e3e2e7_radius_10)
            }
            1 -> {
                viewBinding.llItem1.setBackgroundResource(R.drawable.bg_e3e2e7_radius_10)
                viewBinding.llItem2.setBackgroundResource(R.drawable.bg_ffffff_radius_10)
                viewBinding.llItem3.setBackgroundResource(R.drawable.bg_e3e2e7_radius_10)
            }
            2 -> {
                viewBinding.llItem1.setBackgroundResource(R.drawable.bg_e3e2e7_radius_10)
                viewBinding.llItem2.setBackgroundResource(R.drawable.bg_e3e2e7_radius_10)
                viewBinding.llItem3.setBackgroundResource(R.drawable.bg_ffffff_radius_10)
            }
        }
        setViewDate()
    }

    /**
     * Shows a confirm dialog; the listener runs only when the user confirms and then resets the
     * data as type selects.
     */
    private fun showChoiceDialog(title: String, content: String, type: Int) {
        ChoiceDialog.Builder(this).setTitle(title)
            .setContent(content)
            .setVisibilityTitle(true)
            .setListener {
                // Full reset: the database table and list are both replaced with three new empty
                // rows, and all dots are set red directly, because empty rows can never be
                // complete.
                if (type == 1) {
                    list.clear()
                    list.add(BloodSugarBean())
                    list.add(BloodSugarBean())
                    list.add(BloodSugarBean())
                    DBManager.mBloodSugarManager.deleteAll()
                    DBManager.mBloodSugarManager.insertList(list)
                    viewBinding.vPoint1.setBackgroundResource(R.drawable.circle_red)
                    viewBinding.vPoint2.setBackgroundResource(R.drawable.circle_red)
                    viewBinding.vPoint3.setBackgroundResource(R.drawable.circle_red)
                } else {
                    // Clears the stored row at position index, re-read from the database, and then
                    // clears the in-memory bean too. setNullData changes each bean in place, so
                    // both copies end up with all sixteen fields set to "".
                    DBManager.mBloodSugarManager.update(setNullData(DBManager.mBloodSugarManager.queryBuilder?.list()?.get(index)))
                    list[index] = setNullData(list[index])
                }
                // Redraws only the selected group, whose fields now show the placeholder and whose
                // dot turns red.
                setViewDate()
            }.build().show()
    }

    /**
     * Opens a time picker starting at startTimeH:startTimeM and writes the chosen time into the
     * selected group's slot given by type (1 to 8), both in the bean and in its odd-numbered tvTxt
     * view.
     */
    private fun showTimeDialog(title: String, content: String, startTimeH: Int, startTimeM: Int, type: Int) {
        SelTimeDialog.Builder(this).setTitle(title)
            .setContent(content)
            .setStartTimeH(startTimeH)
            .setStartTimeM(startTimeM)
            .setVisibilityTitle(true)
            .setListener { h, m ->
                val bean = if (list.size > index) list[index] else BloodSugarBean()
                // Pads one-digit values with a leading zero, so h = 7 and m = 5 give "07" and
                // "05"; two-digit values pass through unchanged.
                val timeH = if (h.toString().length == 1) "0$h" else h.toString()
                val timeM = if (m.toString().length == 1) "0$m" else m.toString()
                // The stored and shown format has spaces around the colon, for example "07 : 30".
                val dayTime = "$timeH : $timeM"
                when (type) {
                    1 -> {//清晨餐前时间
                        bean.morningBeforeTime = dayTime
                        viewBinding.tvTxt1.text = dayTime
                    }
                    2 -> {//清晨餐后时间
                        bean.morningEndTime = dayTime
                        viewBinding.tvTxt3.text = dayTime
                    }
                    3 -> {//中餐前时间
                        bean.lunchBeforeTime = dayTime
                        viewBinding.tvTxt5.text = dayTime
                    }
                    4 -> {//中餐后时间
                        bean.lunchEndTime = dayTime
                        viewBinding.tvTxt7.text = dayTime
                    }
                    5 -> {//晚餐前时间
                        bean.dinnerBeforeTime = dayTime
                        viewBinding.tvTxt9.text = dayTime
                    }
                    6 -> {//晚餐后时间
                        bean.dinnerEndTime = dayTime
                        viewBinding.tvTxt11.text = dayTime
                    }
                    7 -> {//睡前血糖时间
                        bean.beforeBedTime = dayTime
                        viewBinding.tvTxt13.text = dayTime
                    }
                    8 -> {//黎明前时间
                        bean.beforeDawnTime = dayTime
                        viewBinding.tvTxt15.text = dayTime
                    }
                }
                // When the group exists, bean is the list's own object and already holds the new
                // time, so the assignment stores the same reference again; otherwise the new bean
                // is inserted and then placed at position index.
                if (list.size > index) {
                    if (DBManager.mBloodSugarManager.update(bean)) {
                        list[index] = bean
                    }
                } else {
                    if (DBManager.mBloodSugarManager.insert(bean)) {
                        list.add(index, bean)
                    }
                }
                // The text view was already set above, so only the dots are refreshed here, not
                // the other fields.
                setTitleView()
            }.build().show()
    }

    /**
     * Opens a text-entry dialog for the reading of the slot given by type (1 to 8) in the selected
     * group, and stores it the same way the time picker does.
     */
    private fun showEditDialog(title: String, content: String, type: Int) {

        SelEditDialog.Builder(this).setTitle(title)
            .setContent(content)
            .setVisibilityTitle(true)
            .setListener(object : SelEditDialog.OnChoiceListener {
                // Runs when the user confirms the entered text; str is the raw input.
                override fun onDefineClick(str: String) {
                    try {
                        // Parsing to Float changes the format: "6.5" stays "6.5", while "7"
                        // becomes "7.0" and is shown as "7.0mmol/L". Text that is not a number
                        // throws NumberFormatException, which goes to the toast below, and nothing
                        // is stored.
                        val num = str.toFloat()
                        // Same choice as in the time picker: the list's own bean is changed in
                        // place when the group exists, and a new bean is used otherwise.
                        val bean = if (list.size > index) list[index] else BloodSugarBean()
                        when (type) {
                            1 -> {//清晨餐前血糖
                                // Only the number string is stored, and the unit is added when it
                                // is shown; setViewDate appends "mmol/L" the same way, so both
                                // show the same text.
                                bean.morningBeforeNum = num.toString()
                                viewBinding.tvTxt2.text = "${num}mmol/L"
                            }
                            2 -> {//清晨餐后血糖
                                bean.morningEndNum = num.toString()
                                viewBinding.tvTxt4.text = "${num}mmol/L"
                            }
                            3 -> {//中餐前血糖
                                bean.lunchBeforeNum = num.toString()
                                viewBinding.tvTxt6.text = "${num}mmol/L"
                            }
                            4 -> {//中餐后血糖
                                bean.lunchEndNum = num.toString()
                                viewBinding.tvTxt8.text = "${num}mmol/L"
                            }
                            5 -> {//晚餐前血糖
                                bean.dinnerBeforeNum = num.toString()
                                viewBinding.tvTxt10.text = "${num}mmol/L"
                            }
                            6 -> {//晚餐后血糖
                                bean.dinnerEndNum = num.toString()
                                viewBinding.tvTxt12.text = "${num}mmol/L"
                            }
                            7 -> {//睡前血糖
                                bean.beforeBedNum = num.toString()
                                viewBinding.tvTxt14.text = "${num}mmol/L"
                            }
                            8 -> {//黎明前血糖
                                bean.beforeDawnNum = num.toString()
                                viewBinding.tvTxt16.text = "${num}mmol/L"
                            }
                        }
                        // Same update-or-insert step as in showTimeDialog, with the same effect on
                        // list.
                        if (list.size > index) {
                            if (DBManager.mBloodSugarManager.update(bean)) {
                                list[index] = bean
                            }
                        } else {
                            if (DBManager.mBloodSugarManager.insert(bean)) {
                                list.add(index, bean)
                            }
                        }
                        setTitleView()
                    } catch (e: java.lang.NumberFormatException) {
                        showToast(getString(R.string.blood_glucose_dc37))
                    }
                }

                // Hides the soft keyboard 100 ms after the dialog closes, through a Handler bound
                // to the looper of the thread that runs this callback.
                override fun onDismiss() {
                    Handler().postDelayed({ SoftInputUtils.hideSoftInput(this@MoreBloodSugarActivity) }, 100)
                }
            }).build().show()
    }

    /**
     * Sets each dot from its own group: green when getDataState reports all sixteen fields filled,
     * red otherwise. When list does not hold exactly three entries it changes nothing.
     */
    private fun setTitleView() {
        if (list.size == 3) {
            if (getDataState(list[0])) {
                viewBinding.vPoint1.setBackgroundResource(R.drawable.draw_cirle_7eda48)
            } else {
                viewBinding.vPoint1.setBackgroundResource(R.drawable.circle_red)
            }
            if (getDataState(list[1])) {
                viewBinding.vPoint2.setBackgroundResource(R.drawable.draw_cirle_7eda48)
            } else {
                viewBinding.vPoint2.setBackgroundResource(R.drawable.circle_red)
            }
            if (getDataState(list[2])) {
                viewBinding.vPoint3.setBackgroundResource(R.drawable.draw_cirle_7eda48)
            } else {
                viewBinding.vPoint3.setBackgroundResource(R.drawable.circle_red)
            }
        }
    }

    /**
     * Fills the sixteen text views from the selected group and uses the placeholder for blank
     * fields. allFilled ends true only if no field is blank, and it colours only the selected
     * group's dot.
     * When index has no entry, every field shows the placeholder and the dots are left unchanged.
     */
    private fun setViewDate() {
        var allFilled = true
        if (list.size > index) {
            val bean = list[index]
            // isNullOrEmpty treats both null and the "" that setNullData writes as blank, so a
            // cleared group shows the placeholder in every field.
            if (bean.morningBeforeTime.isNullOrEmpty()) {
                viewBinding.tvTxt1.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt1.text = bean.morningBeforeTime
            if (bean.morningBeforeNum.isNullOrEmpty()) {
                viewBinding.tvTxt2.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt2.text = bean.morningBeforeNum + "mmol/L"

            if (bean.morningEndTime.isNullOrEmpty()) {
                viewBinding.tvTxt3.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt3.text = bean.morningEndTime
            if (bean.morningEndNum.isNullOrEmpty()) {
                viewBinding.tvTxt4.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt4.text = bean.morningEndNum + "mmol/L"

            if (bean.lunchBeforeTime.isNullOrEmpty()) {
                viewBinding.tvTxt5.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt5.text = bean.lunchBeforeTime
            if (bean.lunchBeforeNum.isNullOrEmpty()) {
                viewBinding.tvTxt6.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt6.text = bean.lunchBeforeNum + "mmol/L"

            if (bean.lunchEndTime.isNullOrEmpty()) {
                viewBinding.tvTxt7.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt7.text = bean.lunchEndTime
            if (bean.lunchEndNum.isNullOrEmpty()) {
                viewBinding.tvTxt8.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt8.text = bean.lunchEndNum + "mmol/L"

            if (bean.dinnerBeforeTime.isNullOrEmpty()) {
                viewBinding.tvTxt9.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt9.text = bean.dinnerBeforeTime
            if (bean.dinnerBeforeNum.isNullOrEmpty()) {
                viewBinding.tvTxt10.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt10.text = bean.dinnerBeforeNum + "mmol/L"

            if (bean.dinnerEndTime.isNullOrEmpty()) {
                viewBinding.tvTxt11.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt11.text = bean.dinnerEndTime
            if (bean.dinnerEndNum.isNullOrEmpty()) {
                viewBinding.tvTxt12.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt12.text = bean.dinnerEndNum + "mmol/L"

            if (bean.beforeBedTime.isNullOrEmpty()) {
                viewBinding.tvTxt13.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt13.text = bean.beforeBedTime
            if (bean.beforeBedNum.isNullOrEmpty()) {
                viewBinding.tvTxt14.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt14.text = bean.beforeBedNum + "mmol/L"

            if (bean.beforeDawnTime.isNullOrEmpty()) {
                viewBinding.tvTxt15.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt15.text = bean.beforeDawnTime
            if (bean.beforeDawnNum.isNullOrEmpty()) {
                viewBinding.tvTxt16.text = baseNullStr
                allFilled = false
            } else viewBinding.tvTxt16.text = bean.beforeDawnNum + "mmol/L"

            when (index) {
                0 -> {
                    if (allFilled) {
                        viewBinding.vPoint1.setBackgroundResource(R.drawable.draw_cirle_7eda48)
                    } else {
                        viewBinding.vPoint1.setBackgroundResource(R.drawable.circle_red)
                    }
                }
                1 -> {
                    if (allFilled) {
                        viewBinding.vPoint2.setBackgroundResource(R.drawable.draw_cirle_7eda48)
                    } else {
                        viewBinding.vPoint2.setBackgroundResource(R.drawable.circle_red)
                    }
                }
                2 -> {
                    if (allFilled) {
                        viewBinding.vPoint3.setBackgroundResource(R.drawable.draw_cirle_7eda48)
                    } else {
                        viewBinding.vPoint3.setBackgroundResource(R.drawable.circle_red)
                    }
                }
            }
        } else {
            viewBinding.tvTxt1.text = baseNullStr
            viewBinding.tvTxt2.text = baseNullStr
            viewBinding.tvTxt3.text = baseNullStr
            viewBinding.tvTxt4.text = baseNullStr
            viewBinding.tvTxt5.text = baseNullStr
            viewBinding.tvTxt6.text = baseNullStr
            viewBinding.tvTxt7.text = baseNullStr
            viewBinding.tvTxt8.text = baseNullStr
            viewBinding.tvTxt9.text = baseNullStr
            viewBinding.tvTxt10.text = baseNullStr
            viewBinding.tvTxt11.text = baseNullStr
            viewBinding.tvTxt12.text = baseNullStr
            viewBinding.tvTxt13.text = baseNullStr
            viewBinding.tvTxt14.text = baseNullStr
            viewBinding.tvTxt15.text = baseNullStr
            viewBinding.tvTxt16.text = baseNullStr
        }
    }

    /**
     * Sets all sixteen fields of the given bean to "" in place and returns that same object. A
     * null input gets a new BloodSugarBean instead, which this method does not save.
     */
    private fun setNullData(bean: BloodSugarBean?): BloodSugarBean {
        bean?.morningBeforeTime = ""
        bean?.morningBeforeNum = ""
        bean?.morningEndTime = ""
        bean?.morningEndNum = ""
        bean?.lunchBeforeTime = ""
        bean?.lunchBeforeNum = ""
        bean?.lunchEndTime = ""
        bean?.lunchEndNum = ""
        bean?.dinnerBeforeTime = ""
        bean?.dinnerBeforeNum = ""
        bean?.dinnerEndTime = ""
        bean?.dinnerEndNum = ""
        bean?.beforeBedTime = ""
        bean?.beforeBedNum = ""
        bean?.beforeDawnTime = ""
        bean?.beforeDawnNum = ""
        return bean ?: BloodSugarBean()
    }

    /**
     * Returns true only when all sixteen fields are non-null and non-empty, the same test
     * setViewDate uses for allFilled; a null bean gives false.
     */
    private fun getDataState(bean: BloodSugarBean?): Boolean {
        return bean?.let {
            it.morningBeforeTime.isNullOrEmpty().not()
                    && it.morningBeforeNum.isNullOrEmpty().not()
                    && it.morningEndTime.isNullOrEmpty().not()
                    && it.morningEndNum.isNullOrEmpty().not()
                    && it.lunchBeforeTime.isNullOrEmpty().not()
                    && it.lunchBeforeNum.isNullOrEmpty().not()
                    && it.lunchEndTime.isNullOrEmpty().not()
                    && it.lunchEndNum.isNullOrEmpty().not()
                    && it.dinnerBeforeTime.isNullOrEmpty().not()
                    && it.dinnerBeforeNum.isNullOrEmpty().not()
                    && it.dinnerEndTime.isNullOrEmpty().not()
                    && it.dinnerEndNum.isNullOrEmpty().not()
                    && it.beforeBedTime.isNullOrEmpty().not()
                    && it.beforeBedNum.isNullOrEmpty().not()
                    && it.beforeDawnTime.isNullOrEmpty().not()
                    && it.beforeDawnNum.isNullOrEmpty().not()
        } ?: false
    }

    /**
     * Starts one thread for each entry in list and sends that bean with its position to the
     * device. Entry 0 goes at once, entry 1 after 80 ms and entry 2 after 160 ms; any later
     * entries would get no delay. The bean sent is the same object that list holds.
     */
    private fun syncBloodGlucoseBank() {
        // 按序号依次延时80ms同步每组血糖数据
        list.forEachIndexed { index, bloodSugarBean ->
            object : Thread() {
                override fun run() {
                    // Thread.run with no Runnable does nothing, so this super call has no effect
                    // before the sync below.
                    super.run()
                    try {
                        if (index == 1) {
                            sleep(80L)
                        } else if (index == 2) {
                            sleep(160L)
                        }
                        // With device null the safe call skips the send, so the thread ends
                        // without doing anything.
                        device?.syncBloodGlucoseBank(bloodSugarBean, index)
                    } catch (e: InterruptedException) {
                        // sleep can be interrupted; the checked exception is rethrown unchecked,
                        // which ends this worker thread without sending that group.
                        throw RuntimeException(e)
                    }
                }
            }.start()
        }
    }

    /**
     * Sends all groups each time the activity stops, whether or not they are complete. The threads
     * start before super.onStop and are not tied to the activity's lifecycle afterwards.
     */
    override fun onStop() {
        syncBloodGlucoseBank()
        super.onStop()
    }
}
