/*
 * A bottom sheet that lets the user pick one language from a list and stores the choice in Hawk.
 * newInstance writes the requested side into the companion's static type before it builds the
 * fragment, and each new instance copies that value into langType. onCreateView loads the list and
 * wires the adapter and side index bar first, then runs updateUi, which marks and scrolls to the
 * stored code. A tap clears every selection flag, marks the tapped item and saves its code at
 * once. The sheet stays open until the close icon dismisses it.
 */
package com.valrenor.freefit.module.phoneCase

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.FragmentSelectLanguageBinding
import com.valrenor.freefit.module.ifly.adapter.LanguageAdapter
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.me.syncphone.PinnedHeaderDecoration
import com.valrenor.freefit.widget.SideIndexBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.hawk.Hawk

/**
 * Bottom sheet listing languages. The tapped item's translateCode is saved in Hawk under
 * "ai_draw_language_code" for the recording's language (type 0) or under
 * "ai_draw_translate_language_code" for the other side (type 1), and updateUi reselects it when
 * the sheet is opened again.
 */
class SelectLanguageFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * This is set only when the host Activity implements OnDialogDismissListener, and it stays
     * null otherwise.
     */
    private var dismissListener: OnDialogDismissListener? = null
    private lateinit var viewBinding: FragmentSelectLanguageBinding
    private var adapter: LanguageAdapter? = null
    private var allDatas: ArrayList<LanguageBean> = arrayListOf()

    /**
     * This is read once, when the fragment is constructed. If the system recreates the fragment
     * without newInstance, it takes whatever the static type holds then, which is 0 in a fresh
     * process.
     */
    private var langType = type

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dismissListener = if (context is OnDialogDismissListener) {
            context
        } else {
            null
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDialogDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView has to run before initData, because updateUi casts the layout manager that
        // setAllAdapter installs and scrolls with it.
        viewBinding = FragmentSelectLanguageBinding.inflate(layoutInflater)
        initView()
        initData()
        return viewBinding.root
    }

    private fun initView() {
        viewBinding.selectLanguageCloseIv.setOnClickListener(this)
        getDatas()
        setAllAdapter()
    }

    private fun getDatas() {
        // This replaces the list before setAllAdapter hands it to the adapter, so both start from
        // the same list.
        allDatas = LarkLanguageUtil.getAllLanguageBean(requireActivity())
        println("chong-----------allDatas.size==${allDatas.size}--3")

    }

    private fun setAllAdapter() {
        adapter = LanguageAdapter(R.layout.item_ifly_language, allDatas)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        val decoration = PinnedHeaderDecoration()
        decoration.registerTypePinnedHeader(1) { _, _ -> true }
        viewBinding.recyclerView.addItemDecoration(decoration)
        viewBinding.recyclerView.adapter = adapter
        // Only one item can be selected. All flags are cleared before the tapped item is set, and
        // the code is saved without closing the sheet.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val bean: LanguageBean = adapter.getItem(position) as LanguageBean
            for (data in allDatas) {
                data.isSelected = false
            }
            bean.isSelected = true
            adapter.notifyDataSetChanged()
            if (langType == 0) {
                Hawk.put("ai_draw_language_code", bean.translateCode)
            } else {
                Hawk.put("ai_draw_translate_language_code", bean.translateCode)
            }
        }
        viewBinding.waveSideBarView.setOnSelectIndexItemListener(selectIndexListener)
        viewBinding.waveSideBarView.setMaxOffset(0)
    }

    private fun initData() {
        updateUi()
    }

    /**
     * When nothing is stored the lookup yields "", so no item matches, nothing is selected and the
     * list does not scroll. If several items share the stored code, each one is marked and the
     * scroll ends at the last of them.
     */
    private fun updateUi() {
        val curLanguage = if (langType == 0) {
            Hawk.get("ai_draw_language_code", "")
        } else {
            Hawk.get("ai_draw_translate_language_code", "")
        }
        for (i in allDatas.indices) {
            val langBean = allDatas[i]
            if (langBean.translateCode == curLanguage) {
                val layoutManager = viewBinding.recyclerView.layoutManager as LinearLayoutManager
                // With offset 0 the match is placed at the top of the list. For example, a match
                // at index 5 puts item 5 first.
                layoutManager.scrollToPositionWithOffset(i, 0)
                langBean.isSelected = true
            } else {
                langBean.isSelected = false
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * This jumps to the first item whose index equals the tapped letter, because the break stops
     * the search there. If no item has that letter, the list does not move.
     */
    private var selectIndexListener: SideIndexBar.OnSelectIndexItemListener =
        object : SideIndexBar.OnSelectIndexItemListener {
            override fun onSelectIndexItem(index: String) {
                for (i in allDatas.indices) {
                    if (allDatas[i].index == index) {
                        val layoutManager =
                            viewBinding.recyclerView.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(i, 0)
                        break
                    }
                }
            }

            override fun onSelectIndexComplete() {}
        }

    override fun onStart() {
        super.onStart()
        // This forces the sheet fully open and full screen on a transparent window, so only the
        // layout's own background shows.
        val dialog = dialog as BottomSheetDialog?
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This is the only click this fragment registers, through initView.
            R.id.select_language_close_iv -> {
                dismiss()
            }

        }
    }

    interface OnDialogDismissListener {
        fun onDialogDismiss()
    }

    companion object {
        private var type = 0

        @JvmStatic
        fun newInstance(activity: FragmentActivity, type: Int) {
            this.type = type
            val dialog = SelectLanguageFragment()
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }
}
