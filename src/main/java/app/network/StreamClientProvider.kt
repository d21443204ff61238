/*
 * Lazy initializer for HttpClients.mStreamClient; it builds the stream client.
 */
package app.network

import okhttp3.OkHttpClient

internal object StreamClientProvider : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = HttpClients.buildStreamClient()
}
