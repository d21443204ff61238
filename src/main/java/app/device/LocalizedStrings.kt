/*
 * Turns string resource IDs into localized text through the Application context that init stores.
 * Each getter reads the context through a weak reference and asks it for one resource string. If
 * init has not run, or the referenced context has been collected, a getter returns an empty string
 * instead of throwing. Callers must therefore run init before relying on any message text.
 */
package app.device

import android.app.Application
import android.content.Context
import com.meltelor.platform.R
import java.lang.ref.WeakReference

object LocalizedStrings {
    /**
     * Weak, so this object does not by itself keep the context alive; it stays null until init
     * runs.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * Hands out the same reference object held here, so callers see the same context, or null,
     * that the getters use.
     */
    fun getContextRef(): WeakReference<Context>? {
        return contextRef
    }

    /**
     * Null both when init never ran and when the referenced context has been cleared; every getter
     * relies on this to choose its empty-string fallback.
     */
    private val context: Context?
        get() = if (contextRef == null) null else contextRef!!.get()

    fun checkAudioAvailable(): String =
        context?.getString(R.string.check_audio_available) ?: ""

    fun checkBluetoothConnectPermission(): String =
        context?.getString(R.string.check_bluetooth_connect_permission) ?: ""

    fun connectFailAndException(): String =
        context?.getString(R.string.connect_fail_and_exception) ?: ""

    fun conversionFailure(): String =
        context?.getString(R.string.conversion_failure) ?: ""

    fun deviceConnectSuccess(): String =
        context?.getString(R.string.device_connect_success) ?: ""

    fun deviceConnecting(): String =
        context?.getString(R.string.device_connecting) ?: ""

    fun deviceHasConnected(): String =
        context?.getString(R.string.device_has_connected) ?: ""

    fun deviceNotConnected(): String =
        context?.getString(R.string.device_not_connected) ?: ""

    /**
     * Calling init again replaces the reference, so later lookups use the newest application
     * passed in.
     */
    fun init(application: Application) {
        contextRef = WeakReference(application)
    }

    fun invalidAudioFile(): String =
        context?.getString(R.string.invalid_audio_file) ?: ""

    fun invalidFilePath(): String =
        context?.getString(R.string.invalid_file_path) ?: ""

    fun invalidMacAddress(): String =
        context?.getString(R.string.invalid_mac_address) ?: ""

    fun invalidUserId(): String =
        context?.getString(R.string.invalid_user_id) ?: ""

    fun maxLengthLimit(): String =
        context?.getString(R.string.max_length_limit) ?: ""

    fun playSpeakerAudioFail(): String =
        context?.getString(R.string.play_speaker_audio_fail) ?: ""

    fun recognizeNotRepeat(): String =
        context?.getString(R.string.recognize_not_repeat) ?: ""

    fun recordingNotRepeat(): String =
        context?.getString(R.string.recording_not_repeat) ?: ""

    fun saveSuccess(): String =
        context?.getString(R.string.save_success) ?: ""

    fun serverStatusError(): String =
        context?.getString(R.string.server_status_error) ?: ""

    fun speakerAudioIllegalParameter(): String =
        context?.getString(R.string.speaker_audio_illegal_parameter) ?: ""

    fun success(): String =
        context?.getString(R.string.success) ?: ""

    /**
     * Like every getter here, resolves the text on each call, so it follows the context's current
     * locale.
     */
    fun unknownError(): String =
        context?.getString(R.string.unknown_error) ?: ""
}
