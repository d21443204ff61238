/*
 * Holds a key, a name and a description that may be null.
 */
package com.valrenor.freefit.net.bean.request

data class GDServiceRequest(
    val key: String,
    val name: String,
    val desc: String?
)
