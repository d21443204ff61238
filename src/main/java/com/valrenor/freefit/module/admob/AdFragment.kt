/*
 * Shows four tappable tiles, each tied to a fixed web address. initView makes this fragment the
 * click listener for all four. onClick picks the address by view id and opens it through
 * AgreementActivity.newInstance with an empty second string.
 */
package com.valrenor.freefit.module.admob

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentAdBinding
import com.valrenor.freefit.module.me.user.AgreementActivity
import com.valrenor.freefit.module.me.view.presenter.MyQRCodePresenter
import com.valrenor.freefit.module.me.view.presenter.MyQRCodeView

class AdFragment : BaseFragment<MyQRCodeView, MyQRCodePresenter, ViewBinding>(),
    View.OnClickListener {

    private var viewBinding: FragmentAdBinding? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        viewBinding = FragmentAdBinding.inflate(inflater, container, false)
        return viewBinding!!
    }

    override fun requestData() {}

    override fun createPresenter(): MyQRCodePresenter {
        return MyQRCodePresenter()
    }

    override fun initView(view: View) {
        // All four tiles share this one listener, so onClick must tell them apart by id.
        viewBinding!!.adOneRl.setOnClickListener(this)
        viewBinding!!.adTwoRl.setOnClickListener(this)
        viewBinding!!.adThreeRl.setOnClickListener(this)
        viewBinding!!.adFourRl.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onClick(v: View?) {
        // This stays null for any id not listed below, so such a click opens nothing.
        var url: String? = null
        when (v?.id) {
            R.id.ad_one_rl -> {
                url = "https://games.h5daily.com"
            }

            R.id.ad_two_rl -> {
                url = "https://tarot.h5daily.com"
            }

            R.id.ad_three_rl -> {
                url = "https://star.h5daily.com"
            }

            R.id.ad_four_rl -> {
                url = "https://news.h5daily.com"
            }
        }

        if (url != null) {
            AgreementActivity.newInstance(requireActivity(), url, "")
        }
    }
}
