/*
 * Shows a chat list of user messages and AI replies, and can animate the last reply one character
 * at a time. The caller writes the newest text into the last bean with updateLastText, which does
 * not notify, then gets that row's holder from getCurrentHolder and calls startTyping or
 * updateTextDirect on it. Each holder owns at most one coroutine job, and binding, restarting,
 * direct updates and recycling all cancel it. Progress and completion are reported through
 * typingListener, which a holder captures when it is created.
 */
package com.valrenor.freefit.module.ifly.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrenor.freefit.databinding.ItemIflyAiConversationBinding
import com.valrenor.freefit.module.ifly.bean.AIChatBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller's list is used and mutated in place by setDatas and updateLastText.
 */
class AIChatAdapter(
    private val datas: MutableList<AIChatBean>
) : RecyclerView.Adapter<AIChatAdapter.ChatVH>() {

    /** 对外回调 */
    interface OnTypingListener {
        fun onTyping(isFinish: Boolean)
    }
    /**
     * Clears and refills the same backing list, then redraws every row.
     */
    fun setDatas(list: List<AIChatBean>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Changes only the bean, so the visible row keeps its old text until it is rebound or driven
     * through its holder; it does nothing on an empty list.
     */
    fun updateLastText(fullText: String) {
        if (datas.isNotEmpty()) {
            datas.last().content = fullText
        }
    }
    /**
     * Returns null when the last row is not currently laid out, for example when it has been
     * scrolled off screen.
     */
    fun getCurrentHolder(recyclerView: RecyclerView): ChatVH? {
        return recyclerView.findViewHolderForAdapterPosition(itemCount - 1) as? ChatVH
    }
    /**
     * Read in onCreateViewHolder, so holders created before it is set keep a null listener.
     */
    var typingListener: OnTypingListener? = null

    fun setTypingListener(listener: (Boolean) -> Unit) {
        typingListener = object : OnTypingListener {
            override fun onTyping(isFinish: Boolean) = listener(isFinish)
        }
    }

    /* ---------------- ViewHolder ---------------- */

    class ChatVH(
        private val typingListener: OnTypingListener?,
        val binding: ItemIflyAiConversationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The running typing coroutine; it is replaced on every startTyping call.
         */
        private var job: Job? = null

        fun bind(bean: AIChatBean) {

            val tvResponse = binding.itemAiConversationResponseTv
            val tvSend = binding.itemAiConversationSendTv
            val llResponse = binding.itemAiConversationResponseLl
            val emptyTv = binding.itemAiConversationEmptyResponseTv

            // 取消旧协程
            job?.cancel()

            // User messages use the send view; AI replies show the empty placeholder when content
            // is null or empty, and the response layout otherwise.
            if (bean.fromUser) {
                tvSend.text = bean.content
                tvSend.visibility = View.VISIBLE
                llResponse.visibility = View.GONE
                emptyTv.visibility = View.GONE
            } else {
                if (bean.content.isNullOrEmpty()) {
                    tvSend.visibility = View.GONE
                    llResponse.visibility = View.GONE
                    emptyTv.visibility = View.VISIBLE
                } else {
                    println("dev------------bind执行了: ${bean.content}")
                    tvResponse.text = bean.content
                    tvSend.visibility = View.GONE
                    llResponse.visibility = View.VISIBLE
                    emptyTv.visibility = View.GONE
                }
            }
        }

        /** 开始打字机效果 */
        fun startTyping(fullText: String) {
            job?.cancel()

            // A new scope on the main thread that is not tied to any lifecycle, so only cancelling
            // job stops it.
            job = CoroutineScope(Dispatchers.Main).launch {
                checkStart(fullText)

                val tv = binding.itemAiConversationResponseTv
                // Typing resumes from the current text length: if the view shows "Hel" and
                // fullText is "Hello", i starts at 3 and two steps show "Hell" and "Hello".
                var i = tv.text.length

                while (i < fullText.length) {
                    i++
                    tv.text = fullText.substring(0, i)
                    typingListener?.onTyping(false)
                    // 50 ms per character, so a 20-character reply takes about one second.
                    delay(50)
                }
                // Fires even when the loop ran zero times because the view already held at least
                // fullText.length characters.
                typingListener?.onTyping(true)
            }
        }

        /**
         * 有内容时由空回复切换为回复布局
         */
        private fun checkStart(fullText: String) {
            val emptyTv = binding.itemAiConversationEmptyResponseTv
            // Switches from the placeholder only when there is text, so an empty fullText leaves
            // the placeholder showing.
            if (emptyTv.visibility == View.VISIBLE && !fullText.isNullOrEmpty()) {
                val tvSend = binding.itemAiConversationSendTv
                val llResponse = binding.itemAiConversationResponseLl
                tvSend.visibility = View.GONE
                llResponse.visibility = View.VISIBLE
                emptyTv.visibility = View.GONE
            }
        }

        /**
         * 直接显示完整文本（取消打字）
         */
        fun updateTextDirect(fullText: String) {
            job?.cancel()


            val tv = binding.itemAiConversationResponseTv
            tv.text = fullText

            val tvSend = binding.itemAiConversationSendTv
            val llResponse = binding.itemAiConversationResponseLl
            val emptyTv = binding.itemAiConversationEmptyResponseTv
            // Unlike checkStart, this swaps the placeholder for the response layout even when
            // fullText is empty.
            if (emptyTv.visibility == View.VISIBLE) {
                tvSend.visibility = View.GONE
                llResponse.visibility = View.VISIBLE
                emptyTv.visibility = View.GONE
            }
        }

        fun clear() {
            job?.cancel()
        }
    }

    /* ---------------- RecyclerView 实现 ---------------- */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatVH {
        val binding = ItemIflyAiConversationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChatVH(typingListener, binding)
    }

    override fun onBindViewHolder(holder: ChatVH, position: Int) {
        holder.bind(datas[position])
    }

    override fun getItemCount(): Int = datas.size

    /**
     * Cancelling here keeps a recycled row from going on writing the old reply into its reused
     * views.
     */
    override fun onViewRecycled(holder: ChatVH) {
        super.onViewRecycled(holder)
        holder.clear()
    }


}
