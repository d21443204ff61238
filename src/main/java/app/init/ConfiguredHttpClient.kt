package app.init

import zw.lsd.oke.data.TimeoutConfig

class ConfiguredHttpClient(val timeouts: TimeoutConfig) : BaseHttpClient() {

    /**
     * Disables OkHttp's connection-failure retry for requests sent through post.
     */
    val retryOnFailure: Boolean = false
}
