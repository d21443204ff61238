/*
 * Exchanges device and account identifiers for a User. The platform repository turns the six
 * identifiers into the request value, authOpenId sends it, and a response code other than 0 or 200
 * is raised as a CException. Every failure passes through the owner's formatException before it
 * leaves invoke.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.User
import app.network.ApiServiceProvider
import kotlin.reflect.full.isSubclassOf

class OpenIdAuthCall(
    private val owner: BaseRepository,
    private val platform: PlatformRepository,
    private val tenantId: String,
    private val appId: String,
    private val deviceId: String,
    private val loginId: String,
    private val macAddress: String,
    private val userId: String
) {
    suspend operator fun invoke(): User? {
        try {
            val response = ApiServiceProvider.obtainApiService().authOpenId(
                platform.getSecretValue(tenantId, appId, deviceId, loginId, macAddress, userId)
            )
            val gift = response
            if (gift.code != 0 && gift.code != 200) {
                throw CException(gift)
            }
            val isList = User::class.isSubclassOf(List::class)
            return if (gift.data == null && isList) {
                emptyList<Any>() as? User
            } else {
                gift.data
            }
        } catch (e: Exception) {
            // Stack traces are printed only in debug builds; the exception is rethrown either way.
            if (BuildConfig.DEBUG) {
                e.printStackTrace()
            }
            throw owner.formatException(e)
        }
    }
}
