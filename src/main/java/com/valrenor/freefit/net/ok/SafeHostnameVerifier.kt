/*
 * Checks HTTPS hostnames by refusing null arguments and otherwise deferring to the platform's
 * default verifier.
 */
package com.valrenor.freefit.net.ok

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class SafeHostnameVerifier : HostnameVerifier {

    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        // A missing hostname or session fails the check.
        if (hostname == null || session == null) {
            return false
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
