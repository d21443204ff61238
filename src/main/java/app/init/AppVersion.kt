package app.init

import android.content.Context

/**
 * The app's version, sent to the zw server with each connection.
 */
object AppVersion {
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getInfo(context: Context): String = getVersionName(context)
}
