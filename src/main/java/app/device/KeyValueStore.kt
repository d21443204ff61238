/*
 * Wraps one MMKV instance behind typed get, put and remove calls, so callers never touch MMKV
 * directly. init must run first: it sets the MMKV root directory and opens the shared instance
 * that every other method reads or writes through. Getters come in pairs: one falls back to MMKV's
 * built-in default, the other to a caller-supplied default.
 */
package app.device

import android.app.Application
import com.tencent.mmkv.MMKV

object KeyValueStore {

    /**
     * Set only by init; any get, put, remove or clear before init throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    private lateinit var kv: MMKV

    // 获取某个值，不存在时返回false
    fun getBoolean(key: String): Boolean {
        return kv.decodeBool(key)
    }

    // 获取某个值，0表示的默认值
    fun getDouble(key: String): Double {
        return kv.decodeDouble(key)
    }

    // 获取某个值，0表示的默认值
    fun getFloat(key: String): Float {
        return kv.decodeFloat(key)
    }

    // 获取某个值，0表示的默认值
    fun getInt(key: String): Int {
        return kv.decodeInt(key)
    }

    // 获取某个值，0表示的默认值,这里获取到的值默认为0，如果需要其他默认值，调用带默认值入参的方法即可
    fun getLong(key: String): Long {
        return kv.decodeLong(key)
    }

    // 获取某个值，不存在时返回null
    fun getString(key: String): String? {
        return kv.decodeString(key)
    }

    // 获取集合类型的值，不存在时返回null
    fun getStringSet(key: String): Set<String>? {
        return kv.decodeStringSet(key)
    }

    // 获取某个值，如果值不存在，返回传入参数的默认值
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return kv.decodeBool(key, defaultValue)
    }

    // 获取某个值，如果值不存在，返回传入参数的默认值
    fun getDouble(key: String, defaultValue: Double): Double {
        return kv.decodeDouble(key, defaultValue)
    }

    // 获取某个值，如果值不存在，返回传入参数的默认值
    fun getFloat(key: String, defaultValue: Float): Float {
        return kv.decodeFloat(key, defaultValue)
    }

    // 获取某个值，如果值不存在，返回传入参数的默认值
    fun getInt(key: String, defaultValue: Int): Int {
        return kv.decodeInt(key, defaultValue)
    }

    // 获取某个值，如果值不存在，返回传入参数的默认值
    fun getLong(key: String, defaultValue: Long): Long {
        return kv.decodeLong(key, defaultValue)
    }

    // 获取某个值，如果值不存在，返回传入参数的默认值
    fun getString(key: String, defaultValue: String?): String? {
        return kv.decodeString(key, defaultValue)
    }

    // 获取集合类型的值，如果值不存在，返回传入参数的默认值
    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? {
        return kv.decodeStringSet(key, defaultValue)
    }

    // 初始化存储目录，并以多进程模式打开指定id的实例
    fun init(application: Application, id: String) {
        // The root is a subfolder of the app's files directory named after id, e.g. id "cfg" gives
        // filesDir + "/cfg".
        MMKV.initialize(application.filesDir.absolutePath + "/" + id)
        // The same id names both the root folder and the instance, and multi-process mode lets
        // other processes of the app share the stored values.
        kv = MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE)
    }

    // 创建或修改数据
    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    // 创建或修改数据
    fun putDouble(key: String, value: Double) {
        kv.encode(key, value)
    }

    // 创建或修改数据
    fun putFloat(key: String, value: Float) {
        kv.encode(key, value)
    }

    // 创建或修改数据
    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    // 创建或修改数据
    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    // 创建或修改数据
    fun putSetString(key: String, value: Set<String>?) {
        // A null set is passed straight to MMKV's encode, so what is stored for the key follows
        // MMKV's handling of null.
        kv.encode(key, value)
    }

    // 创建或修改数据
    fun putString(key: String, value: String?) {
        kv.encode(key, value)
    }

    // 移除某个数据
    fun remove(key: String) {
        // Afterwards the key reads as missing, so the getters return their defaults again.
        kv.removeValueForKey(key)
    }

    /**
     * Wipes every key in this instance, not only entries written through this object.
     */
    fun clearAllCache(){
        kv.clearAll()
    }
}
