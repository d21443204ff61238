/*
 * Authenticates through the API service's OpenID call. The secret comes from
 * repository.getSecretValue, built from six optional identifiers. The flow emits the response's
 * data as the User. A response code other than 0 or 200 throws CException instead of emitting
 * anything.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.User
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiServiceProvider as ServiceLocator

suspend fun FlowCollector<User?>.openIdAuthFlow(
    repository: PlatformRepository,
    tenantId: String?,
    appId: String?,
    deviceId: String?,
    loginId: String?,
    macAddress: String?,
    userId: String?,
){
    val service = ServiceLocator.obtainApiService()
    with(repository){
        val response = service.authOpenId(getSecretValue(tenantId, appId, deviceId, loginId, macAddress, userId))
        // Both 0 and 200 count as success. For example, a response with code 401 throws a
        // CException built from that response.
        if (response.code != 0 && response.code != 200) throw CException(response)
        val isList = User::class.isSubclassOf(List::class)
        // Without data, a list-typed result falls back to an empty list
        if (ResponseHelper.unwrapData(BuildConfig.DEBUG, "DEBUG", response) == null && isList) emit(Collections.EMPTY_LIST as? User)
        else {
            User::class.isSubclassOf(Boolean::class)
            emit(response.data)
        }
    }
}
