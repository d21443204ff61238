/*
 * Bundles login and validation parameters with a package name and a project id.
 */
package com.valrenor.freefit.net.bean.request

data class LoginBean(
    val validateParam: String,
    val loginMethod: String,
    val loginParam: String,
    val companyPackageName: String,
    val validateMethod: String,
    val projectId: String
)
