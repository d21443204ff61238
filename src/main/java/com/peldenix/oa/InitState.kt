package com.peldenix.oa

import android.content.Context
import com.peldenix.oa.core.init.data.InitConfig
import java.util.concurrent.atomic.AtomicReference

/**
 * What initialize was given: the channel, the device and the install uuid, read by every request.
 */
internal object InitState {
    private const val KEY_APP_KEY = "tek_app_key"

    @Volatile
    var config: InitConfig? = null
        private set

    val sdkUuid = AtomicReference("")

    val channelId: String get() = config?.channelId.orEmpty()
    val deviceId: String get() = config?.deviceConfig?.deviceId.orEmpty()

    fun setup(context: Context, config: InitConfig) {
        this.config = config
        sdkUuid.set(DeviceUuid.getUuid(context))
    }

    fun config(): InitConfig? = config
    fun channelId(): String = channelId
    fun deviceId(): String = deviceId

    /**
     * The key the request headers are sealed with: the channel id, which is also the key the app
     * key itself is sealed with (16, 24 or 32 bytes). Null before setup.
     */
    fun appKey(): String? = config?.channelId

    fun getStoredAppKey(context: Context): String? = PrefsStore.prefs(context).getString(KEY_APP_KEY, null)

    fun storeAppKey(context: Context, appKey: String) {
        PrefsStore.put(context, KEY_APP_KEY, appKey)
    }
}
