/*
 * Answers or ends the ringing phone call, choosing the mechanism by Android version: the telecom
 * service on newer releases, and on older ones either a simulated headset-button press sent to the
 * telecom media session or reflective calls into hidden telephony classes. Both methods are
 * static, keep no state and return nothing.
 */
package com.valrenor.freefit.utils

import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.telecom.TelecomManager
import android.view.KeyEvent
import com.valrenor.freefit.notification.NotificationMonitor

class CallUtil {
    companion object{
        @JvmStatic
        fun acceptCall(context: Context) {
            try {
                // From Android O the telecom service answers directly; a null service skips the
                // call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val telecomM = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?
                    telecomM?.acceptRingingCall()
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    val mediaSessionManager =
                        context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
                    val sessions =
                        mediaSessionManager.getActiveSessions(ComponentName(context, NotificationMonitor::class.java))
                    sessions.find { it.packageName == "com.android.server.telecom" }?.apply {
                        // A down then up HEADSETHOOK event mimics one headset-button press; with
                        // no session from the telecom package nothing is sent.
                        dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK))
                        dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK))
                    }
                } else {
                    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                    val keyDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)
                    val keyUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)
                    audioManager?.dispatchMediaKeyEvent(keyDown)
                    audioManager?.dispatchMediaKeyEvent(keyUp)
                    Runtime.getRuntime().exec(("input keyevent " +
                            Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun rejectCall(context: Context) {
            // From Android P the telecom service ends the call; exceptions on this path are not
            // caught here and reach the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val telecomM = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?
                telecomM?.endCall()
            } else {
                try {
                    val serviceManagerClass = Class.forName("android.os.ServiceManager")
                    val serviceManagerNativeClass = Class.forName("android.os.ServiceManagerNative")
                    val getService = serviceManagerClass.getMethod("getService", String::class.java)
                    val tempInterfaceMethod = serviceManagerNativeClass.getMethod("asInterface", IBinder::class.java)
                    // Fetches the binder registered under "phone" from the hidden service manager,
                    // reached by reflection because these classes are not public API.
                    val telephonyBinder = getService.invoke(
                        tempInterfaceMethod.invoke(null, Binder().also { it.attachInterface(null, "fake") }),
                        "phone"
                    ) as IBinder

                    val telephonyStubClass = Class.forName("com.android.internal.telephony.ITelephony")
                    // The first nested class of ITelephony is taken as the one holding the static
                    // asInterface; if it lacks that method, the lookup throws and is caught below.
                    val asInterfaceClass = telephonyStubClass.classes[0]
                    val getITelephony = asInterfaceClass.getMethod("asInterface", IBinder::class.java)
                    val ITelephonyMethod = getITelephony.invoke(null, telephonyBinder)
                    val endCall = telephonyStubClass.getMethod("endCall")
                    endCall.invoke(ITelephonyMethod)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
