/*
 * Supplies the API base URL, read from the key-value store on each access, with a built-in
 * default.
 */
package app.network

object ApiServiceDefaults {
    val BASE_URL get() = app.device.KeyValueStore.getString("dana_base_url", "https://gateway.platform.example:9443/")!!
}
