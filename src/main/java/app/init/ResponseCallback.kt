/*
 * Adapts OkHttp's Callback to two lambdas, mapping IOExceptions and HTTP error statuses to a
 * StatusCode.
 */
package app.init

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import zw.lsd.oke.enums.StatusCode

class ResponseCallback(
    val failureHandler: (StatusCode, String) -> Unit,
    val successHandler: (Response) -> Unit
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        val code = when (e) {
            is ConnectException -> StatusCode.CONNECT_EXCEPTION
            is SocketTimeoutException -> StatusCode.TIMEOUT
            else -> StatusCode.UNKNOWN
        }
        failureHandler(code, e.message ?: "Unknown error")
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            // A successful response is passed on unread and unclosed, so successHandler must read
            // or close its body.
            successHandler(response)
        } else {
            response.close()
            // Any non-2xx status, 404 or 500 alike, becomes CONNECT_EXCEPTION with the code in the
            // message.
            failureHandler(StatusCode.CONNECT_EXCEPTION, "HTTP error code: ${response.code}")
        }
    }
}
