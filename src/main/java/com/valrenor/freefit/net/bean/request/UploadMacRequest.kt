/*
 * Request data carrying a MAC, account number and nickname, each nullable.
 */
package com.valrenor.freefit.net.bean.request

data class UploadMacRequest(val mac: String?, val accountNumber: String?, val nickName: String?)
