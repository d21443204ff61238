package app.crypto

/**
 * The platform session: whether the device is logged in, and the token and tenant id that every
 * request and socket carries (headers X-Access-Token and Tenant-Id).
 */
object Session {

    @Volatile
    private var connected = false

    @Volatile
    var token: String = ""
        private set

    @Volatile
    var userId: String = ""
        private set

    fun init(connected: Boolean, token: String, userId: String) {
        this.connected = connected
        this.token = token
        this.userId = userId
    }

    fun isConnected(): Boolean = connected

    fun reset() = init(false, "", "")
}
