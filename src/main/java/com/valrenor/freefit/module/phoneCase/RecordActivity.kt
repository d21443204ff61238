/*
 * Lists the files found in ImagePickerUtils.recordDir, opens a tapped file's path in
 * RecordDetailActivity, and deletes a file once the user confirms a dialog. The lateinit
 * viewBinding must be set by getViewBinding before initView or initData reads it. The activity
 * keeps the file list itself, and RecordAdapter reports row positions back through CallBack, which
 * index into that list.
 */
package com.valrenor.freefit.module.phoneCase

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityRecordBinding
import com.valrenor.freefit.module.me.watchFace.util.ImagePickerUtils
import com.valrenor.freefit.module.phoneCase.adapter.RecordAdapter
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.valrenor.freefit.utils.DialogUtils
import java.io.File

class RecordActivity : BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(),
    EmptyPresenter.EmptyView, RecordAdapter.CallBack {

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, RecordActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Reading this before getViewBinding has assigned it throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityRecordBinding

    override fun getViewBinding(): ViewBinding? {
        viewBinding = ActivityRecordBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * With no files, the recycler view is hidden and no adapter is created, so adapter stays null
     * and no row callbacks are wired.
     */
    override fun initData() {
        val files = ImagePickerUtils.listFilesInPath(ImagePickerUtils.recordDir)
        if (files.isEmpty()) {
            viewBinding.recyclerView.visibility = View.GONE
            return
        } else {
            viewBinding.recyclerView.visibility = View.VISIBLE
        }
        list.addAll(files)
        println("chong----------list==" + list.size + list)

        adapter = RecordAdapter(this, list)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter?.setCallBack(this)
    }

    /**
     * Created only in initData when files exist, hence nullable and used with safe calls.
     */
    private var adapter: RecordAdapter? = null
    /**
     * Row positions from the adapter's callbacks are indexes into this list, so it must stay in
     * step with what the adapter shows.
     */
    private val list: MutableList<File> = mutableListOf()

    override fun callBackDelete(position: Int) {

        // Positions at or beyond the list end are ignored.
        if (position >= list.size) {
            return
        }
        showClearDialog(position)
    }

    override fun callBackItem(position: Int) {

        if (position >= list.size) {
            return
        }

        RecordDetailActivity.newInstance(this, list[position].absolutePath)
    }

    private fun showClearDialog(position: Int) {

        val msg = getString(R.string.record_delete_content)
        DialogUtils.showCenterDialog(
            this, this.getString(R.string.privacy_tip_t), msg,
            false,this.getString(R.string.cancel),this.getString(R.string.confirm),object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    // Removes the entry from the list before deleting the file on disk, then
                    // refreshes every row.
                    val file = list[position]
                    list.remove(file)
                    file.delete()

                    adapter?.notifyDataSetChanged()
                }

                // Cancelling leaves both the list and the file untouched.
                override fun onCancel(view: View) {
                }
            })
    }
}
