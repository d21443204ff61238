/*
 * Lets the user edit step, sleep and weight goals, then pushes them to the band and the server.
 * initData reads the stored goals from Hawk, loads them into the SelectTargetFragment in
 * fragment_container, and asks the presenter for account info and user info. A successful account
 * reply replaces the step goal with the server's stepAims. On save, the goals are read back from
 * Hawk, copied into the band profile when one is loaded, and sent in a ModifyAccountRequest. The
 * screen closes on success; a failure whose text holds "401" clears login state and opens a login
 * screen.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetTargetBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.module.login.view.activity.LoginActivity
import com.valrenor.freefit.module.login.view.activity.LoginEmailCodeActivity
import com.valrenor.freefit.module.login.view.fragment.SelectTargetFragment
import com.valrenor.freefit.module.me.setting.presenter.SetTargetPresenter
import com.valrenor.freefit.module.me.setting.view.SetTargetView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.request.ModifyAccountRequest
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.valrenor.freefit.utils.LanguageUtil
import com.elvishew.xlog.XLog
import com.orhanobut.hawk.Hawk

class SetTargetActivity : BaseActivity<SetTargetView, SetTargetPresenter, ViewBinding>(),
    SetTargetView, View.OnClickListener {
    /**
     * lateinit: filled by getViewBinding, so initView and initData must run after it or the access
     * throws.
     */
    private lateinit var viewBinding: ActivitySetTargetBinding
    /**
     * Stays null until onUserInfoSuccess runs; onClick picks its request branch on this.
     */
    private var freeFitUserInfo: FreeFitUserInfo? = null
    private var setTargetFragment: Fragment? = null
    /**
     * 8000 matches the Hawk default used in initData and onClick, so an unsaved step goal reads
     * the same everywhere.
     */
    private var targetStep = 8000
    private var targetWeight = 0.0
    private var targetSleep = 0

    companion object {
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, SetTargetActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySetTargetBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SetTargetPresenter {
        return SetTargetPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.tvSave.setOnClickListener(this)
    }

    /**
     * 同步设置到手环
     */
    private fun syncDevice(freeFitUserInfo: FreeFitUserInfo) {
        // A missing or unknown MAC makes getDevice give null or a non-FreeFitDevice, and the
        // non-null cast then throws; the catch turns that into device == null.
        var device: FreeFitDevice? = null
        try {
            val mac = Hawk.get<String>("DEVICE")
            device =
                FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns after the toast without retrying; onClick still goes on to the server calls
        // after this.
        if (device == null) {
            showToast(R.string.device_not_connect)
            return
        }

        device.setUserInfo(freeFitUserInfo)

    }

    /**
     * When nothing was ever saved, the goals are 0 sleep, 8000 steps and 0.0 weight.
     */
    override fun initData() {
        targetSleep = Hawk.get("target_sleep", 0)
        targetStep = Hawk.get("target_step", 8000)
        targetWeight = Hawk.get("target_weight", 0.0)
        setSelect()
        // Both requests are started here; nothing in this class orders their replies.
        mPresenter!!.getAccountInfo()
        mPresenter!!.getUserInfo()
    }

    private fun setSelect() {
        // The fragment is looked up on each call; if the container holds another fragment type or
        // none, nothing is pushed.
        setTargetFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)

        if (setTargetFragment is SelectTargetFragment) {
            (setTargetFragment as SelectTargetFragment).setTargetList(
                targetStep,
                targetSleep,
                targetWeight
            )
        }
    }

    /**
     * Closing the screen returns the user to where newInstance was called from.
     */
    override fun onModifyAccountInfoSuccess(modifyAccountInfo: BaseResult<UserBaseInfo?>) {
        finish()
    }

    override fun onModifyAccountInfoFail(throwable: Throwable) {
        // The 401 case is found only by text in the exception's string, e.g. an HTTP 401 error
        // whose message holds "401". LanguageUtil.isInChina then picks which login screen opens.
        if (throwable.toString().contains("401")) {
            showToast("Login Expired")
            Hawk.put("HAS_TOKEN", false)
            Hawk.put("accessToken", "")
            Hawk.put("HAS_SYNC", false)
            Hawk.delete("USER_NICK_NAME")
            Hawk.delete("AVATAR")
            if (LanguageUtil.getInstance().isInChina) {
                LoginActivity.Companion.newInstance(this)
            } else {
                LoginEmailCodeActivity.Companion.newInstance(this)
            }
            finish()
        } else {
            showToast(throwable.toString())
        }
    }

    override fun onAccountInfoSuccess(userBaseInfoBaseResult: BaseResult<UserBaseInfo>) {
        val userBaseInfo = userBaseInfoBaseResult.resultData
        // Only a true resultStatus applies stepAims; the sleep and weight goals keep their Hawk
        // values, and setSelect refreshes the fragment with all three.
        if (userBaseInfoBaseResult.resultStatus) {
            targetStep = userBaseInfo.stepAims
            setSelect()
        }
    }

    override fun onAccountInfoFail(throwable: Throwable) {

    }

    /**
     * Kept for onClick; a save made before this arrives uses the fixed defaults branch.
     */
    override fun onUserInfoSuccess(userInfo: FreeFitUserInfo) {
        freeFitUserInfo = userInfo
    }

    override fun onUpdateUserInfoSuccess(b: Boolean) {
        XLog.e("onUpdateUserInfoSuccess")
    }

    override fun onUpdateUserInfoFail(throwable: Throwable) {
        XLog.e("onUpdateUserInfoFail")
    }

    override fun onUserInfoFail(throwable: Throwable) {}
    override fun onClick(v: View?) {
        // Casting to a nullable type lets an empty container give null, which skips
        // saveTargetList.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as SelectTargetFragment?
        fragment?.saveTargetList()

        // The goals are taken from Hawk, not from the fragment's fields, so what saveTargetList
        // stored is what gets sent.
        val target_sleep = Hawk.get("target_sleep", 0)
        val target_step = Hawk.get("target_step", 8000)
        val target_weight = Hawk.get("target_weight", 0.0)

        // Both default to an empty string when never stored.
        val avatar = Hawk.get("AVATAR", "")
        val signature = Hawk.get("signature", "")

        // 对接设备
        if (freeFitUserInfo != null) {
            // Set before both the device sync and the server update so both receive the new goals;
            // the profile editor sends the sleep and weight goals from this row.
            freeFitUserInfo!!.stepGoal = target_step
            freeFitUserInfo!!.sleepGoal = target_sleep
            freeFitUserInfo!!.weightGoal = target_weight
            syncDevice(freeFitUserInfo!!)
            mPresenter!!.updateUserInfo(freeFitUserInfo)

            // Fallbacks for missing profile fields: a null height gives 170f, which is sent as
            // 170.
            var height = 170f
            var weight = 60f
            var stepLength = 75f
            if (freeFitUserInfo!!.height != null) {
                height = freeFitUserInfo!!.height.toFloat()
            }
            if (freeFitUserInfo!!.weight != null) {
                weight = freeFitUserInfo!!.weight.toFloat()
            }
            if (freeFitUserInfo!!.stepWidth != null) {
                stepLength = freeFitUserInfo!!.stepWidth.toFloat()
            }
            val birthday = freeFitUserInfo!!.birthday

            // Only sex 0 maps to FEMALE; any other value is sent as MALE.
            val gender = if (freeFitUserInfo!!.sex == 0) "FEMALE" else "MALE"
            mPresenter!!.modifyTarget(
                ModifyAccountRequest(
                    birthday,
                    gender,
                    height.toInt(),
                    freeFitUserInfo!!.skinColor,
                    target_sleep,
                    target_step,
                    weight.toDouble(),
                    target_weight,
                    freeFitUserInfo!!.nickName,
                    avatar!!,
                    stepLength.toInt(),
                    signature
                )
            )
        } else {
            // Without a loaded profile, only the goals, avatar and signature are real values; the
            // band is not synced in this branch.
            mPresenter!!.modifyTarget(
                ModifyAccountRequest(
                    "2000-01-01",
                    "MALE",
                    170,
                    "",
                    target_sleep,
                    target_step,
                    60.0,
                    target_weight,
                    "",
                    avatar!!,
                    75,
                    signature
                )
            )
        }
    }
}
