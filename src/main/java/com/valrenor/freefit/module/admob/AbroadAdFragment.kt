/*
 * Shows four promotional tiles and opens the web page tied to the tapped tile in
 * WebViewUtilActivity. The binding created in getViewBinding is kept in a lateinit field, and
 * initView reads it to make this fragment the one click listener for all four tiles, so
 * getViewBinding must run first. The presenter type is shared with the QR-code screen, and
 * requestData does nothing here.
 */
package com.valrenor.freefit.module.admob

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentAdBinding
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.module.me.view.presenter.MyQRCodePresenter
import com.valrenor.freefit.module.me.view.presenter.MyQRCodeView

class AbroadAdFragment : BaseFragment<MyQRCodeView, MyQRCodePresenter, ViewBinding>(), View.OnClickListener {
    private lateinit var viewBinding: FragmentAdBinding

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        viewBinding = FragmentAdBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter() = MyQRCodePresenter()

    override fun requestData() {
    }

    override fun initView(view: View) {
        viewBinding.adOneRl.setOnClickListener(this)
        viewBinding.adTwoRl.setOnClickListener(this)
        viewBinding.adThreeRl.setOnClickListener(this)
        viewBinding.adFourRl.setOnClickListener(this)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // Maps the tapped view's id to a page. Any other id, or a null view, yields null and
        // nothing opens.
        val what=when (v?.id){
            R.id.ad_one_rl->"https://games.portal.example"
            R.id.ad_two_rl->"https://tarot.portal.example"
            R.id.ad_three_rl->"https://star.portal.example"
            R.id.ad_four_rl->"https://news.portal.example"
            else -> null
        }

        what?.let {
            WebViewUtilActivity.newInstance(requireActivity(),it,"")
        }
    }
}
