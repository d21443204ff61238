/*
 * Keeps at most one cached manager instance per class simple name and builds it lazily on first
 * request. getManager looks up the cache under the object's own lock and reflectively creates and
 * stores an instance when none fits. Each property is a shortcut that calls getManager with a
 * fixed class.
 */
package app.device

import com.meltelor.platform.trunk.manager.ChatManager
import com.meltelor.platform.trunk.manager.EducationManager
import com.meltelor.platform.trunk.manager.InstructManager
import com.meltelor.platform.trunk.manager.SpeakerAudioManager
import com.meltelor.platform.trunk.manager.SpeechTextTransferManager
import com.meltelor.platform.trunk.manager.StandardManager
import com.meltelor.platform.trunk.manager.TranslateManager

object ManagerRegistry {
    /**
     * Keyed by simple name only, not the full class name; guarded by the lock in getManager.
     */
    private val managerMap = mutableMapOf<String, Any>()

    fun <T : Any> getManager(clazz: Class<T>): T {
        val className = clazz.simpleName
        // 线程安全地获取或创建实例
        synchronized(this) {
            val existingInstance = managerMap[className]
            // The isInstance check matters because the key is a simple name: if another class with
            // the same simple name is cached, a new instance is built and replaces that entry.
            if (existingInstance != null && clazz.isInstance(existingInstance)) {
                return clazz.cast(existingInstance)!!
            } else {
                // 使用Reflection创建新实例，并缓存起来
                val newInstance = clazz.getDeclaredConstructor().newInstance()
                managerMap[className] = newInstance
                return newInstance
            }
        }
    }

    // 为每个Manager添加属性
    val chatManager: ChatManager
        get() = getManager(ChatManager::class.java)

    val educationManager: EducationManager
        get() = getManager(EducationManager::class.java)

    val instructManager: InstructManager
        get() = getManager(InstructManager::class.java)

    val speakerAudioManager: SpeakerAudioManager
        get() = getManager(SpeakerAudioManager::class.java)

    val speechTextTransferManager: SpeechTextTransferManager
        get() = getManager(SpeechTextTransferManager::class.java)

    /**
     * Visible only inside this module, unlike the other shortcuts.
     */
    internal val standardManager: StandardManager
        get() = getManager(StandardManager::class.java)

    /**
     * Same class as speechTextTransferManager, so both properties return the same cached instance.
     */
    val transferManager: SpeechTextTransferManager
        get() = getManager(SpeechTextTransferManager::class.java)

    val translateManager: TranslateManager
        get() = getManager(TranslateManager::class.java)
}
