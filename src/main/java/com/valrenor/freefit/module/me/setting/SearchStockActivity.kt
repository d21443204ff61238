/*
 * Lets the user search stocks by typing a query and shows the results as a list where tapping a
 * row toggles that stock as a favorite. Each non-empty edit and each press of the keyboard's
 * search action asks StockPresenter for matches. The results arrive in onGetDataSuccess and are
 * copied into datas, the list the adapter also reads. A row tap flips the stock's selected flag,
 * reports the new value to the presenter and redraws that row. viewBinding is only assigned in
 * getViewBinding, so that must run before initView and initData use it.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetSearchStockBinding
import com.valrenor.freefit.module.me.setting.adapter.SearchStockAdapter
import com.valrenor.freefit.module.me.setting.presenter.StockPresenter
import com.valrenor.freefit.module.me.setting.view.StockView
import com.valrenor.freefit.module.me.syncphone.PinnedHeaderDecoration
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.StockList

/**
 * 搜索
 */
class SearchStockActivity : BaseActivity<StockView, StockPresenter, ViewBinding>(),
    StockView, View.OnClickListener {
    private var adapter: SearchStockAdapter? = null
    private lateinit var viewBinding: ActivitySetSearchStockBinding
    /**
     * Row taps look up stocks here by adapter position, so its order must match what the adapter
     * shows.
     */
    private var datas = arrayListOf<StockList.Stock>()

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySetSearchStockBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): StockPresenter {
        return StockPresenter()
    }

    override fun initView() {
        viewBinding.searchStockCancelTv.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val decoration = PinnedHeaderDecoration()
        // The callback returns true for every position, so every item of view type 1 is treated as
        // a pinned header.
        decoration.registerTypePinnedHeader(1,
            object : PinnedHeaderDecoration.PinnedHeaderCallback {
                override fun isPinnedHeader(view: View?, position: Int): Boolean {
                    return true
                }
            })
        viewBinding.recyclerView.addItemDecoration(decoration)
        adapter = SearchStockAdapter(this, datas)
        viewBinding.recyclerView.adapter = adapter
        adapter?.setCallBack(object : SearchStockAdapter.CallBack {
            override fun callBack(position: Int) {
                // The flag is flipped locally before the presenter is told, so a stock going from
                // false to true sends "true", and a failed request does not undo the flip.
                val stock = datas[position]
                stock.selected = !stock.selected
                mPresenter.addOrCancelFavoriteStock(stock.stockCode, stock.selected.toString())
                // Only the tapped row is redrawn to show its new state.
                adapter?.notifyItemChanged(position)
            }

        })
    }

    override fun initData() {
        viewBinding.searchStockEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPresenter.searchStock(viewBinding.searchStockEt.text.toString())
                true
            } else false
        }
        viewBinding.searchStockEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field sends no search, so the previous results stay on screen.
                if (s.isNullOrEmpty()) {
                    return
                }
                // A search is sent on every non-empty edit, so typing "abc" sends three searches:
                // "a", "ab" and "abc".
                mPresenter.searchStock(s.toString())
            }
        })
    }

    override fun onGetDataSuccess(result: BaseResult<StockList?>?) {
        // Once the screen is finishing, late results are ignored.
        if (isFinishing) {
            return
        }
        // If result, resultData or stockList is null, the list stays as it is, while an empty
        // stockList clears it.
        result?.resultData?.stockList?.let {
            // The adapter holds this list instance, so update it in place
            datas.clear()
            datas.addAll(it)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onGetDataFail(throwable: Throwable) {
        // A failed search leaves the current list and the selected flags unchanged.
        if (isFinishing) {
            return
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_stock_cancel_tv -> {
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, SearchStockActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
