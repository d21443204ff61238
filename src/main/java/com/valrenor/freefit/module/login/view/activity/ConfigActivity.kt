/*
 * Runs a five-page onboarding pager and gathers the user's profile choices into one account
 * update. Public setters store skin color, birthday, weight, height and gender in fields. Next on
 * the last page saves the goals in SelectTargetFragment. It then reads the goals and profile text
 * back from Hawk and passes a ModifyAccountRequest to ConfigPresenter. On success the user goes on
 * to SetPassActivity, and on failure to MainActivity.
 */
package com.valrenor.freefit.module.login.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.valrenor.freefit.MainActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.ViewPagerAdapter
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityConfigBinding
import com.valrenor.freefit.module.login.SkinEnum
import com.valrenor.freefit.module.login.presenter.ConfigPresenter
import com.valrenor.freefit.module.login.view.ConfigView
import com.valrenor.freefit.module.login.view.fragment.SelectDeviceFragment
import com.valrenor.freefit.module.login.view.fragment.SelectSexAgeFragment
import com.valrenor.freefit.module.login.view.fragment.SelectSkinFragment
import com.valrenor.freefit.module.login.view.fragment.SelectTargetFragment
import com.valrenor.freefit.module.login.view.fragment.SelectWeightFragment
import com.valrenor.freefit.module.me.user.SetPassActivity
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.request.ModifyAccountRequest
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.orhanobut.hawk.Hawk

/**
 * 引导页配置
 */
class ConfigActivity : BaseActivity<ConfigView, ConfigPresenter, ViewBinding>(),
    ViewPager.OnPageChangeListener, ConfigView, View.OnClickListener {
    private val fragments: MutableList<Fragment> = ArrayList()
    private var viewPagerAdapter: ViewPagerAdapter? = null
    private var viewBinding: ActivityConfigBinding? = null
    /**
     * Defaults to white, the same value setSkin uses for index 1 and for unknown indexes, so a
     * color is sent even if none is picked.
     */
    private var skinColor = SkinEnum.SKIN_WHITE.color
    private var dateBirth: String? = null
    /**
     * weight and height stay 0, and dateBirth and gender stay null, until their setters run.
     * toNextConfig sends whatever they hold at that point.
     */
    private var weight = 0.0
    private var height = 0
    private var gender: String? = null
    private var targetWeight = 0.0
    private var targetSleepTime = 0
    override fun getViewBinding(): ViewBinding {

        // The binding is kept in a field because the other methods reach views through it with !!,
        // so they must not run before this.
        viewBinding = ActivityConfigBinding.inflate(layoutInflater)
        return viewBinding!!
    }

    override fun createPresenter(): ConfigPresenter {
        return ConfigPresenter()
    }

    override fun initView() {
        initFragments()
        viewBinding!!.tvSkip.setOnClickListener(this)
        viewBinding!!.tvNext.setOnClickListener(this)
    }

    override fun initData() {
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        viewBinding!!.viewPager.adapter = viewPagerAdapter
        viewBinding!!.viewPager.currentItem = 0
        viewBinding!!.viewPager.addOnPageChangeListener(this)
    }

    /**
     * List order sets the page indexes. toNextConfig submits only when the last page is a
     * SelectTargetFragment, so that fragment must stay last.
     */
    private fun initFragments() {
        fragments.add(SelectSkinFragment())
        fragments.add(SelectSexAgeFragment())
        fragments.add(SelectWeightFragment())
        fragments.add(SelectDeviceFragment())
        fragments.add(SelectTargetFragment())
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tvSkip) { //跳过
            skip()
        } else if (id == R.id.tvNext) { //下一步
            toNextConfig()
        }
    }

    /**
     * 跳过
     */
    private fun skip() {
        // Skip moves one page forward without reading the current page, and on the last page it
        // does nothing. Submission happens only through Next.
        val current = viewBinding!!.viewPager.currentItem
        if (current != fragments.size - 1) {
            viewBinding!!.viewPager.currentItem = current + 1
        }
    }

    /**
     * 下一步
     */
    private fun toNextConfig() {
        val currentItem: Int = viewBinding!!.viewPager.currentItem
        val currentFragment: Fragment = fragments[currentItem]
        // With five fragments the last index is 4. Next from pages 0 to 3 only advances, while
        // from page 4 it builds and sends the request.
        if (currentItem != fragments.size - 1) {
            viewBinding!!.viewPager.currentItem = currentItem + 1
        } else { //跳转到最后一页了
            if (currentFragment is SelectTargetFragment) {  //保存目标
                // This is called before the Hawk reads below, because the goal values are taken
                // from Hawk and not from the fragment.
                currentFragment.saveTargetList()
                // When a key is absent the defaults are 8000 steps, 0 sleep, 0.0 weight, and empty
                // strings for name, avatar and signature.
                val targetStep = Hawk.get("target_step", 8000)
                val targetSleep = Hawk.get("target_sleep", 0)
                val targetWeight = Hawk.get("target_weight", 0.0)
                val userName = Hawk.get("USER_NICK_NAME", "")
                val userHead = Hawk.get("AVATAR", "")
                val signature = Hawk.get("signature", "")

                // sleepAims multiplies the stored sleep target by 60, so a stored 8 is sent as
                // 480. strideWidth is always sent as null.
                val modifyAccountRequest = ModifyAccountRequest(
                    dateBirth,
                    gender = gender,
                    height = height,
                    skinColor = skinColor,
                    sleepAims = targetSleep * 60,
                    stepAims = targetStep,
                    weight = weight,
                    weightAims = targetWeight,
                    nickname = userName,
                    avatar = userHead,
                    strideWidth = null,
                    signature = signature
                )
                // The outcome comes back through onModifyAccountInfoSuccess or
                // onModifyAccountInfoFail.
                mPresenter!!.modifyAccountInfo(modifyAccountRequest)
            }
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // Only reaching the last page changes the Next label, and paging back does not restore it.
        if (position == fragments.size - 1) {
            viewBinding!!.tvNext.setText(R.string.complete_config)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * 选择的皮肤颜色
     */
    fun setSkin(buttonIndex: Int) {
        // Indexes are 1-based, with 1 to 6 mapping to the enum entries in declaration order. Any
        // other value, including 0, falls back to white.
        when (buttonIndex) {
            1 -> skinColor = SkinEnum.SKIN_WHITE.color
            2 -> skinColor = SkinEnum.SKIN_LIGHT_YELLOW.color
            3 -> skinColor = SkinEnum.SKIN_YELLOW.color
            4 -> skinColor = SkinEnum.SKIN_LIGHT_BROWN.color
            5 -> skinColor = SkinEnum.SKIN_BROWN.color
            6 -> skinColor = SkinEnum.SKIN_DEEP_BROWN.color
            else -> skinColor = SkinEnum.SKIN_WHITE.color
        }
    }

    /**
     * 出生日期
     */
    fun setBirthday(mDate: String?) {
        dateBirth = mDate
    }

    /**
     * 选择体重
     */
    fun setWeight(weight: Double) {
        this.weight = weight
    }

    /**
     * 选择身高
     */
    fun setHeight(height: Int) {
        this.height = height
    }

    override fun onModifyAccountInfoSuccess(modifyAccountInfo: BaseResult<UserBaseInfo>) {
        // Both outcomes leave onboarding. Success goes to SetPassActivity, and a failed update
        // still opens MainActivity with argument 0.
        SetPassActivity.newInstance(this)
    }

    override fun onModifyAccountInfoFail(throwable: Throwable) {
        MainActivity.newInstance(this, 0)
    }

    /**
     * 选择性别
     */
    fun setGender(gender: String?) {
        this.gender = gender
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, ConfigActivity::class.java))
        }
    }
}
