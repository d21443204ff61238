/*
 * A bottom-sheet dialog that lets the user choose either the source or the target interpretation
 * language, storing each choice as a language code in Hawk under "ai_original_language_code" or
 * "ai_translation_language_code". The language list comes from LarkLanguageUtil or
 * IflyLanguageUtil, depending on the stored "ai_mode" and on whether the device is in China. A
 * radio group decides which of the two codes a tapped row writes. updateUi re-reads both codes
 * from Hawk, relabels the radio buttons, and marks and scrolls to the active row; it runs at
 * creation, on radio changes and after a swap. Which side is being edited is held in a companion
 * field that newInstance sets and every instance shares.
 */
package com.valrenor.freefit.module.ifly

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.FragmentSimultaneousInterpretationSelectLanguageDialogBinding
import com.valrenor.freefit.module.ifly.adapter.LanguageAdapter
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.IflyLanguageUtil
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.me.syncphone.PinnedHeaderDecoration
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.ToastUtils
import com.valrenor.freefit.widget.SideIndexBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.hawk.Hawk

class SelectLanguageDialogFragment : BottomSheetDialogFragment() , View.OnClickListener {
    private lateinit var viewBinding: FragmentSimultaneousInterpretationSelectLanguageDialogBinding
    /**
     * Filled once in initView and handed to the adapter as its backing list, so flipping
     * isSelected here changes what the adapter draws after a notify.
     */
    private val datas = ArrayList<LanguageBean>()
    private var adapter: LanguageAdapter? = null
    private var dismissListener: OnDialogDismissListener? = null

    interface OnDialogDismissListener {
        fun onDialogDismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host activity does not implement the interface, so dismissing then
        // notifies nobody.
        dismissListener = context as? OnDialogDismissListener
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
        viewBinding = FragmentSimultaneousInterpretationSelectLanguageDialogBinding.inflate(
            layoutInflater
        )
        // initView must run first: updateUi, called from initData, reads datas and force-casts the
        // layout manager that initView installs.
        initView()
        initData()
        return viewBinding.root
    }

    private fun initView() {
        viewBinding.iflyDialogSwapLanguageIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationSelectLanguageFinishIv.setOnClickListener {
            dismiss()
        }
        // Lark languages are used when ai_mode is 3, or when it is 1 outside China; for example,
        // ai_mode 1 inside China falls through to the Ifly list.
        if((Hawk.get("ai_mode", 0) == 1 && !LanguageUtil.getInstance().isInChina)
            || Hawk.get("ai_mode", 0) == 3) {
            datas.addAll(LarkLanguageUtil.getAllLanguageBean(requireActivity()))
        } else {
            datas.addAll(IflyLanguageUtil.getAllLanguageBean(requireActivity()))
        }
        adapter = LanguageAdapter(R.layout.item_ifly_language, datas)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        val pinnedHeaderDecoration = PinnedHeaderDecoration()
        // Registers view type 1 with a condition that returns true for every row.
        pinnedHeaderDecoration.registerTypePinnedHeader(
            1
        ) { _, _ -> true }
        viewBinding.recyclerView.addItemDecoration(pinnedHeaderDecoration)
        viewBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as LanguageBean
            // A tap is rejected when it equals the other side's code; for example, with the
            // original set to "en" and the target being edited, tapping "en" shows the toast and
            // stores nothing.
            if (item.translateCode != Hawk.get(if (isTranslate) "ai_original_language_code" else "ai_translation_language_code", "")) {
                Hawk.put(if (isTranslate) "ai_translation_language_code" else "ai_original_language_code", item.translateCode)
                if (isTranslate) {
                    viewBinding.iflySimultaneousInterpretationSelectLanguageTranslateRb.text = item.name
                } else {
                    viewBinding.iflySimultaneousInterpretationSelectLanguageOriginalRb.text = item.name
                }
                // Every flag is cleared before the tapped row is marked, so only one row is shown
                // as selected.
                for (bean in datas) {
                    bean.isSelected = false
                }
                item.isSelected = true
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToast(getString(R.string.zwsvibe_ai_translate_language_same))
            }
        }
        // Touching a letter on the side bar jumps the list to the first row whose index equals
        // that letter.
        viewBinding.waveSideBarView.setOnSelectIndexItemListener(selectIndexListener)
        viewBinding.waveSideBarView.setMaxOffset(0)
    }

    private var selectIndexListener: SideIndexBar.OnSelectIndexItemListener =
        object : SideIndexBar.OnSelectIndexItemListener {
            override fun onSelectIndexItem(index: String) {
                // This is a linear scan that stops at the first match; if no row matches, the list
                // does not move.
                for (i in datas.indices) {
                    val bean = datas[i]
                    if (bean.index == index) {
                        (viewBinding.recyclerView.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(
                            i,
                            0
                        )
                        break
                    }
                }
            }

            override fun onSelectIndexComplete() {
            }
        }

    private fun initData() {
        // Switching the radio button flips the shared isTranslate, so later taps write the other
        // code.
        viewBinding.iflySimultaneousInterpretationSelectLanguageRg.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.ifly_simultaneous_interpretation_select_language_translate_rb) {
                isTranslate = true
                updateUi()
            } else if (checkedId == R.id.ifly_simultaneous_interpretation_select_language_original_rb) {
                isTranslate = false
                updateUi()
            }
        }
        updateUi()
    }

    /**
     * If no row matches a stored code, that radio button keeps its previous text and no row ends
     * up selected.
     */
    private fun updateUi() {
        for (i in datas.indices) {
            val bean: LanguageBean = datas[i]
            if (bean.translateCode == Hawk.get("ai_translation_language_code", "")) {
                viewBinding.iflySimultaneousInterpretationSelectLanguageTranslateRb.text =
                    bean.name
            }
            if (bean.translateCode == Hawk.get("ai_original_language_code", "")) {
                viewBinding.iflySimultaneousInterpretationSelectLanguageOriginalRb.text = bean.name
            }
            // && binds tighter than ||, so this matches the target code while editing the target
            // and the original code while editing the original.
            if (isTranslate && bean.translateCode == Hawk.get(
                    "ai_translation_language_code",
                    ""
                ) || (!isTranslate
                        && bean.translateCode == Hawk.get("ai_original_language_code", ""))
            ) {
                (viewBinding.recyclerView.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(
                    i,
                    0
                )
                // RadioGroup.check fires the group listener only when the checked id changes, and
                // that listener then runs updateUi again.
                if (isTranslate) {
                    viewBinding.iflySimultaneousInterpretationSelectLanguageRg
                        .check(R.id.ifly_simultaneous_interpretation_select_language_translate_rb)
                } else {
                    viewBinding.iflySimultaneousInterpretationSelectLanguageRg
                        .check(R.id.ifly_simultaneous_interpretation_select_language_original_rb)
                }
                bean.isSelected = true
            } else {
                bean.isSelected = false
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        val dialog: BottomSheetDialog? = dialog as BottomSheetDialog?
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // A transparent, full-screen window lets the layout draw its own background.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ifly_dialog_swap_language_iv -> {
                // also hands the original code to the outer put only after its block has run, so
                // the stored values swap; for example, original "en" and target "zh" become
                // original "zh" and target "en".
                Hawk.put("ai_translation_language_code", Hawk.get("ai_original_language_code", "").also {
                    Hawk.put("ai_original_language_code", Hawk.get("ai_translation_language_code", ""))
                })
                updateUi()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: FragmentActivity, isTranslate: Boolean) {
            // The flag is set before the fragment is created, and it stays in force for this and
            // every later instance until changed.
            this@Companion.isTranslate = isTranslate
            val bottomDialog = SelectLanguageDialogFragment()
            // Nothing is returned; the dialog is shown immediately, and its tag is still null at
            // this point.
            bottomDialog.show(activity.supportFragmentManager, bottomDialog.tag)
        }
        /**
         * Defaults to editing the target side.
         */
        private var isTranslate = true
    }
}
