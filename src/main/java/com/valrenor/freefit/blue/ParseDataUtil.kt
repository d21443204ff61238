/*
 * Decodes frames received from the connected device into stored settings and EventBus events.
 * parseData switches on the unsigned first byte. For 0xFB frames, checkData runs first, then byte
 * 1 picks an earbud sub-handler, and each one posts either the raw frame or a single decoded
 * value. The 0x83 frame writes capability flags to Hawk and SPUtils, replaces the
 * FreeFitSupportFunction table contents with one new record, and only after that posts
 * OnSupportFunction. Frames that are null, empty, too short or carry an unknown opcode change
 * nothing and post nothing.
 */
package com.valrenor.freefit.blue

import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitSupportFunction
import com.valrenor.freefit.event.EventManager
import com.orhanobut.hawk.Hawk

import java.nio.charset.StandardCharsets

import okhttp3.internal.and

import org.greenrobot.eventbus.EventBus

object ParseDataUtil {

    /**
     * Returning on null or empty guarantees data[0] exists for every handler below. A first byte
     * that matches no branch falls through with no effect.
     */
    fun parseData(data: ByteArray?) {
        if (data == null || data.isEmpty()) {
            return
        }
        //第一个字节是指标
        val command = data[0] and 0xff
        if (command == 0x81) {
            parseSyncTime(data)
        } else if (command == 0x83) {
            parseFunctionData(data)
        } else if (command == 0x9F) {
            parseVersion(data)
        } else if (command == 0xFB) {
            parseZwsvibeData(data)
        }
    }


    private fun parseSyncTime(data: ByteArray) {
        if (data.size < 2) {
            return
        }
        // The state byte is compared signed, and only exactly 0 posts SyncTimeToDeviceOver. Any
        // other value, or a one-byte frame, posts nothing.
        val state = data[1].toInt()
        if (state == 0) {
            EventBus.getDefault().post(EventManager.SyncTimeToDeviceOver())
        }

    }

    /**
     * Bytes up to data[9] are read, so frames shorter than 10 bytes are dropped before any stored
     * value changes.
     */
    private fun parseFunctionData(data: ByteArray) {
        // 固件版本号读取到 data[9]
        if (data.size < 10) {
            return
        }
        // Byte 1 also sets is_support_ai_conversation and is_support_ai_translation further down,
        // so all three flags always agree.
        val isSupportAi = (data[1] and 0xff) == 1
        Hawk.put("is_support_ai", isSupportAi)
        // SendDataUtil.setBlueName reads this value back and refuses any name whose ASCII bytes
        // exceed it. Until this frame arrives, its default of 0 blocks every non-empty name.
        val max_blue_name_length = data[4] and 0xff
        Hawk.put("max_blue_name_length", max_blue_name_length)
        val isSupportAnc = (data[5] and 0xff) == 1
        Hawk.put("is_support_anc", isSupportAnc)
        val isSupportCustomEq = (data[6] and 0xff) == 1
        Hawk.put("is_support_custom_eq", isSupportCustomEq)
        // The mode is stored one higher than the byte, so a received 0 is stored as 1.
        val aiMode = (data[7] and 0xff) + 1
        Hawk.put("ai_mode", aiMode)
        // The version is a little-endian 16-bit value with data[8] as the low byte. Example:
        // data[8]=0x0C and data[9]=0x01 give 12 + 256 = 268.
        val softVersion = ((data[8].toInt() and 0XFF) + ((data[9].toInt() and 0XFF) shl 8))
        SPUtils.setDevicePlate("00")
        // Values below 10 get a single leading zero, so 7 becomes "07" while 12 stays "12".
        SPUtils.setDevicePlateFirmware( if (softVersion > 9) "$softVersion" else "0$softVersion")
        val customerBranch="00"

        SPUtils.setDevicePlateFirmwareCustomerBranch(customerBranch)
        App.instance.adFlag


        // From here on, every flag is a constant that does not depend on the frame's contents.
        Hawk.put("is_support_eq", true)
        Hawk.put("is_support_code", true)


        Hawk.put("is_support_ienjoy", true)
        Hawk.put("is_ienjoy_v2",  true)

        Hawk.put("is_ienjoy_v2_modify_blue_name", true)
        Hawk.put("is_support_keycode_anc", true)
        Hawk.put("is_support_find_headphones", true)

        Hawk.put("is_support_audio_mode",  true)

        val isSupportAIConversation = (data[1] and 0xff)==1
        Hawk.put("is_support_ai_conversation", isSupportAIConversation)
        val isSupportAITranslation = (data[1] and 0xff)==1
        Hawk.put("is_support_ai_translation", isSupportAITranslation)
        Hawk.put("is_support_ai_meeting_record", false)

        EventBus.getDefault().post(EventManager.OnAdState(true))
        // Only the fields assigned below are set explicitly. Every other field keeps whatever a
        // new FreeFitSupportFunction starts with.
        val functionDB = FreeFitSupportFunction()
        SPUtils.setDeviceMode(FirNewDeviceConstant.DEVICE_ZK_MODE)
        Hawk.put("DEVICE_MODE",FirNewDeviceConstant.DEVICE_ZK_MODE)
        Hawk.put("DEVICE_MODE_DIAL",0)
        App.isSyncWeather = true
        functionDB.supportHeartRate = false
        functionDB.supportBloodPressure = false
        functionDB.supportBloodOxygen = false

        functionDB.supportBloodSugar = false
        functionDB.supportECG = false
        Hawk.put("LOCAL_BLOOD_GLUCOSE_BANK",false)
        functionDB.supportSteps = false
        functionDB.supportSleep = false
          functionDB.supportTemperature = false

        functionDB.supportMultiSport = false
        functionDB.supportDialSync=false
        functionDB.supportAddressBookSync=false
        functionDB.supportGPS = false
        Hawk.put("SUPPORT_WOMEN_HEALTH",false)


        functionDB.supportMusicSync = false
        functionDB.supportReceiptCode = false
        functionDB.supportMyQRCode = false
        functionDB.supportTempUnit = false

        functionDB.supportHideDialCenter = true
        functionDB.supportNewLongSit = false
        Hawk.put("hide_center_dial",true)

        functionDB.supportHealthDiagnosis = false
        functionDB.supportSmallPlay = false
        functionDB.supportChatGPT = false
        Hawk.put("sync_+",false)

        Hawk.put("sport_not_has_heart",false)

        Hawk.put("has_zalo",false)
        Hawk.put("has_messenger",false)
        Hawk.put("hide_custom_dial",false)
        Hawk.put("is_support_health_diagnosis", functionDB.supportHealthDiagnosis)
        Hawk.put("has_support_small_play", functionDB.supportSmallPlay)
        functionDB.supportFindDevice = false
        Hawk.put("is_support_drink_water",false)
        SPUtils.setIsSupportPair( true)

        Hawk.put("is_support_phone", false)
        Hawk.put("is_jieli_contants", false)
        functionDB.supportNavi = false//是否支持导航
        Hawk.put("is_support_upload_message", false)//是否支持app上传消息通知
        Hawk.put("is_support_zwsvibe_clock", false)//是否支持闹钟功能
        Hawk.put("is_support_zwsvibe_volume_max_note", false)
        Hawk.put("is_support_tack_photo", false)
        Hawk.put("is_support_help", true)
        Hawk.put("is_support_low_latency", false)


        Hawk.put("is_support_blue_32", false)

        Hawk.put("is_support_thumbnail_rotation", false)    //是否支持缩略图旋转
        Hawk.put("audio_mode_type",0)
        Hawk.put("is_support_sport_rowing_machine",false)    //是否支持划船机
        Hawk.put("is_support_sport_elliptical_machine",false)//是否支持椭圆机
        Hawk.put("is_speaker",false)
        Hawk.put("is_support_wrist_raise_screen_timer_switch",false)//是否支持手腕抬手亮同段时间
        Hawk.put("is_support_not_disturb_timer_switch",false)//是否支持免打扰调时间段
        Hawk.put("",1024)
        Hawk.put("is_support_ai_create_bitmap",false)//是否支持ai创建表盘
        Hawk.put("IS_SUPPORT_GLASSES",true)//是否是 眼镜

        Hawk.put("is_support_ienjoy_not_screen",true)
        Hawk.put("is_support_not_disturb",false)//免打扰,
        Hawk.put("is_support_re_screen_brightness",false)
       Hawk.put("is_support_screen_on_duration",false)
       Hawk.put("is_support_find_earphones_play_sound",true)


        // deleteAll runs before insert, so the stored support-function data is exactly this
        // record. The event is posted last so that subscribers querying the database see the new
        // row.
        val mDBManager = DBManager.mFreeFitSupportFunctionManager
        mDBManager.deleteAll()
        mDBManager.insert(functionDB)
        EventBus.getDefault().post(EventManager.OnSupportFunction())

    }

    /**
     * Only frames that pass checkData reach a handler, and byte 1 selects which one. Values
     * outside 0x01..0x07 are ignored.
     */
    private fun parseZwsvibeData(data: ByteArray) {
        if (!checkData(data)) {
            return
        }
        val function = data[1] and 0xff
        if (function == 0x01) {
            parseEq(data)
        } else if (function == 0x02) {
            parseKeyCode(data)
        } else if (function == 0x03) {
            parseBattery(data)
        } else if (function == 0x04) {
            parseBlueName(data)
        } else if (function == 0x05) {
            parseANC(data)
        } else if (function == 0x06) {
            findHeadphones(data)
        } else if (function == 0x07) {
            parseAudioModel(data)
        }

    }

    /**
     * The whole frame is posted, header and trailing bytes included, so subscribers must index
     * past the four header bytes themselves.
     */
    private fun parseEq(data: ByteArray) {
        EventBus.getDefault().post(EventManager.OnZwsvibeEqData(data))
    }

    private fun parseKeyCode(data: ByteArray) {
        EventBus.getDefault().post(EventManager.OnZwsvibeKeyCodeData(data))
    }

    /**
     * Frames shorter than 3 bytes are rejected. Otherwise only a byte 2 of 0x02 or 0x03 is
     * accepted, while the requests SendDataUtil builds carry 0x00 or 0x01 there.
     */
    private fun checkData(data: ByteArray): Boolean {
        if (data.size < 3) {
            return false
        }
        val read = data[2] and 0xff
        return read == 0x02 || read == 0x03
    }


    /**
     * Frames under 8 bytes post nothing. In bytes 4 and 5, bit 7 is the earbud's state flag and
     * the low seven bits are its battery value. Example: 0x85 gives state true and battery 5, and
     * 0x64 gives state false and battery 100.
     */
    private fun parseBattery(data: ByteArray) {
        if (data.size >= 8) {
            val leftState = (data[4] and 0x80) == 0x80
            val rightState = (data[5] and 0x80) == 0x80
            val leftBattery = data[4] and 0x7f
            val rightBattery = data[5] and 0x7f
            EventBus.getDefault().post(
                EventManager.OnZwsvibeBatteryData(
                    leftBattery,
                    rightBattery, leftState,
                    rightState
                )
            )
        }
    }

    /**
     * The name starts at byte 4 and is size − 6 bytes long, which leaves out the four header bytes
     * and the last two bytes. Example: a 10-byte frame yields bytes 4..7 as a four-character name.
     * Frames of 6 bytes or fewer post an empty name.
     */
    private fun parseBlueName(data: ByteArray) {
        if (data.size > 6) {
            val nameData = ByteArray(data.size - 6)
            System.arraycopy(data, 4, nameData, 0, nameData.size)
            val blueName = String(
                nameData, StandardCharsets.US_ASCII
            )
            EventBus.getDefault().post(EventManager.OnZwsvibeBlueName(blueName))
        } else {
            EventBus.getDefault().post(EventManager.OnZwsvibeBlueName(""))
        }
    }

    /**
     * The value is read from byte 4. Frames under 7 bytes post index 1 here, whereas
     * findHeadphones and parseAudioModel fall back to 0.
     */
    private fun parseANC(data: ByteArray) {
        if (data.size >= 7) {
            val index = data[4] and 0xff
            EventBus.getDefault().post(EventManager.OnZwsvibeAncIndex(index))
        } else {
            EventBus.getDefault().post(EventManager.OnZwsvibeAncIndex(1))
        }
    }

    private fun findHeadphones(data: ByteArray) {
        if (data.size >= 7) {
            val index = data[4] and 0xff
            EventBus.getDefault().post(EventManager.OnZwsvibeFindHeadphones(index))
        } else {
            EventBus.getDefault().post(EventManager.OnZwsvibeFindHeadphones(0))
        }
    }

    private fun parseAudioModel(data: ByteArray) {
        if (data.size >= 7) {
            val index = data[4] and 0xff
            EventBus.getDefault().post(EventManager.OnZwsvibeAudioModel(index))
        } else {
            EventBus.getDefault().post(EventManager.OnZwsvibeAudioModel(0))
        }
    }


    /**
     * Every byte after the opcode is decoded as ASCII. Because parseData rejects empty frames, the
     * copy length is never negative. Only a 14-character result is accepted, and only its last
     * four characters are posted, as the MCU version.
     */
    private fun parseVersion(data: ByteArray) {
        val versionByte = ByteArray(data.size - 1)
        System.arraycopy(data, 1, versionByte, 0, versionByte.size)
        val version = String(versionByte, StandardCharsets.US_ASCII)
        if (version.length != 14) {
            return
        }
        val bleVersion = version.substring(0, 10)
        val mcuVersion = version.substring(10)
        EventBus.getDefault().post(EventManager.OnVersionInfo(mcuVersion))
    }


}
