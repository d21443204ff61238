package app.init

class ApiConfig {
    // A bare host: the clients put the scheme and path around it. The setting "zw.host" points it
    // elsewhere (a stand-in on this machine).
    @Volatile var baseUrl: String = System.getProperty("zw.host", "api.service.example")

    fun getHost(): String = baseUrl

    class Holder {
        fun getInstance(): ApiConfig {
            // Double-checked locking. The volatile field lets later calls skip the lock once the
            // single instance exists.
            return instance ?: synchronized(this) {
                instance ?: ApiConfig().also { instance = it }
            }
        }
    }

    companion object {
        val holder = Holder()
        @Volatile private var instance: ApiConfig? = null

        fun getInstance(): ApiConfig = holder.getInstance()
    }
}
