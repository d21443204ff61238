/*
 * Lazy initializer for HttpClients.mClient; it builds the regular client.
 */
package app.network

import okhttp3.OkHttpClient

internal object DefaultClientProvider : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = HttpClients.buildClient()
}
