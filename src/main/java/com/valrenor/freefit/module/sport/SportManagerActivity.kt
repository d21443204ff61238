/*
 * Lets the user choose which sport types make up their own list, using two four-column grids: the
 * current selection and the remaining sports that can be added. The caller launches it through
 * newInstance with the current selection as an intent extra. initView reads that extra and passes
 * it to initSportTypeList, which builds the catalogue, filters it by stored Hawk device settings
 * and drops sports already chosen. Tapping a tile moves it to the other grid. Saving returns the
 * selection as an activity result and also stores its comma-joined type codes in Hawk.
 */
package com.valrenor.freefit.module.sport

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.SportTypeAdapter
import com.valrenor.freefit.adapter.SportTypeAddAdapter
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySportManagerBinding
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.orhanobut.hawk.Hawk

class SportManagerActivity : BaseActivity<EmptyView, EmptyPresenter, ViewBinding>() {
    /**
     * Assigned only in getViewBinding, so initView must run after it; reading this property
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivitySportManagerBinding
    private var mySportAdapter: SportTypeAdapter? = null
    private var addSportAdapter: SportTypeAddAdapter? = null
    private val addSportList = ArrayList<SportBean>()
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySportManagerBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.tvSave.setOnClickListener { saveMySportList() }


        val intent = intent
        // The caller is expected to supply SPORT_LIST, because initSportTypeList dereferences the
        // list with !! when it filters the catalogue.
        if (intent != null) {
            val list = intent.getParcelableArrayListExtra<SportBean>(
                SPORT_LIST
            )
            initSportTypeList(list)
        }
    }

    private fun initSportTypeList(selectSportBeanList: ArrayList<SportBean>?) {

        // Each catalogue entry pairs a label and an icon with a number. The numbered suffixes of
        // the variable names do not follow those numbers, and the entries are added to the list in
        // a different order below.
        val sportBean1 = SportBean(resources.getString(R.string.sport_rope_skipping), R.mipmap.sports_type_8, 1, false)
        val sportBean2 = SportBean(getString(R.string.sport_swimming), R.mipmap.sports_type_16, 0, false)
        val sportBean3 = SportBean(resources.getString(R.string.sport_yoga), R.mipmap.sports_type_14, 2, false)
        val sportBean4 = SportBean(resources.getString(R.string.sport_walking), R.mipmap.sports_type_1, 3, false)
        val sportBean5 = SportBean(resources.getString(R.string.sport_football), R.mipmap.sports_type_11, 4, false)
        val sportBean6 = SportBean(resources.getString(R.string.sport_basketball), R.mipmap.sports_type_10, 5, false)
        val sportBean7 = SportBean(resources.getString(R.string.sport_baseball), R.mipmap.sports_type_12, 6, false)
        val sportBean8 = SportBean(resources.getString(R.string.sport_mountain), R.mipmap.sports_type_6, 7, false)
        val sportBean9 = SportBean(getString(R.string.sport_rowing_machine), R.mipmap.sports_type_17, 8, false)
        val sportBean11 = SportBean(resources.getString(R.string.indoor_running), R.mipmap.sports_type_3, 9, false)
        val sportBean12 = SportBean(getString(R.string.sport_elliptical_machine), R.mipmap.sports_type_19, 10, false)
        val sportBean13 = SportBean(resources.getString(R.string.outer_running), R.mipmap.sports_type_2, 11, false)
        val sportBean14 = SportBean(resources.getString(R.string.indoor_cycling), R.mipmap.sports_type_5, 12, false)
        val sportBean15 = SportBean(resources.getString(R.string.outdoor_cycling), R.mipmap.sports_type_4, 13, false)
        val sportBean16 = SportBean(getString(R.string.sport_golf), R.mipmap.sports_type_18, 14, false)
        val sportBean17 = SportBean(getString(R.string.sport_free_training), R.mipmap.sports_type_13, 15, false)
        val sportBean18 = SportBean(resources.getString(R.string.sport_pingpang), R.mipmap.sports_type_9, 16, false)
        val sportBean19 = SportBean(resources.getString(R.string.sport_badminton), R.mipmap.sports_type_15, 17, false)
        val sportBean20 = SportBean(resources.getString(R.string.sport_rugby), R.mipmap.sports_type_7, 18, false)
        val sportBean21 = SportBean(getString(R.string.sport_volleyball), R.mipmap.sports_type_20, 19, false)
        val sportBean22 = SportBean(getString(R.string.abdominal_curl), R.mipmap.sports_type_21, 20, false)
        val sportBean23 = SportBean(getString(R.string.sport_tennis), R.mipmap.sports_type_22, 21, false)


        // Each grid needs its own layout manager, because a RecyclerView LayoutManager can be
        // attached to only one view.
        val glmy = GridLayoutManager(this, 4)
        val glmad = GridLayoutManager(this, 4)
        viewBinding.rvMySport.layoutManager = glmy
        viewBinding.rvAddSport.layoutManager = glmad

        mySportAdapter = SportTypeAdapter(R.layout.item_sport_type, selectSportBeanList)
        addSportAdapter = SportTypeAddAdapter(R.layout.item_sport_type, addSportList)

        viewBinding.rvMySport.adapter = mySportAdapter
        viewBinding.rvAddSport.adapter = addSportAdapter

        // DEVICE_MODE defaults to 0 when nothing is stored. When it equals DEVICE_JL_MODE,
        // sportBean14, sportBean8 and sportBean22 are left out of the add grid.
        val mode = Hawk.get("DEVICE_MODE", 0)
        addSportList.add(sportBean4)
        addSportList.add(sportBean13)

        addSportList.add(sportBean15)
        if (mode == null || mode != FirNewDeviceConstant.DEVICE_JL_MODE) {
            addSportList.add(sportBean14)
            addSportList.add(sportBean8)
        }
        addSportList.add(sportBean20)

        addSportList.add(sportBean1)
        addSportList.add(sportBean18)
        addSportList.add(sportBean6)
        addSportList.add(sportBean5)
        addSportList.add(sportBean7)
        addSportList.add(sportBean19)

        // These feature flags default to true, so a missing key still offers the sport.
        if (Hawk.get("is_support_sport_rowing_machine", true)) {
            addSportList.add(sportBean9)
        }
        addSportList.add(sportBean16)
        if (Hawk.get("is_support_sport_elliptical_machine", true)) {
            addSportList.add(sportBean12)
        }
        addSportList.add(sportBean21)
        if (mode == null || mode != FirNewDeviceConstant.DEVICE_JL_MODE) {
            addSportList.add(sportBean22)
        }
        addSportList.add(sportBean23)


        // Sports already chosen are not offered again
        selectSportBeanList!!.forEach { (_, sportIcon) ->
            addSportList.removeIf {
                // Matching uses the icon resource, not object equality, so every catalogue entry
                // with the same icon is removed. For example, a selected walking bean with
                // sports_type_1 removes sportBean4 from the add grid.
                it.sportIcon == sportIcon
            }
        }
        addSportAdapter!!.notifyDataSetChanged()
        // Keeps at least one sport in the user's list: when only one tile is left, a tap shows a
        // toast and nothing moves.
        mySportAdapter!!.setOnItemClickListener { _, _, position ->
            if (mySportAdapter!!.data.size == 1) {
                showToast(R.string.least_save_one)
                return@setOnItemClickListener
            }
            val sportBean = mySportAdapter!!.data[position]
            // The tile is appended to the end of the other grid before it is removed from this
            // one, and both adapters are refreshed so the two grids stay in step.
            addSportAdapter!!.data.add(sportBean)
            addSportAdapter!!.notifyDataSetChanged()

            mySportAdapter!!.data.remove(sportBean)
            mySportAdapter!!.notifyDataSetChanged()
        }
        // The add grid has no minimum, so any of its tiles can be moved and it can become empty.
        addSportAdapter!!.setOnItemClickListener { _, _, position ->
            val sportBean = addSportAdapter!!.data[position]
            mySportAdapter!!.data.add(sportBean)
            mySportAdapter!!.notifyDataSetChanged()

            addSportAdapter!!.data.remove(sportBean)
            addSportAdapter!!.notifyDataSetChanged()
        }

    }


    private fun saveMySportList() {
        val intent = Intent()
        // The adapter's own data list is returned as-is; the cast requires that list to be an
        // ArrayList.
        val list = mySportAdapter!!.data as ArrayList<SportBean>
        intent.putParcelableArrayListExtra(SPORT_LIST, list)

        val sportTypeBuilder = StringBuilder()
        list.forEach {
            sportTypeBuilder.append(it!!.type).append(",")
        }
        // Removes the trailing comma. For types 3 and 11, the builder holds "3,11," and becomes
        // "3,11". The builder must be non-empty here, or the start index would be -1.
        sportTypeBuilder.replace(sportTypeBuilder.length - 1, sportTypeBuilder.length, "")
        val sportType = sportTypeBuilder.toString()
        Hawk.put("sport_type", sportType)

        // The result uses the custom code 12 instead of RESULT_OK, so the caller has to check for
        // RESULT_SPORT_CODE before reading SPORT_LIST.
        setResult(RESULT_SPORT_CODE, intent)
        finish()
    }


    override fun initData() {

    }

    companion object {
        const val SPORT_LIST = "SPORT_LIST"
        const val REQUEST_SPORT_CODE = 11
        const val RESULT_SPORT_CODE = 12
        /**
         * Starts the screen with REQUEST_SPORT_CODE. The edited list then arrives in the calling
         * activity's onActivityResult under the key SPORT_LIST.
         */
        fun newInstance(activity: Activity, sportBeanList: ArrayList<SportBean>) {
            val intent = Intent(activity, SportManagerActivity::class.java)
            intent.putParcelableArrayListExtra(SPORT_LIST, sportBeanList)
            activity.startActivityForResult(intent, REQUEST_SPORT_CODE)
        }
    }
}
