/*
 * Wraps runtime permission checks and requests for one FragmentActivity. checkAndRequest sorts
 * permissions through getPermissionState, stores the caller's callbacks in shared fields, flags
 * the re-askable ones as requested in SharedPreferences and launches the system dialog. The
 * dialog's result is sorted the same way to pick which callback runs. Construct it before the
 * activity reaches STARTED, since the launcher is registered during construction.
 */
package com.valrenor.freefit.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class PermissionHelper(private val fragmentActivity: FragmentActivity) {

    // 以 fragmentActivity 作为 Context
    private val context: Context
        get() = fragmentActivity

    /**
     * One boolean per permission, set true once a request for it was launched; it separates a
     * first request from a permanent refusal.
     */
    private val sp by lazy { context.getSharedPreferences("permission_sp", Context.MODE_PRIVATE) }

    /**
     * Overwritten by each checkAndRequest, so results reach the latest caller's callbacks.
     */
    private var onGrantedCallback: (() -> Unit)? = null
    private var onDeniedCallback: ((List<String>) -> Unit)? = null
    private var onDeniedForeverCallback: ((List<String>) -> Unit)? = null

    private val permissionLauncher =
        fragmentActivity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap ->
            val denied = mutableListOf<String>()
            val deniedForever = mutableListOf<String>()

            // Only refusals are reclassified; the empty branch drops any that read as GRANTED.
            resultMap.forEach { (perm, granted) ->
                if (!granted) {
                    when (getPermissionState(perm)) {
                        PermissionState.DENIED -> denied.add(perm)
                        PermissionState.DENIED_FOREVER -> deniedForever.add(perm)
                        else -> {}
                    }
                }
            }

            when {
                // A permanent refusal outranks plain denials: if any exists, only the forever list
                // is reported.
                deniedForever.isNotEmpty() -> onDeniedForeverCallback?.invoke(deniedForever)
                denied.isNotEmpty() -> onDeniedCallback?.invoke(denied)
                else -> onGrantedCallback?.invoke()
            }
        }

    //是否申请过
    private fun hasRequested(permission: String): Boolean {
        return sp.getBoolean(permission, false)
    }

    //设置申请过
    private fun markRequested(permission: String) {
        sp.edit().putBoolean(permission, true).apply()
    }

    //判断权限状态
    fun getPermissionState(permission: String): PermissionState {
        // A rationale means the user refused but may be asked again; without one, the stored flag
        // tells a permission never requested (DENIED) from one refused with no further prompt
        // (DENIED_FOREVER). For example, on a fresh install there is no rationale and the flag is
        // false, so the result is DENIED.
        return when {
            //已经同意
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED -> PermissionState.GRANTED
            //用户曾拒绝过，但仍可再次申请
            fragmentActivity.shouldShowRequestPermissionRationale(permission) -> PermissionState.DENIED
            //如果申请权限  缓存 标识为已申请过 ，但是需要跳转到设置界面，手动开启权限
            hasRequested(permission) -> {
                //已申请过，再次拒绝则为 永久拒绝
                PermissionState.DENIED_FOREVER
            }

            //首次申请权限， 缓存 标识为未申请过
            else ->
                PermissionState.DENIED
        }
    }

    //申请权限逻辑
    fun checkAndRequest(
        permissions: Array<String>,   //权限数组
        onGranted: () -> Unit,        //权限允许执行操作
        onDenied: (List<String>) -> Unit,   //权限可申请
        onDeniedForever: (List<String>) -> Unit //权限无法申请
    ) {
        //无法申请权限集合
        val forever = mutableListOf<String>()
        //可申请权限集合
        val denied = mutableListOf<String>()

        //检查所有权限的申请情况
        permissions.forEach {
            when (getPermissionState(it)) {
                //已经允许
                PermissionState.GRANTED -> {}
                //可继续申请权限
                PermissionState.DENIED -> denied.add(it)
                //无法申请权限
                PermissionState.DENIED_FOREVER -> forever.add(it)
            }
        }

        //如果无法申请权限集合不为空  执行无法申请 回调
        if (forever.isNotEmpty()) {
            // Returns before launching, so re-askable permissions go unrequested while any
            // permission is refused forever.
            onDeniedForever(forever)
            return
        }

        //如果可申请权限集合为空 ，则执行允许回调
        if (denied.isEmpty()) {
            // All permissions are already granted, so no dialog is shown.
            onGranted()
            return
        }

        //申请前置条件，记录申请权限为 true
        denied.forEach { markRequested(it) }
        //设置申请结果回调
        permissionLauncherCallback(onGranted, onDenied, onDeniedForever)
        //发起权限申请
        permissionLauncher.launch(denied.toTypedArray())
    }

    //申请权限前置条件回调
    private fun permissionLauncherCallback(
        onGranted: () -> Unit,
        onDenied: (List<String>) -> Unit,
        onDeniedForever: (List<String>) -> Unit
    ) {
        onGrantedCallback = onGranted
        onDeniedCallback = onDenied
        onDeniedForeverCallback = onDeniedForever
    }

    /**
     * Runs after the launcher initializer, replacing the null callbacks with no-ops.
     */
    init {
        permissionLauncherCallback(
            onGranted = {},
            onDenied = {},
            onDeniedForever = {}
        )
    }
}
