// Stand-in for the FreeFit watch and earbuds (the BLE device the app pairs with); see the class comment.
package watch;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import com.bluetrum.fota.bluetooth.BleOtaManager;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;

/**
 * Stands in for the FreeFit watch (ZK protocol) on the far side of a BLE link. It advertises,
 * offers one service with a write and a notify characteristic, acknowledges every write, and
 * answers from what it is sent and what it holds: its battery once notifications are on, the
 * hourly steps and measurements it holds for a queried day (0x13 / 0x16), its temperature for a
 * body-temperature measurement (0xE2 01), and each watch-face packet (0x98 0x52/0x53, a store
 * face's 0xE4 0x51/0x52, kept under the id it carries) by its checksum, its face screen
 * (0xE4 0x53), a game start (0xAB 00) with the motion samples it
 * holds, as earbuds each setting frame (0xFB), and a voice session the phone accepts (0xBD 00
 * status 0) with the speech it was given (see speak). It also answers the sync chain (its
 * function list 0x03, version 0x1F, time 0x01, battery 0x14, sport records 0x1B, sleep 0x15),
 * a live measurement (0xE0) with its current readings, the QR codes it was sent (0xA1) and the kinds it supports (0xA0),
 * its screen (0x98 0x55), its contact limit (0xA3), sticker (0xBC), find (0xD1), anti-lost (0xF0), barrage size (0xE4
 * 0x59), its watch-face ids (0xE4 0x56) and deleting one, a firmware request (0xFA), a factory
 * reset (0x02 0xF1), real-time steps (0x31), the weather (0x05 / 0x25) and
 * earbud reads (0xFB flag 0), and it keeps a firmware written to its OTA characteristic (see
 * com.bluetrum.fota.bluetooth.BleOtaManager). Frames it does not know, and empty ones, get no
 * answer. It records a voice memo (see record).
 * It holds no records until it is given some.
 */
public class StandInWatch {
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String address;
    public final String name;
    public int battery = 100;
    /**
     * What the 0x83 function list reports after its opcode: chip, plate 7 (ZK), sports, health
     * (heart, oxygen, pressure), OTA, weather, 5 alarms, notices, steps/sleep/contacts, receipt
     * and own QR codes, branch, dial mode, two sport bytes, branch high byte, two more bytes
     * (phone calls relayed), earbud byte.
     */
    public byte[] functions = {0, 7, 0, (byte) 0xE0, 0, 1, 5, 0, (byte) 0xC4, 0x18, 0, 0, 0, 0, 0, 0, 0x08, 0};
    /** Firmware version major, minor, patch (0x9F bytes 12-14). */
    public int[] version = {1, 2, 3};
    /** The phone's clock as the last time sync (0x01) set it, in seconds. */
    public long clockSeconds;
    /** The current readings a live measurement (0xE0) reports; blood sugar in tenths of a mmol/L. */
    public int heartRate = 72, highPressure = 118, lowPressure = 76, bloodOxygen = 97, bloodSugar = 56;
    public final List<Integer> measuring = new ArrayList<>();
    /** How many contacts the watch keeps (0xA3). */
    public int contactLimit = 100;
    /** QR codes the phone set (0xA1), by type << 8 | kind. */
    public final Map<Integer, String> qrCodes = new HashMap<>();
    /**
     * The QR code kinds it supports (0xA0), by type << 8 | kind: all the app knows, receipt codes
     * (WeChat 1, Alipay 2, PayPal 3, other 16) and own codes (WhatsApp 1, Twitter 2, Facebook 3, QQ 4, WeChat 5, other 16).
     */
    public final List<Integer> qrKinds = new ArrayList<>(Arrays.asList(0x101, 0x102, 0x103, 0x110,
            0x201, 0x202, 0x203, 0x204, 0x205, 0x210));
    private final Map<Integer, StringBuilder> qrParts = new HashMap<>();
    public int sticker;
    public boolean finding, antiLost, cameraOn;
    /** Picture barrage: small, middle and large text size, most characters, widest line, rotated. */
    public int[] barrage = {16, 24, 32, 20, 240, 0};
    /** The faces it carries built in (not deletable) and those installed since (deletable), by id (0xE4 0x56). */
    public final List<String> builtInFaces = new ArrayList<>();
    public final List<String> installedFaces = new ArrayList<>();
    /** The firmware request (0xFA: 32-byte header and 4-byte sum) and the firmware written to it. */
    public byte[] firmwareRequest;
    public byte[] firmware;
    public boolean firmwareDone;
    public int leftEarbud = 90, rightEarbud = 80;
    private final List<int[]> sleep = new ArrayList<>();
    /** Tenths of a degree. */
    public int ambientTemp = 250;
    public int bodyTemp = 365;
    /** Watch-face packets still to be refused as garbled (a link error), one nack each. */
    public int garbledDialPackets;
    public final List<byte[]> dialPackets = new ArrayList<>();
    /** Its screen as the firmware info (0x98 0x55) tells it: shape (1 round, 2 square), width, height, platform, size type. */
    public int[] dial = {2, 240, 280, 1, 2};
    /** The longest face packet it takes (its MTU, 0xE4 0x53). */
    public int mtu = 240;
    public boolean dialDone;
    /** Every frame the phone wrote, in order (notices, alarms and settings the watch keeps). */
    public final List<byte[]> received = new ArrayList<>();
    /** A store watch face (0xE4 0x51 / 0x52) as the watch has put it together so far. */
    public byte[] storeFace;
    public boolean storeFaceDone;
    /** Where the store face's current block starts, and the sum of its data so far (dial mode, see answerStoreFacePacket). */
    private int storeFaceBlock, storeFaceSum;
    private final List<long[]> steps = new ArrayList<>();
    private final List<int[]> measures = new ArrayList<>();
    /** The last earbud setting confirmed, by what it sets (1 EQ, 2 keys, 4 name, 5 ANC, 6 find, 7 audio mode). */
    public final Map<Integer, byte[]> earbudSettings = new HashMap<>();
    /** Motion samples (x, y, z acceleration) it streams as 0xAC frames once a game starts (0xAB 00). */
    public final List<int[]> motionSamples = new ArrayList<>();
    /** Speech for the voice session it asked for (16 kHz mono PCM); see speak. */
    private short[] speech;
    /** Sends a frame to the phone as a notification, once the link is up. */
    private Consumer<byte[]> toPhone;

    public StandInWatch(String address, String name) {
        this.address = address;
        this.name = name;
    }

    /** A sleep segment of minutes minutes of kind type (as the app stores it) starting at timeSeconds. */
    public void holdSleep(int timeSeconds, int minutes, int type) {
        sleep.add(new int[]{timeSeconds, minutes, type});
    }

    /** Steps the watch counted in the hour starting at timeInMillis. */
    public void holdSteps(long timeInMillis, int stepCount, int calories, int distance) {
        steps.add(new long[]{timeInMillis, stepCount, calories, distance});
    }

    /** A heart rate, blood pressure and oxygen reading the watch took at timeSeconds. */
    public void holdMeasure(int timeSeconds, int heartRate, int high, int low, int oxygen) {
        measures.add(new int[]{timeSeconds, heartRate, high, low, oxygen});
    }

    /** An earbud setting (what as in earbudSettings) the earbuds hold: a read of it is answered with these values. */
    public void holdEarbudSetting(int what, byte[] values) {
        earbudSettings.put(what, earbudFrame(what, values));
    }

    /** Makes it an LED watch: its function list names app mode 3 (byte 31), and it carries a built-in face, as LED watches do. */
    public StandInWatch led() {
        functions = Arrays.copyOf(functions, 31);
        functions[30] = 3;
        builtInFaces.add("1");
        return this;
    }

    /**
     * The advertisement: flags, ZK manufacturer data (0xFF 0x17 0x00 and the MAC) and the name.
     */
    public byte[] advertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[3 + 10 + 2 + nameBytes.length];
        record[0] = 0x02;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = 9;
        record[4] = (byte) 0xFF;
        record[5] = 0x17;
        record[6] = 0x00;
        String[] parts = address.split(":");
        for (int i = 0; i < 6; i++) {
            record[7 + i] = (byte) Integer.parseInt(parts[i], 16);
        }
        record[13] = (byte) (nameBytes.length + 1);
        record[14] = 0x09;
        System.arraycopy(nameBytes, 0, record, 15, nameBytes.length);
        return record;
    }

    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        // Last, so that the app's link takes the write characteristic above: where the OTA SDK writes a firmware.
        service.addCharacteristic(new BluetoothGattCharacteristic(BleOtaManager.OTA,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    /** A firmware frame: 0x00 and the length (4 bytes) start it, 0x01, the offset (4 bytes) and data fill it. */
    private void receiveFirmware(byte[] frame) {
        if (frame == null || frame.length < 5) return;
        int at = (int) getInt(frame, 1);
        if (frame[0] == 0x00) {
            firmware = new byte[at];
            firmwareDone = at == 0;
        } else if (frame[0] == 0x01 && firmware != null && at + frame.length - 5 <= firmware.length) {
            System.arraycopy(frame, 5, firmware, at, frame.length - 5);
            firmwareDone = at + frame.length - 5 == firmware.length;
        }
    }

    /**
     * Puts the watch between a GATT and the app's callback: everything reaches the app, and after
     * each write and the notification switch the watch's answers follow as notifications.
     */
    public BluetoothGattCallback link(BluetoothGattCallback app) {
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                app.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                app.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(gatt, descriptor, status);
                toPhone = frame -> notify(gatt, frame);
                byte[] value = descriptor.getValue();
                if (value != null && value.length > 0 && value[0] != 0) {
                    notify(gatt, new byte[]{(byte) 0x94, (byte) battery});
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                byte[] frame = characteristic.getValue();
                if (BleOtaManager.OTA.equals(characteristic.getUuid())) {
                    receiveFirmware(frame);
                    app.onCharacteristicWrite(gatt, characteristic, status);
                    return;
                }
                app.onCharacteristicWrite(gatt, characteristic, status);
                for (byte[] reply : answer(frame)) {
                    notify(gatt, reply);
                }
            }

            private void notify(BluetoothGatt gatt, byte[] reply) {
                BluetoothGattService service = gatt.getService(SERVICE);
                if (service != null) {
                    app.onCharacteristicChanged(gatt, service.getCharacteristic(NOTIFY), reply);
                }
            }
        };
    }

    /** The watch's answers to one frame from the phone. */
    public List<byte[]> answer(byte[] frame) {
        List<byte[]> replies = new ArrayList<>();
        if (frame == null || frame.length == 0) return replies;
        received.add(frame.clone());
        switch (frame[0] & 0xFF) {
            case 0x01:
                if (frame.length >= 5) {
                    clockSeconds = getInt(frame, 1);
                    replies.add(new byte[]{(byte) 0x81, 0x00});
                }
                break;
            case 0x03: {
                byte[] reply = new byte[functions.length + 1];
                reply[0] = (byte) 0x83;
                System.arraycopy(functions, 0, reply, 1, functions.length);
                replies.add(reply);
                break;
            }
            case 0x1F: {
                byte[] reply = new byte[15];
                reply[0] = (byte) 0x9F;
                for (int i = 0; i < 3; i++) reply[12 + i] = (byte) version[i];
                replies.add(reply);
                break;
            }
            case 0x14:
                replies.add(new byte[]{(byte) 0x94, (byte) battery});
                break;
            case 0x1B:
                // It holds no sport records: only the end of the upload.
                replies.add(new byte[]{(byte) 0x9B, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF});
                break;
            case 0x15:
                if (frame.length >= 4) answerDay(frame, sleep, 0x95, 2, replies);
                break;
            case 0xE0:
                if (frame.length >= 3) answerMeasuring(frame, replies);
                break;
            case 0xA0:
                replies.add(new byte[]{(byte) 0xA0, (byte) qrBits(1), (byte) (qrBits(1) >> 8), (byte) qrBits(2), (byte) (qrBits(2) >> 8)});
                break;
            case 0xA1:
                if (frame.length >= 5) answerQrCode(frame, replies);
                break;
            case 0xA2:
                if (frame.length >= 2) cameraOn = frame[1] == 1;
                break;
            case 0xA3:
                replies.add(new byte[]{(byte) 0xA3, (byte) contactLimit});
                break;
            case 0xA4:
                if (frame.length == 2 && frame[1] == 0x00) answerDiagnosis(replies);
                break;
            case 0xBC:
                if (frame.length >= 3 && frame[1] == 0x01) {
                    sticker = frame[2] & 0xFF;
                    replies.add(new byte[]{(byte) 0xBC, 0x01, frame[2]});
                } else if (frame.length >= 2 && frame[1] == 0x00) {
                    replies.add(new byte[]{(byte) 0xBC, 0x00, (byte) sticker, (byte) (sticker >> 8)});
                }
                break;
            case 0xD1:
                if (frame.length >= 2) {
                    finding = frame[1] == 1;
                    replies.add(new byte[]{(byte) 0xD1, (byte) (finding ? 1 : 0)});
                }
                break;
            case 0xF0:
                if (frame.length >= 2) {
                    antiLost = frame[1] == 1;
                    replies.add(new byte[]{(byte) 0xF0, (byte) (antiLost ? 1 : 0)});
                }
                break;
            case 0x02:
                // A factory reset (0x02 0xF1) is done and answered 0x82 0xF1 01.
                if (frame.length == 2 && frame[1] == (byte) 0xF1) {
                    restoreFactory();
                    replies.add(new byte[]{(byte) 0x82, (byte) 0xF1, 0x01});
                }
                break;
            case 0xFA:
                // A firmware request (32-byte header, 4-byte sum) is taken (0) unless the battery is under 20 (2).
                if (frame.length == 37) {
                    firmwareRequest = frame.clone();
                    replies.add(new byte[]{(byte) 0xFA, (byte) (battery < 20 ? 2 : 0)});
                }
                break;
            case 0x13:
                if (frame.length >= 4) answerSteps(frame, replies);
                break;
            case 0x31:
                if (frame.length >= 2) answerRealTimeSteps(frame, replies);
                break;
            case 0x05:
            case 0x25:
            case 0x10:
                // The weather (kept in received; 0x10 is a JL watch's, today and the next three days) is taken:
                // answered at its opcode | 0x80 with status 0.
                replies.add(new byte[]{(byte) (frame[0] | 0x80), 0x00});
                break;
            case 0x16:
                if (frame.length >= 4) answerDay(frame, measures, 0x96, 4, replies);
                break;
            case 0xE2:
                if (frame.length >= 2 && frame[1] == 0x01) {
                    replies.add(new byte[]{(byte) 0xE3, (byte) (ambientTemp >> 8), (byte) ambientTemp,
                            (byte) (bodyTemp >> 8), (byte) bodyTemp});
                }
                break;
            case 0xFB:
                if (frame.length >= 6 && frame[2] == 0x01) answerEarbudSetting(frame, replies);
                else if (frame.length >= 6 && frame[2] == 0x00) answerEarbudRead(frame[1] & 0xFF, replies);
                break;
            case 0xBD:
                if (frame.length == 6 && frame[1] == 0x00 && frame[5] == 0x00 && speech != null) answerVoiceSession(replies);
                break;
            case 0xAB:
                if (frame.length == 2 && frame[1] == 0x00) answerGameStart(replies);
                break;
            case 0xE4:
                if (frame.length >= 10 && frame[1] == 0x51) {
                    storeFace = new byte[(int) getInt(frame, 6)];
                    storeFaceDone = false;
                    storeFaceBlock = storeFaceSum = 0;
                    replies.add(new byte[]{(byte) 0xE4, 0x51, 0x00});
                } else if (frame.length > 14 && frame[1] == 0x52 && storeFace != null) {
                    answerStoreFacePacket(frame, replies);
                } else if (frame.length >= 4 && frame[1] == 0x53) {
                    // Its screen for faces: size type (byte 10), MTU (11-12), width (13-14) and height (15-16).
                    replies.add(new byte[]{(byte) 0xE4, 0x53, 0x02, 0, 0, 0, 0, 0, 0, 0, (byte) dial[4], (byte) (mtu >> 8), (byte) mtu,
                            (byte) (dial[1] >> 8), (byte) dial[1], (byte) (dial[2] >> 8), (byte) dial[2]});
                } else if (frame.length >= 4 && frame[1] == 0x56) {
                    answerFaceIds(frame, replies);
                } else if (frame.length >= 2 && frame[1] == 0x59) {
                    replies.add(new byte[]{(byte) 0xE4, 0x59, 0x02, (byte) barrage[0], (byte) barrage[1], (byte) barrage[2],
                            (byte) barrage[3], (byte) (barrage[4] >> 8), (byte) barrage[4], (byte) barrage[5]});
                }
                break;
            case 0x98:
                if (frame.length == 148 && (frame[1] == 0x52 || frame[1] == 0x53)) answerDialPacket(frame, replies);
                else if (frame.length == 2 && frame[1] == 0x55) {
                    replies.add(new byte[]{(byte) 0x98, 0x55, (byte) dial[0], (byte) (dial[1] >> 8), (byte) dial[1],
                            (byte) (dial[2] >> 8), (byte) dial[2], (byte) dial[3], (byte) dial[4]});
                }
                break;
            default:
                break;
        }
        return replies;
    }

    /**
     * The user holds the AI key and says speech (16 kHz mono PCM): the watch asks the phone for a
     * voice session (0xBD 00, sort 0 = chat, MTU 127, 40-byte Opus frames). The phone tells
     * the end of speech by the quiet after it, so the speech should end in some.
     */
    public void speak(short[] pcm) {
        speech = pcm;
        toPhone.accept(new byte[]{(byte) 0xBD, 0x00, 0x00, 127, 0x00, 40});
    }

    /**
     * Once the phone accepts the session, the speech follows, one Opus frame to a 0xBD 01 00 packet.
     */
    private void answerVoiceSession(List<byte[]> replies) {
        replies.addAll(opusPackets(speech, new byte[]{(byte) 0xBD, 0x01, 0x00}));
        speech = null;
    }

    /**
     * The user records a voice memo on the watch (16 kHz mono PCM): it tells the start (0xBE 00,
     * 40-byte frames), sends the speech one Opus frame to a 0xBE 01 packet, and tells the end (0xBE 02).
     */
    public void record(short[] pcm) {
        toPhone.accept(new byte[]{(byte) 0xBE, 0x00, 40});
        for (byte[] packet : opusPackets(pcm, new byte[]{(byte) 0xBE, 0x01})) toPhone.accept(packet);
        toPhone.accept(new byte[]{(byte) 0xBE, 0x02});
    }

    /** The speech as 20 ms Opus frames of 40 bytes (16 kbit/s constant rate), each after the given head. */
    private static List<byte[]> opusPackets(short[] pcm, byte[] head) {
        List<byte[]> packets = new ArrayList<>();
        try {
            OpusEncoder encoder = new OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP);
            encoder.setBitrate(16000);
            encoder.setUseVBR(false);
            for (int at = 0; at + 320 <= pcm.length; at += 320) {
                byte[] packet = Arrays.copyOf(head, head.length + 40);
                if (encoder.encode(pcm, at, 320, packet, head.length, 40) != 40) throw new IllegalStateException("not 40 bytes");
                packets.add(packet);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return packets;
    }

    /**
     * A game start is confirmed (0xAB 00 00, its sensor is on) and each held motion sample follows
     * as an 18-byte 0xAC frame: z at 11-12, a count at 13, x at 14-15, y at 16-17 (high byte first).
     */
    private void answerGameStart(List<byte[]> replies) {
        replies.add(new byte[]{(byte) 0xAB, 0x00, 0x00});
        for (int[] sample : motionSamples) {
            byte[] frame = new byte[18];
            frame[0] = (byte) 0xAC;
            frame[11] = (byte) (sample[2] >> 8);
            frame[12] = (byte) sample[2];
            frame[13] = 1;
            frame[14] = (byte) (sample[0] >> 8);
            frame[15] = (byte) sample[0];
            frame[16] = (byte) (sample[1] >> 8);
            frame[17] = (byte) sample[1];
            replies.add(frame);
        }
    }

    /** How long a pulse diagnosis (0xA4 00) records, in seconds; the wave follows heartRate. */
    public int diagnosisSeconds = 60;

    /**
     * A pulse diagnosis: the watch tells the start (0xA4 00 00: recording, on the wrist) and
     * records the pulse wave at 40 Hz, sending every 100 ms the four samples just recorded as a
     * 19-byte 0xA6 frame (the frame number in bytes 1-2, then each sample in 4 bytes, high byte
     * first); a little after the last it tells the end (0xA4 01 00) and the result (0xA8 00:
     * complete). The frames go out on the main looper's clock, as the app takes one each 100 ms.
     */
    private void answerDiagnosis(List<byte[]> replies) {
        replies.add(new byte[]{(byte) 0xA4, 0x00, 0x00});
        Handler clock = new Handler(Looper.getMainLooper());
        int frames = diagnosisSeconds * 10;
        for (int f = 0; f < frames; f++) {
            byte[] frame = new byte[19];
            frame[0] = (byte) 0xA6;
            frame[1] = (byte) (f >> 8);
            frame[2] = (byte) f;
            for (int i = 0; i < 4; i++) putInt(frame, 3 + 4 * i, pulseSample(4 * f + i));
            clock.postDelayed(() -> toPhone.accept(frame), 100L * (f + 1));
        }
        clock.postDelayed(() -> {
            toPhone.accept(new byte[]{(byte) 0xA4, 0x01, 0x00});
            toPhone.accept(new byte[]{(byte) 0xA8, 0x00});
        }, 100L * (frames + 5));
    }

    /** The n-th sample (40 Hz) of a pulse wave at heartRate: a beat's peak and, after it, the smaller reflected wave. */
    private long pulseSample(int n) {
        double beat = n / 40.0 * heartRate / 60.0;
        double phase = beat - Math.floor(beat);
        return Math.round(2000 + 600 * Math.exp(-Math.pow((phase - 0.2) / 0.08, 2))
                + 200 * Math.exp(-Math.pow((phase - 0.5) / 0.1, 2)));
    }

    /**
     * An earbud setting (0xFB, what, 0x01 = set, length, values, 16-bit sum low byte first) is
     * kept and confirmed by the same frame with 0x02 and its own sum; a frame whose sum does not
     * add up gets no answer.
     */
    private void answerEarbudSetting(byte[] frame, List<byte[]> replies) {
        int sum = 0;
        for (int i = 0; i < frame.length - 2; i++) sum += frame[i] & 0xFF;
        if (frame[frame.length - 2] != (byte) sum || frame[frame.length - 1] != (byte) (sum >> 8)) return;
        byte[] reply = frame.clone();
        reply[2] = 0x02;
        sum = 0;
        for (int i = 0; i < reply.length - 2; i++) sum += reply[i] & 0xFF;
        reply[reply.length - 2] = (byte) sum;
        reply[reply.length - 1] = (byte) (sum >> 8);
        earbudSettings.put(frame[1] & 0xFF, reply);
        replies.add(reply);
    }

    /** A reset forgets its records and the phone's settings. */
    private void restoreFactory() {
        steps.clear();
        measures.clear();
        sleep.clear();
        qrCodes.clear();
        installedFaces.clear();
        sticker = 0;
        antiLost = false;
    }

    /**
     * 0xE4 0x56 01 00 asks for the face ids: one answer for the built-in faces (byte 4 = 0) and
     * one for the installed ones (1), each 0xE4 0x56 02 00, the kind, the ids' length, 1 when there
     * are ids, then the ids, each followed by a space. 01 03, length, id deletes an installed face
     * (byte 5: 0 done, 1 no such face).
     */
    private void answerFaceIds(byte[] frame, List<byte[]> replies) {
        if (frame[3] == 0x00) {
            replies.add(faceIdFrame(0, builtInFaces));
            replies.add(faceIdFrame(1, installedFaces));
        } else if (frame[3] == 0x03 && frame.length > 5) {
            boolean removed = installedFaces.remove(new String(frame, 5, frame.length - 5, StandardCharsets.UTF_8));
            replies.add(new byte[]{(byte) 0xE4, 0x56, 0x02, 0x03, 0x00, (byte) (removed ? 0 : 1)});
        }
    }

    private static byte[] faceIdFrame(int kind, List<String> ids) {
        StringBuilder joined = new StringBuilder();
        for (String id : ids) joined.append(id).append(' ');
        byte[] bytes = joined.toString().getBytes(StandardCharsets.UTF_8);
        byte[] reply = new byte[7 + bytes.length];
        reply[0] = (byte) 0xE4;
        reply[1] = 0x56;
        reply[2] = 0x02;
        reply[4] = (byte) kind;
        reply[5] = (byte) bytes.length;
        reply[6] = (byte) (bytes.length > 0 ? 1 : 0);
        System.arraycopy(bytes, 0, reply, 7, bytes.length);
        return reply;
    }

    /** Start (1) answers 0xE0 type 1 and the current readings as 0xE1; stop (0) answers 0xE0 type 0. */
    private void answerMeasuring(byte[] frame, List<byte[]> replies) {
        int type = frame[1] & 0xFF;
        boolean start = frame[2] == 1;
        measuring.remove((Integer) type);
        if (start) measuring.add(type);
        replies.add(new byte[]{(byte) 0xE0, (byte) type, (byte) (start ? 1 : 0)});
        if (start) {
            replies.add(new byte[]{(byte) 0xE1, (byte) heartRate, (byte) highPressure, (byte) lowPressure, (byte) bloodOxygen,
                    (byte) heartRate, (byte) heartRate, (byte) heartRate, (byte) bloodSugar});
        }
    }

    /**
     * A QR code comes as 0xA1, type, kind, length (2 bytes, low first) and up to 15 bytes of it a
     * frame; once all of it arrived it is kept and confirmed (0xA1 00).
     */
    private void answerQrCode(byte[] frame, List<byte[]> replies) {
        int key = (frame[1] & 0xFF) << 8 | (frame[2] & 0xFF);
        int length = (frame[3] & 0xFF) | (frame[4] & 0xFF) << 8;
        StringBuilder part = qrParts.computeIfAbsent(key, k -> new StringBuilder());
        part.append(new String(frame, 5, frame.length - 5, StandardCharsets.ISO_8859_1));
        if (part.length() >= length) {
            qrParts.remove(key);
            qrCodes.put(key, new String(part.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            replies.add(new byte[]{(byte) 0xA1, 0x00});
        }
    }

    /** The kinds of one type it supports, as a 16-bit mask: kind k at bit k - 1. */
    private int qrBits(int type) {
        int bits = 0;
        for (int key : qrKinds) {
            if (key >> 8 == type && (key & 0xFF) >= 1 && (key & 0xFF) <= 16) bits |= 1 << ((key & 0xFF) - 1);
        }
        return bits;
    }

    /** An earbud read (flag 0) is answered with the last setting confirmed (none before one), or for what 3 its two battery levels. */
    private void answerEarbudRead(int what, List<byte[]> replies) {
        if (what == 3) {
            replies.add(earbudFrame(3, new byte[]{(byte) leftEarbud, (byte) rightEarbud}));
        } else if (earbudSettings.containsKey(what)) {
            replies.add(earbudSettings.get(what).clone());
        }
    }

    /** An earbud answer: 0xFB, what, 0x02, length, the values and the 16-bit sum, low byte first. */
    private static byte[] earbudFrame(int what, byte[] values) {
        byte[] reply = new byte[6 + values.length];
        reply[0] = (byte) 0xFB;
        reply[1] = (byte) what;
        reply[2] = 0x02;
        reply[3] = (byte) reply.length;
        System.arraycopy(values, 0, reply, 4, values.length);
        int sum = 0;
        for (int i = 0; i < reply.length - 2; i++) sum += reply[i] & 0xFF;
        reply[reply.length - 2] = (byte) sum;
        reply[reply.length - 1] = (byte) (sum >> 8);
        return reply;
    }

    private void answerSteps(byte[] frame, List<byte[]> replies) {
        long[] total = dayTotal(frame[1], frame[2], frame[3], replies);
        replies.add(stepFrame(frame[1], frame[2], frame[3], 0xFF, total[0], total[1], total[2]));
    }

    /** The steps, calories and distance held for a day (year - 2000, month, day), each hour's 0x93 frame added to hourly. */
    private long[] dayTotal(int year, int month, int day, List<byte[]> hourly) {
        long[] total = new long[3];
        Calendar calendar = Calendar.getInstance();
        for (long[] record : steps) {
            calendar.setTimeInMillis(record[0]);
            if (calendar.get(Calendar.YEAR) - 2000 != year || calendar.get(Calendar.MONTH) + 1 != month
                    || calendar.get(Calendar.DAY_OF_MONTH) != day) continue;
            if (hourly != null) hourly.add(stepFrame(year, month, day, calendar.get(Calendar.HOUR_OF_DAY), record[1], record[2], record[3]));
            for (int i = 0; i < 3; i++) total[i] += record[i + 1];
        }
        return total;
    }

    /** Real-time steps switched on (0x31 01) report today's count as 0xB2: flag 1, steps, calories (2 bytes), distance. */
    private void answerRealTimeSteps(byte[] frame, List<byte[]> replies) {
        replies.add(new byte[]{(byte) 0xB1, frame[1]});
        if (frame[1] != 0x01) return;
        Calendar now = Calendar.getInstance();
        long[] total = dayTotal(now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), null);
        byte[] report = new byte[12];
        report[0] = (byte) 0xB2;
        report[1] = 0x01;
        putInt(report, 2, total[0]);
        report[6] = (byte) (total[1] >> 8);
        report[7] = (byte) total[1];
        putInt(report, 8, total[2]);
        replies.add(report);
    }

    private static byte[] stepFrame(int year, int month, int day, int hour, long stepCount, long calories, long distance) {
        byte[] frame = new byte[15];
        frame[0] = (byte) 0x93;
        frame[1] = (byte) year;
        frame[2] = (byte) month;
        frame[3] = (byte) day;
        frame[4] = (byte) hour;
        putInt(frame, 5, stepCount);
        frame[9] = (byte) (calories >> 8);
        frame[10] = (byte) calories;
        putInt(frame, 11, distance);
        return frame;
    }

    /**
     * The records (time in seconds, then fields values) of the queried day, two to a frame (an odd
     * last one twice): opcode, two marker bytes, then each record's time (4 bytes) and values;
     * then the end, marker 0xFF 0xFF and the day's start. Sleep (0x95) and readings (0x96) so.
     */
    private static void answerDay(byte[] frame, List<int[]> records, int opcode, int fields, List<byte[]> replies) {
        Calendar calendar = Calendar.getInstance();
        List<int[]> day = new ArrayList<>();
        for (int[] record : records) {
            calendar.setTimeInMillis(record[0] * 1000L);
            if (calendar.get(Calendar.YEAR) - 2000 == frame[1] && calendar.get(Calendar.MONTH) + 1 == frame[2]
                    && calendar.get(Calendar.DAY_OF_MONTH) == frame[3]) day.add(record);
        }
        int length = 3 + 2 * (4 + fields);
        for (int i = 0; i < day.size(); i += 2) {
            int[][] pair = {day.get(i), i + 1 < day.size() ? day.get(i + 1) : day.get(i)};
            byte[] reply = new byte[length];
            reply[0] = (byte) opcode;
            for (int r = 0; r < 2; r++) {
                int at = 3 + r * (4 + fields);
                putInt(reply, at, pair[r][0]);
                for (int f = 0; f < fields; f++) reply[at + 4 + f] = (byte) pair[r][1 + f];
            }
            replies.add(reply);
        }
        byte[] end = new byte[length];
        end[0] = (byte) opcode;
        end[1] = (byte) 0xFF;
        end[2] = (byte) 0xFF;
        calendar.clear();
        calendar.set(2000 + frame[1], frame[2] - 1, frame[3]);
        putInt(end, 3, calendar.getTimeInMillis() / 1000);
        replies.add(end);
    }

    /**
     * A packet is 148 bytes: 0x98, 0x52 (0x53 for the last), two length bytes, the data, the
     * packet count at 144-145 and, in a full 0x52 packet, at 146-147 the byte sum of bytes 0-145
     * (the phone fills no sum into a short last packet). A good packet is kept and acked (0x98
     * 0x52 0x01); a garbled one is nacked (0x98 0x52 0x00); the last one ends the transfer
     * (0x98 0x53).
     */
    private void answerDialPacket(byte[] frame, List<byte[]> replies) {
        boolean good = true;
        if (frame[1] == 0x52) {
            byte sum = 0;
            for (int j = 0; j < 146; j++) sum += frame[j];
            good = frame[146] == (byte) (sum >> 8) && frame[147] == (byte) (sum & 0xFF);
        }
        if (good && garbledDialPackets > 0) {
            garbledDialPackets--;
            good = false;
        }
        if (!good) {
            replies.add(new byte[]{(byte) 0x98, 0x52, 0x00});
            return;
        }
        dialPackets.add(frame);
        if (frame[1] == 0x53) {
            dialDone = true;
            replies.add(new byte[]{(byte) 0x98, 0x53});
        } else {
            replies.add(new byte[]{(byte) 0x98, 0x52, 0x01});
        }
    }

    /**
     * A store-face packet: 0xE4 0x52 0x01 0x02, the packet number, the offset of its data, the
     * progress, 1 for the last packet, the 16-bit sum of bytes 0-11 and of the data, then the
     * data (zero-padded). A good one is kept and answered with 0 at byte 9, a garbled one with 1.
     * A watch of a dial mode (functions[11]) takes the face in 4096-byte blocks: the offset is
     * within the block, the sum runs over all the data so far, and each block is answered once
     * all of it is there. If its functions name store-face ids (functions[27] bit 6), the face's
     * 32-byte head carries the id's length and the id, and the face is installed under it.
     */
    private void answerStoreFacePacket(byte[] frame, List<byte[]> replies) {
        boolean blocks = functions[11] != 0;
        int sum = blocks ? storeFaceSum : 0;
        for (int i = blocks ? 14 : 0; i < frame.length; i++) if (i < 12 || i > 13) sum += frame[i] & 0xFF;
        boolean good = (sum & 0xFFFF) == (((frame[12] & 0xFF) << 8) | (frame[13] & 0xFF));
        if (good && garbledDialPackets > 0) {
            garbledDialPackets--;
            good = false;
        }
        if (good) {
            int offset = (blocks ? storeFaceBlock : 0) + (int) getInt(frame, 6);
            int end = offset + Math.min(frame.length - 14, storeFace.length - offset);
            System.arraycopy(frame, 14, storeFace, offset, end - offset);
            storeFaceDone = blocks ? end == storeFace.length : frame[11] == 1;
            storeFaceSum = sum;
            if (blocks && !storeFaceDone && end % 4096 != 0) return;
            storeFaceBlock = end;
            if (storeFaceDone && blocks && functions.length > 27 && (functions[27] & 0x40) != 0) {
                installedFaces.add(new String(storeFace, 1, storeFace[0], StandardCharsets.UTF_8));
            }
        }
        replies.add(new byte[]{(byte) 0xE4, 0x52, 0x01, 0x02, frame[4], frame[5], 0, 0, 0, (byte) (good ? 0 : 1)});
    }

    private static long getInt(byte[] frame, int offset) {
        return ((frame[offset] & 0xFFL) << 24) | ((frame[offset + 1] & 0xFF) << 16) | ((frame[offset + 2] & 0xFF) << 8)
                | (frame[offset + 3] & 0xFF);
    }

    private static void putInt(byte[] frame, int offset, long value) {
        frame[offset] = (byte) (value >> 24);
        frame[offset + 1] = (byte) (value >> 16);
        frame[offset + 2] = (byte) (value >> 8);
        frame[offset + 3] = (byte) value;
    }
}
