package app.init

import android.os.Handler
import android.os.Looper
import java.util.LinkedList
import kotlin.random.Random

/**
 * Replays finished text in 5-character chunks with pauses and posts the growing text to the main
 * thread.
 */
class TextStreamer {
    private val handler = Handler(Looper.getMainLooper())
    private var text: String = ""
    private val chunks = LinkedList<String>()
    private var onText: ((String) -> Unit)? = null
    private var onFinish: (() -> Unit)? = null
    private val lock = Object()

    fun startStreaming(
        text: String,
        listener: (String) -> Unit,
        onFinish: () -> Unit) {
        this.onText = listener
        this.onFinish = onFinish

        // Each call starts a new thread. A second call on the same instance also replaces the
        // listeners of a running stream.
        Thread(Runnable {
            streamText(
                text,
                5)
        }).start()
    }

    // Emits the text in pieces of chunkSize characters on a background thread
    private fun streamText(text: String, chunkSize: Int) {
        var start = 0
        // Empty text skips the loop, so onFinish runs without any onText.
        while (start < text.length) {
            // For example, "abcdefghijkl" yields "abcde", "fghij" and "kl".
            val end = (start + chunkSize).coerceAtMost(text.length)
            val chunk = text.substring(start, end)
            appendText(chunk)
            // Pauses 300 to 499 ms, with the upper bound exclusive. There is a pause after every
            // chunk, including the last.
            Thread.sleep(Random.nextLong(300, 500)) // Random delay between chunks
            start = end
        }
        synchronized(lock) {
            lock.notifyAll()
        }
        // Posted to the main thread like the text, so it runs after the last text post.
        handler.post { onFinish?.invoke() }
    }

    private fun appendText(chunk: String) {
        synchronized(lock) {
            text += chunk
            chunks.add(chunk)
            lock.notifyAll()
        }
        if (onText != null) {
            // The text is read when the main thread runs the post, so it may already include later
            // chunks.
            handler.post { onText?.invoke(text) }
        }
    }
}
