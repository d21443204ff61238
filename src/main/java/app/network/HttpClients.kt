/*
 * Builds two OkHttp clients, each created once on first access under a synchronized lazy. The
 * regular client adds session and language headers, logs traffic in debug builds and inspects
 * responses. The stream client has 60-second timeouts and no interceptors.
 */
package app.network

import com.meltelor.platform.BuildConfig
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.internal.immutableListOf
import okhttp3.logging.HttpLoggingInterceptor

object HttpClients {
    internal fun buildClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            // Keeps the session token out of logged headers.
            redactHeader("X-Access-Token")
        }
        // Interceptors run in the order added on the way out and in reverse on the way back.
        // Logging therefore shows the headers the language interceptor added, and the response
        // check sees responses before logging does.
        return OkHttpClient.Builder()
            .addInterceptor(LanguageHeaderInterceptor())
            .addInterceptor(logging)
            .addInterceptor(ResponseCheckInterceptor())
            .followSslRedirects(true)
            .connectionSpecs(
                immutableListOf(
                    ConnectionSpec.COMPATIBLE_TLS,
                    ConnectionSpec.CLEARTEXT
                )
            )
            .build()
    }

    internal fun buildStreamClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .followSslRedirects(true)
            .connectionSpecs(
                immutableListOf(
                    ConnectionSpec.COMPATIBLE_TLS,
                    ConnectionSpec.CLEARTEXT
                )
            )
            .build()
    }

    /**
     * Initializers are the provider objects, so each client is built only when first used.
     */
    val mClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = DefaultClientProvider)

    val mStreamClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = StreamClientProvider)
}
