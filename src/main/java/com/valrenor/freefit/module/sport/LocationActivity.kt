/*
 * Shows a location explanation screen whose two texts embed the app name, with one button to
 * decline and one to turn location on. Declining closes the screen. Turning on first checks fine
 * location plus background location (Android 10 and later) or coarse location (earlier), and
 * closes if every one is granted. Otherwise openPermission uses per-permission flags and a
 * "location_first" flag kept in Hawk to choose between the system prompt and the app's settings
 * page, and requestList trims what the prompt asks for.
 */
package com.valrenor.freefit.module.sport

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityLocationBinding
import com.valrenor.freefit.module.sport.presenter.HistoricalDetailsPresenter
import com.valrenor.freefit.module.sport.view.HistoricalDetailsView
import com.orhanobut.hawk.Hawk

class LocationActivity : BaseActivity<HistoricalDetailsView, HistoricalDetailsPresenter, ViewBinding>(),
    HistoricalDetailsView, View.OnClickListener {
    private lateinit var viewBinding: ActivityLocationBinding

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityLocationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): HistoricalDetailsPresenter {
        return HistoricalDetailsPresenter()
    }

    override fun initView() {
        val appName = getString(R.string.app_name)
        viewBinding.locationContent1.text =
            getString(R.string.location_content1, appName)
        viewBinding.locationContent2.text =
            getString(R.string.location_content2, appName)
    }


    override fun initData() {
        viewBinding.locationNoThanks.setOnClickListener(this)
        viewBinding.locationTurnOn.setOnClickListener(this)
    }

    /**
     * The second entry depends on the OS level: background location from Android 10 (Q), coarse
     * location below it.
     */
    private fun getPermission(): Array<String> {

        return arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.ACCESS_BACKGROUND_LOCATION else Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Returns false at the first non-empty permission that is not granted; empty strings are
     * skipped, so an empty array or one with only empty entries yields true.
     */
    private fun isPermission(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (permission.isNotEmpty() && ContextCompat.checkSelfPermission(
                    context, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun openPermission(context: Activity, permissions: Array<String>) {
        if (permissions.isEmpty()) {
            return
        }
        val unGrantedList: MutableList<String> = ArrayList()
        for (permission in permissions) {
            if (permission.isNotEmpty() && ContextCompat.checkSelfPermission(
                    context, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Location permissions follow their own rule below and always continue past the
                // generic check that follows.
                when (permission) {
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                        val showRequestPermission =
                            ActivityCompat.shouldShowRequestPermissionRationale(context, permission)
                        // A location permission is queued when the system wants a rationale and
                        // its own Hawk flag is still unset, or while "location_first" keeps its
                        // default true. Example, first tap ever with both missing: fine location
                        // sees location_first true and is queued, and that flag is cleared at
                        // once, so the second location entry in the same loop is queued only
                        // through the rationale test. Once both permission flags are set, nothing
                        // is queued again and the settings page opens instead.
                        if ((showRequestPermission && (!Hawk.get(
                                permission,
                                false
                            ))) || (Hawk.get("location_first", true))
                        ) {
                            Hawk.put(permission, true)
                            Hawk.put("location_first", false)
                            unGrantedList.add(permission)
                            continue
                        }
                        continue
                    }
                }
                // Any other permission is queued when a rationale is due or it has never been
                // asked, and is then marked as asked in Hawk.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        context, permission
                    ) || !Hawk.get<Boolean>(permission, false)
                ) {
                    Hawk.put(permission, true)

                    unGrantedList.add(permission)
                }
            }
        }
        // The input array is requested with code 1; on Android 11 and later only its ungranted
        // entries, and background location waits until fine location is granted. When nothing is
        // left to ask, the app's system settings page opens instead.
        if (unGrantedList.isNotEmpty()) ActivityCompat.requestPermissions(
            context, requestList(context, permissions), 1
        ) else {
            // Reached only when no permission qualified above; the URI names this app's package so
            // settings opens on its details page.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", applicationContext.packageName, null)
            startActivity(intent)
        }

    }

    private fun requestList(context: Activity, permissions: Array<String>): Array<String> {
        // Below Android 11 the full input array is requested, including entries already granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return permissions
        val left = permissions.filter {
            it.isNotEmpty() && ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        // Example on Android 11 and later: with fine and background both missing, only fine is
        // requested; with fine granted and background missing, background alone is requested.
        return (if (Manifest.permission.ACCESS_FINE_LOCATION in left) left - Manifest.permission.ACCESS_BACKGROUND_LOCATION else left).toTypedArray()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.location_no_thanks -> {
                finish()
            }
            R.id.location_turn_on -> {
                // getPermission builds a new array on each call; both calls return the same
                // contents.
                if (!isPermission(this, getPermission())) {
                    openPermission(this, getPermission())
                } else {
                    finish()
                }
            }
        }
    }
}
