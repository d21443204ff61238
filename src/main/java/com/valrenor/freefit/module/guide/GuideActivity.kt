/*
 * Shows a three-page onboarding pager, each page with two images and two texts, above a strip of
 * custom tab views kept in step with it. A button revealed on the last page records the guide as
 * seen and opens the main screen or a login screen. getViewBinding creates the binding that
 * initView uses for every view, so it must run first.
 */
package com.valrenor.freefit.module.guide

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.valrenor.freefit.MainActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityGuideBinding
import com.valrenor.freefit.module.login.view.activity.LoginActivity
import com.valrenor.freefit.module.login.view.activity.LoginEmailCodeActivity
import com.valrenor.freefit.utils.AppPrefsUtils
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.widget.ViewPager2Helper
import com.orhanobut.hawk.Hawk
import com.tencent.mmkv.MMKV
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.jetbrains.anko.startActivity

class GuideActivity : BaseActivity<GuideView, GuidePresenter, ViewBinding>() {
    /**
     * Assigned in getViewBinding; touching it before that runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityGuideBinding: ActivityGuideBinding

    /**
     * Held in a field so the exact instance registered with vpView stays reachable.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Its size sets the page count for both the pager adapter and the tab navigator. imagesBottom,
     * desGuide and desGuideBottom are indexed by the same position, so they must be at least as
     * long.
     */
    private var images: MutableList<Int> =
        mutableListOf(R.mipmap.pic_1, R.mipmap.pic_2, R.mipmap.pic_3)

    private var imagesBottom: MutableList<Int> =
            mutableListOf(R.mipmap.pic_bottom_1, R.mipmap.pic_bottom_2, R.mipmap.pic_bottom_3)

    override fun getViewBinding(): ViewBinding {
        activityGuideBinding = ActivityGuideBinding.inflate(layoutInflater)
        return activityGuideBinding
    }

    override fun createPresenter(): GuidePresenter = GuidePresenter()

    /**
     * Filled in initView rather than here, because getString needs the activity's resources, which
     * are not available while the object is being constructed.
     */
    private var desGuide: List<String> = ArrayList()
    private var desGuideBottom: List<String> = ArrayList()

    override fun initView() {
        desGuide = mutableListOf(getString(R.string.guideDes_1), getString(R.string.guideDes_2), getString(R.string.guideDes_3))
        desGuideBottom = mutableListOf(getString(R.string.guideDes_bottom_1), getString(R.string.guideDes_bottom_2), getString(R.string.guideDes_bottom_3))
        activityGuideBinding.vpView.setAdapter(object : RecyclerView.Adapter<ViewHolder?>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(layoutInflater.inflate(R.layout.item_guide, parent, false))
            }

            override fun getItemCount(): Int {
                return images.size
            }

            // Worked case: position 1 shows pic_2, pic_bottom_2, guideDes_2 and guideDes_bottom_2,
            // all taken from index 1.
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.mIvShow.setImageResource(images[position])
                holder.mIvShowBottom.setImageResource(imagesBottom[position])
                holder.tvDes.text = desGuide[position]
                holder.tvDesTitle.text = desGuideBottom[position]
            }
        })

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Index 2 is the last of the three pages, so the button appears only there, and
                // this number must change if pages are added or removed. INVISIBLE keeps the
                // button's space, so the layout does not shift while swiping.
                if (position == 2) {
                    activityGuideBinding.tvTiyan.setVisibility(View.VISIBLE)
                } else {
                    activityGuideBinding.tvTiyan.setVisibility(View.INVISIBLE)
                }
            }
        }
        activityGuideBinding.vpView.registerOnPageChangeCallback(pageChangeCallback!!)

        val navigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return images.size
            }

            // Each tab inflates its own pager_title_gud. vView1 is visible while the tab is
            // unselected and vView2 while it is selected, and this is the only selection cue
            // because getIndicator returns null.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = CommonPagerTitleView(context)
                val inflate = layoutInflater.inflate(R.layout.pager_title_gud, null)
                val vView1 = inflate.findViewById<View>(R.id.vView1)
                val vView2 = inflate.findViewById<View>(R.id.vView2)
                clipPagerTitleView.setContentView(inflate)
                clipPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        vView1.visibility = View.GONE
                        vView2.visibility = View.VISIBLE
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        vView1.visibility = View.VISIBLE
                        vView2.visibility = View.GONE
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                })
                // Passing false jumps straight to the page without a smooth scroll.
                clipPagerTitleView.setOnClickListener { activityGuideBinding.vpView.setCurrentItem(index, false) }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }

        activityGuideBinding.magicView.setNavigator(navigator)
        ViewPager2Helper.bind(activityGuideBinding.magicView, activityGuideBinding.vpView)

        // Marks the guide as seen under "fitstdlogin" in both AppPrefsUtils and MMKV, so readers
        // of either store agree. It then opens MainActivity when Hawk holds HAS_TOKEN true.
        // Otherwise it opens LoginActivity if judgeIsChina is true and LoginEmailCodeActivity if
        // not.
        activityGuideBinding.tvTiyan.setOnClickListener {
            AppPrefsUtils.putBoolean("fitstdlogin", true)
            MMKV.defaultMMKV().putBoolean("fitstdlogin", true)
            if (Hawk.get("HAS_TOKEN", false)) {
                startActivity<MainActivity>()
            } else {
                if (judgeIsChina()) {
                    startActivity<LoginActivity>()
                } else {
                    startActivity<LoginEmailCodeActivity>()
                }
            }
            // Finishing destroys the guide, so Back from the next screen does not return here.
            finish()
        }
    }

    //是否在中国登录
    private fun judgeIsChina(): Boolean {
        return LanguageUtil.getInstance().isInChina()
    }

    override fun initData() {

    }

    /**
     * Looks up the four views once per inflated item, so onBindViewHolder only sets content.
     * Because the properties are non-null, a missing ID in item_guide fails as soon as the holder
     * is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mIvShow: ImageView

        var mIvShowBottom: ImageView

        var tvDes: TextView

        var tvDesTitle: TextView

        init {
            mIvShow = itemView.findViewById(R.id.ivImage)
            mIvShowBottom = itemView.findViewById(R.id.ivImageBottom)
            tvDes = itemView.findViewById(R.id.tvDes)
            tvDesTitle = itemView.findViewById(R.id.tvDesTitle)
        }
    }
}
