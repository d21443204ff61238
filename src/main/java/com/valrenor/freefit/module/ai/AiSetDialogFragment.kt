/*
 * A bottom sheet that lets the user pick an AI speech speed from a row of tabs and a voice from a
 * horizontal list, storing each choice through AiViewModel. onCreateView inflates the binding,
 * then builds the tabs and the list. Tab labels come from AiViewModel's speed list, and the list
 * is filled from AiViewModel.speakers once that is loaded, fetching it first when it is null.
 * Tapping a voice moves the single selection mark, stores that position and plays a short spoken
 * note. Audio is stopped before each note and when the fragment is destroyed.
 */
package com.valrenor.freefit.module.ai

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.FragmentZwsvibeAiSetDialogBinding
import com.valrenor.freefit.module.ai.adapter.SpeechTypeAdapter
import com.valrenor.freefit.module.ifly.bean.AISpeedTypeBean
import com.valrenor.freefit.module.ai.util.AiViewModel
import com.valrenor.freefit.utils.ResourceUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

class AiSetDialogFragment : BottomSheetDialogFragment(), BaseQuickAdapter.OnItemClickListener {
    companion object {
        @JvmStatic
        fun newInstance(activity: FragmentActivity) {
            AiSetDialogFragment().apply {
                show(
                    activity.supportFragmentManager,
                    tag
                )
            }
        }
    }

    private lateinit var viewBinding: FragmentZwsvibeAiSetDialogBinding
    private lateinit var adapter:SpeechTypeAdapter
    /**
     * Backs the adapter. setAdapter appends one item per speaker, and onItemClick leaves only the
     * tapped item marked selected.
     */
    private val datas = ArrayList<AISpeedTypeBean>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentZwsvibeAiSetDialogBinding.inflate(layoutInflater)
        initView()
        return viewBinding.root
    }

    private fun initView() {
        // Tabs are built and the stored speed is selected before the listener below is added, so
        // restoring the saved speed does not call setSpeechSpeed again.
        updateTabTitle(getTabs())
        viewBinding.zwsvibeAiSpeedTab.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                println("chong---------onTabSelected=="+tab.text)
                // The tab position is stored as the speed index, so tab order must match the order
                // of getAllSpeechSpeed.
                AiViewModel.setSpeechSpeed(viewBinding.zwsvibeAiSpeedTab.selectedTabPosition)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        updateRecyclerView()
    }

    private fun getTabs(): ArrayList<String> {
        val tabs = ArrayList<String>()
        val speeches = AiViewModel.getAllSpeechSpeed()
        for (speech in speeches) {
            println("chong----------speed.name=="+speech.name)
            // A speed whose name is not one of these four gets no tab, which moves every later tab
            // one place left of its speed's index.
            when (speech.name) {
                "FAST" -> tabs.add(getString(R.string.zwsvibe_ai_speech_speed_fast))
                "QUICK" -> tabs.add(getString(R.string.zwsvibe_ai_speech_speed_quick))
                "SLOW" -> tabs.add(getString(R.string.zwsvibe_ai_speech_speed_slow))
                "STANDARD" -> tabs.add(getString(R.string.zwsvibe_ai_speech_speed_standard))
            }
        }
        return tabs
    }

    private fun updateTabTitle(tabs: ArrayList<String>) {
        viewBinding.zwsvibeAiSpeedTab.removeAllTabs()
        // With more than three labels the strip scrolls; three or fewer share the width equally.
        if (tabs.size > 3)
            viewBinding.zwsvibeAiSpeedTab.tabMode = TabLayout.MODE_SCROLLABLE
        else
            viewBinding.zwsvibeAiSpeedTab.tabMode = TabLayout.MODE_FIXED
        for (i in tabs)
            viewBinding.zwsvibeAiSpeedTab.addTab(viewBinding.zwsvibeAiSpeedTab.newTab().setText(i))
        if(App.getInstance().isIenjoy() && App.getInstance().isFereFit()) {
            // Posting waits until the tab views exist. The TabLayout's first child is the strip
            // that holds one view per tab.
            viewBinding.zwsvibeAiSpeedTab.post {
                for (i in 0 until tabs.size) {
                    val tabLayout = viewBinding.zwsvibeAiSpeedTab.getChildAt(0) as ViewGroup
                    // 获取对应的 Tab
                    val tab = tabLayout.getChildAt(i)
                    // 设置自定义背景
                    tab.setBackgroundResource(R.drawable.bg_ai_speed_tab)
                }
            }
        }
        // Restores the saved speed by its index among the tabs.
        viewBinding.zwsvibeAiSpeedTab.selectTab(viewBinding.zwsvibeAiSpeedTab.getTabAt(AiViewModel.getCurrentSpeedIndex()))
        println("chong------------------AiViewModel.getCurrentSpeedIndex()=="+AiViewModel.getCurrentSpeedIndex())
    }



    private fun updateRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.typeRecyclerView.layoutManager = layoutManager
        // Without a loaded speaker list, the list is fetched first and the adapter is built in the
        // callback; the callback's result string is not used.
        if (AiViewModel.speakers == null){
            AiViewModel.getAllSpeaker(object : AiViewModel.CallBack {
                override fun callBack(result: String?) {
                    setAdapter()
                }
            })
        }else{
            setAdapter()
        }
    }

    private fun setAdapter() {
        AiViewModel.speakers!!.forEach {
            println("chong--------------speaker.name=="+it.name)
            // Looks up a string resource named from the speaker id, so id 3 reads
            // "zwsvibe_ai_speaker_3". An empty result falls back to a generic speaker label.
            var value = ResourceUtil.getInstance().getStringByName(requireActivity(), "zwsvibe_ai_speaker_"+it.id)
            if (value.isEmpty()){
                println("chong--------------speaker.id=="+it.id)
                value = getString(R.string.zwsvibe_ai_speaker)
            }
            datas.add(AISpeedTypeBean(it.id, value, it.icon, it.sex, it.sort,it.speedId,false))
        }
        val index = AiViewModel.getCurrentSpeakerIndex()
        // The saved speaker is marked only if its index is in range. With 4 items, index 4 or -1
        // marks nothing.
        if (datas.size > 0 && datas.size > index && index >= 0)
            datas[index].isSelect = true
        adapter = SpeechTypeAdapter(R.layout.item_ai_speech_type, datas)
        viewBinding.typeRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
    }


    override fun onStart() {
        super.onStart()
        // Opens the sheet fully expanded rather than at its default peek height, and sets the
        // window's enter and exit animation.
        val bottomSheetDialog: BottomSheetDialog? = dialog as BottomSheetDialog?
        val behavior = bottomSheetDialog?.behavior
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
        bottomSheetDialog?.window?.attributes?.windowAnimations =
            R.style.BottomSheetAnimation
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Clears any other selected row, redrawing only the rows whose state changes.
        datas.forEach { t ->
            if (t.isSelect && datas.indexOf(t) != position) {
                t.isSelect = false
                adapter?.notifyItemChanged(datas.indexOf(t))
            }
        }
        datas[position].isSelect = true
        adapter?.notifyItemChanged(position)
        // The list position is stored as the speaker, which holds because datas is built in the
        // same order as AiViewModel.speakers.
        AiViewModel.setSpeaker(position)
        val message = getString(R.string.zwsvibe_ai_speaker_note)
        // Any sample still playing is stopped first, so two voices never overlap. The leading
        // spaces are part of the spoken text.
        AiViewModel.stopChatMessageToAudio()
        AiViewModel.playChatMessageToAudio(
            "    $message"
            , AiViewModel.getLocalLanguage()
            , null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the sample so it does not keep playing after the sheet is gone.
        AiViewModel.stopChatMessageToAudio()
    }
}
