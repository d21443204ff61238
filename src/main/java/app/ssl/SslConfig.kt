/*
 * Provides TLS pieces built on platform defaults. Trust managers come from the default
 * TrustManagerFactory with the system key store. A TLSv1.2 SSLContext built on them supplies the
 * socket factory, and the hostname verifier is the platform default.
 */
package app.ssl

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * SSL configuration. Supplies the TLS socket factory, trust managers
 * and hostname verifier.
 */
object SslConfig {
    private fun getTrustManager(): Array<TrustManager> {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's installed CA certificates.
        factory.init(null as KeyStore?)
        return factory.trustManagers
    }

    fun getHostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    fun getSSLSocketFactory(): SSLSocketFactory {
        return try {
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, getTrustManager(), SecureRandom())
            sslContext.socketFactory
        } catch (e: Exception) {
            // Wraps checked exceptions from SSLContext setup so callers need not declare them.
            throw RuntimeException(e)
        }
    }

    /**
     * Returns the first X509 manager; first() throws NoSuchElementException if the factory
     * supplies none.
     */
    fun getX509TrustManager(): X509TrustManager =
        getTrustManager().filterIsInstance<X509TrustManager>().first()
}
