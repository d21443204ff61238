/*
 * Wraps suspend request lambdas that return CResponse so callers get the payload, a CResult,
 * callbacks or a Flow, while treating response codes 0 and 200 as success. Every failure path
 * funnels through formatException, which turns any Throwable into a CException with a readable
 * message. The throwing helpers rethrow that CException, launchRequestForResult returns it inside
 * a Failure, and the callback variant hands it to onError. The launchDownload overloads stream a
 * ResponseBody into a file and report integer progress as they go. The class holds no state, so
 * any helper can be called in any order.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.CResultTypes
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.CResponse
import com.meltelor.platform.trunk.CResult
import com.meltelor.platform.trunk.repository.GsonHolder
import app.device.LogUtils
import com.google.gson.JsonSyntaxException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections
import kotlin.io.NoSuchFileException
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.HttpException

/**
 * Open and field-free so that subclasses can call these helpers directly; many of them are inline
 * and reified, so their bodies are copied into each call site.
 */
open class ApiRepository {

    /**
     * Runs the request on the caller's dispatcher and returns the whole response for code 0 or
     * 200. Any other code throws a CException built from the response.
     */
    suspend inline fun <reified T> launchMoreHeadRequest(
        moreHead: Boolean = false,
        request: suspend () -> CResponse<T>
    ): CResponse<T> {
        return try {
            val result = request.invoke()
            when (result.code) {
                0, 200 -> {
                    result
                }
                else -> throw CException(result)
            }
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) e.printStackTrace()
            // The CException thrown above is also caught here; formatException logs it and returns
            // the same instance, so callers see it unchanged.
            throw formatException(e)
        }
    }

    /**
     * Moves the request onto Dispatchers.IO; only the launchRequestTryCatch overloads use it.
     */
    private suspend fun <T> requestForResult(
        request: suspend () -> CResponse<T>
    ): CResponse<T> {
        return withContext(Dispatchers.IO) {
            request.invoke()
        }
    }

    /**
     * T must be reified because the empty-list fallback below checks at runtime whether T is a
     * List.
     */
    suspend inline fun <reified T> launchRequestForResult(noinline request: suspend () -> CResponse<T>): CResult<T> {
        return when (val response = launchRequestTryCatch(request)) {
            is CResultTypes.Success -> {
                if (response.data.code == 0 || 200 == response.data.code) {
                    // it is true when T is a List subtype; the also block only logs the payload in
                    // debug builds.
                    T::class.isSubclassOf(List::class).also {
                        if (BuildConfig.DEBUG) {
                            LogUtils.d(" rsp = " + response.data.data)
                        }
                    }.let {
                        // For example, T = List<Item> with null data yields Success(empty list),
                        // while T = Item with null data yields Success(null).
                        if (response.data.data == null && it) {
                            Collections.EMPTY_LIST as T
                        } else {
                            response.data.data
                        }.let {
                            CResultTypes.Success(it)
                        }
                    }
                } else {
                    // A non-success code becomes a Failure that carries the whole response inside
                    // a CException.
                    CResultTypes.Failure<CException>(CException(response.data))
                }
            }
            is CResultTypes.Failure<*> -> {
                // This branch only logs; the caught exception is returned as it is, not passed
                // through formatException. The three network exceptions are IOException
                // subclasses, so their branches must stay above the IOException branch to be
                // matched silently.
                when (val e = response.exception) {
                    is UnknownHostException -> {
                    }
                    is ConnectException -> {
                    }
                    is SocketTimeoutException -> {
                    }
                    is HttpException -> {
                        LogUtils.w("${e.code()} : ${e.response()}")
                    }
                    is IOException -> {
                        if (BuildConfig.DEBUG) e.printStackTrace()
                    }
                    is JSONException -> {
                        LogUtils.e("数据错误：服务器数据异常\n详细信息：${e.message}")
                    }
                    is JsonSyntaxException -> {
                        LogUtils.e("数据错误：服务器数据异常\n详细信息：${e.message}")
                    }

                    is NoSuchFileException -> {
                        LogUtils.e("文件不存在")
                    }
                    else -> {
                        LogUtils.e("未知错误：未知原因错误\n详细信息：${e.message}")
                    }
                }
                // Returns the original Failure unchanged, with its raw exception.
                response

            }
        }
    }

    /**
     * Any Exception from the request or from the switch to IO becomes a Failure instead of
     * propagating.
     */
    suspend fun <T> launchRequestTryCatch(request: suspend () -> CResponse<T>): CResult<CResponse<T>> {
        return try {
            CResultTypes.Success(requestForResult { request.invoke() })
        } catch (e: Exception) {
            CResultTypes.Failure(e)
        }
    }

    // 只执行 request，otherRequest 不会被调用
    suspend fun <T, R> launchRequestTryCatch(
        request: suspend () -> CResponse<T>,
        otherRequest: suspend () -> CResponse<R>
    ): CResult<CResponse<T>> {
        return try {
            CResultTypes.Success(requestForResult { request.invoke() })
        } catch (e: Exception) {
            CResultTypes.Failure(e)
        }
    }

    /**
     * Writes the body into the given file in 1024-byte chunks and returns its absolute path. Any
     * failure is rethrown as a CException.
     */
    suspend inline fun launchDownload(
        file: File,
        request: suspend () -> ResponseBody,
        onProgress: (suspend (Int) -> Unit)
    ): String {
        try {
            val response = request.invoke()
            // OkHttp reports -1 here when the length is unknown, which selects the 512 KB counting
            // branch below.
            val total = response.contentLength()
            val inputStream = response.byteStream()
            // Opening the stream creates the file or truncates an existing one.
            val outputStream = FileOutputStream(file)
            val tmpFile = ByteArray(1024)
            var len: Int
            var sum: Long = 0
            var progress = 0
            var isMpLock: Long = 0
            var forLock = 1024 * 512L
            while (inputStream.read(tmpFile).also { len = it } != -1) {
                outputStream.write(tmpFile, 0, len)
                sum += len
                if (total > 0) {
                    // For example, total = 2,000,000 and sum = 500,000 give 25. The callback fires
                    // after every chunk, so the same value can be reported many times.
                    progress = (sum * 100 / total).toInt()
                    onProgress.invoke(progress)
                } else {
                    // 总长度未知时，每下载 512KB 进度加一
                    if (sum > isMpLock + forLock) {
                        onProgress.invoke(++progress)
                        isMpLock = sum
                    }
                }
            }
            // Flush and close happen only after the read loop reaches end of stream.
            outputStream.flush()
            outputStream.close()
            inputStream.close()
            return file.absolutePath
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) e.printStackTrace()
            throw formatException(e)
        }
    }

    /**
     * Same streaming as the File overload, but the target is built from a path string.
     */
    suspend inline fun launchDownload(
        path: String,
        request: suspend () -> ResponseBody,
        onProgress: (suspend (Int) -> Unit)
    ): String {
        val file = File(path)
        try {
            val response = request.invoke()
            val total = response.contentLength()
            val inputStream = response.byteStream()
            val outputStream = FileOutputStream(file)
            val tmpFile = ByteArray(1024)
            var len: Int
            var sum: Long = 0
            var progress = 0
            var isMpLock: Long = 0
            var forLock = 1024 * 512L
            while (inputStream.read(tmpFile).also { len = it } != -1) {
                outputStream.write(tmpFile, 0, len)
                sum += len
                if (total > 0) {
                    progress = (sum * 100 / total).toInt()
                    onProgress.invoke(progress)
                } else {
                    // 总长度未知时，每下载 512KB 进度加一
                    if (sum > isMpLock + forLock) {
                        onProgress.invoke(++progress)
                        isMpLock = sum
                    }
                }

            }
            outputStream.flush()
            outputStream.close()
            inputStream.close()
            return file.absolutePath
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) e.printStackTrace()
            throw formatException(e)
        }
    }

    /**
     * Member extension, usable only inside ApiRepository or a subclass; it renders a CException as
     * "code=…&message=…".
     */
    fun CException.getErrorMessage(): String {
        return "code=${code}&message=${message}"
    }

    suspend fun <T> handResponse(
        response: CResponse<T>?,
        callbackSuccess: suspend () -> Unit,
        callbackError: suspend () -> Unit
    ) {
        // A null response gives a null code, which falls to the error callback.
        when (response?.code) {
            0 -> {
                callbackSuccess.invoke()
            }
            200 -> {
                callbackSuccess.invoke()
            }
            else -> {
                callbackError.invoke()
            }
        }
    }

    /**
     * @param request 网络请求代码块
     * @param onSuccess 请求成功回调
     * @param onError 请求失败回调
     * @param onFinally 请求结束回调
     */
    suspend inline fun <reified T> launchRequest(
        request: suspend () -> CResponse<T>,
        noinline onSuccess: ((T) -> Unit)? = null,
        noinline onError: ((Exception) -> Unit)? = null,
        noinline onFinally: (() -> Unit)? = null
    ) {
        // Runs on the caller's dispatcher. Code 0 or 200 passes the data to onSuccess; any other
        // code passes a CException to onError; a thrown exception goes to onError after
        // formatException. Null callbacks are simply skipped.
        try {
            request.invoke().also { response ->
                handResponse(
                    response = response,
                    callbackSuccess = { onSuccess?.invoke(response.data as T) },
                    callbackError = { onError?.invoke(CException(response)) }
                )
            }
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) e.printStackTrace()
            formatException(e).let { onError?.invoke(it) }
        } finally {
            // onFinally runs after success, an error code or an exception alike.
            onFinally?.invoke()
        }
    }

    /**
     * Cold flow: the block runs on Dispatchers.IO only when collected and emits the data once.
     * Exceptions reach the collector as CException.
     */
    inline fun <reified T> launchRequest(noinline block: suspend () -> CResponse<T>): Flow<T> {
        return flow<T> {
            // The response code is not checked here; the data is emitted whatever the code.
            emit(block.invoke().data as T)
        }
            .catch { throw formatException(it) }
            .flowOn(Dispatchers.IO)
    }

    @PublishedApi
    internal fun formatException(e: Throwable): CException {
        // Branch order matters: the network exceptions and HttpException are IOException or more
        // specific cases, so they must precede the general IOException branch.
        return when (e) {
            is CException -> {
                LogUtils.d(
                    "API请求错误：${e.code}" +
                            "\n详细信息：${e.message}"
                )
                e
            }
            /*网络请求通用的错误处理*/
            is java.net.UnknownHostException,
            is java.net.ConnectException,
            is java.net.SocketTimeoutException -> {
                CResultTypes.ApiError("无法连接到服务器")
            }
            is retrofit2.HttpException -> {
                LogUtils.w("${e.response()}")
                // Codes not listed below, such as 502, keep this default message.
                var msg: String = "网络连接失败"
                when (e.code()) {
                    503 -> msg = "无法连接到服务器"
                    500 -> msg = "服务器错误"
                    404 -> msg = "资源不存在"
                    403 -> msg = "禁止访问"
                    401 -> msg = "未授权"
                    400 -> {
                        // Reading string() consumes the error body, so it can be read only once.
                        val data = e.response()?.errorBody()?.string()
                        msg = if (data == null) {
                            "请求参数错误"
                        } else {
                            try {
                                // Parses the error body as a CResponse and uses its msg. For
                                // example, a body whose msg is "bad id" yields "bad id"; a parse
                                // failure or a null msg falls back to the generic text.
                                GsonHolder.gson.fromJson(
                                    data,
                                    CResponse::class.java
                                )
                            } catch (ex: Exception) {
                                if (BuildConfig.DEBUG) ex.printStackTrace()
                                null
                            }?.msg ?: "请求参数错误"
                        }
                    }
                    405 -> msg = "请求方法错误"
                }
                // The HTTP status code travels with the message.
                CResultTypes.ApiError(e.code(), msg)
            }
            is IOException -> {
                // Any other IOException, including file read/write failures, is reported as a
                // local error.
                CResultTypes.LocalError("IO读写异常")//文件读写异常
            }

            /*网络请求拿到数据后，根据返回的数据信息，相关的错误处理*/
            is org.json.JSONException -> {
                CResultTypes.ParseError("json格式错误\n详细信息：${e.message}")
            }
            is com.google.gson.JsonSyntaxException -> {
                CResultTypes.ParseError("json数据解析错误\n详细信息：${e.message}")
            }

            is kotlin.io.NoSuchFileException -> {
                CResultTypes.LocalError("文件不存在")//文件读写异常
            }

            /*未知的原因错误*/
            else -> {
                // Anything unmatched keeps only its message text; the original exception type is
                // not kept.
                CResultTypes.LocalError("未知错误：\n详细信息：${e.message}")
            }
        }
    }

    suspend inline fun launchDownload(
        dirPath: String,
        name: String,
        request: suspend () -> ResponseBody,
        onProgress: (suspend (Int) -> Unit),
    ): String {
        // FileOutputStream does not create missing directories, so dirPath must already exist.
        // Otherwise the IOException becomes a LocalError.
        val file = File(dirPath, name)
        try {
            val response = request.invoke()
            val total = response.contentLength()
            val inputStream = response.byteStream()
            val outputStream = FileOutputStream(file)
            val tmpFile = ByteArray(1024)
            var len: Int
            var sum: Long = 0
            var progress = 0
            var isMpLock: Long = 0
            var forLock = 1024 * 512L
            while (inputStream.read(tmpFile).also { len = it } != -1) {
                outputStream.write(tmpFile, 0, len)
                sum += len
                if (total > 0) {
                    progress = (sum * 100 / total).toInt()
                    onProgress.invoke(progress)
                } else {
                    // 总长度未知时，每下载 512KB 进度加一
                    if (sum > isMpLock + forLock) {
                        onProgress.invoke(++progress)
                        isMpLock = sum
                    }
                }
            }
            outputStream.flush()
            outputStream.close()
            inputStream.close()
            return file.absolutePath
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) e.printStackTrace()
            throw formatException(e)
        }
    }

    /**
     * Returns only the payload. A null payload becomes an empty list when T is a List and stays
     * null otherwise, and a non-success code throws.
     */
    suspend inline fun <reified T> requestData(request: suspend () -> CResponse<T>): T {
        return try {
            val response = request.invoke()
            if (response.code == 0 || response.code == 200) {
                val isList = T::class.isSubclassOf(List::class).also {
                    if (BuildConfig.DEBUG) {
                    }
                }
                if (response.data == null && isList) {
                    Collections.EMPTY_LIST as T
                } else {
                    response.data
                }
            } else {
                // This CException is caught just below and comes back from formatException as the
                // same instance.
                throw CException(response)
            }
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) e.printStackTrace()
            throw formatException(e)
        }
    }
}
