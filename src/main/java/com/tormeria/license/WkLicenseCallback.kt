/*
 * Receives the activation result: an error code and message, or the returned data.
 */
package com.tormeria.license

interface WkLicenseCallback {

    fun onFailure(code: Int, msg: String)

    fun onSuccess(data: String)


}
