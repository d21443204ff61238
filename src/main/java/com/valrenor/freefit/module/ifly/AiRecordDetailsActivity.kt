/*
 * Lists the stored AI records for one file name and speaks a record's translated text when its
 * play icon is tapped. initData loads the records from DBManager and setAdapter binds them.
 * onItemClick clears every play flag, stops audio and calls playing(position), which picks a
 * speech path from the "ai_mode" Hawk value and the region. The Ifly path queues text chunks in
 * contents and plays them one by one through callbacks that advance currIndex. The Lark path asks
 * for a wav file and plays it through MediaPlayerUtils; isPlaying, isGetedTTs and each record's
 * isPlaying flag are shared by both paths, and updateAdapterUi clears them when playback ends.
 */
package com.valrenor.freefit.module.ifly

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityAiRecordDetailBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.module.ifly.adapter.AiRecordDetailAdapter
import com.valrenor.freefit.module.ifly.bean.AiRecordBean
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.util.AudioModeUtils
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel
import com.valrenor.freefit.utils.LanguageUtil
import com.orhanobut.hawk.Hawk
import java.io.File

class AiRecordDetailsActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    BaseQuickAdapter.OnItemClickListener {
    private lateinit var viewBinding: ActivityAiRecordDetailBinding
    private var aiRecordAdapter: AiRecordDetailAdapter? = null
    /**
     * Assigned in initData before setAdapter runs, and read by the adapter, the click handler and
     * the playback paths.
     */
    private lateinit var aiRecordDatas: List<AiRecordBean>
    /**
     * True while a speech request or playback is under way; playing(position) does nothing while
     * it is set.
     */
    var isPlaying = false
    private var indexPlaying = 0
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityAiRecordDetailBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // The name comes from the extra that newInstance puts in; if it is missing or empty, the
        // screen closes before any records load.
        val fileName = intent.getStringExtra("fileName")
        if (fileName.isNullOrEmpty()) {
            finish()
            return
        }
        aiRecordDatas = DBManager.mAiRecordManager.queryDataByFileName(fileName)
        setAdapter()
    }

    private fun setAdapter() {
        val layoutManager = LinearLayoutManager(this@AiRecordDetailsActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        viewBinding.recyclerView.layoutManager = layoutManager
        aiRecordAdapter = AiRecordDetailAdapter(this@AiRecordDetailsActivity, aiRecordDatas)
        viewBinding.recyclerView.adapter = aiRecordAdapter
        aiRecordAdapter?.setOnItemClickListener(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity, fileName: String) {
            val intent = Intent(activity, AiRecordDetailsActivity::class.java)
            intent.putExtra("fileName", fileName)
            activity.startActivity(intent)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Acts only on taps of the play icon, and only when checkBtConnected returns true, which
        // happens when AudioModeUtils.isHasBtConnect() reports false.
        if (view?.id == R.id.item_ai_record_play_iv && checkBtConnected()) {
            // Clears the flag on every record so that only the newly tapped row is shown as
            // playing.
            for (bean in aiRecordDatas) {
                if (bean.isPlaying) {
                    bean.isPlaying = false
                }
            }
            // Resets the shared flag before the stop and the new request, or the guard at the top
            // of playing(position) would block this tap.
            isPlaying = false
            IflyAiViewModel.stopChatMessageToAudio()
            runOnUiThread {
                adapter?.notifyDataSetChanged()
            }
            playing(position)
        }
    }

    private fun checkBtConnected(): Boolean {
        if (AudioModeUtils.isHasBtConnect()) {
            showToast(getString(R.string.zwsvibe_please_pair_headset_first))
            return false
        }
        return true
    }

    /**
     * contents is the queue of text chunks for the Ifly path, currIndex is the chunk now being
     * spoken, and isGetedTTs turns true once that chunk's callback reports "0".
     */
    private var contents = arrayListOf<String>()
    private var currIndex = 0
    private var isGetedTTs = false
    private fun playing(position: Int) {
        println("chong-----------playing------$position")
        if (isPlaying) return
        // A position past the end of the list stores the list size in indexPlaying and plays
        // nothing.
        if (position >= aiRecordDatas.size) {
            indexPlaying = aiRecordDatas.size
            return
        }
        val aiRecordBean = aiRecordDatas[position]
        val translateContent = aiRecordBean.translateContent
        if (translateContent.isEmpty()) return
        // For example, mode 1 inside China or mode 2 uses the Ifly path, and mode 1 outside China
        // or mode 3 uses the Lark path. The default 0 and any other value play nothing.
        val mode = Hawk.get("ai_mode", 0)
        if ((mode == 1 && LanguageUtil.getInstance().isInChina()) || mode == 2) {
            playChatMessageToAudio(position)
        } else if ((mode == 1 && !LanguageUtil.getInstance().isInChina()) || mode == 3) {
            // The Lark path marks the record as playing before it sends the request, so the row
            // updates at once.
            isPlaying = true
            aiRecordBean.isPlaying = true
            runOnUiThread {
                aiRecordAdapter?.notifyItemChanged(position)
            }
            val vcn = aiRecordBean.vcn
            getLarkTTs(translateContent, vcn, position)
        }
    }

    private fun playChatMessageToAudio(position: Int) {
        // Resets the queue so that chunks from an earlier record are not spoken again.
        currIndex = 0
        contents.clear()
        val aiRecordBean = aiRecordDatas[position]
        val content = aiRecordBean.translateContent
        val vcn = aiRecordBean.vcn
        // Example: 450 characters gives a first chunk of 100 and leaves 350. That is (350 + 199) /
        // 200 = 2 segments of 200 and 150, so three chunks are queued.
        if (content.length <= 100) {
            playing(content, vcn, position)
        } else {
            // 截取字符串前100个字符
            val substring = content.substring(0, 100)
            playing(substring, vcn, position)
            // 对剩余的字符每200个进行分段
            val remainingStr = content.substring(100)
            val totalLength = remainingStr.length
            val segmentLength = 200
            // Ceiling division, so a partial tail still gets its own segment.
            val numberOfSegments = (totalLength + segmentLength - 1) / segmentLength

            val segments = mutableListOf<String>()

            for (i in 0 until numberOfSegments) {
                val start = i * segmentLength
                val end = minOf(start + segmentLength, totalLength)
                val segment = remainingStr.substring(start, end)
                segments.add(segment)
            }

            // Example: 330 characters leaves 230, split into 200 and 30. Because 30 is under 50,
            // the two are merged into one 230-character chunk. A single segment is never merged.
            if (segments.size >= 2) {
                val lastStr = segments.last()
                if (lastStr.length < 50) {
                    val newLastStr = segments[segments.size - 2] + segments.last()
                    segments[segments.size - 2] = newLastStr
                    segments.removeAt(segments.size - 1)
                }
            }
            segments.forEach {
                playing(it, vcn, position)
            }
        }
    }

    /**
     * The first chunk starts synthesis. Later chunks only join contents while the current chunk
     * has not finished, and the callback in getIflyTTs picks them up by currIndex.
     */
    private fun playing(content: String, vcn: String, position: Int) {
        println("chong-----------playing--currIndex=$currIndex--$content")
        if (content.isNotEmpty()) {
            contents.add(content)
            if (isPlaying && !isGetedTTs) return
            isPlaying = true
            aiRecordDatas[position].isPlaying = true
            runOnUiThread {
                aiRecordAdapter?.notifyItemChanged(position)
            }
            getIflyTTs(content, vcn, position)
        }
    }

    /**
     * Marks the current chunk as not finished, so new chunks queue instead of starting their own
     * request.
     */
    private fun getIflyTTs(content: String, vcn: String, position: Int) {
        isGetedTTs = false
        // Volume and speech rate are always passed as 1.
        var volume = 1f
        var speechRate = 1f
        IflyAiViewModel.playChatMessageToAudio(
            speechRate, volume, content, vcn, currIndex,
            object : IflyAiViewModel.CallBack {
                override fun callBack(result: String?) {
                    // "0" means the chunk is done: currIndex moves on and the next queued chunk is
                    // requested if there is one. "1" is ignored. Any other result ends playback,
                    // clears the flags and stops the audio.
                    if (result == "0") {
                        isGetedTTs = true
                        currIndex++
                        if (contents.size > currIndex) {
                            val s = contents[currIndex]
                            getIflyTTs(s, vcn, position)
                        }
                    } else if (result != "1") {
                        isPlaying = false
                        updateAdapterUi()
                        IflyAiViewModel.stopChatMessageToAudio()
                    }
                }
            })
    }

    /**
     * Sends the record's vcn as the second argument and the row index as the id. On success, it
     * expects the audio at speech/tts<i>.wav in the app's external music folder.
     */
    private fun getLarkTTs(text: String, translation: String, i: Int) {
        println("chong----------------getTTs-text--$text----$i")
        NewLarkAiViewModel.getTTs(text, translation, "$i") { success, result ->
            println("chong----------------getTTs-text--$text----$i--$success")
            if (success) {
                val externalFilesDir =
                    App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)
                val file = File(
                    externalFilesDir?.absolutePath + "/speech",
                    "tts$i.wav"
                )
                // If the file is not there, nothing is played.
                if (file.exists() && file.isFile) {
                    val absolutePath = file.absolutePath
                    MediaPlayerUtils.startPlay(1f, 1f, absolutePath, object : IflyAiViewModel.CallBack {
                        override fun callBack(result: String?) {
                            // Any result other than "1" ends playback and clears the row's playing
                            // state.
                            if (result != "1") {
                                isPlaying = false
                                updateAdapterUi()
                                IflyAiViewModel.stopChatMessageToAudio()
                            }
                        }
                    })
                }
            }
        }
    }

    fun updateAdapterUi() {
        // -1: nothing was playing, -2: more than one item was playing
        var index: Int = -1
        // Example: if only row 3 was playing, index becomes 3 and only that row is redrawn. If
        // rows 1 and 4 were both playing, index becomes -2 and the whole list is refreshed.
        aiRecordDatas.forEachIndexed { i, bean ->
            if (bean.isPlaying) {
                bean.isPlaying = false
                index = if (index == -1) i else -2
            }
        }
        // The adapter is notified on the UI thread, because this runs from speech and player
        // callbacks as well as from taps.
        runOnUiThread {
            if (index == -2) {
                aiRecordAdapter?.notifyDataSetChanged()
            } else if (index != -1) {
                aiRecordAdapter?.notifyItemChanged(index)
            }
        }
    }
}
