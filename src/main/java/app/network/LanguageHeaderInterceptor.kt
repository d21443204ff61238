/*
 * Adds the session token and tenant id headers to each request. It also adds a multi-language
 * header that is true only when the body's JSON language field holds a value other than ZH, EN or
 * auto, compared case-insensitively. With no body or no such field the header is false.
 */
package app.network

import app.crypto.Session
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class LanguageHeaderInterceptor : Interceptor {

    private fun extractParameter(json: String, key: String): String? {
        // Matches only the compact form: {"language":"ja"} yields ja, so the header becomes true,
        // while {"language": "ja"} with a space does not match and leaves it false.
        val regex = Regex(""""$key":"(.*?)"""")
        return regex.find(json)?.groupValues?.get(1)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val url: HttpUrl = originalRequest.url.newBuilder().build()
        val body = originalRequest.body
        var key = "multi-language"
        var value = false
        if (body != null) {
            val bufferedBody = Buffer()
            // Serializes the body into a separate buffer so its text can be inspected; the
            // original body object is still the one sent.
            body.writeTo(bufferedBody)
            val requestBodyString = bufferedBody.readUtf8()
            if (requestBodyString.contains("language", ignoreCase = false)) {
                var language = extractParameter(requestBodyString, "language") ?: ""
                if (language.isNotEmpty()) {
                    value =
                        !(
                            language.equals("ZH", ignoreCase = true) ||
                                language.equals("EN", ignoreCase = true) ||
                                language.equals("auto", ignoreCase = true)
                        )
                }
            }
        }
        val requestBuilder: Request.Builder = originalRequest.newBuilder()
        // addHeader appends rather than replaces, so a request that already has one of these
        // headers ends up with two.
        requestBuilder.addHeader("X-Access-Token", Session.token)
        requestBuilder.addHeader("Tenant-Id", Session.userId)
        requestBuilder.addHeader(key, value.toString())
        requestBuilder.url(url)
        val newRequest: Request = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
