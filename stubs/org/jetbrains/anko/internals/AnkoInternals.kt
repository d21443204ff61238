// Stands for Anko's AnkoInternals (org.jetbrains.anko:anko-commons, not served): starts an activity with extras from pairs.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.io.Serializable

object AnkoInternals {
    @JvmStatic
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>?>): Intent {
        val intent = Intent(ctx, clazz)
        val extras = Bundle()
        for (param in params) {
            if (param == null) continue
            when (val value = param.second) {
                null -> extras.putSerializable(param.first, null)
                is Int -> extras.putInt(param.first, value)
                is Long -> extras.putLong(param.first, value)
                is Boolean -> extras.putBoolean(param.first, value)
                is Float -> extras.putFloat(param.first, value)
                is Double -> extras.putDouble(param.first, value)
                is String -> extras.putString(param.first, value)
                is Serializable -> extras.putSerializable(param.first, value)
                else -> throw IllegalArgumentException("Intent extra ${param.first} has wrong type ${value.javaClass.name}")
            }
        }
        intent.putExtras(extras)
        return intent
    }

    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>?>) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }
}
