/*
 * Lets the user choose which topics appear on the home screen and saves that choice. A caller
 * starts it with newInstance and the current topic list, and initData ticks the matching boxes by
 * topicId. initData then asks the presenter for the device's supported functions, and
 * onFreeFitSupportFunctionSuccess hides the rows the device lacks. Tapping a row flips its box;
 * save needs at least four ticked boxes, rebuilds the topic list in checkBoxList order, replaces
 * every stored topic in DBManager and returns the list with TOPIC_RESULT_CODE.
 */
package com.valrenor.freefit.module.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityEditTopicBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitSupportFunction
import com.valrenor.freefit.device.bean.TopItemBean
import com.valrenor.freefit.module.home.presenter.EditTopicPresenter
import com.valrenor.freefit.module.home.view.EditTopicView
import com.orhanobut.hawk.Hawk

class EditTopicActivity : BaseActivity<EditTopicView, EditTopicPresenter, ViewBinding>(),
    EditTopicView, View.OnClickListener {

    /**
     * Set in initData from the Hawk key "IS_METRIC", which defaults to true. saveConfig uses it to
     * pick km or mi for sport and kg or lb for weight.
     */
    private var IS_METRIC = false
    /**
     * Topics handed in by the caller. They are read only in initData to tick boxes and are never
     * written back.
     */
    private var selectTopicList: ArrayList<TopItemBean>? = null
    /**
     * Assigned in getViewBinding, so any use before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityEditTopicBinding
    /**
     * Only boxes in this list are counted and saved by saveConfig. Their order here sets the order
     * of the saved topic list: sport, heart, sleep, weight, oxygen, pressure, more, ECG, temperature,
     * blood sugar.
     */
    private var checkBoxList = mutableListOf<CheckBox>()

    companion object {
        // Intent extra key for the topic list, used both for the incoming list and for the result
        // handed back.
        const val TOPIC_LIST = "TOPIC_LIST"
        // The caller's onActivityResult should match this request code against TOPIC_RESULT_CODE.
        // Leaving through the toolbar calls finish without setResult, so the caller gets the
        // default RESULT_CANCELED instead.
        const val TOPIC_REQUEST_CODE = 80
        const val TOPIC_RESULT_CODE = 90

        @JvmStatic
        fun newInstance(activity: Activity, topicBeans: ArrayList<TopItemBean>) {
            Intent(activity, EditTopicActivity::class.java).apply {
                putParcelableArrayListExtra(TOPIC_LIST, topicBeans)
            }.also {
                activity.startActivityForResult(it, TOPIC_REQUEST_CODE)
            }
        }
    }

    /**
     * Creates the binding and also stores it in viewBinding as a side effect. Every other method
     * depends on that field.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityEditTopicBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EditTopicPresenter {
        return EditTopicPresenter()
    }


    /**
     * Listens on whole rows rather than on the boxes, and onClick maps each row id to its box.
     * checkBoxList is filled only here, so saveConfig counts nothing if this has not run.
     */
    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.rlHeart.setOnClickListener(this)
        viewBinding.rlSleep.setOnClickListener(this)
        viewBinding.rlWeightRecord.setOnClickListener(this)
        viewBinding.rlOxygen.setOnClickListener(this)
        viewBinding.rlPressure.setOnClickListener(this)
        viewBinding.rlSettingMore.setOnClickListener(this)
        viewBinding.rlECGRecording.setOnClickListener(this)
        viewBinding.rlTemperature.setOnClickListener(this)
        viewBinding.rlBloodSugar.setOnClickListener(this)
        viewBinding.save.setOnClickListener(this)
        viewBinding.rlSport.setOnClickListener(this)
        checkBoxList.add(viewBinding.cbSport)
        checkBoxList.add(viewBinding.cbHeart)
        checkBoxList.add(viewBinding.cbSleep)
        checkBoxList.add(viewBinding.cbWeightRecord)
        checkBoxList.add(viewBinding.cbOxygen)
        checkBoxList.add(viewBinding.cbPressure)
        checkBoxList.add(viewBinding.cbSettingMore)
        checkBoxList.add(viewBinding.cbECGRecording)
        checkBoxList.add(viewBinding.cbTemperature)
        checkBoxList.add(viewBinding.cbBloodSugar)
    }

    override fun initData() {
        // With no stored value the screen saves metric units.
        IS_METRIC = Hawk.get("IS_METRIC", true)
        intent?.also {
            selectTopicList = it.getParcelableArrayListExtra(TOPIC_LIST)
            // Maps ids to boxes: 1 sport, 2 heart, 3 sleep, 4 weight, 5 oxygen, 6 pressure, 7
            // more, 8 ECG, 9 temperature, 10 blood sugar. Other ids are ignored and a repeated id
            // only ticks the same box again. The !! throws if the intent carries no TOPIC_LIST
            // extra.
            selectTopicList!!.forEach { topItemBean ->
                if (topItemBean.topicId == 1) {
                    viewBinding.cbSport.isChecked = true
                } else if (topItemBean.topicId == 3) {
                    viewBinding.cbSleep.isChecked = true
                } else if (topItemBean.topicId == 2) {
                    viewBinding.cbHeart.isChecked = true
                } else if (topItemBean.topicId == 4) {
                    viewBinding.cbWeightRecord.isChecked = true
                } else if (topItemBean.topicId == 5) {
                    viewBinding.cbOxygen.isChecked = true
                } else if (topItemBean.topicId == 6) {
                    viewBinding.cbPressure.isChecked = true
                } else if (topItemBean.topicId == 9) {
                    viewBinding.cbTemperature.isChecked = true
                } else if (topItemBean.topicId == 10) {
                    viewBinding.cbBloodSugar.isChecked = true
                } else if (topItemBean.topicId == 7) {
                    viewBinding.cbSettingMore.isChecked = true
                } else if (topItemBean.topicId == 8) {
                    viewBinding.cbECGRecording.isChecked = true
                }
            }
        }

        // Runs after the boxes are ticked. The reply arrives in onFreeFitSupportFunctionSuccess or
        // onFreeFitSupportFunctionFail.
        mPresenter!!.getFreeFitSupportFunction()
    }

    /**
     * Only delegates to the base class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Each row toggles exactly one box. Save is the only branch that leaves the screen.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.rlSport -> {
                viewBinding.cbSport.apply {
                    isChecked = !isChecked
                }
            }
            R.id.rlHeart -> viewBinding.cbHeart.apply {
                isChecked = !isChecked
            }
            R.id.rlSleep -> viewBinding.cbSleep.apply {
                isChecked = !isChecked
            }
            R.id.rlWeightRecord -> viewBinding.cbWeightRecord.apply {
                isChecked = !isChecked
            }
            R.id.rlOxygen -> viewBinding.cbOxygen.apply {
                isChecked = !isChecked
            }
            R.id.rlPressure -> viewBinding.cbPressure.apply {
                isChecked = !isChecked
            }
            R.id.rlSettingMore -> viewBinding.cbSettingMore.apply {
                isChecked = !isChecked
            }
            R.id.rlECGRecording -> viewBinding.cbECGRecording.apply {
                isChecked = !isChecked
            }
            R.id.rlTemperature -> viewBinding.cbTemperature.apply {
                isChecked = !isChecked
            }
            R.id.rlBloodSugar -> viewBinding.cbBloodSugar.apply {
                isChecked = !isChecked
            }
            R.id.save -> saveConfig()
        }
    }

    private fun saveConfig() {
        // All ten boxes are counted, including any in rows that onFreeFitSupportFunctionSuccess
        // hid. For example, with three boxes ticked the toast shows and nothing is stored or
        // returned.
        val checkedCount = checkBoxList.count { checkBox ->
            checkBox.isChecked
        }
        if (checkedCount < 4) {
            showToast(R.string.less_must_select_four_topic)
            return
        }
        // Each topicId written here matches the mapping in initData, so reopening the screen with
        // this list ticks the same boxes.
        val topItemBeanList = ArrayList<TopItemBean>()
        checkBoxList.forEach {
            if (it.isChecked) {
                if (it == viewBinding.cbSport) {
                    // For example, IS_METRIC true stores the unit_km string; a stored false stores
                    // unit_mi.
                    if (IS_METRIC) {
                        topItemBeanList.add(
                            TopItemBean(
                                1,
                                resources.getString(R.string.record_sport),
                                R.mipmap.home_icon_sport,
                                "",
                                "",
                                getString(R.string.unit_km)
                            )
                        )
                    } else {
                        topItemBeanList.add(
                            TopItemBean(
                                1,
                                resources.getString(R.string.record_sport),
                                R.mipmap.home_icon_sport,
                                "",
                                "",
                                getString(R.string.unit_mi)
                            )
                        )
                    }
                } else if (it == viewBinding.cbHeart) {
                    // Heart, sleep, oxygen and pressure use fixed unit strings rather than string
                    // resources.
                    topItemBeanList.add(
                        TopItemBean(
                            2,
                            resources.getString(R.string.records_the_heart_rate),
                            R.mipmap.home_icon_heart, "", "", "bpm"
                        )
                    )
                } else if (it == viewBinding.cbSleep) {
                    topItemBeanList.add(
                        TopItemBean(
                            3,
                            resources.getString(R.string.records_the_sleep),
                            R.mipmap.home_icon_sleep,
                            "",
                            "",
                            "min"
                        )
                    )
                } else if (it == viewBinding.cbWeightRecord) {
                    // Same metric choice as sport: unit_kg when IS_METRIC is true, otherwise
                    // unit_lb.
                    if (IS_METRIC) {
                        topItemBeanList.add(
                            TopItemBean(
                                4,
                                resources.getString(R.string.weightRecord),
                                R.mipmap.home_icon_weight,
                                "",
                                "",
                                getString(R.string.unit_kg)
                            )
                        )
                    } else {
                        topItemBeanList.add(
                            TopItemBean(
                                4,
                                resources.getString(R.string.weightRecord),
                                R.mipmap.home_icon_weight,
                                "",
                                "",
                                getString(R.string.unit_lb)
                            )
                        )
                    }
                } else if (it == viewBinding.cbOxygen) {
                    topItemBeanList.add(
                        TopItemBean(
                            5,
                            resources.getString(R.string.bloodOxygenRecording),
                            R.mipmap.home_icon_oxygen,
                            "",
                            "",
                            "%"
                        )
                    )
                } else if (it == viewBinding.cbPressure) {
                    topItemBeanList.add(
                        TopItemBean(
                            6,
                            resources.getString(R.string.bloodPressureRecord),
                            R.mipmap.home_icon_pressure,
                            "",
                            "",
                            "mmHg"
                        )
                    )
                }else if(it == viewBinding.cbSettingMore) {
                    // More, ECG, temperature and blood sugar are saved with an empty unit.
                    topItemBeanList.add(
                        TopItemBean(
                            7,
                            resources.getString(R.string.setting_more),
                            R.mipmap.home_icon_setting,
                            "",
                            "",
                            ""
                        )
                    )
                }else if(it == viewBinding.cbECGRecording) {
                    topItemBeanList.add(
                        TopItemBean(
                            8,
                            resources.getString(R.string.ECGRecording),
                            R.mipmap.home_icon_ecg,
                            "",
                            "",
                            ""
                        )
                    )
                }else if(it == viewBinding.cbTemperature) {
                    topItemBeanList.add(
                        TopItemBean(9,
                            resources.getString(R.string.record_body_temperature),
                            R.mipmap.home_icon_temperature,"","","")
                    )
                }else if(it == viewBinding.cbBloodSugar) {
                    topItemBeanList.add(
                        TopItemBean(10,
                            resources.getString(R.string.record_blood_sugar),
                            R.mipmap.home_icon_blood_sugar,"","","")
                    )
                }
            }
        }
        // Clears every stored topic before inserting, so a box left unticked leaves no row behind.
        DBManager.mTopItemBeanManager.deleteAll()
        topItemBeanList.forEach {
            DBManager.mTopItemBeanManager.insertOrReplace(it)
        }
        val intent = Intent()
        // The list follows checkBoxList order, not the order of the incoming list. For example,
        // ticking blood sugar and sport returns sport first.
        intent.putParcelableArrayListExtra(TOPIC_LIST, topItemBeanList)
        // Returns 90 rather than RESULT_OK, so the caller must check for TOPIC_RESULT_CODE.
        this.setResult(TOPIC_RESULT_CODE,intent)
        finish()
    }

    /**
     * Hides or shows the outer topic rows. The weight and "more" rows are not touched, and no
     * box's checked state changes here.
     */
    override fun onFreeFitSupportFunctionSuccess(freeFitSupportFunction: FreeFitSupportFunction) {
        viewBinding.rlMulSportTopic.visibility =
            if (freeFitSupportFunction.supportMultiSport) View.VISIBLE else View.GONE
        viewBinding.rlHeartTopic.visibility =
            if (freeFitSupportFunction.supportHeartRate) View.VISIBLE else View.GONE
        viewBinding.rlSleepTopic.visibility =
            if (freeFitSupportFunction.supportSleep) View.VISIBLE else View.GONE
        viewBinding.rlOxygenTopic.visibility =
            if (freeFitSupportFunction.supportBloodOxygen) View.VISIBLE else View.GONE
        viewBinding.rlPressureTopic.visibility =
            if (freeFitSupportFunction.supportBloodPressure) View.VISIBLE else View.GONE
        viewBinding.rlECGTopic.visibility =
            if (freeFitSupportFunction.supportECG) View.VISIBLE else View.GONE
        viewBinding.rlTemperatureTopic.visibility =
            if (freeFitSupportFunction.supportTemperature) View.VISIBLE else View.GONE
        viewBinding.rlBloodSugarTopic.visibility =
            if (freeFitSupportFunction.supportBloodSugar) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing, so on failure every row keeps the visibility set by the layout.
     */
    override fun onFreeFitSupportFunctionFail(throwable: Throwable) {
    }
}
