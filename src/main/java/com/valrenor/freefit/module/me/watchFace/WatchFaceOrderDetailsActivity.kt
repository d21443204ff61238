/*
 * Displays the fields of one watch-face order. newInstance passes the order through a
 * companion-level lateinit, not through the Intent. initData therefore finishes at once when no
 * order has been set in this process. Pay time falls back to the creation time. Pay-type codes map
 * to string resources, with unknown codes falling back to one label. A trade state of 0 shows the
 * continue-pay button in place of the pay-type row.
 */
package com.valrenor.freefit.module.me.watchFace

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityWatchFaceOrderDetailsBinding
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceOrderDetailsPresenter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceOrderDetailsView
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceOrderViewModel

class WatchFaceOrderDetailsActivity : BaseActivity<WatchFaceOrderDetailsView, WatchFaceOrderDetailsPresenter, ViewBinding>(), WatchFaceOrderDetailsView
{
    companion object
    {
        // Held in the companion, so it is shared by every instance; each newInstance call
        // overwrites it, and the last order passed is the one shown.
        private lateinit var watchFaceOrder : WatchFaceOrderViewModel

        // Reading a lateinit before it is set throws, so initData checks this first.
        private fun hasOrder() : Boolean = ::watchFaceOrder.isInitialized

        @JvmStatic
        fun newInstance(activity : Activity, watchFaceOrder : WatchFaceOrderViewModel)
        {
            // Must be set before startActivity so the new activity's initData can read it.
            WatchFaceOrderDetailsActivity.watchFaceOrder = watchFaceOrder
            activity.startActivity(Intent(activity, WatchFaceOrderDetailsActivity::class.java))
        }
    }

    private lateinit var viewBinding : ActivityWatchFaceOrderDetailsBinding

    // Maps payType codes 1 to 4 to label resources; the anonymous subclass's init block fills it
    // when the activity is constructed.
    private val payTypeMap = object : HashMap<Int, Int>()
    {
        init
        {
            put(1, R.string.we_chat)
            put(2, R.string.qr_code_alipay)
            put(3, R.string.watch_face_order_detail_pay_type_apple)
            put(4, R.string.watch_face_order_detail_pay_type_google)
        }
    }

    override fun getViewBinding(): ViewBinding
    {
        viewBinding = ActivityWatchFaceOrderDetailsBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): WatchFaceOrderDetailsPresenter
    {
        return WatchFaceOrderDetailsPresenter()
    }

    override fun initView()
    {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData()
    {
        if (!hasOrder())
        {
            finish()
            return
        }
        val completeTitle = getString(R.string.item_watch_face_order_complete_title)
        val incompleteTitle = getString(R.string.item_watch_face_order_incomplete_title)
        viewBinding.watchFaceOrderDetailNameValueTv.text = watchFaceOrder.commodityName
        viewBinding.watchFaceOrderDetailPriceValueTv.text = watchFaceOrder.price
        viewBinding.watchFaceOrderDetailOutTradeNoValueTv.text = watchFaceOrder.outTradeNo

        // An empty successTime shows createTime instead.
        var payTime = watchFaceOrder.successTime
        if (payTime.isEmpty())
            payTime = watchFaceOrder.createTime
        viewBinding.watchFaceOrderDetailPayTimeValueTv.text = payTime

        // Any code outside 1 to 4, such as 0 or 5, shows code 4's label; the !! holds because key
        // 4 is always put.
        val payType = payTypeMap[watchFaceOrder.payType]
        if (payType != null)
            viewBinding.watchFaceOrderDetailPayTypeValueTv.text = getString(payType)
        else
            viewBinding.watchFaceOrderDetailPayTypeValueTv.text = getString(payTypeMap[4]!!)

        // State 0 shows the continue-pay button, hides the pay-type row and uses the incomplete
        // title; every other value uses the complete title.
        if (watchFaceOrder.tradeState == 0)
        {
            viewBinding.watchFaceOrderDetailContinuePayTv.visibility = View.VISIBLE
            viewBinding.watchFaceOrderDetailPayTypeRl.visibility = View.GONE
            viewBinding.watchFaceOrderDetailTradeStateValueTv.text = incompleteTitle

            viewBinding.watchFaceOrderDetailContinuePayTv.setOnClickListener {continuePay()}
        }
        else
        {
            viewBinding.watchFaceOrderDetailContinuePayTv.visibility = View.GONE
            viewBinding.watchFaceOrderDetailTradeStateValueTv.text = completeTitle
        }
    }

    private fun continuePay()
    {

    }
}
