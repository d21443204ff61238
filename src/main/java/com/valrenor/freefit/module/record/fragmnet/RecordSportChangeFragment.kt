/*
 * Lists sport records grouped by date. Each date row expands to show per-type totals and the
 * individual records. requestData asks the presenter for the grouped data, and
 * onSportRecordDateSuccess appends it to the outer adapter. Each row binding builds two nested
 * adapters: a three-column grid of totals and a list of records. Tapping the date header flips the
 * row's isSelected flag and rebinds, which shows or hides both nested lists. Tapping a record
 * opens its detail screen, and the statistics icon opens the statistics screen.
 */
package com.valrenor.freefit.module.record.fragmnet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.bean.RecordSportChangeMonthTotalBean
import com.valrenor.freefit.bean.RecordSportTotalBean
import com.valrenor.freefit.databinding.FragmentRecordSportChangeBinding
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.freefit.module.record.RecordSportDetailActivity
import com.valrenor.freefit.module.record.StatisticsSportActivity
import com.valrenor.freefit.module.record.presenter.RecordSportChangePresenter
import com.valrenor.freefit.module.record.presenter.RecordSportChangeView
import com.valrenor.freefit.utils.DataUtils
import com.elvishew.xlog.XLog
import com.orhanobut.hawk.Hawk
import org.jetbrains.anko.internals.AnkoInternals

class RecordSportChangeFragment : BaseFragment<RecordSportChangeView, RecordSportChangePresenter, ViewBinding>(), RecordSportChangeView{

    private lateinit var adapterDate: BaseQuickAdapter<RecordSportTotalBean, BaseViewHolder>
    private lateinit var viewBinding: FragmentRecordSportChangeBinding
    /**
     * Read from Hawk in initView, defaulting to true when no value is stored. It is kept as a
     * public field, and the fragment itself is passed to MonthLastSportAdapter below.
     */
    var IS_METRIC: Boolean = false



    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentRecordSportChangeBinding.inflate(inflater, container, false)

        return viewBinding
    }

    override fun createPresenter(): RecordSportChangePresenter {
        return RecordSportChangePresenter()
    }

    override fun initView(view: View) {
        viewBinding.toolbar.setNavigationOnClickListener { activity?.finish() }
        IS_METRIC = Hawk.get("IS_METRIC", true)
        adapterDate = object : BaseQuickAdapter<RecordSportTotalBean, BaseViewHolder>(
            R.layout.item_record_sport_change_date) {
               // Runs on every bind, so both nested adapters are rebuilt each time a row is shown
               // or the data set is refreshed.
               override fun convert(holder: BaseViewHolder?, item: RecordSportTotalBean?) {
                   val rvGridSportType = holder?.getView<RecyclerView>(R.id.rvGridSportType)
                   val rvLastRecord = holder?.getView<RecyclerView>(R.id.rvLastRecord)
                   holder?.setText(R.id.tvSportRecordDate, item?.date)

                   // The non-null assertion throws if a null item is bound. The selected flag
                   // alone decides whether both nested lists are visible.
                   if(item?.isSelected!!){
                       rvGridSportType?.visibility = View.VISIBLE
                       rvLastRecord?.visibility = View.VISIBLE
                   } else {
                       rvGridSportType?.visibility = View.GONE
                       rvLastRecord?.visibility = View.GONE
                   }

                   val adapterGridSportTypeTotal = object : BaseQuickAdapter<RecordSportChangeMonthTotalBean, BaseViewHolder>(
                       R.layout.item_sport_record_type_total, item.recordSportChangeMonthTotal) {
                       override fun convert(gridSportTypeHolder: BaseViewHolder?, itemGrid: RecordSportChangeMonthTotalBean) {
                           gridSportTypeHolder?.let {
                               it.setText(R.id.tvSportRecordType, itemGrid.type)
                                   ?.setText(R.id.tvTypeTotalDistance, DataUtils.fixWeiDateNew(itemGrid.kilometer))
                           }
                       }
                   }

                   rvGridSportType?.layoutManager = GridLayoutManager(context, 3)
                   rvGridSportType?.adapter = adapterGridSportTypeTotal

                   // Receives this fragment along with the row's records.
                   val adapterMonthLastSport = MonthLastSportAdapter(
                       this@RecordSportChangeFragment,
                       R.layout.item_month_last_sport,
                       item.freeFitSportRecordList
                   )

                   adapterMonthLastSport.setOnItemClickListener { _, _, position ->
                       val freeFitSportRecord = adapterMonthLastSport.getItem(position)
                       // Passes the tapped record as an extra under the key "freeFitSportRecord".
                       AnkoInternals.internalStartActivity(
                           requireActivity(),
                           RecordSportDetailActivity::class.java,
                           arrayOf("freeFitSportRecord" to freeFitSportRecord))
                   }
                   rvLastRecord?.layoutManager = LinearLayoutManager(context)
                   rvLastRecord?.adapter = adapterMonthLastSport
                   // Registers the date header as a child click target, so the
                   // OnItemChildClickListener below receives taps on it.
                   holder?.addOnClickListener(R.id.tvSportRecordDate)
               }
            }

        viewBinding.rvRecordSport.let {
            it.adapter = adapterDate
        }
        viewBinding.rvRecordSport.layoutManager = LinearLayoutManager(context)

        viewBinding.rvRecordSport.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (view != null) {
                    when (view.id) {
                        R.id.tvSportRecordDate ->{
                           // The position is the outer adapter's, so the item is the date row
                           // whose header was tapped.
                           val record =  (adapter?.getItem(position) as RecordSportTotalBean)
                            record.isSelected = !record.isSelected
                            // Rebinding every row makes convert re-evaluate visibility for the
                            // toggled row. The other rows keep their current flag.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

        })

        // Shown while the outer adapter holds no rows, for example before the query returns or
        // when it returns nothing.
        adapterDate.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null))
        initListener()
    }

    private fun initListener() {
        viewBinding.ivSportsStatistics.setOnClickListener {
           AnkoInternals.internalStartActivity(
               requireActivity(),
               StatisticsSportActivity::class.java,
               emptyArray())
        }
    }

    override fun requestData() {
        // When the fragment is detached there is no context, and no query is made.
        context?.let { mPresenter.querySportDateRecord(it) }
    }

    override fun onSportRecordDateSuccess(freeFitSportDateList: List<RecordSportTotalBean>) {
        // addData appends instead of replacing, so each successful query adds its rows after any
        // rows already shown.
        freeFitSportDateList?.let { adapterDate.addData(it) }
    }

    override fun onSportRecordDateFail(throwable: Throwable) {
        // On failure the list keeps whatever it already holds.
        XLog.e("")
    }

    /**
     * Uses integer division, so the remainder is dropped. For example, 125 seconds gives "2"
     * followed by the minute string.
     */
    fun getTimeStr(seconds: Long): String {
        return "${seconds / 60}${getString(R.string.minute_1)}"
    }

}
