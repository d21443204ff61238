/*
 * Builds an OkHttpClient that stamps every request with device, app and access-token headers,
 * caches responses up to 100 MB and uses 40-second timeouts. One lazily created instance also
 * keeps a name-to-base-URL map and a helper that moves a URL onto a stored base's scheme, host and
 * port.
 */
package com.valrenor.freefit.net.ok

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.valrenor.freefit.utils.DeviceUtils
import com.orhanobut.hawk.Hawk
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpManager private constructor(){

    /**
     * 返回okHttpClient
     * @param context
     */
    fun initOkHttpClient(context: Context): OkHttpClient {


        //设置缓存路径
        val httpCacheDirectory = File(Environment.getDownloadCacheDirectory(), "okHttp")
        // 100*1024*1024 is 104,857,600 bytes, computed as an Int and then widened to Long.
        val cache = Cache(httpCacheDirectory, (100*1024*1024).toLong())  //设置缓存 100M

        //创建拦截器,Header统一处理器
        val headerInterceptor = Interceptor {
            // The headers are rebuilt on each call, so a token saved to Hawk later is used by the
            // next request. addHeader appends rather than replaces.
            val request = it.request().newBuilder().apply {
                addHeader("Connection", "close")
                addHeader("Content-Type", "application/json;charset=UTF-8")
                val accessToken = Hawk.get("accessToken", "")
                // If no token is stored, the default is the empty string and no accessToken header
                // is sent.
                if (!TextUtils.isEmpty(accessToken)) {
                    addHeader("accessToken", accessToken).build()
                }
                val brand: String = DeviceUtils.getPhoneBrand()
                addHeader("brand", brand)
                val phoneModel: String = DeviceUtils.getPhoneModel()
                addHeader("model", phoneModel)
                val systemVersion: String = DeviceUtils.getOSVersion()
                addHeader("systemVersion", systemVersion)
                addHeader("appVersion", "V 5.6.53")
                val shopSource: String = DeviceUtils.getShopSource()
                addHeader("shopSource", shopSource)
                val deviceUUID: String = DeviceUtils.getDeviceUUID()
                addHeader("openId", deviceUUID)
                addHeader("languageCode", "en")
            }.build()
            // Passes the rewritten request on down the chain.
            return@Interceptor it.proceed(request)
        }

        //创建okHttpClient
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))  //网络日志(已关闭)
            .eventListenerFactory(OkHttpEventListener.FACTORY)
            .addInterceptor(headerInterceptor)
            .retryOnConnectionFailure(false)
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40,TimeUnit.SECONDS)
            .writeTimeout(40,TimeUnit.SECONDS)
            .cache(cache)
            .build()

        return okHttpClient
    }

    /**
     * This delegates to the platform's default verifier, so hostnames are still checked.
     */
    val DO_NOT_VERIFY = HostnameVerifier{hostname,session ->
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    private val mDomainNameHub: MutableMap<String, HttpUrl> =
        HashMap()

    companion object {
        // With SYNCHRONIZED, concurrent first callers all get the same single instance.
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpManager()
        }
    }

    /**
     * 按名称存储 Api-Url
     */
    private fun putDomain(domainName: String, domainUrl: String) {
        synchronized(mDomainNameHub) {
            // A URL that fails to parse leaves the map unchanged. An existing name is overwritten.
            domainUrl.toHttpUrlOrNull()?.let { mDomainNameHub.put(domainName, it) }
        }
    }

    /**
     * 获取 Api-Url 的 Host
     */
    private fun fetchDomain(domainName: String): HttpUrl? {
        return mDomainNameHub.get(domainName)
    }

    /**
     * 使用最新的 Host 替代
     */
    private fun parseUrl(domainUrl: HttpUrl?, url: HttpUrl): HttpUrl {
        return domainUrl?.let {
            url.newBuilder()
                .scheme(domainUrl.scheme) // 更换网络协议
                .host(domainUrl.host) // 更换主机名
                .port(domainUrl.port) // 更换端口
                .build()
        } ?: url
    }
}
