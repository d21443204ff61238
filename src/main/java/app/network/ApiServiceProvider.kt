/*
 * Builds Retrofit proxies for the regular and streaming APIs on the shared HTTP clients and keeps
 * each behind a weak reference, so a proxy is rebuilt after the garbage collector drops it. The
 * scalars converter is added before Gson, so String and primitive bodies are handled as plain text
 * and other types go through JSON.
 */
package app.network

import com.meltelor.platform.trunk.remote.AiService
import com.meltelor.platform.trunk.remote.ApiService
import java.lang.ref.WeakReference
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiServiceProvider {
    /**
     * Weak references let unused proxies be collected; the next obtain call then builds a new one.
     */
    private var apiCache: WeakReference<ApiService>? = null
    private var streamApiCache: WeakReference<AiService>? = null
    private val lock = Any()

    fun obtainApiService(): ApiService {
        val cached = apiCache?.get()
        if (cached != null) return cached
        return synchronized(lock) {
            // The base URL is read at build time, so a changed stored URL takes effect only when a
            // new proxy is built.
            val newService = Retrofit.Builder()
                .baseUrl(ApiServiceDefaults.BASE_URL)
                .client(HttpClients.mClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
            apiCache = WeakReference(newService)
            newService
        }
    }

    fun obtainStreamService(): AiService {
        val cached = streamApiCache?.get()
        if (cached != null) return cached
        return synchronized(lock) {
            // Same setup as the regular service, but on the stream client with 60-second timeouts
            // and no interceptors.
            val newService = Retrofit.Builder()
                .baseUrl(ApiServiceDefaults.BASE_URL)
                .client(HttpClients.mStreamClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AiService::class.java)
            streamApiCache = WeakReference(newService)
            newService
        }
    }
}
