package app.init

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import zw.lsd.oke.data.DeviceInfo
import zw.lsd.oke.data.SubscriptionInfo
import zw.lsd.oke.data.TimeoutConfig
import zw.lsd.oke.data.error.InitError
import zw.lsd.oke.enums.StatusCode
import zw.lsd.oke.enums.Region

/**
 * Asks the zw server which host serves the region and what each device has subscribed. The
 * answer's host becomes ApiConfig's baseUrl.
 */
class InitModel {
    fun fetchCdn(
        context: Context,
        region: Region,
        deviceList: List<DeviceInfo>,
        onSuccess: (List<SubscriptionInfo>) -> Unit,
        onFailure: (InitError) -> Unit
    ) {
        if (deviceList.isEmpty()) {
            onFailure(InitError(InitError.PARAMETER_ERROR, "deviceList is empty"))
            return
        }
        val devices = JSONArray()
        for (device in deviceList) {
            devices.put(JSONObject().put("payModel", device.payModel.name).put("deviceId", device.deviceId))
        }
        val params = JSONObject()
            .put("region", region.value)
            .put("version", AppVersion.getVersionName(context))
            .put("devices", devices)
            .toString()
        val config = ApiConfig.holder.getInstance()
        ConfiguredHttpClient(TimeoutConfig()).post("https://${config.baseUrl}/zw/init", params, { body ->
            try {
                val json = JSONObject(body)
                val host = json.optString("host")
                if (host.isNotEmpty()) config.baseUrl = host
                val list = ArrayList<SubscriptionInfo>()
                val array = json.optJSONArray("subscriptions") ?: JSONArray()
                for (i in 0 until array.length()) {
                    val item = array.getJSONObject(i)
                    list.add(SubscriptionParser.parseSubscription(item.optString("deviceId"), item))
                }
                onSuccess(list)
            } catch (e: Exception) {
                onFailure(InitError(InitError.UNKNOWN_ERROR, e.message ?: ""))
            }
        }, { status, message ->
            val code = when (status) {
                StatusCode.TIMEOUT -> InitError.TIME_OUT
                StatusCode.CONNECT_EXCEPTION -> InitError.CONNECT_EXCEPTION
                else -> InitError.UNKNOWN_ERROR
            }
            onFailure(InitError(code, message))
        })
    }
}
