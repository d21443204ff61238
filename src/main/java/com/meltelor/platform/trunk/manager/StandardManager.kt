/*
 * Manages speaker choice, speech speed, device connection and pass-through service calls, mostly
 * by delegating to PlatformRepository. Speakers live in an in-memory list that is seeded at
 * construction from KeyValueStore or, failing that, by a background server fetch; the chosen
 * speaker and speed are written back to KeyValueStore when changed. Connecting comes as a
 * listener-based suspend call and as a Flow. Both run the same checks: no open session, a user id
 * that is an email or phone number, a cached login id or else a tenant/app lookup, and for BLE
 * device types a Bluetooth address match. Most other operations also come in listener and Flow
 * pairs, with file or Uri input checked before the repository is called.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import com.meltelor.platform.entity.DAideConfig
import com.meltelor.platform.entity.DImageOCR
import com.meltelor.platform.entity.DImageTranslate
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.entity.DSpeaker
import com.meltelor.platform.entity.DSpeechSpeed
import com.meltelor.platform.entity.DTextDetect
import com.meltelor.platform.entity.DUser
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.SpeakerEntity
import com.meltelor.platform.trunk.entity.SpeakerEntity.Companion.toDSpeaker
import com.meltelor.platform.trunk.repository.PlatformRepository
import app.crypto.HybridCipher
import app.crypto.Session
import app.device.BluetoothDeviceUtils
import app.device.JsonUtils
import app.device.KeyValueStore
import app.device.LocalizedStrings
import app.device.UriFileUtils
import app.device.ValidationUtils
import app.exceptionhandler.GlobalExceptionHandler
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

internal class StandardManager {

    /**
     * Matched case-insensitively as a substring of the queried device type, so any type containing
     * it, in any case, triggers the Bluetooth address check.
     */
    private val BLUETOOTH_DEVICE_TYPE = "BLE_"
    /**
     * Marker returned by getBluetoothInfo when permission is missing. It is told apart from a real
     * device address by equality in both connect paths.
     */
    private val BLUETOOTH_PERMISSION = "BLUETOOTH_PERMISSION"
    private val repository = PlatformRepository()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope. In the shown code, only the
     * background speaker fetch in init launches here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("VoiceModelManager") + GlobalExceptionHandler(9))

    internal var user: DUser? = null

    /**
     * Cache that every speaker lookup reads: getSpeakerAudio, setSpeaker and the stored-id restore
     * in init. Both getAllSpeaker variants replace its contents.
     */
    private val speakerEntities = mutableListOf<SpeakerEntity>()
    private var _speechSpeed: DSpeechSpeed = DSpeechSpeed.STANDARD
    /**
     * Property initializers run before init, so this default is built with STANDARD speed. It is
     * replaced below only when a stored speaker id matches a cached entry.
     */
    private var _speaker: DSpeaker = SpeakerEntity.default().toDSpeaker(_speechSpeed, repository.getBaseRequestUrl("ai-api/admin/imgTransfer/getImg?imgUrl="))

    init {
        // Unknown stored ids fall back to STANDARD through convertSpeechSpeed.
        _speechSpeed = convertSpeechSpeed(KeyValueStore.getInt("speech_speed", DSpeechSpeed.STANDARD.id))
        KeyValueStore.getString("speaker_list")?.let {
            val sourceSpeakers = JsonUtils.fromJsonToList<SpeakerEntity>(it)
            speakerEntities.clear()
            speakerEntities.addAll(sourceSpeakers)
        } ?: run {
            // With no stored list, the fetch runs asynchronously. The stored-id lookup below
            // therefore sees whatever the list holds at that moment, which is empty unless the
            // fetch has already finished.
            scope.launch { getAllSpeaker().firstOrNull() }
        }
        // A stored id that matches no cached entry leaves the default speaker in place.
        KeyValueStore.getString("speaker_Id")?.let { id ->
            speakerEntities.firstOrNull { it.id == id }?.let {
                _speaker = it.toDSpeaker(_speechSpeed, repository.getBaseRequestUrl("ai-api/admin/imgTransfer/getImg?imgUrl="))
            }
        }
    }

    /**
     * Callback form: on success, the cache is replaced and each entry is converted with the
     * current speed and the image base URL before being handed on. Errors and finish are forwarded
     * to the caller's listener unchanged.
     */
    suspend fun getAllSpeaker(listener: DCommonResultListener<List<DSpeaker>>) {
        repository.getAllSpeaker(object : DCommonResultListener<List<SpeakerEntity>> {
            override fun onResponse(result: List<SpeakerEntity>) {
                // The cached list is replaced by the result.
                speakerEntities.clear()
                result?.let { speakerEntities.addAll(it) }
                listener.onResponse(speakerEntities.map { it.toDSpeaker(_speechSpeed, repository.getBaseRequestUrl("ai-api/admin/imgTransfer/getImg?imgUrl=")) })
            }

            override fun onError(code: Int, msg: String) {
                listener.onError(code, msg)
            }

            override fun onFinish() {
                listener.onFinish()
            }
        })
    }

    /**
     * Flow form of the fetch. Each emitted list replaces the cache and is mapped with the current
     * speed, so a later setSpeechSpeed does not alter lists already emitted.
     */
    fun getAllSpeaker(): Flow<List<DSpeaker>> = repository.getAllSpeaker().map {
        speakerEntities.clear()
        speakerEntities.addAll(it)
        speakerEntities.map { it.toDSpeaker(_speechSpeed, repository.getBaseRequestUrl("ai-api/admin/imgTransfer/getImg?imgUrl=")) }
    }

    /**
     * Selects one of four audio URLs by speed index (SLOW 0, STANDARD 1, QUICK 2, FAST 3), then
     * wraps it in the model-audio request URL. For example, QUICK picks urls[2]. An unknown
     * speaker id or speed id returns null, and the speed cases expect urls to hold at least four
     * entries.
     */
    fun getSpeakerAudio(speakerId: String, speed: DSpeechSpeed): String? {
        return speakerEntities.firstOrNull { it.id == speakerId }?.let { speakerEntity ->
            when (speed.id) {
                DSpeechSpeed.SLOW.id -> speakerEntity.urls[0]
                DSpeechSpeed.STANDARD.id -> speakerEntity.urls[1]
                DSpeechSpeed.QUICK.id -> speakerEntity.urls[2]
                DSpeechSpeed.FAST.id -> speakerEntity.urls[3]
                else -> null
            }?.let {
                repository.getBaseRequestUrl("ai-api/speechModel/getModelAudio?audioFileUrl=$it")
            }
        }
    }

    /**
     * With an empty cache, nothing changes and nothing is saved. With a non-empty cache but an
     * unknown id, the current speaker stays and its id is saved again, so the caller can compare
     * the returned speaker's id with the one requested.
     */
    fun setSpeaker(id: String): DSpeaker {
        if (speakerEntities.isNotEmpty()) {
            speakerEntities.firstOrNull { it.id == id }?.let {
                _speaker = it.toDSpeaker(_speechSpeed, repository.getBaseRequestUrl("ai-api/admin/imgTransfer/getImg?imgUrl="))
            }
            KeyValueStore.putString("speaker_Id", _speaker.id)
        }
        return _speaker
    }

    val speaker: DSpeaker
        get() = _speaker

    fun getSpeechSpeedList(): List<DSpeechSpeed> = listOf(
        DSpeechSpeed.SLOW,
        DSpeechSpeed.STANDARD,
        DSpeechSpeed.QUICK,
        DSpeechSpeed.FAST
    )

    val speechSpeed: DSpeechSpeed
        get() = _speechSpeed

    /**
     * Updates only the speed id on the current speaker copy and persists the speed id. The speaker
     * list itself is not rebuilt.
     */
    fun setSpeechSpeed(speed: DSpeechSpeed): DSpeaker {
        _speechSpeed = speed
        _speaker = _speaker.copy(speedId = _speechSpeed.id)
        KeyValueStore.putInt("speech_speed", speed.id)
        return _speaker
    }

    private fun convertSpeechSpeed(id: Int): DSpeechSpeed {
        return when (id) {
            DSpeechSpeed.SLOW.id -> DSpeechSpeed.SLOW
            DSpeechSpeed.STANDARD.id -> DSpeechSpeed.STANDARD
            DSpeechSpeed.QUICK.id -> DSpeechSpeed.QUICK
            DSpeechSpeed.FAST.id -> DSpeechSpeed.FAST
            else -> DSpeechSpeed.STANDARD
        }
    }

    /**
     * Clears the signed-in user and the Session state. The connect failure paths call this before
     * reinitialising the session as disconnected.
     */
    fun reset() {
        user = null
        Session.reset()
    }

    /**
     * Every failure detected in this method calls onError first, then listener.onError, then
     * listener.onFinish. Failures during the login request are handled by LoginListener instead.
     */
    suspend fun connect(
        tenantId: String,
        appId: String,
        deviceId: String,
        macAddress: String,
        userId: String,
        listener: DCommonResultListener<DUser>,
        onError: () -> Unit,
    ) {
        // An open session is refused before any validation or network call.
        if (Session.isConnected()) {
            onError.invoke()
            listener.onError(
                ResultCode.IS_CONNECTED,
                LocalizedStrings.deviceHasConnected()
            )
            listener.onFinish()
            return
        }
        if (ValidationUtils.isValidEmail(userId) || ValidationUtils.isValidPhoneNumber(userId)) {
            val loginId = getLoginId(tenantId, appId, deviceId)
            // A cached login id skips both the tenant/app lookup and the Bluetooth check.
            if (loginId.isNotEmpty()) {
                login(tenantId, appId, deviceId, loginId, macAddress, userId, listener, onError)
            } else {
                val user = try {
                    // Any exception from the lookup is treated like a missing record and leads to
                    // the server-status error below.
                    repository.queryByAppIdTenantId(tenantId, appId)
                } catch (e: Exception) {
                    null
                }
                if (user != null) {
                    if (user.deviceType.contains(BLUETOOTH_DEVICE_TYPE, true)) {
                        when (val bluetoothInfo = getBluetoothInfo(macAddress)) {
                            null, "" -> {
                                onError().also {
                                    listener.onError(
                                        ResultCode.INVALID_MAC_ADDRESS,
                                        LocalizedStrings.invalidMacAddress()
                                    )
                                    listener.onFinish()
                                }
                            }

                            BLUETOOTH_PERMISSION -> {
                                onError().also {
                                    listener.onError(
                                        ResultCode.CHECK_BLUETOOTH_CONNECT_PERMISSION,
                                        LocalizedStrings.checkBluetoothConnectPermission()
                                    )
                                    listener.onFinish()
                                }
                            }

                            else -> {
                                // Reached only when a paired or connected device with the given
                                // address was found. Here loginId is empty, because a non-empty
                                // one would have taken the first branch.
                                login(tenantId, appId, deviceId, loginId, macAddress, userId, listener, onError)
                            }
                        }
                    } else {
                        login(tenantId, appId, deviceId, loginId, macAddress, userId, listener, onError)
                    }
                } else {
                    // The session is reset and then reinitialised as not connected, with empty
                    // values, before the failure is reported.
                    reset()
                    onError()
                    Session.init(false, "", "")
                    listener.onError(
                        ResultCode.FAIL,
                        LocalizedStrings.serverStatusError()
                    )
                    listener.onFinish()
                }

            }
        } else {
            onError().also {
                listener.onError(ResultCode.INVALID_USER_ID, LocalizedStrings.invalidUserId())
                listener.onFinish()
            }
        }
    }

    /**
     * Session, user-id and cached-login-id checks run eagerly when this is called. Errors surface
     * only when the returned flow is collected, as a thrown CException.
     */
    fun connect(
        tenantId: String,
        appId: String,
        deviceId: String,
        macAddress: String,
        userId: String,
    ): Flow<DUser> {
        if (Session.isConnected()) {
            return flow<DUser> {
                throw CException(ResultCode.IS_CONNECTED, LocalizedStrings.deviceHasConnected())
            }
        }
        if (ValidationUtils.isValidEmail(userId) || ValidationUtils.isValidPhoneNumber(userId)) {
            val loginId = getLoginId(tenantId, appId, deviceId)
            // Without a cached login id, the tenant/app record is fetched on IO, then validated in
            // the collector's context, where the Bluetooth lookup also runs.
            if (loginId.isEmpty()) {
                return flow {
                    val info = try {
                        repository.queryByAppIdTenantId(tenantId, appId)
                    } catch (e: Exception) {
                        null
                    }
                    emit(info)
                }.flowOn(Dispatchers.IO).map { info ->
                    if (info == null) {
                        reset()
                        Session.init(false, "", "")
                        throw CException(ResultCode.FAIL, LocalizedStrings.serverStatusError())
                    }
                    if (info.deviceType.contains(BLUETOOTH_DEVICE_TYPE, true)) {
                        // A matching address falls through the when and login proceeds; null,
                        // empty or the permission marker throws.
                        when (getBluetoothInfo(macAddress)) {
                            null, "" -> throw CException(ResultCode.INVALID_MAC_ADDRESS, LocalizedStrings.invalidMacAddress())
                            BLUETOOTH_PERMISSION -> throw CException(ResultCode.CHECK_BLUETOOTH_CONNECT_PERMISSION, LocalizedStrings.checkBluetoothConnectPermission())
                        }
                    }
                    // Only the first emitted user is taken from the login flow.
                    loginFlow(tenantId, appId, deviceId, loginId, macAddress, userId).first()
                }
            }
            return loginFlow(tenantId, appId, deviceId, loginId, macAddress, userId)
        }
        return flow<DUser> {
            throw CException(ResultCode.INVALID_USER_ID, LocalizedStrings.invalidUserId())
        }
    }

    /**
     * Wraps the repository connection so that failures clear the session and successes go through
     * LoginFlowCollector. It is also reached from the Flow form of connect.
     */
    internal fun loginFlow(
        tenantId: String,
        appId: String,
        deviceId: String,
        loginId: String,
        macAddress: String,
        userId: String,
    ): Flow<DUser> = repository.connect(tenantId, appId, deviceId, loginId, macAddress, userId)
        .catch {
            // Only CException is reset and rethrown. Other exceptions are not rethrown, so the
            // flow then completes without emitting.
            if (it is CException) {
                reset()
                Session.init(false, "", "")
                it.message?.let {
                    // When the message contains this specific text and a cached login id was used,
                    // the stored id is removed. The next connect then goes through the tenant/app
                    // lookup instead.
                    if (it.contains("设备登录ID无效") && loginId.isNotEmpty()) {
                        KeyValueStore.remove(getSecretKey(tenantId, appId, deviceId))
                    }
                }
                throw it
            }
        }.transform {
            // The session, the user and the encrypted login account are set before the user is
            // emitted.
            LoginFlowCollector(this, this@StandardManager, tenantId, appId, deviceId).emit(it)
        }

    private suspend fun login(
        tenantId: String,
        appId: String,
        deviceId: String,
        loginId: String,
        macAddress: String,
        userId: String,
        listener: DCommonResultListener<DUser>,
        onError: () -> Unit,
    ) {
        // LoginListener receives the caller's listener, onError, this manager and the identifiers,
        // so success and failure handling happen there.
        repository.connect(
            tenantId, appId, deviceId, loginId,
            macAddress, userId, LoginListener(listener, this, tenantId, appId, deviceId, onError, loginId))
    }


    // Address of the matching paired or connected device, or BLUETOOTH_PERMISSION when access is denied
    internal fun getBluetoothInfo(bluetoothAddress: String): String? {
        // Permission is checked before adapter state, so a denied permission is reported even when
        // Bluetooth is off or missing. A missing context reference returns null straight away.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val context = LocalizedStrings.getContextRef()?.get() ?: return null
        // Either BLUETOOTH_CONNECT or the legacy BLUETOOTH permission is enough.
        val hasPermission = ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            return BLUETOOTH_PERMISSION
        }
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            return null
        }
        val adapterDevice = bluetoothAdapter.bondedDevices?.find {
            it.address.equals(
                bluetoothAddress,
                ignoreCase = true
            )
        }?.address
        // Searches bonded devices, then system-connected devices, then BLE-connected devices, and
        // returns the first match's own address. Null means no match in any of them.
        return adapterDevice
            ?: BluetoothDeviceUtils.getSystemConnectedDevice().find { it.address.equals(bluetoothAddress, ignoreCase = true) }?.address
            ?: BluetoothDeviceUtils.getBleConnectedDevice(context)?.find { it.address.equals(bluetoothAddress, ignoreCase = true) }?.address
    }

    // Storage key of the cached login id: MD5 hex of the connection identifiers
    internal fun getSecretKey(
        tenantId: String,
        appId: String,
        deviceId: String,
    ): String {
        // For example, tenant "t", app "a" and device "d" hash the bytes of "temp_t&a&d". Each
        // digest byte becomes two lowercase hex digits, giving 32 characters.
        val str = "${tenantId}&${appId}&${deviceId}"
        val md5 = MessageDigest.getInstance("MD5")
        return md5.digest(("temp_" + str).toByteArray()).joinToString("") {
            "%02x".format(
                it
            )
        }
    }

    /**
     * The stored value is encrypted with HybridCipher. A missing entry yields an empty string,
     * which connect treats as having no cached login.
     */
    private fun getLoginId(tenantId: String, appId: String, deviceId: String): String {
        return KeyValueStore.getString(getSecretKey(tenantId, appId, deviceId))?.let {
            HybridCipher.decrypt(it)
        }.orEmpty()
    }

    suspend fun getAideInfoByIdCode(aidCode: String, listener: DCommonResultListener<DAideConfig?>) {
        repository.getAideInfoByIdCode(aidCode, listener)
    }

    fun getAideInfoByIdCode(aidCode: String) = repository.getAideInfoByIdCode(aidCode)

    /**
     * A missing file is reported through the listener with INVALID_FILE_PATH plus onFinish,
     * without a repository call.
     */
    suspend fun getTextOcr(file: File, listener: DCommonResultListener<DImageOCR?>) {
        if (file.exists()) {
            repository.getTextOcr(file, listener)
        } else {
            listener.onError(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath())
            listener.onFinish()
        }
    }

    /**
     * A Uri that cannot be turned into a file gets the same INVALID_FILE_PATH report. Otherwise it
     * is delegated to the file overload, which also checks existence.
     */
    suspend fun getTextOcr(context: Context, uri: Uri, listener: DCommonResultListener<DImageOCR?>) {
        UriFileUtils.uriToFile(context, uri)?.let { file ->
            getTextOcr(file, listener)
        } ?: run {
            listener.onError(
                ResultCode.INVALID_FILE_PATH,
                LocalizedStrings.invalidFilePath()
            )
            listener.onFinish()
        }
    }

    /**
     * A missing file is reported as an emitted DImageOCR carrying the error code, not as a thrown
     * exception.
     */
    suspend fun getTextOcr(file: File) = if (file.exists()) {
        repository.getTextOcr(file)
    } else {
        flow {
            emit(DImageOCR(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath()))
        }
    }

    /**
     * Unlike the file overload, nulls from the repository are filtered out here, so the flow type
     * is non-null DImageOCR.
     */
    suspend fun getTextOcr(context: Context, uri: Uri): Flow<DImageOCR> {
        return UriFileUtils.uriToFile(context, uri)?.let { file ->
            repository.getTextOcr(file).filterNotNull()
        } ?: run {
            flow {
                emit(
                    DImageOCR(
                        ResultCode.INVALID_FILE_PATH,
                        LocalizedStrings.invalidFilePath()
                    )
                )
            }
        }
    }


    /**
     * This and the next five methods forward straight to the repository without validation, in
     * listener and Flow pairs.
     */
    suspend fun getMultiLanguage(listener: DCommonResultListener<List<DLanguageType>>) {
        repository.getMultiLanguage(listener)
    }

    fun getMultiLanguage() = repository.getMultiLanguage()

    suspend fun getTextLanguage(text: String, listener: DCommonResultListener<List<DTextDetect>?>) {
        repository.getTextLanguage(text, listener)
    }

    fun getTextLanguage(text: String) = repository.getTextLanguage(text)

    suspend fun generateImage(text: String, equipment: String, listener: DCommonResultListener<String?>) {
        repository.generateImage(text, equipment, listener)
    }

    fun generateImage(text: String, equipment: String) = repository.generateImage(text, equipment)

    /**
     * Same file-existence guard and error reporting as the listener form of getTextOcr.
     */
    suspend fun getDetectionImage(file: File, listener: DCommonResultListener<DImageTranslate?>) {
        if (file.exists()) {
            repository.getDetectionImage(file, listener)
        } else {
            listener.onError(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath())
            listener.onFinish()
        }
    }

    /**
     * Uri conversion failure reports INVALID_FILE_PATH. Otherwise it is delegated to the file
     * overload above.
     */
    suspend fun getDetectionImage(context: Context, uri: Uri, listener: DCommonResultListener<DImageTranslate?>) {
        UriFileUtils.uriToFile(context, uri)?.let { file ->
            getDetectionImage(file, listener)
        } ?: run {
            listener.onError(
                ResultCode.INVALID_FILE_PATH,
                LocalizedStrings.invalidFilePath()
            )
            listener.onFinish()
        }
    }

    /**
     * A missing file is emitted as a DImageTranslate carrying the error code, not thrown.
     */
    suspend fun getDetectionImage(file: File) = if (file.exists()) {
        repository.getDetectionImage(file)
    } else {
        flow {
            emit(DImageTranslate(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath()))
        }
    }

    /**
     * The repository's nullable results are filtered out, and an unconvertible Uri emits a single
     * error DImageTranslate.
     */
    suspend fun getDetectionImage(context: Context, uri: Uri): Flow<DImageTranslate> {
        return UriFileUtils.uriToFile(context, uri)?.let { file ->
            repository.getDetectionImage(file).filterNotNull()
        } ?: run {
            flow {
                emit(
                    DImageTranslate(
                        ResultCode.INVALID_FILE_PATH,
                        LocalizedStrings.invalidFilePath()
                    )
                )
            }
        }
    }
}
