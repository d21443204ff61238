/*
 * Lists saved AI records by file name and lets the user delete one or open its details. initData
 * reads the names through DBManager's AI record manager and wraps each one in an AINamesBean with
 * isOpen false. It then hands that list to the adapter, which shares the same datas list with the
 * click handler. A tap on the delete icon removes the record from both the database and the list.
 * Any other tap first closes open items and navigates only when none was open.
 */
package com.valrenor.freefit.module.ifly

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityAiRecordBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.module.ifly.adapter.AiRecordAdapter
import com.valrenor.freefit.module.ifly.bean.AINamesBean
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView

class AiRecordActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    BaseQuickAdapter.OnItemClickListener {
    private var aiRecordAdapter: AiRecordAdapter? = null

    /**
     * The single list owned here and passed by reference to the adapter. Positions reported by the
     * adapter index straight into it.
     */
    private var datas: MutableList<AINamesBean> = ArrayList()

    private lateinit var viewBinding: ActivityAiRecordBinding

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityAiRecordBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        for (fileName in DBManager.mAiRecordManager.queryFileName()) {
            datas.add(AINamesBean(fileName, false))
        }
        setAdapter()
    }

    private fun setAdapter() {
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        viewBinding.recyclerView.layoutManager = manager
        aiRecordAdapter = AiRecordAdapter(this, datas)
        viewBinding.recyclerView.adapter = aiRecordAdapter
        aiRecordAdapter?.onItemClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Deletes from the database by file name before removing the row. The position must
        // therefore still refer to the same entry when the click arrives.
        if (view != null && view.id == R.id.item_ai_record_delete_iv) {
            DBManager.mAiRecordManager.deleteAiRecord(datas[position].fileName)
            datas.removeAt(position)
            aiRecordAdapter?.setData(datas)
        } else {
            // Example: with A open and B closed, tapping B only closes A and refreshes the list. A
            // second tap on B, with nothing open, opens B's details.
            var notify = false
            for (bean in datas) {
                if (bean.isOpen) {
                    notify = true
                    bean.isOpen = false
                }
            }
            if (notify) {
                aiRecordAdapter?.setData(datas)
            } else {
                AiRecordDetailsActivity.newInstance(this,
                    datas[position].fileName)
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity,
                AiRecordActivity::class.java))
        }
    }
}
