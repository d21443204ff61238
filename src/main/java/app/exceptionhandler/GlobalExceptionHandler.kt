package app.exceptionhandler

import app.device.LogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine exception handler of the SDK's scopes: an uncaught failure is logged with the
 * number of the scope it came from, so one failed task does not take the app down.
 */
class GlobalExceptionHandler(private val scopeId: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.e("scope $scopeId: ${exception.message}")
    }
}
