/*
 * Looks up drawables and strings in this app's package by resource name, and picks a battery icon
 * by charge level, all through one lazily created shared instance. The Drawable methods build on
 * the id lookups, which return 0 when no resource of that name and type exists.
 */
package com.valrenor.freefit.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * 提供一些常用的方法
 */
class ResourceUtil private constructor() {

    /**
     * 根据图片名字获取图片资源ID
     * @param context
     * @param resourceName
     * @return
     */
    fun getImageIdByName(context: Context, resourceName: String?): Int {
        // Searches only the mipmap type within context.packageName.
        return context.resources.getIdentifier(resourceName, "mipmap", context.packageName)
    }

    /**
     * 根据图片名字获取图片Drawable资源
     * @param context
     * @param resourceName
     * @return
     */
    fun getImageByName(context: Context, resourceName: String?): Drawable? {
        return ContextCompat.getDrawable(context, getImageIdByName(context, resourceName))
    }

    /**
     * 根据字符串名字获取字符串资源ID
     * @param context
     * @param resourceName
     * @return
     */
    fun getStringIdByName(context: Context, resourceName: String?): Int {
        return context.resources.getIdentifier(resourceName, "string", context.packageName)
    }

    /**
     * 根据字符串名字获取字符串，找不到时返回空字符串
     * @param context
     * @param resourceName
     * @return
     */
    fun getStringByName(context: Context, resourceName: String?): String {
        val resourceId = getStringIdByName(context, resourceName)
        // getIdentifier returns 0 for an unknown name, so that case yields an empty string.
        return if (resourceId != 0) {
            context.getString(resourceId)
        } else ""
    }

    /**
     * 根据电量显示对应的电池图片
     *
     * @param context 上下文
     * @param batteryPercentage   电量值（通常是 0-100）
     * @return 对应的 Drawable 图片资源
     */
    fun getBatteryImage(context: Context, batteryPercentage: Int): Drawable? {
        // Thresholds are checked from the top: 75 gives "device_battery_icon4", 100 and above give
        // suffix 5, and anything below 15, including negatives, gives the name with no suffix.
        val imageName = "device_battery_icon" + if ((batteryPercentage >= 90)) {
            "5"
        } else if ((batteryPercentage >= 70)) {
            "4"
        } else if ((batteryPercentage >= 50)) {
            "3"
        } else if ((batteryPercentage >= 30)) {
            "2"
        } else if ((batteryPercentage >= 15)) {
            "1"
        } else {
            ""
        }
        return getImageByName(context, imageName)
    }


    companion object {
        private var instance: ResourceUtil? = null
        private val TAG: String = ResourceUtil::class.java.name

        /**
         * Synchronized on the companion, so concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): ResourceUtil {
            if (instance == null) {
                instance = ResourceUtil()
            }
            return instance!!
        }
    }
}
