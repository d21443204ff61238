/*
 * Lists the user's favorite stocks from StockPresenter in pages of 30, with pull-to-refresh and
 * load-more. pageNo is the page last requested: a refresh resets it to 1 and clears the list,
 * load-more raises it only while the server's total exceeds the rows held, and a failed load-more
 * steps it back. onGetDataSuccess and onGetDataFail read pageNo to decide whether to close the
 * refresh spinner or the load-more spinner. An adapter callback removes a stock from favorites, a
 * tap on a row closes any expanded rows, and the search icon opens SearchStockActivity.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetStockBinding
import com.valrenor.freefit.module.me.setting.adapter.StockAdapter
import com.valrenor.freefit.module.me.setting.presenter.StockPresenter
import com.valrenor.freefit.module.me.setting.view.StockView
import com.valrenor.freefit.module.me.syncphone.PinnedHeaderDecoration
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.StockList

class StockActivity : BaseActivity<StockView, StockPresenter, ViewBinding>(), StockView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener{

    /**
     * Set in getViewBinding, which has to run before initView and initData use it.
     */
    private lateinit var viewBinding: ActivitySetStockBinding
    private var pageNo: Int = 1
    private var pageSize: Int = 30
    /**
     * Shared with StockAdapter and edited in place, so notifyDataSetChanged is enough to show each
     * change.
     */
    private var datas: ArrayList<StockList.Stock> = ArrayList()
    private var adapter: StockAdapter? = null
    /**
     * Total count reported by the server, compared with datas.size to decide whether another page
     * exists.
     */
    private var totalNum = 0

    companion object {
        /**
         * activity跳转
         */
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, StockActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySetStockBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): StockPresenter {
        return StockPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.stockSearchIv.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val pinnedHeaderDecoration = PinnedHeaderDecoration()
        // Every item of view type 1 is pinned as a header, since the lambda returns true for any
        // position.
        pinnedHeaderDecoration.registerTypePinnedHeader(
            1
        ) { parent, adapterPosition ->
            true
        }
        viewBinding.recyclerView.addItemDecoration(pinnedHeaderDecoration)
        adapter = StockAdapter(this, datas)
        viewBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
        adapter?.setCallBack(object : StockAdapter.CallBack {
            override fun callBack(position: Int) {
                // Sends the removal with "false" and drops the row locally at once, without
                // waiting for the presenter's reply.
                mPresenter.addOrCancelFavoriteStock(datas[position].stockCode, "false")
                datas.removeAt(position)
                adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun initData() {
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setEnableLoadMore(true)
        viewBinding.refreshLayout.setOnRefreshListener {
            if(isFinishing) return@setOnRefreshListener
            // Schedules the spinner to close after 3000 ms even if no response comes; a response
            // closes it sooner.
            it.finishRefresh(3000)
            // Old rows disappear while page 1 is loading.
            datas.clear();
            adapter?.notifyDataSetChanged()
            pageNo = 1
            mPresenter.getStockFavoriteData(pageNo, pageSize)
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            if (isFinishing) return@setOnLoadMoreListener
            // For example, with totalNum 75 and 60 rows held, page 3 is requested; once 75 rows
            // are held, the toast shows instead.
            if(totalNum > datas.size){
                pageNo++
                mPresenter.getStockFavoriteData(pageNo, pageSize)
                it.finishLoadMore(3000)
            }else{
                showToast(resources.getString(R.string.no_more_data))
                it.finishLoadMore()
            }
        }
        // The first load requests page 1 directly, without the refresh animation.
        mPresenter.getStockFavoriteData(pageNo, pageSize)
    }

    override fun onGetDataSuccess(result: BaseResult<StockList?>?) {
        if(isFinishing) return
        if(pageNo == 1){
            viewBinding.refreshLayout.finishRefresh()
        }else{
            viewBinding.refreshLayout.finishLoadMore()
        }
        // A missing result or count becomes 0, which makes the next load-more report no more data.
        totalNum = result?.resultData?.num?:0
        result?.resultData?.stockList?.run {
            // The adapter's list (datas) takes the returned rows on page 1 and appends later pages.
            if (pageNo == 1) datas.clear()
            datas.addAll(this)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onGetDataFail(throwable: Throwable) {
        if(isFinishing) return
        if(pageNo == 1){
            viewBinding.refreshLayout.finishRefresh()
        }else{
            viewBinding.refreshLayout.finishLoadMore()
            // Undoes the increment from the load-more listener so the next attempt asks for the
            // same page again.
            pageNo -= 1
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.stock_search_iv->{
                //查询股票关键字
                SearchStockActivity.newInstance(this)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Tapping any row collapses every expanded row; the list is redrawn only if at least one
        // row was open.
        var isUpdate = false
        for (stock in datas) {
            if (stock.isOpen) {
                isUpdate = true
                stock.isOpen = false
            }
        }
        if(isUpdate){
            adapter?.notifyDataSetChanged();
        }
    }
}
