package app.network

object ApiServiceDefaults {
    /**
     * Ends with a slash, which Retrofit requires of a base URL for relative endpoint paths.
     */
    const val BASE_URL = "https://gateway.platform.example:9443/"
}
