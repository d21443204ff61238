package app.init

import zw.lsd.oke.data.pt3.VoiceResp

/**
 * Holds TTS frames that arrived out of order, per contentId, sorted by audioSort, and the next
 * audioSort expected for each content.
 */
object VoiceRespQueue {
    val pending: MutableMap<String, MutableList<VoiceResp>> = HashMap()
    val queues: MutableMap<String, MutableList<VoiceResp>> get() = pending
    private val expected: MutableMap<String, Int> = HashMap()

    fun enqueue(resp: VoiceResp) {
        val list = pending.getOrPut(resp.contentId) { ArrayList() }
        list.add(resp)
        list.sortBy { it.audioSort }
    }

    /**
     * The audioSort to send next. When resp is that frame, the expected sort moves past it and
     * past the queued frames that follow it, which the caller sends next.
     */
    fun nextAudioSort(resp: VoiceResp): Int {
        val next = expected[resp.contentId] ?: 1
        if (resp.audioSort == next) {
            var n = next + 1
            for (item in pending[resp.contentId] ?: emptyList<VoiceResp>()) {
                if (item.audioSort != n || item.contentSort != resp.contentSort) break
                n++
            }
            expected[resp.contentId] = n
        }
        return next
    }

    fun nextExpectedSort(resp: VoiceResp): Int = nextAudioSort(resp)

    /** The held frames of the content and the final frame, in audioSort order. */
    fun allFrames(resp: VoiceResp): List<VoiceResp> {
        val list = ArrayList(pending[resp.contentId] ?: emptyList<VoiceResp>())
        list.add(resp)
        return list.sortedBy { it.audioSort }
    }

    fun drainAll(resp: VoiceResp): List<VoiceResp> = allFrames(resp)

    /** The held frames of the sentence (same contentSort) and its last frame, in order. */
    fun sentenceFrames(resp: VoiceResp): List<VoiceResp> {
        val list = ArrayList((pending[resp.contentId] ?: emptyList<VoiceResp>()).filter { it.contentSort == resp.contentSort })
        list.add(resp)
        return list.sortedBy { it.audioSort }
    }

    fun drainSentence(resp: VoiceResp): List<VoiceResp> = sentenceFrames(resp)

    fun clearSentence(resp: VoiceResp) {
        pending[resp.contentId]?.removeAll { it.contentSort == resp.contentSort && it.audioSort <= resp.audioSort }
        expected[resp.contentId] = resp.audioSort + 1
    }

    fun clearContent(resp: VoiceResp) {
        pending.remove(resp.contentId)
        expected.remove(resp.contentId)
    }

    fun clearAll(resp: VoiceResp) = clearContent(resp)
}
