/*
 * Shows a paged list of the user's watch-face orders, with pull-to-refresh and load-more. initData
 * requests page 1. Refresh resets pageNo to 1, and load-more raises it by one. The success and
 * fail callbacks then close the indicators and either replace or extend the shared watchFaceOrders
 * list that the adapter displays. A failed later page moves pageNo back. The totalNum value from
 * each successful response decides whether load-more stays enabled. Tapping a row opens either the
 * order details screen or the watch-face details screen.
 */
package com.valrenor.freefit.module.me.watchFace

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityWatchFaceOrderBinding
import com.valrenor.freefit.module.me.watchFace.adapter.WatchFaceOrdersAdapter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceOrderPresenter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceOrderView
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceOrderViewModel
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceViewModel
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.WatchFaceOrders

class WatchFaceOrderActivity : BaseActivity<WatchFaceOrderView, WatchFaceOrderPresenter, ViewBinding>(),
    WatchFaceOrderView, BaseQuickAdapter.OnItemClickListener
{
    companion object
    {
        @JvmStatic
        fun newInstance(activity : Activity)
        {
            activity.startActivity(Intent(activity, WatchFaceOrderActivity::class.java))
        }
    }

    // Order count reported by the last successful response; it is compared with the rows loaded so
    // far to tell whether more pages exist.
    private var totalNum = 0

    // Passed unchanged as the filter on every request; nothing here changes it, so it stays 0.
    private var tradeState = 0

    // Rows handed to the adapter; the page-1 response clears them, and each later page appends to
    // them.
    private var watchFaceOrders : MutableList<WatchFaceOrderViewModel> = ArrayList()

    private var watchFaceOrdersAdapter : WatchFaceOrdersAdapter? = null

    // 1-based page of the latest request; moved back after a failed later page, so the next
    // load-more asks for the same page again.
    private var pageNo = 1

    private var pageSize = 30

    private lateinit var viewBinding : ActivityWatchFaceOrderBinding

    // viewBinding is lateinit, so every other method that touches views depends on this having run
    // first.
    override fun getViewBinding(): ViewBinding
    {
        viewBinding = ActivityWatchFaceOrderBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): WatchFaceOrderPresenter
    {
        return WatchFaceOrderPresenter()
    }

    override fun initView()
    {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        // The first call builds the layout manager and adapter, because watchFaceOrdersAdapter is
        // still null here.
        this.updateAdapter()
    }

    override fun initData()
    {
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setOnRefreshListener{

                refreshLayout ->
            showLoading(getString(R.string.loading), true)
            pageNo = 1
            mPresenter.getWatchFaceOrders(pageNo, pageSize, tradeState)
            // The delayed finish is only a fallback; finishRefreshOrLoadMore closes the indicator
            // sooner once a response arrives.
            refreshLayout.finishRefresh(6000)
        }

        // Load-more starts off; the first successful response turns it on only when totalNum
        // exceeds the rows loaded.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnLoadMoreListener{
                refreshLayout ->
            if(totalNum > watchFaceOrders.size)
            {
                // Example: with totalNum 75 and 30 rows, pageNo goes to 2, then 3 at 60 rows. At
                // 75 rows the else branch disables load-more.
                pageNo++
                showLoading(getString(R.string.loading), true)
                mPresenter.getWatchFaceOrders(pageNo, pageSize, tradeState)
                viewBinding.refreshLayout.setEnableLoadMore(true)
                refreshLayout.finishLoadMore(6000)
            }
            else
            {
                viewBinding.refreshLayout.setEnableLoadMore(false)
                refreshLayout.finishLoadMore()
            }
        }
        // Initial request for page 1.
        mPresenter.getWatchFaceOrders(pageNo, pageSize, tradeState)
    }

    // Creates the vertical list and adapter once; any later call only notifies the adapter that
    // its rows changed.
    private fun updateAdapter()
    {
        if (watchFaceOrdersAdapter == null)
        {
            val layoutManager = LinearLayoutManager(this)
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
            viewBinding.recyclerView.layoutManager = layoutManager
            watchFaceOrdersAdapter = WatchFaceOrdersAdapter(this, watchFaceOrders)
            viewBinding.recyclerView.adapter = watchFaceOrdersAdapter
            watchFaceOrdersAdapter?.setOnItemClickListener(this)
        }
        else
        {
            watchFaceOrdersAdapter?.notifyDataSetChanged()
        }
    }

    override fun onGetWatchFaceOrdersSuccess(result: BaseResult<WatchFaceOrders>)
    {
        // Indicators are closed first, even when resultStatus reports failure.
        finishRefreshOrLoadMore()
        if(result.resultStatus)
        {
            // only the first page replaces the list; later pages are appended
            if (pageNo == 1)
                watchFaceOrders.clear()
            for (watchFaceOrder in result.resultData.orderList.toMutableList())
                watchFaceOrders.add(WatchFaceOrderViewModel(watchFaceOrder))
            updateAdapter()

            // Checked after appending. Example: totalNum 45 with 30 rows keeps load-more on; page
            // 2 adds 15 rows to reach 45, which disables it.
            totalNum = result.resultData.num
            if (totalNum <= watchFaceOrders.size)
                viewBinding.refreshLayout.setEnableLoadMore(false)
            else
                viewBinding.refreshLayout.setEnableLoadMore(true)
        }
        else if (pageNo > 1)
            // A refused later page undoes the increment made by load-more, so the page is retried.
            pageNo--
    }

    override fun onGetWatchFaceOrdersFail(throwable: Throwable)
    {
        finishRefreshOrLoadMore()
        if (pageNo > 1)
            pageNo--
        showToast(throwable.message)
    }

    // Shared by both callbacks: it hides the loading dialog and ends whichever of refresh or
    // load-more is still running.
    private fun finishRefreshOrLoadMore()
    {
        hideLoading()
        if (viewBinding.refreshLayout.isRefreshing)
            viewBinding.refreshLayout.finishRefresh()
        if (viewBinding.refreshLayout.isLoading)
            viewBinding.refreshLayout.finishLoadMore()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)
    {
        // A click reported for the details text view opens the order details; any other click
        // opens the watch-face page for that order's commodity.
        if (view != null && view.id == R.id.item_watch_face_orders_view_details_tv)
        {
            WatchFaceOrderDetailsActivity.newInstance(this, watchFaceOrders.get(position))
        }
        else
        {
            val watchFace = watchFaceOrders[position]
            // isNeedPay is always set to true, and buyFlag is true only when the order's
            // tradeState equals 1.
            val viewModel = WatchFaceViewModel()
                .apply {
                    id = watchFace.commodityId
                    name = watchFace.commodityName
                    isNeedPay = true
                    price = watchFace.price
                    buyFlag = watchFace.tradeState == 1
                }
            WatchFaceDetailsActivity.newInstance(this@WatchFaceOrderActivity, viewModel)
        }

    }
}
