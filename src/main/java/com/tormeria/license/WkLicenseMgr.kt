/*
 * Activates a license for this install. init loads or creates a random UUID kept in private
 * SharedPreferences. activate packs the caller's device string, that UUID and a fixed version into
 * JSON, encrypts it with Utils and posts it through OkhttpHelper. Local checks report -1 to -3,
 * transport errors -4, HTTP failures the status code, server rejections its "code" field, and
 * empty or unparsable replies -5. init must run before activate.
 */
package com.tormeria.license

import android.content.Context
import android.text.TextUtils
import java.io.IOException
import java.util.UUID
import kotlin.jvm.JvmStatic
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

object WkLicenseMgr {

    private val version: String = "1.0.0"
    /**
     * Set only by init, so while it is empty, activate fails with -1.
     */
    private var uuid: String = ""

    @JvmStatic
    fun init(context: Context) {
        val sp = context.applicationContext.getSharedPreferences("wk_license", Context.MODE_PRIVATE)
        val key = "wk_license_uuid"
        // getString can return null, which is turned into "" so that the emptiness check covers
        // both cases.
        uuid = sp.getString(key, "") ?: ""
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString()
            sp.edit().apply {
                putString(key, uuid)
                // commit writes synchronously, so the id is stored before init returns and is
                // reused on later launches until the app data is cleared.
                commit()
            }
        }
    }

    @JvmStatic
    fun activate(data: String, callback: WkLicenseCallback) {
        if (TextUtils.isEmpty(uuid)) {
            callback.onFailure(-1, "未初始化 dk")
            return
        }
        if (TextUtils.isEmpty(data)) {
            callback.onFailure(-2, "data is empty")
            return
        }
        val requestBody = JSONObject().apply {
            put("device", data)
            put("uuid", uuid)
            put("version", version)
        }.toString()
        // encrypt returns "" on any failure, which is caught by the check that follows.
        val encryptedInfo = Utils.encrypt(requestBody)
        if (TextUtils.isEmpty(encryptedInfo)) {
            callback.onFailure(-3, "encrypt fail")
            return
        }
        val params = mapOf(
            "platform" to "1",
            "encryptedInfo" to encryptedInfo
        )
        OkhttpHelper.post(params, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure(-4, "request fail: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx status is passed through as the code, e.g. 500 gives onFailure(500,
                // "request fail").
                if (!response.isSuccessful) {
                    callback.onFailure(response.code, "request fail")
                    return
                }
                try {
                    // string() consumes the body, so it can be read only once.
                    val body = response.body?.string()
                    if (TextUtils.isEmpty(body)) {
                        callback.onFailure(-5, "response body is empty")
                        return
                    }
                    val jsonResponse = JSONObject(body)
                    // optInt yields 0 when "code" is missing, so such a reply fails with code 0.
                    val code = jsonResponse.optInt("code")
                    if (code != 200) {
                        val msg = jsonResponse.optString("msg") ?: ""
                        callback.onFailure(code, "response fail msg: ${msg}")
                        return
                    }
                    // optString turns a non-string value into its text form, and a missing key
                    // gives "".
                    val data = jsonResponse.optString("data") ?: ""
                    if (TextUtils.isEmpty(data)) {
                        callback.onFailure(-5, "response data is empty")
                        return
                    }
                    callback.onSuccess(data)
                } catch (e: Exception) {
                    // Malformed JSON and any other exception while reading the reply all map to
                    // -5.
                    callback.onFailure(-5, "response body parse fail")
                }
            }
        })
    }

}
