/*
 * Shows a child FoundInfoFragment in a container once ChinaAdUtils reports it is initialized, and
 * offers a search button that opens HostBaseActivity with SearchMainFragment. The fragment
 * registers with the default EventBus in initView and unregisters in onDestroy. While registered,
 * the OnAdState and OnAddChinaAd events run addFragment again, so the child appears even if
 * initialization finishes after the view is built. Each onResume sets the search button's enabled
 * state from the same flag.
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
import com.valrenor.freefit.utils.ChinaAdUtils
import com.pelmebex.shortplay.ui.fragment.FoundInfoFragment
import com.pelmebex.shortplay.ui.fragment.SearchMainFragment
import com.pelmebex.shortplay.ui.fragment.base.HostBaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdChinaFragment : BaseFragment<MyQRCodeView, MyQRCodePresenter, ViewBinding>(),
    View.OnClickListener {

    /**
     * Set only in getViewBinding; the !! reads in initView and onResume rely on it having run
     * first.
     */
    private var viewBinding: FragmentAdChinaBinding? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        viewBinding = FragmentAdChinaBinding.inflate(inflater, container, false)
        return viewBinding!!
    }

    override fun requestData() {}

    override fun createPresenter(): MyQRCodePresenter {
        return MyQRCodePresenter()
    }

    override fun onResume() {
        super.onResume()
        // This is read again on every resume, so the button becomes usable once initialization
        // finishes while the screen is in the background.
        viewBinding!!.adSearchIv.isEnabled = ChinaAdUtils.isInitialized
    }

    override fun initView(view: View) {
        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        viewBinding!!.adSearchIv.setOnClickListener(this)
        addFragment()
    }

    private fun addFragment() {
        println(
            "trace" + "-----------" + "AdChinaFragment"
                    + "-----" + ChinaAdUtils.isInitialized
        )
        // When the flag is false nothing is added; the event handlers below call this again later.
        if (ChinaAdUtils.isInitialized) {
            val args = Bundle()
            args.putBoolean("params1", false)
            args.putBoolean("shortBack", false)
            args.putBoolean("shortSearch", false)
            val fragment: FoundInfoFragment = FoundInfoFragment()
            fragment.arguments = args
            // Using replace rather than add means repeated calls swap in a new child instead of
            // stacking several in the container.
            childFragmentManager.beginTransaction().replace(
                R.id.child_fragment_container, fragment
            ).commit()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The search screen's class goes to HostBaseActivity as an extra under PARAM_CLASS.
            R.id.ad_search_iv -> startActivity(
                Intent(
                    requireContext(), HostBaseActivity::class.java
                ).putExtra(HostBaseActivity.PARAM_CLASS, SearchMainFragment::class.java)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        // Events can arrive when no activity is attached or it is finishing; skipping them avoids
        // committing a child transaction then.
        if (activity == null) {
            return
        }
        if (requireActivity().isFinishing) return
        // Only OnAdState events with isShowAd true add the child, while OnAddChinaAd below adds it
        // on every event.
        if (isAdded && adState.isShowAd) {
            addFragment()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddChinaAd(state: EventManager.OnAddChinaAd) {
        if (activity == null) {
            return
        }
        if (requireActivity().isFinishing) return
        if (isAdded) {
            addFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
