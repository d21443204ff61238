package app.init

import org.json.JSONObject
import zw.lsd.oke.data.Product
import zw.lsd.oke.data.SubscriptionInfo

/**
 * Reads a subscription payload (TIME replies and the init answer) into SubscriptionInfo.
 */
object SubscriptionParser {
    fun parseSubscription(deviceId: String, json: JSONObject): SubscriptionInfo {
        val products = ArrayList<Product>()
        val array = json.optJSONArray("products")
        if (array != null) {
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                products.add(Product(item.optInt("num"), item.optLong("expireAt")))
            }
        }
        return SubscriptionInfo(
            json.optString("deviceId", deviceId),
            json.optInt("deviceLevel"),
            json.optInt("availableNum"),
            json.optInt("remainingDay"),
            products
        )
    }
}
