/*
 * Wraps runtime permission requests for a Fragment and sorts outcomes into granted, denied but
 * askable, or permanently denied. A private preferences file remembers which permissions were ever
 * requested, since the rationale flag alone cannot tell a never-asked permission from a blocked
 * one. checkAndRequest either answers at once or stores the callbacks and launches the request,
 * whose result handler later reads them.
 */
package com.valrenor.freefit.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionFragmentHelper(private val fragment: Fragment) {

    private val context: Context get() = fragment.requireContext()

    private val sp: SharedPreferences by lazy {
        context.getSharedPreferences("permission_sp", Context.MODE_PRIVATE)
    }

    /**
     * Registered in the property initializer, so the helper must be built while the fragment is
     * being created; the Activity Result API rejects registration once the fragment has started.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val denied = mutableListOf<String>()
            val foreverDenied = mutableListOf<String>()

            for ((permission, granted) in result) {
                if (!granted) {
                    // Each refused permission is re-classified after the dialog: a refusal with
                    // the rationale flag now false, on a permission already marked requested,
                    // counts as permanent.
                    val state = getPermissionState(permission)
                    when (state) {
                        PermissionState.DENIED_FOREVER -> foreverDenied.add(permission)
                        PermissionState.DENIED -> denied.add(permission)
                        else -> {}
                    }
                }
            }

            when {
                // A permanent refusal wins over an ordinary one, and only a result with no
                // refusals reports success.
                foreverDenied.isNotEmpty() -> onDeniedForeverCallback?.invoke(foreverDenied)
                denied.isNotEmpty() -> onDeniedCallback?.invoke(denied)
                else -> onGrantedCallback?.invoke()
            }
        }

    init {
        // 默认空回调
        permissionLauncherCallback(
            onGranted = {},
            onDenied = {},
            onDeniedForever = {}
        )
    }

    /**
     * These hold the callbacks of the latest checkAndRequest; a second call before the first
     * result arrives replaces them, so the first caller's callbacks are never invoked.
     */
    private var onGrantedCallback: (() -> Unit)? = null
    private var onDeniedCallback: ((List<String>) -> Unit)? = null
    private var onDeniedForeverCallback: ((List<String>) -> Unit)? = null

    private fun permissionLauncherCallback(
        onGranted: () -> Unit,
        onDenied: (List<String>) -> Unit,
        onDeniedForever: (List<String>) -> Unit
    ) {
        onGrantedCallback = onGranted
        onDeniedCallback = onDenied
        onDeniedForeverCallback = onDeniedForever
    }

    private fun hasRequested(permission: String): Boolean {
        return sp.getBoolean(permission, false)
    }

    private fun markRequested(permission: String) {
        sp.edit().putBoolean(permission, true).apply()
    }

    /**
     * 获取权限状态：已授权 / 拒绝但可再申请 / 永久拒绝
     */
    fun getPermissionState(permission: String): PermissionState {
        val granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        if (granted) return PermissionState.GRANTED

        val shouldShow = fragment.shouldShowRequestPermissionRationale(permission)
        // Example: a permission never requested has no rationale and no mark, so it is DENIED and
        // may be asked; after a don't-ask-again refusal, rationale is false but the mark exists,
        // giving DENIED_FOREVER.
        return when {
            shouldShow -> PermissionState.DENIED
            hasRequested(permission) -> PermissionState.DENIED_FOREVER
            else -> PermissionState.DENIED
        }
    }

    /**
     * 检查并申请权限，支持自定义回调分类（已授权 / 永久拒绝 / 可再申请）
     */
    fun checkAndRequest(
        permissions: Array<String>,
        onGranted: () -> Unit,
        onDenied: (List<String>) -> Unit,
        onDeniedForever: (List<String>) -> Unit
    ) {
        val foreverDeniedList = mutableListOf<String>()
        val deniedList = mutableListOf<String>()

        for (perm in permissions) {
            when (getPermissionState(perm)) {
                PermissionState.GRANTED -> {}
                PermissionState.DENIED_FOREVER -> foreverDeniedList.add(perm)
                PermissionState.DENIED -> deniedList.add(perm)
            }
        }

        // Any permanently denied permission stops the flow before the others are asked for.
        if (foreverDeniedList.isNotEmpty()) {
            onDeniedForever(foreverDeniedList)
            return
        }

        if (deniedList.isEmpty()) {
            onGranted()
            return
        }

        // 首次申请就标记一次，后续可用于判断是否永久拒绝
        deniedList.forEach { markRequested(it) }

        permissionLauncherCallback(onGranted, onDenied, onDeniedForever)
        permissionLauncher.launch(deniedList.toTypedArray())
    }
}
