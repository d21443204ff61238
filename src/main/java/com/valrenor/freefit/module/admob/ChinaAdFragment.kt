/*
 * Hosts a FoundInfoFragment child when ChinaAdUtils reports it is initialized, and otherwise asks
 * ChinaAdUtils to initialize. addFragment places the child and runs from initView, from each
 * pull-to-refresh, and from two EventBus events received on the main thread; because it replaces
 * the container's content, repeated calls leave a single child. EventBus registration starts in
 * initView and lasts until onDestroy. The search icon opens SearchMainFragment inside
 * HostBaseActivity and is enabled on resume only once initialization has finished.
 */
package com.valrenor.freefit.module.admob

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentAdChinaBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.MyQRCodePresenter
import com.valrenor.freefit.module.me.view.presenter.MyQRCodeView
import com.pelmebex.shortplay.ui.fragment.FoundInfoFragment
import com.pelmebex.shortplay.ui.fragment.SearchMainFragment
import com.pelmebex.shortplay.ui.fragment.base.HostBaseActivity
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChinaAdFragment : BaseFragment<MyQRCodeView, MyQRCodePresenter, ViewBinding>(), View.OnClickListener {
    private lateinit var viewBinding: FragmentAdChinaBinding

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentAdChinaBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter() = MyQRCodePresenter()

    override fun requestData() {

    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so the icon always follows the current initialization state.
        viewBinding.adSearchIv.isEnabled = ChinaAdUtils.isInitialized
    }


    override fun initView(view: View) {
        // Paired with the unregister in onDestroy; a view recreated before then finds it still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewBinding.adSearchIv.setOnClickListener(this)

        // Each pull rebuilds the child. Load-more is switched off, so only pull-down triggers this
        // refresh logic.
        viewBinding.refreshLayout.setOnRefreshListener {
            addFragment()
            viewBinding.refreshLayout.finishRefresh(2000)
        }
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setEnableLoadMore(false)

        addFragment()
    }


    /**
     * 添加其他fragment
     */
    private fun addFragment() {
        println("tag-----------AdChinaFragment-----${ChinaAdUtils.isInitialized}")
        // Example: with isInitialized false, the existing child stays and only init is called;
        // once it is true, the next call swaps in a new FoundInfoFragment with all three flags set
        // to false.
        if (ChinaAdUtils.isInitialized) {
            val bundle = Bundle()
            bundle.putBoolean("params1", false)
            bundle.putBoolean("shortBack", false)
            bundle.putBoolean("shortSearch", false)
            val fragment = FoundInfoFragment()
            fragment.setArguments(bundle)
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                R.id.child_fragment_container, fragment
            )
            // A plain commit after the state has been saved throws IllegalStateException, so that
            // case falls back to commitAllowingStateLoss.
            if (!childFragmentManager.isStateSaved) {
                fragmentTransaction.commit()
            } else {
                fragmentTransaction.commitAllowingStateLoss()
            }
        } else {
            ChinaAdUtils.init()
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ad_search_iv -> {
                startActivity(
                    Intent(
                        requireContext(), HostBaseActivity::class.java
                    ).putExtra(
                        HostBaseActivity.PARAM_CLASS, SearchMainFragment::class.java as Serializable
                    )
                )
            }
        }
    }


    /**
     * 得到新的广告状态
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        // activity is checked first so requireActivity cannot throw; events that arrive for a
        // detached or finishing screen are ignored.
        if (activity == null || requireActivity().isFinishing || !isAdded) {
            return
        }
        // Only a positive ad state rebuilds the child; a false one leaves the screen unchanged.
        if (adState.isShowAd) {
            addFragment()
        }
    }

    /**
     * 添加短剧
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddChinaAd(state:EventManager.OnAddChinaAd){
        if (activity == null || requireActivity().isFinishing || !isAdded) {
            return
        }
        addFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends event delivery to this instance; the isRegistered check in initView keeps
        // registration from happening twice before this point.
        EventBus.getDefault().unregister(this)
    }
}
