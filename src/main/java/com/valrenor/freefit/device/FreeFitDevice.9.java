package com.valrenor.freefit.device;
import android.util.Log;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.db.manager.FreeFitSupportFunctionManager;
import com.valrenor.freefit.device.bean.FreeFitRealTimeHeartRate;
import com.valrenor.freefit.device.bean.FreeFitRealTimeMeasureInfo;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.inter.IFreeFitCommand;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.utils.ByteUtil;
import com.orhanobut.hawk.Hawk;

import java.io.PrintStream;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * This class is a BLE device that also receives its own data. Parsed packets are stored and then
 * forwarded to an optional DataCallback.
 */
public class FreeFitDevice extends BluetoothLEDevice implements IFreeFitCommand, BluetoothDeviceDataCallback {

    private DataCallback dataCallback;

    public interface DataCallback {
        void onFindBandResult(boolean success, int type);

        void onDeviceRealTimeMeasureTypeSwitch(FreeFitRealTimeMeasureInfo response);

        void onRealTimeHeartRateData(FreeFitRealTimeHeartRate freeFitRealTimeHeartRate);

        void onFunctionList(FreeFitSupportFunction response);

        void onBattery(int response);

        void onInfoData(byte commandType, byte firstByte);

        void onRealTimeStepSwitch(boolean enabled);

        void onAnswerWeather(boolean success);

        void onVersionInfo(String version);

        void onDeviceAntiLost(boolean enabled);

        void onSyncSportRecordOver();
    }


    /**
     * Parses the supported-function packet reported by the device, stores the flags
     * and notifies listeners.
     */
    private void onSupportFunction(byte[] data) {
        FreeFitSupportFunction function = new FreeFitSupportFunction();
        // The chip branch is stored as a signed int, so a byte above 127 is saved as a negative
        // number.
        byte chipInfoPlate = data[1];
        Hawk.put("platform_chip_branch", (int) chipInfoPlate);
        int devicePlate = Byte.toUnsignedInt(data[2]);
        // A device plate of 9 is stored as 7. Every stored copy and the plate string below use the
        // remapped value.
        if (devicePlate == 9) {
            devicePlate = 7;
        }
        SPUtils.setDeviceMode(devicePlate);
        Hawk.put("DEVICE_MODE", devicePlate);
        int sportSquencecount = Byte.toUnsignedInt(data[3]);
        byte healthSupport = data[4];
        byte ota = data[5];
        byte weatherFuntion = data[6];
        byte alarm_nums = data[7];
        // The alarm count is also stored signed.
        Hawk.put("clock_number", Integer.valueOf(alarm_nums));
        byte notice_nums = data[8];
        byte healthSubset = data[9];
        byte keyEvent = 0;
        // Only bytes 0 to 9 are read unconditionally, so a packet shorter than 10 bytes throws
        // ArrayIndexOutOfBoundsException. Every byte from 10 on is optional. Each is read only
        // when the packet is long enough; otherwise a fixed default is written, so shorter
        // firmware packets still overwrite every stored flag.
        if (data.length > 10) {
            keyEvent = data[10];
        }
        int customerBranch = 0;
        if (data.length > 11) {
            customerBranch = Byte.toUnsignedInt(data[11]);
            if (data.length > 15) {
                // The branch is 16 bits: byte 11 is the low half and byte 15 the high half.
                // Example: data[11]=0x34, data[15]=0x12 gives 0x1234 = 4660. The high half is
                // added only when byte 15 exists.
                customerBranch += Byte.toUnsignedInt(data[15]) << 8;
            }
        }
        if (data.length > 12) {
            // The dial mode is read unsigned, 0-255, and defaults to 0.
            Hawk.put("DEVICE_MODE_DIAL", Integer.valueOf(data[12] & 255));
        } else {
            Hawk.put("DEVICE_MODE_DIAL", 0);
        }
        int supportDrinkWater = 0;
        if (data.length > 14) {
            // Bytes 13 and 14 are placed at bits 8-15 and 16-23 so they can be added to the sport
            // count from byte 3. They are only used when both are present.
            supportDrinkWater = ((data[13] & 255) << 8) + ((data[14] & 255) << 16);
        }
        // Byte 3 fills the low 8 bits and bytes 13/14 the bits above. Example: data[3]=5,
        // data[13]=1, data[14]=0 gives 5 + 256 = 261.
        int extraByte8 = sportSquencecount + supportDrinkWater;
        // The plate is zero-padded to two digits, for example 7 becomes "07". The firmware and
        // branch strings below follow the same rule.
        String str = devicePlate <= 9 ? "0" : "";
        SPUtils.setDevicePlate(str + devicePlate);
        String str2 = extraByte8 <= 9 ? "0" : "";
        SPUtils.setDevicePlateFirmware(str2 + extraByte8);
        String str3 = customerBranch <= 9 ? "0" + customerBranch : "" + customerBranch;
        SPUtils.setDevicePlateFirmwareCustomerBranch(str3);
        // Weather sync is reset on every function report.
        App.isSyncWeather = false;
        // When the byte is 0, every health flag is cleared without reading individual bits. Bits 7
        // down to 3 map to heart rate, blood oxygen, blood pressure, ECG and blood sugar.
        if (healthSupport == 0) {
            function.setSupportHeartRate(false);
            function.setSupportBloodPressure(false);
            function.setSupportBloodOxygen(false);
            function.setSupportBloodSugar(false);
            function.setSupportECG(false);
            Hawk.put("LOCAL_BLOOD_GLUCOSE_BANK", false);
        } else {
            Integer heart = ByteUtil.getBitByByte(healthSupport, 7);
            int oxygen = ByteUtil.getBitByByte(healthSupport, 6);
            int bloodPressure = ByteUtil.getBitByByte(healthSupport, 5);
            int ecg = ByteUtil.getBitByByte(healthSupport, 4);
            int bloodSugar = ByteUtil.getBitByByte(healthSupport, 3);
            Integer presure = ByteUtil.getBitByByte(healthSupport, 2);
            function.setSupportHeartRate(heart.intValue() == 1);
            function.setSupportBloodOxygen(oxygen == 1);
            function.setSupportBloodPressure(bloodPressure == 1);
            function.setSupportBloodSugar(bloodSugar == 1);
            function.setSupportECG(ecg == 1);
            // Local blood glucose is stored false on both branches, whatever bit 3 says.
            Hawk.put("LOCAL_BLOOD_GLUCOSE_BANK", false);
        }
        // Bits 7 down to 0 map to steps, sleep, temperature, multi-sport, dial sync, address book,
        // GPS and women's health.
        if (healthSubset != 0) {
            int step = ByteUtil.getBitByByte(healthSubset, 7);
            int sleep = ByteUtil.getBitByByte(healthSubset, 6);
            int temp = ByteUtil.getBitByByte(healthSubset, 5);
            int movement = ByteUtil.getBitByByte(healthSubset, 4);
            int typial = ByteUtil.getBitByByte(healthSubset, 3);
            int contact = ByteUtil.getBitByByte(healthSubset, 2);
            int gps = ByteUtil.getBitByByte(healthSubset, 1);
            int women = ByteUtil.getBitByByte(healthSubset, 0);
            function.setSupportSteps(step == 1);
            function.setSupportSleep(sleep == 1);
            function.setSupportTemperature(temp == 1);
            function.setSupportMultiSport(movement == 1);
            function.setSupportDialSync(typial == 1);
            function.setSupportAddressBookSync(contact == 1);
            function.setSupportGPS(gps == 1);
            Hawk.put("SUPPORT_WOMEN_HEALTH", women == 1);
        } else {
            function.setSupportSteps(false);
            function.setSupportSleep(false);
            function.setSupportTemperature(false);
            function.setSupportMultiSport(false);
            function.setSupportDialSync(false);
            function.setSupportAddressBookSync(false);
            function.setSupportGPS(false);
            Hawk.put("SUPPORT_WOMEN_HEALTH", false);
        }
        // keyEvent is a signed byte, so the shift sign-extends. Masking with & 1 afterwards still
        // isolates the wanted bit. Bit 7 drives both supportMusicSync and supportNewLongSit.
        int music = keyEvent >> 7;
        PrintStream printStream = System.out;
        printStream.println("zwzn----------qrdata==" + (keyEvent & 255) + "--" + ((keyEvent >> 5) & 1));
        function.setSupportMusicSync(ByteUtil.getBitByByte(keyEvent, 7) == 1);
        int crspandCode = keyEvent >> 3;
        function.supportReceiptCode = (crspandCode & 1) == 1;
        int crspandCode2 = keyEvent >> 4;
        function.supportMyQRCode = (crspandCode2 & 1) == 1;
        int crspandCode3 = keyEvent >> 5;
        function.supportTempUnit = (crspandCode3 & 1) == 1;
        int crspandCode4 = keyEvent >> 6;
        function.supportHideDialCenter = (crspandCode4 & 1) == 1;
        function.supportNewLongSit = (music & 1) == 1;
        Hawk.put("hide_center_dial", (crspandCode4 & 1) == 1);
        Hawk.put("support_receipt_code", (crspandCode & 1) == 1);
        Hawk.put("support_my_qr_code", (crspandCode2 & 1) == 1);
        Hawk.put("is_support_temp_unit", (crspandCode3 & 1) == 1);
        // Bits 0-2 go to the function object and bits 3-7 only to Hawk.
        if (data.length > 16) {
            int deviceModelFunctionThree = data[16] & 255;
            function.supportHealthDiagnosis = (deviceModelFunctionThree & 1) == 1;
            function.supportSmallPlay = ((deviceModelFunctionThree >> 1) & 1) == 1;
            function.supportChatGPT = ((deviceModelFunctionThree >> 2) & 1) == 1;
            Hawk.put("sync_+", Boolean.valueOf(((deviceModelFunctionThree >> 3) & 1) == 1));
            Hawk.put("sport_not_has_heart", Boolean.valueOf(((deviceModelFunctionThree >> 4) & 1) == 1));
            Hawk.put("has_zalo", Boolean.valueOf(((deviceModelFunctionThree >> 5) & 1) == 1));
            Hawk.put("has_messenger", Boolean.valueOf(((deviceModelFunctionThree >> 6) & 1) == 1));
            Hawk.put("hide_custom_dial", Boolean.valueOf(((deviceModelFunctionThree >> 7) & 1) == 1));
        } else {
            function.supportHealthDiagnosis = false;
            function.supportSmallPlay = false;
            function.supportChatGPT = false;
            Hawk.put("sync_+", false);
            Hawk.put("sport_not_has_heart", false);
            Hawk.put("has_zalo", false);
            Hawk.put("has_messenger", false);
            Hawk.put("hide_custom_dial", false);
        }
        // These keys are written after both branches, so the defaults are persisted too.
        Hawk.put("is_support_health_diagnosis", Boolean.valueOf(function.supportHealthDiagnosis));
        Hawk.put("has_support_small_play", Boolean.valueOf(function.supportSmallPlay));
        if (data.length > 17) {
            int deviceModelFunctionFour = data[17] & 255;
            // This byte has inverted polarity. Find-device support and pairing are true when their
            // bit is 0, and both default to true when the byte is absent.
            function.supportFindDevice = (deviceModelFunctionFour & 1) == 0;
            Hawk.put("is_support_drink_water", Boolean.valueOf(((deviceModelFunctionFour >> 1) & 1) == 1));
            SPUtils.setIsSupportPair(((deviceModelFunctionFour >> 2) & 1) == 0);
            Hawk.put("is_support_phone", Boolean.valueOf(((deviceModelFunctionFour >> 3) & 1) == 1));
            Hawk.put("is_support_ienjoy", Boolean.valueOf(((deviceModelFunctionFour >> 4) & 1) == 1));
            Hawk.put("is_ienjoy_v2", Boolean.valueOf(((deviceModelFunctionFour >> 5) & 1) == 1));
            Hawk.put("is_ienjoy_v2_modify_blue_name", Boolean.valueOf(((deviceModelFunctionFour >> 6) & 1) == 1));
            Hawk.put("is_jieli_contants", Boolean.valueOf(((deviceModelFunctionFour >> 7) & 1) == 1));
        } else {
            function.supportFindDevice = true;
            Hawk.put("is_support_drink_water", false);
            SPUtils.setIsSupportPair(true);
            Hawk.put("is_support_phone", false);
            Hawk.put("is_support_ienjoy", false);
            Hawk.put("is_ienjoy_v2", false);
            Hawk.put("is_ienjoy_v2_modify_blue_name", false);
            Hawk.put("is_jieli_contants", false);
        }
        if (data.length > 18) {
            int deviceModelFunctionFive = data[18] & 255;
            // Bits 0 of this byte and of byte 19 also read 0 as "supported", with a default of
            // true.
            Hawk.put("is_support_keycode_anc", ((deviceModelFunctionFive >> 0) & 1) == 0);
            Hawk.put("is_support_find_headphones", Boolean.valueOf(((deviceModelFunctionFive >> 1) & 1) == 1));
            Hawk.put("is_support_audio_mode", Boolean.valueOf(((deviceModelFunctionFive >> 2) & 1) == 1));
            Hawk.put("is_support_anc", Boolean.valueOf(((deviceModelFunctionFive >> 3) & 1) == 1));
            function.supportNavi = ((deviceModelFunctionFive >> 4) & 1) == 1;
            Hawk.put("is_support_upload_message", Boolean.valueOf(((deviceModelFunctionFive >> 5) & 1) == 1));
            Hawk.put("is_support_zwsvibe_clock", Boolean.valueOf(((deviceModelFunctionFive >> 6) & 1) == 1));
            Hawk.put("is_support_zwsvibe_volume_max_note", Boolean.valueOf(((deviceModelFunctionFive >> 7) & 1) == 1));
        } else {
            Hawk.put("is_support_keycode_anc", true);
            Hawk.put("is_support_find_headphones", false);
            Hawk.put("is_support_audio_mode", false);
            Hawk.put("is_support_anc", false);
            function.supportNavi = false;
            Hawk.put("is_support_upload_message", false);
            Hawk.put("is_support_zwsvibe_clock", false);
            Hawk.put("is_support_zwsvibe_volume_max_note", false);
        }
        if (data.length > 19) {
            int deviceModelFunctionSix = data[19] & 255;
            Hawk.put("is_support_tack_photo", ((deviceModelFunctionSix >> 0) & 1) == 0);
            Hawk.put("is_support_help", ((deviceModelFunctionSix >> 1) & 1) == 0);
            Hawk.put("is_support_low_latency", Boolean.valueOf(((deviceModelFunctionSix >> 2) & 1) == 1));
            // The three AI flags, and ai_mode below, are rewritten only when the stored
            // ai_connect_device_mac differs from the stored DEVICE value. When the two match,
            // earlier values are kept.
            if (!Objects.equals(Hawk.get("ai_connect_device_mac", "12"), Hawk.get("DEVICE", ""))) {
                Hawk.put("is_support_ai_conversation", Boolean.valueOf(((deviceModelFunctionSix >> 3) & 1) == 1));
                Hawk.put("is_support_ai_translation", Boolean.valueOf(((deviceModelFunctionSix >> 4) & 1) == 1));
                Hawk.put("is_support_ai_meeting_record", Boolean.valueOf(((deviceModelFunctionSix >> 5) & 1) == 1));
            }
            Hawk.put("is_support_thumbnail_rotation", Boolean.valueOf(((deviceModelFunctionSix >> 6) & 1) == 1));
            Hawk.put("is_support_blue_32", Boolean.valueOf(((deviceModelFunctionSix >> 7) & 1) == 1));
        } else {
            Hawk.put("is_support_tack_photo", true);
            Hawk.put("is_support_help", true);
            Hawk.put("is_support_low_latency", false);
            if (!Objects.equals(Hawk.get("ai_connect_device_mac", "12"), Hawk.get("DEVICE", ""))) {
                Hawk.put("is_support_ai_conversation", false);
                Hawk.put("is_support_ai_translation", false);
                Hawk.put("is_support_ai_meeting_record", false);
            }
            Hawk.put("is_support_thumbnail_rotation", false);
            Hawk.put("is_support_blue_32", false);
        }
        if (data.length > 20) {
            Hawk.put("audio_mode_type", Integer.valueOf(data[20] & 255));
        } else {
            Hawk.put("audio_mode_type", 0);
        }
        if (data.length > 21) {
            // Bits 0, 1, 2, 4 and 5 count as supported when clear, and bits 3, 6 and 7 when set.
            // The defaults follow the same split.
            Hawk.put("is_support_sport_rowing_machine", ((data[21] >> 0) & 1) == 0);
            Hawk.put("is_support_custom_eq", ((data[21] >> 1) & 1) == 0);
            Hawk.put("is_support_sport_elliptical_machine", ((data[21] >> 2) & 1) == 0);
            Hawk.put("is_speaker", Boolean.valueOf(((data[21] >> 3) & 1) == 1));
            Hawk.put("is_support_eq", ((data[21] >> 4) & 1) == 0);
            Hawk.put("is_support_code", ((data[21] >> 5) & 1) == 0);
            Hawk.put("is_support_wrist_raise_screen_timer_switch", Boolean.valueOf(((data[21] >> 6) & 1) == 1));
            Hawk.put("is_support_not_disturb_timer_switch", Boolean.valueOf(((data[21] >> 7) & 1) == 1));
        } else {
            Hawk.put("is_support_sport_rowing_machine", true);
            Hawk.put("is_support_custom_eq", true);
            Hawk.put("is_support_sport_elliptical_machine", true);
            Hawk.put("is_speaker", false);
            Hawk.put("is_support_eq", true);
            Hawk.put("is_support_code", true);
            Hawk.put("is_support_wrist_raise_screen_timer_switch", false);
            Hawk.put("is_support_not_disturb_timer_switch", false);
        }
        // ai_mode defaults to 0, but it is only stored under the same device-address check as the
        // AI flags.
        int aiMode = 0;
        if (data.length > 22) {
            aiMode = data[22] & 255;
        }
        if (!Objects.equals(Hawk.get("ai_connect_device_mac", "12"), Hawk.get("DEVICE", ""))) {
            Hawk.put("ai_mode", Integer.valueOf(aiMode));
        }
        int mtu = 20;
        if (data.length > 24) {
            // The MTU is little-endian, with byte 23 low and byte 24 high. Example: 0xF4, 0x00
            // gives 244. When byte 24 is missing, byte 23 is ignored and the default of 20 is
            // stored.
            mtu = ((data[24] & 255) << 8) + (data[23] & 255);
        }
        Hawk.put("send_mtu", Integer.valueOf(mtu));
        if (data.length > 25) {
            Hawk.put("is_support_ai_create_bitmap", Boolean.valueOf(((data[25] >> 0) & 1) == 1));
            Hawk.put("IS_SUPPORT_GLASSES", Boolean.valueOf(((data[25] >> 1) & 1) == 1));
            Hawk.put("is_support_ienjoy_not_screen", Boolean.valueOf(((data[25] >> 2) & 1) == 1));
            // Do-not-disturb and sport are inverted bits, so both default to true on short
            // packets.
            Hawk.put("is_support_not_disturb", ((data[25] >> 3) & 1) == 0);
            Hawk.put("is_support_white_noise", Boolean.valueOf(((data[25] >> 4) & 1) == 1));
            Hawk.put("is_support_stock", Boolean.valueOf(((data[25] >> 5) & 1) == 1));
            Hawk.put("is_support_sport", ((data[25] >> 6) & 1) == 0);
            Hawk.put("is_support_sing_set_custom_text", Boolean.valueOf(((data[25] >> 7) & 1) == 1));
        } else {
            Hawk.put("is_support_ai_create_bitmap", false);
            Hawk.put("IS_SUPPORT_GLASSES", false);
            Hawk.put("is_support_ienjoy_not_screen", false);
            Hawk.put("is_support_not_disturb", true);
            Hawk.put("is_support_white_noise", false);
            Hawk.put("is_support_stock", false);
            Hawk.put("is_support_sport", true);
            Hawk.put("is_support_sing_set_custom_text", false);
        }
        if (data.length > 26) {
            Hawk.put("eq_custom_size", Integer.valueOf(data[26] & 15));
            // The low nibble is the custom EQ size (0-15), and bit 4 is an inverted flag. On short
            // packets the size defaults to 1.
            Hawk.put("is_support_wrist_raise_screen", ((data[26] >> 4) & 1) == 0);
            Hawk.put("is_support_heart_rate", Boolean.valueOf(((data[26] >> 5) & 1) == 1));
            Hawk.put("is_support_blood_oxygen", Boolean.valueOf(((data[26] >> 6) & 1) == 1));
            Hawk.put("IS_SUPPORT_STICKER", Boolean.valueOf(((data[26] >> 7) & 1) == 1));
        } else {
            Hawk.put("eq_custom_size", 1);
            Hawk.put("is_support_wrist_raise_screen", true);
            Hawk.put("is_support_heart_rate", false);
            Hawk.put("is_support_blood_oxygen", false);
            Hawk.put("IS_SUPPORT_STICKER", false);
        }
        if (data.length > 27) {
            int number = data[27] & 255;
            Hawk.put("barrage_size", Integer.valueOf(number & 7));
            // The low 3 bits give the barrage size. The upper 5 bits, times 4, give the maximum
            // length. Example: 0x4B gives size 3 and length (72 >> 3) * 4 = 36.
            Hawk.put("barrage_max_length", Integer.valueOf(((number & 248) >> 3) * 4));
        } else {
            Hawk.put("barrage_size", 0);
            Hawk.put("barrage_max_length", 0);
        }
        if (data.length > 28) {
            // data[28] is not masked with 255, but every flag below is taken with & 1 after the
            // shift. Sign extension therefore does not change bit 7.
            int function6 = data[28];
            Hawk.put("is_support_qibla", Boolean.valueOf(((function6 >> 0) & 1) == 1));
            Hawk.put("is_support_real_time_measurement_heart_rate", Boolean.valueOf(((function6 >> 1) & 1) == 1));
            Hawk.put("is_support_set_installed_dial", Boolean.valueOf(((function6 >> 2) & 1) == 1));
            Hawk.put("is_support_custom_dial_bg_compression", Boolean.valueOf(((function6 >> 3) & 1) == 1));
            Hawk.put("is_support_custom_dial_mult_images", Boolean.valueOf(((function6 >> 4) & 1) == 1));
            Hawk.put("is_support_dial_video", Boolean.valueOf(((function6 >> 5) & 1) == 1));
            Hawk.put("is_support_store_dial_id", Boolean.valueOf(((function6 >> 6) & 1) == 1));
            Hawk.put("is_phone_case_project", Boolean.valueOf(((function6 >> 7) & 1) == 1));
        } else {
            Hawk.put("is_support_qibla", false);
            Hawk.put("is_support_real_time_measurement_heart_rate", false);
            Hawk.put("is_support_set_installed_dial", false);
            Hawk.put("is_support_custom_dial_bg_compression", false);
            Hawk.put("is_support_custom_dial_mult_images", false);
            Hawk.put("is_support_dial_video", false);
            Hawk.put("is_support_store_dial_id", false);
            Hawk.put("is_phone_case_project", false);
        }
        if (data.length > 29) {
            Hawk.put("anc_mode", Integer.valueOf(data[29] & 255));
        } else {
            Hawk.put("anc_mode", 0);
        }
        if (data.length > 30) {
            Hawk.put("is_support_hide_custom_dial_date", ((data[30] >> 0) & 1) == 1);
            Hawk.put("is_support_device_record", ((data[30] >> 1) & 1) == 1);
            Hawk.put("is_support_picture_barrage", ((data[30] >> 2) & 1) == 1);
            Hawk.put("is_support_music_scene", ((data[30] >> 3) & 1) == 1);
            Hawk.put("is_support_mobile_step", ((data[30] >> 4) & 1) == 1);
            Hawk.put("is_wearing_headphones", ((data[30] >> 5) & 1) == 1);
            // Both GIF-with-video flags are true when their bit is clear, matching the true
            // defaults below.
            Hawk.put("is_gif_watchface_with_video", ((data[30] >> 6) & 1) == 0);
            Hawk.put("is_gif_music_bg_with_video", ((data[30] >> 7) & 1) == 0);
        } else {
            Hawk.put("is_support_hide_custom_dial_date", false);
            Hawk.put("is_support_device_record", false);
            Hawk.put("is_support_picture_barrage", false);
            Hawk.put("is_support_music_scene", false);
            Hawk.put("is_support_mobile_step", false);
            Hawk.put("is_wearing_headphones", false);
            Hawk.put("is_gif_watchface_with_video", true);
            Hawk.put("is_gif_music_bg_with_video", true);
        }
        if (data.length > 31) {
            Hawk.put("app_mode", Integer.valueOf(data[31] & 255));
        } else {
            Hawk.put("app_mode", 0);
        }
        if (data.length > 32) {
            Hawk.put("is_support_re_screen_brightness", ((data[32] >> 0) & 1) == 1);
            Hawk.put("is_support_screen_on_duration", ((data[32] >> 1) & 1) == 1);
            // Only this bit of byte 32 is inverted.
            Hawk.put("is_support_find_earphones_play_sound", ((data[32] >> 2) & 1) == 0);
        } else {
            Hawk.put("is_support_re_screen_brightness", false);
            Hawk.put("is_support_screen_on_duration", false);
            Hawk.put("is_support_find_earphones_play_sound", true);
        }
        // The remaining fields come from the fixed bytes 1-8. OTA, weather and notice are
        // supported only when their byte is exactly 1, not just any non-zero value.
        function.setProjectBranch(chipInfoPlate);
        function.setFirmwarePlate(devicePlate);
        function.setFirmwareVersion(extraByte8);
        function.setSupportOTA(ota == 1);
        function.setSupportWeather(weatherFuntion == 1);
        function.setAlarmCount(alarm_nums);
        function.setSupportNotice(notice_nums == 1);
        Hawk.put("support_notice", notice_nums == 1);
        FreeFitSupportFunctionManager supportFunctionManager = DBManager.INSTANCE.getMFreeFitSupportFunctionManager();
        // The table is cleared before inserting, so it only ever holds the latest reported
        // function set. The row is written before listeners are notified, so they read the new
        // data.
        supportFunctionManager.deleteAll();
        supportFunctionManager.insert(function);
        Log.e("FereFitDevice", "onFunctionList  freeFitSupportFunction-- dataCallback:" + dataCallback);
        // The callback is optional and skipped when unset. The event bus post below always
        // happens.
        if (dataCallback != null) {
            dataCallback.onFunctionList(function);
        }
        EventBus.getDefault().post(new EventManager.OnSupportFunction());
        App.getInstance().getAdFlag();

    }
}
