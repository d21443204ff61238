/*
 * Remembers the three most recently added ids, evicting the oldest first.
 */
package com.peldenix.oa

import java.util.LinkedHashSet

// 仅保留最近的 3 个 messageId，超出时移除最早加入的
internal class BoundedMessageSet : LinkedHashSet<String>() {

    override val size: Int
        get() = super.size

    override fun contains(element: String): Boolean = super.contains(element)

    /**
     * Example: holding A, B, C, adding D evicts A. Re-adding an id already present still evicts
     * the oldest.
     */
    override fun add(element: String): Boolean {
        if (size >= 3) {
            val eldest = iterator().next()
            remove(eldest)
        }
        return super.add(element)
    }

    override fun remove(element: String): Boolean = super.remove(element)
}
