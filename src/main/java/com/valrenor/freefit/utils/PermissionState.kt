package com.valrenor.freefit.utils

//权限状态类型 允许，拒绝， 拒绝无法再次申请
enum class PermissionState {
    GRANTED,
    /**
     * Set when no rationale is shown and the permission was never requested before.
     */
    DENIED,
    /**
     * Set when no rationale is shown yet the permission was requested before.
     */
    DENIED_FOREVER
}
