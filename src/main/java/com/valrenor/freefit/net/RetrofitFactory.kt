/*
 * Holds one process-wide Retrofit instance, built from the first OkHttpClient handed in, and turns
 * service interfaces into working clients through create. The base URL comes from the Hawk key
 * api_base_url, falling back to API_ROBOT_BASE; responses are parsed with Gson and returned as
 * RxJava 2 types.
 */
package com.valrenor.freefit.net

import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.orhanobut.hawk.Hawk
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory
private constructor(client: OkHttpClient) {
    private val retrofit: Retrofit
    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

    companion object {
        @Volatile
        private var instance: RetrofitFactory? = null
        const val API_ROBOT_BASE = "https://api.vendor.example"
        const val API_ROBOT_DEBUG_BASE = "http://testapi.vendor.example/"
        /**
         * Double-checked locking on the volatile field builds exactly one instance; every later
         * call returns it and ignores the client argument it was given.
         */
        fun getInstance(client: OkHttpClient): RetrofitFactory {
            if (instance == null) {
                synchronized(RetrofitFactory::class) {
                    if (instance == null) {
                        instance = RetrofitFactory(client)
                    }
                }
            }
            return instance!!
        }
    }

    init {
        val builder = Retrofit.Builder()
        if (Hawk.get("isDebug", false)) {
            if (App.getInstance().getString(R.string.app_language) == "zh") {  //国内

            } else {   //国外

            }
        }
        // The base URL is read from Hawk only here, so changing api_base_url afterwards does not
        // affect the instance that already exists.
        retrofit = builder
                .baseUrl(Hawk.get("api_base_url", API_ROBOT_BASE))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
    }
}
