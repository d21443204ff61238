/*
 * Lets the user pick a language for one of two AI features and saves the choice in Hawk storage.
 * initView reads the "ai_mode" setting and the "type" extra, fills allDatas and hotDatas from
 * either IflyLanguageUtil or LarkLanguageUtil, then builds a full list with pinned headers and a
 * side index bar, plus a two-column grid of popular languages. initData wires the radio group and
 * calls updateUi, which marks the stored code as selected in both lists and scrolls to it. Tapping
 * an item stores its translateCode under a key chosen by type and sets RESULT_OK, and the screen
 * stays open. Callers start it through newInstance with an ActivityResultLauncher.
 */
package com.valrenor.freefit.module.ifly

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySelectLanguageBinding
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.adapter.HotSelectLanguageAdapter
import com.valrenor.freefit.module.ifly.adapter.LanguageAdapter
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.IflyLanguageUtil
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.me.syncphone.PinnedHeaderDecoration
import com.valrenor.freefit.module.zwsvibe.adapter.GridSpacingItemDecoration
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.widget.SideIndexBar
import com.orhanobut.hawk.Hawk
import kotlin.jvm.JvmStatic

class SelectLanguageActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView {
    /**
     * Assigned only in getViewBinding, so every other method here depends on that having run
     * first.
     */
    private lateinit var viewBinding: ActivitySelectLanguageBinding
    /**
     * Read from Hawk in initView; getDatas handles only the values 1, 2 and 3.
     */
    private var aiMode: Int = 0
    /**
     * Defaults to 0 when the extra is missing; decides which Hawk key a click writes and which key
     * updateUi reads.
     */
    private var type: Int = 0
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySelectLanguageBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        aiMode = Hawk.get("ai_mode", 0)
        type = intent.getIntExtra("type", 0)
        // getDatas replaces the allDatas and hotDatas list objects, and the adapters keep whatever
        // list they are given. It must run before setAllAdapter and setHotAdapter, or they would
        // show the empty initial lists.
        getDatas()
        setAllAdapter()
        setHotAdapter()
    }

    // Language lists depend on the selected AI mode and whether the user is in China
    private fun getDatas() {
        // Mode 1 inside China and mode 2 use the Ifly lists, while mode 1 outside China and mode 3
        // use the Lark lists. Any other value, such as the default 0, leaves both lists empty.
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina()) || aiMode == 2
        ) {
            allDatas = IflyLanguageUtil.getAllSpeechLanguageBean(this)
            hotDatas = IflyLanguageUtil.getHotLanguageBean(this)
            return
        }
        if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina()) || aiMode == 3) {
            allDatas = LarkLanguageUtil.getAllLanguageBean(this)
            hotDatas = LarkLanguageUtil.getHotLanguageBean(this)
        }
    }

    private var adapter: LanguageAdapter? = null
    private fun setAllAdapter() {
        adapter = LanguageAdapter(R.layout.item_ifly_language, allDatas)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val headerDecoration = PinnedHeaderDecoration()
        // The predicate always returns true, so every row of view type 1 is pinned.
        headerDecoration.registerTypePinnedHeader(
            1
        ) { parent, adapterPosition ->
            true
        }
        viewBinding.recyclerView.addItemDecoration(headerDecoration)
        viewBinding.recyclerView.adapter = adapter
        // Clears every flag in allDatas and marks only the tapped bean. Only this adapter is
        // refreshed, so hotDatas keeps its old flags until updateUi runs again.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as LanguageBean
            allDatas.forEach { it.isSelected = false }
            bean.isSelected = true
            adapter.notifyDataSetChanged()
            if (type == 1)
                Hawk.put("ai_draw_language_code", bean.translateCode)
            else
                Hawk.put("ai_conversation_language_code", bean.translateCode)
            // No data intent is attached; the caller reads the new code back from Hawk.
            setResult(RESULT_OK)
        }
        viewBinding.waveSideBarView.setOnSelectIndexItemListener(selectIndexListener)
        viewBinding.waveSideBarView.maxOffset = 0
    }

    private var hotAdapter: HotSelectLanguageAdapter? = null
    private var allDatas: ArrayList<LanguageBean> = ArrayList()
    private var hotDatas: ArrayList<LanguageBean> = ArrayList()
    private var isHotLanguage: Boolean = true
    private fun setHotAdapter() {
        val gridLayoutManager = GridLayoutManager(this, 2)
        viewBinding.recyclerView2.layoutManager = gridLayoutManager
        val density = resources.displayMetrics.density
        // Example: at density 2.0 this gives 16 px between columns and 24 px between rows.
        val horizontalSpacing = (8 * density).toInt()
        val verticalSpacing = (1.5 * horizontalSpacing).toInt()
        viewBinding.recyclerView2.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                horizontalSpacing,
                verticalSpacing,
                false
            )
        )
        hotAdapter = HotSelectLanguageAdapter(hotDatas)
        viewBinding.recyclerView2.adapter = hotAdapter
        // Same as the full-list handler, except that it clears flags only in hotDatas.
        hotAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter?.getItem(position) as LanguageBean
            hotDatas.forEach { it.isSelected = false }
            bean.isSelected = true
            adapter.notifyDataSetChanged()
            if (type == 1)
                Hawk.put("ai_draw_language_code", bean.translateCode)
            else
                Hawk.put("ai_conversation_language_code", bean.translateCode)
            setResult(RESULT_OK)
        }
    }

    override fun initData() {
        // The translate button shows the hot grid and the original button hides it. Both rerun
        // updateUi so that the selection matches the stored code.
        viewBinding.iflySimultaneousInterpretationSelectLanguageRg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.ifly_simultaneous_interpretation_select_language_translate_rb) {
                isHotLanguage = true
                viewBinding.recyclerView2.visibility = View.VISIBLE
                updateUi()
            } else if (checkedId == R.id.ifly_simultaneous_interpretation_select_language_original_rb) {
                isHotLanguage = false
                viewBinding.recyclerView2.visibility = View.GONE
                updateUi()
            }
        }
        updateUi()
    }

    private fun updateUi() {
        // Type 0 reads the conversation key; every other type reads the draw key.
        val code = if (type == 0) {
            Hawk.get<String>("ai_conversation_language_code", "")
        } else {
            Hawk.get<String>("ai_draw_language_code", "")
        }
        // Each bean whose translateCode equals the stored code is selected and every other bean is
        // cleared. If several beans match, the scroll to the last match is the one that takes
        // effect.
        allDatas.forEachIndexed { index, bean ->
            if (bean.translateCode == code) {
                (viewBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    index,
                    0
                )
                // Re-checks the button that matches isHotLanguage. RadioGroup.check does not
                // notify the listener when that button is already checked.
                if (isHotLanguage) {
                    viewBinding.iflySimultaneousInterpretationSelectLanguageRg.check(R.id.ifly_simultaneous_interpretation_select_language_translate_rb)
                } else {
                    viewBinding.iflySimultaneousInterpretationSelectLanguageRg.check(R.id.ifly_simultaneous_interpretation_select_language_original_rb)
                }
                bean.isSelected = true
            } else {
                bean.isSelected = false
            }
        }
        adapter?.notifyDataSetChanged()

        // The hot grid gets the same matching pass, but the radio group is left alone here.
        hotDatas.forEachIndexed { index, bean ->
            if (bean.translateCode == code) {
                (viewBinding.recyclerView2.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                    index,
                    0
                )
                bean.isSelected = true
            } else {
                bean.isSelected = false
            }
        }
        hotAdapter?.notifyDataSetChanged()
    }

    private val selectIndexListener = object : SideIndexBar.OnSelectIndexItemListener {
        override fun onSelectIndexItem(index: String?) {
            // Scrolls to the first bean whose index equals the tapped letter; if no bean matches,
            // nothing happens.
            allDatas.forEachIndexed { i, bean ->
                if (bean.index == index) {
                    (viewBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        i,
                        0
                    )
                    return
                }
            }
        }

        override fun onSelectIndexComplete() {

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            activity: FragmentActivity,
            type: Int,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // The type extra reaches initView, and RESULT_OK comes back through the caller's
            // launcher callback.
            launcher.launch(
                Intent(
                    activity, SelectLanguageActivity::class.java
                ).putExtra("type", type)
            )
        }
    }
}
