package app.init

class ApiConfig {
    @Volatile var baseUrl: String = "https://api.service.example"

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
    }
}
