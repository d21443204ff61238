/*
 * FreeFitDevice builds command frames for a family of watches and earbuds and turns each incoming
 * notification into EventBus events, DataCallback calls, Hawk preferences or greenDAO rows.
 * onDataChanged dispatches incoming frames by their first byte. Several multi-packet transfers (AI
 * text, QR codes, barrages, license answers, ZK contacts, store dials) are queued in sendDatas. In
 * JL mode sendJlBleDatas flushes that queue at once; otherwise sendZkBleDatas writes one frame and
 * onDataWrite sends the next after each successful write. A main-looper Handler runs the timeouts
 * by message code: 0 ends a history sport sync, 1 resets App.state, 2 reports a failed dial
 * transfer, 3 ends an AI session and 4 refreshes the AI connection flag. History sport packets
 * collect in per-group beans until the FF FF FF end frame, and dial geometry from an 0xE4 0x53
 * reply is kept in fields for the later dial calls.
 */
package com.valrenor.freefit.device;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.bean.WomenHealthBean;
import com.valrenor.freefit.device.bean.FreeFitClockInfo;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.device.bean.FreeFitRealTimeHeartRate;
import com.valrenor.freefit.device.bean.FreeFitRealTimeMeasureInfo;
import com.valrenor.freefit.device.bean.FreeFitSportPacketBean;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.device.bean.SetQRCodeBean;
import com.valrenor.freefit.device.inter.IFreeFitCommand;
import com.valrenor.freefit.device.util.AiDataUtil;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.zwsvibe.bean.BarrageBean;
import com.valrenor.freefit.notification.NotificationMonitor;
import com.orhanobut.hawk.Hawk;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Color;
import android.text.TextUtils;
import com.valrenor.freefit.device.bean.BloodSugarBean;
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings;
import com.valrenor.freefit.module.me.prayer.util.PrayerConfig;
import com.valrenor.freefit.utils.ColorUtils;
import com.valrenor.freefit.utils.DataUtils;
import com.valrenor.freefit.utils.HexString;
import java.util.Calendar;
import java.util.Date;
import com.valrenor.bluetoothlib.bean.BluetoothDeviceData;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.WeatherBeanNew;
import com.valrenor.freefit.health.util.DateUtil;
import com.valrenor.freefit.utils.ByteUtil;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.WeatherUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.Locale;
import java.util.Objects;
import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import com.valrenor.freefit.base.constant.ZkSportType;
import com.valrenor.freefit.base.constant.ZkSportType2;
import com.valrenor.freefit.device.bean.FreeFitRealTimeDataPart1Bean;
import com.valrenor.freefit.device.bean.FreeFitRealTimeDataPart2Bean;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.device.util.OpusRecordUtil;
import com.valrenor.freefit.utils.AltiudePressureUtils;
import com.valrenor.freefit.utils.BluetoothMusicControlUtil;
import com.valrenor.freefit.utils.CallUtil;
import com.valrenor.freefit.utils.SportTypeUtil;
import android.bluetooth.BluetoothDevice;
import com.blankj.utilcode.util.ThreadUtils;
import com.valrenor.freefit.device.bean.FreeFitDialInfoBean;
import com.valrenor.freefit.utils.GCJ2WGSUtils;
import com.elvishew.xlog.XLog;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import com.valrenor.freefit.device.bean.FreeFitSportBean;
import com.valrenor.freefit.device.util.IflyAiDataUtil;
import com.valrenor.freefit.device.util.LarkAiDataUtil;
import com.valrenor.freefit.module.ai.util.AiViewModel;
import com.valrenor.freefit.module.ai.util.LanguageCodeUtil;
import com.valrenor.freefit.utils.LanguageUtil;
import com.tormeria.license.WkLicenseCallback;
import com.tormeria.license.WkLicenseMgr;
import java.util.Arrays;
import android.content.Intent;
import com.valrenor.freefit.device.bean.FreeFitHeartBloodOxygen;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.device.bean.QRCodeBean;
import com.valrenor.freefit.device.util.ParseDeviceDataUtil;
import com.valrenor.freefit.module.home.util.GpsUtils;
import org.greenrobot.greendao.AbstractDao;
import com.valrenor.freefit.R;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.module.other.bean.game.GameDataBean;
import com.valrenor.freefit.db.manager.FreeFitSupportFunctionManager;
import java.io.PrintStream;
import com.valrenor.freefit.module.other.bean.diagnosis.DiagnosisResultBean;
import com.valrenor.freefit.module.me.syncphone.ContactModel;
import com.valrenor.freefit.utils.ImgToBmpUtil;

/**
 * Parses notification frames from the band, keyed by their first byte, and turns them into events,
 * stored records and phone actions.
 *
 * @Description: FreeFit手环蓝牙管理类
 *
 * BLE device that builds outgoing command frames and parses incoming ones for music info, weather,
 * license activation, sport data and AI audio sessions.
 *
 * Device-side handler that turns incoming packets into EventBus events, DataCallback calls and
 * greenDAO rows, and splits outgoing text into packets. Byte 0 of each packet is a command id; the
 * handlers below read fields from byte 1 onward.
 *
 * BLE device that parses incoming frames into EventBus events and callbacks, and stores real-time
 * readings in the database on a background pool.
 *
 * This class is a BLE device that also receives its own data. Parsed packets are stored and then
 * forwarded to an optional DataCallback.
 *
 * Watch link for the FreeFit protocol. Outgoing frames start with a command byte; replies to dial
 * commands arrive in ZKDIAL. Dial state (MTU, screen geometry, packet counter, stop flag) lives in
 * these fields between calls.
 *
 * Device link for the FreeFit band. Every outgoing frame goes through sendData, and parsed replies
 * are reported through DataCallback.
 */
public class FreeFitDevice extends BluetoothLEDevice implements IFreeFitCommand, BluetoothDeviceDataCallback {
    private static final String TAG = "FereFitDevice";

    /**
     * Optional listener set through setDataCallback. Each call site below checks it for null, so
     * parsing, storing and event posting go on without a listener.
     */
    private DataCallback dataCallback;
    /**
     * Runs on the main looper, so the timeout messages and the delayed sends posted to it run
     * there. The callback returns false, which lets the Handler's own handleMessage run too; for a
     * plain Handler that method does nothing.
     */
    private Handler dataHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Sent 2 s after saveSportRecord. By then saveAllSportRecord has already copied
                // the record list for the pool, so clearing every sport buffer here prepares the
                // next history sync without touching the rows being written.
                case 0:
                    EventBus.getDefault().post(new EventManager.SyncHistoryRecordOver());

                    freeFitSportRecords.clear();
                    freeFitSportPacketBeans.clear();
                    latLngList.clear();
                    heartRateList.clear();
                    heartRateTimeList.clear();

                    break;
                // Posted 10 s after each 0xAE frame. If no further 0xAE frame arrives in that
                // time, App.state drops back to 0.
                case 1:
                    App.state = 0;
                    break;

                // Dial transfer watchdog. ZKDIAL arms it for 10 s after the watch accepts a dial
                // and re-arms it for 6 s after packet replies, so it fires only when the watch
                // stops answering during a transfer.
                case 2:
                    EventBus.getDefault().post(new EventManager.OnDialSyncFailedzk());
                    break;
                // AI session timeout. sendAiData arms it for 60 s and callBack re-arms it with
                // each non-empty text; firing clears isAiStarted, after which callBack ignores
                // further text.
                case 3:
                    isAiStarted = false;
                    break;
                // 3 s after onOpusData asked AiViewModel for an id, isConnectedAi takes the
                // current App.aiIsConnected value. A failed attempt therefore clears the flag and
                // allows a later AI frame to try again.
                case 4:
                    isConnectedAi = App.aiIsConnected;
                    break;
            }

            return false;
        }
    });

    /**
     * Static, like the other jpeg and gif limits, so every instance shares them. ZKDIAL fills them
     * from an 0xE4 0x53 reply and sets them to 0 when that reply is too short to contain them.
     */
    public static int jpegMaxSize;

    private int updateUIPackageCount = 0;

    /**
     * Holds the 148-byte frames built by sendClockDialToDevice or sendClockDialToDeviceByArray.
     * sendDialData sends one of them by index, and the 0x98 0x52 replies in onDataChanged choose
     * that index.
     */
    private final List<byte[]> dialDataPackets = new ArrayList<>();
    /**
     * Index of the next bitmap dial frame. It is reset to 0 when a dial is split, advanced by a
     * 0x98 0x52 01 reply, and left unchanged by 0x98 0x52 00 so that the same frame goes out
     * again.
     */
    private int sendSuccessCount = 0;
    // 运动中心数据处理，记录缓存心率（心率、心率时间戳）
    private List<String> heartRateList = new ArrayList<>();
    /**
     * Grows in step with heartRateList inside onSportHeartData: one time string, in milliseconds
     * from the sport start, per kept heart value. Both lists are cleared when a heart series
     * starts again at counter 0, and by queryHistorySportData and handler message 0.
     */
    private List<String> heartRateTimeList = new ArrayList<>();
    /**
     * Track points from 0xDD frames, added in onSuccess after background decoding. saveSportRecord
     * attaches a copy of this list to every record of the sync.
     */
    private List<LatLng > latLngList = new ArrayList<>();
    /**
     * Filled by saveSportRecord. saveAllSportRecord copies it for the pool thread, and handler
     * message 0 clears it two seconds later.
     */
    private List<FreeFitSportRecord> freeFitSportRecords = new ArrayList<>();
    private static long HONEY_CMD_TIMEOUT = 5000;
    /**
     * Raw sport type byte from the latest history first packet or 0x9B FE 01 frame.
     * dealwithGPSPoint also passes it as the first argument of getPositionInfo.
     */
    private byte curSportType = 0;
    /**
     * These cur fields hold the latest readings from an 0xE1 frame. They are kept so that an 0xE0
     * frame that closes the measurement can store the same values again under their original time.
     */
    private int curHighHeartRate = 0;
    private int curLowHeartRate = 0;
    private int curAvgHeartRate = 0;
    private int curHeartRate = 0;
    private int curHighBloodPressure = 0;
    private int curLowBloodPressure = 0;
    private int curBloodOxygen = 0;
    private int curBloodSugar = 0;
    /**
     * Time of the latest 0xE1 frame in milliseconds. It stays 0 until one arrives; the readings
     * are also 0 then, so none of the range checks in saveHeartRateBloodPressureAndOxygen pass and
     * nothing is stored.
     */
    private long curTime = 0;

    /**
     * GIF frame limit. It is 9 until an 0xE4 0x53 reply arrives; after that it is byte 30 of the
     * reply, or 0 when the reply has 30 bytes or fewer.
     */
    public static int maxCount = 9;
    /**
     * Barrage text bytes gathered across 0xBB 00 frames. onBarrage appends the bytes from index 9
     * of each frame and resets this to null once the last frame of a text arrives.
     */
    private byte[] byteBarrage;
    /**
     * License request bytes gathered from 0xB9 00 frames. A frame whose index byte is 1 discards
     * anything gathered before it.
     */
    private byte[] checkData;
    /**
     * Last 0x99 frame from the watch. sendCurMusicVolumeAndPlayStatus reads its byte 1: a value of
     * 3 makes isPlay false and 4 makes it true, overriding the player state.
     */
    private byte[] musicData;//来自手机的音量、音乐播放还是暂停、
    /**
     * Five core threads with an unbounded LinkedBlockingDeque, so the pool never grows past five
     * threads and extra tasks wait in the queue. It runs the sport record writes, the record
     * deletion and the heart, oxygen, sugar and pressure rows.
     */
    ExecutorService fixedThreadPool = new ThreadPoolExecutor(5, 10, 5, TimeUnit.MINUTES, new LinkedBlockingDeque<>() );
    private final List<byte[]> musicContralDataPackets = new ArrayList<>();
    /**
     * Static, so shared by every instance. It is true while a session may stream reply text back
     * to the watch; callBack sends nothing unless this and isComplete are both true.
     */
    public static boolean isAiStarted;
    /**
     * Set when the watch reports the end of its recording (type 2) and cleared by sendAiData on
     * each new request. Reply text is therefore sent only after the recording of the current
     * session is complete.
     */
    public static boolean isComplete;
    //点阵表盘
    int scroWidth;
    int scroHeight;
    int rotaAngle;
    int corners;
    Bitmap mBitmap;
    int mReqHeight;
    int mReqWidth;
    /**
     * Ring tone player for find-phone. phoneShake creates it lazily and stops and releases it when
     * a new request arrives while it is still playing.
     */
    MediaPlayer mediaPlayer;
    Vibrator vibrator;
    /**
     * Distance and duration from the latest 0x9B FE 01 frame. They are kept because the following
     * FE 02 frame derives the pace from them on older ZK firmware.
     */
    int sportDistancezk;
    int sportTime_zk;
    /**
     * JPEG dial limits from bytes 20-27 of an 0xE4 0x53 reply, each a big-endian 16-bit value. All
     * four become 0 when the reply has 27 bytes or fewer.
     */
    public static int jpegWidth;
    public static int jpegHeight;
    /**
     * 8 until the first 0xE4 0x53 reply; afterwards byte 29 of that reply, or 0 when it is
     * missing.
     */
    public static int jpegFrame = 8;
    /**
     * 10 until the first 0xE4 0x53 reply; afterwards byte 28, or 0 when it is missing.
     */
    public static int jpegMaxDuration = 10;
    public static int jpegCorner;
    /**
     * GIF dial size and corner radius, from big-endian pairs at bytes 31-36 of an 0xE4 0x53 reply.
     * Each becomes 0 when its pair is missing.
     */
    public static int gifWidth;
    public static int gifHeight;
    public static int gifCorner;
    long lastAllFunTime1=0;
    /**
     * Outgoing frame queue shared by the multi-packet senders. It is not final: in manual dial
     * mode zkSendByMtu replaces it with the list ZKDialUtil returns. sendZkBleDatas and
     * onDataWrite lock on the list object itself.
     */
    private List<byte[]> sendDatas = new ArrayList<>();
    /**
     * One slot per barrage_size. getBarrage creates the slots, and onBarrage replaces a slot each
     * time a text for that slot completes.
     */
    private final List<BarrageBean> barrages = new ArrayList<>();

    //来自手机的音量、音乐播放还是暂停、
    WomenHealthBean bean = new WomenHealthBean();
    private boolean isEnd = false;
    /**
     * One bean per sport in a history sync, found by the group number in byte 2 of each packet.
     * First packets create beans; later packets and heart frames fill in the bean with the same
     * group number.
     */
    List<FreeFitSportPacketBean> freeFitSportPacketBeans = new ArrayList<>();
    /**
     * Heart rate from the latest 0x9B FE 01 frame. On older ZK firmware onRealTimeHeartRateData
     * reports it as the average heart rate instead of the 0xE1 value.
     */
    int zkRealTimeHeart = 0;
    private int lastVolume = -1;
    private boolean lastMusicPlayStatus = false;
    /**
     * Singer and title last sent. sendCurMusicVolumeAndPlayStatus resends text only when one of
     * them changes; because both start empty, a first call with empty strings sends nothing.
     */
    private String lastMusicSinger = "";
    private String lastMusicName = "";
    /**
     * Latest singer and title passed in, which the no-argument overload sends again.
     */
    private String musicSinger = "";
    private String musicName = "";
    /**
     * Time of the last onAnswerWeather(true) callback. Further successful replies within 5 s do
     * not call the listener again, although they are still posted on EventBus.
     */
    Long lastSyncDataTime = 0L;
    /**
     * Packet size for AI text sent back to the watch, taken from a type 0 session frame. Values of
     * 20 or less fall back to 127.
     */
    private int AI_MTU = 127;
    /**
     * Audio frame length from byte 5 of the type 0 frame. It is passed to the active helper's
     * addAiData with each audio packet.
     */
    private int AI_FRAME_LENGTH = 80;
    /**
     * Byte 8 of the type 0 frame, or 0 when the frame is shorter. When it is nonzero, callBack
     * packs text only for subType 1.
     */
    private int sendType = 0;
    /**
     * Provider selector, read from ai_mode in setAiCallBack. The helper methods below use
     * IflyAiDataUtil for mode 2 or for mode 1 in China, LarkAiDataUtil for mode 3 or for mode 1
     * outside China, and AiDataUtil otherwise.
     */
    private int aiMode = 0;//ai模式
    //ai模式
    private boolean isNew = false;
    // splits the AI text into packets of at most AI_MTU bytes and queues them for the device
    private final AiDataUtil.CallBack callBack = (dataType, subType, text) -> {
        System.out.println("chong-------------isAiStarted==" + isAiStarted + "--" + isComplete);
        // Text that arrives before the recording is complete, or after the session ended or timed
        // out, is dropped and no frame is sent.
        if (isAiStarted && isComplete) {
            // 0xBD frames carry two opcode bytes (0xBD 0x02) before dataType, subType, count and
            // index, and 0xB6 frames carry one, which gives a header of 6 or 5 bytes.
            int headLength;
            if (isNew) {
                headLength = 6;
            } else {
                headLength = 5;
            }
            if (text != null && !text.isEmpty()) {
                // stop the AI session if nothing arrives within a minute
                dataHandler.removeMessages(3);
                dataHandler.sendEmptyMessageDelayed(3, 60000);
                // On the new protocol each subType 0 text is announced by a 3-byte 0xBD 01
                // dataType frame, queued ahead of its packets.
                if (isNew && subType == 0) {
                    byte[] startData = {(byte) 0xBD, 0x01, (byte) dataType};
                    sendDatas.add(startData);
                }
                List<byte[]> packets = new ArrayList<>();
                // When sendType is nonzero only subType 1 text is packed. A subType 0 text still
                // re-arms the timeout and may still queue the start frame.
                if (sendType == 0 || subType == 1) {
                    // The text goes through NotificationMonitor.getData with a limit of 1024
                    // before it is encoded as UTF-8.
                    byte[] bytes = NotificationMonitor.getData(text, 1024).getBytes(StandardCharsets.UTF_8);
                    int payloadLength = AI_MTU - headLength;
                    // Example: AI_MTU 127 with headLength 6 leaves 121 payload bytes, so a
                    // 250-byte text makes 3 packets carrying 121, 121 and 8 bytes.
                    int count = bytes.length / payloadLength + (bytes.length % payloadLength == 0 ? 0 : 1);
                    for (int i = 0; i < count; i++) {
                        int length;
                        if (i == count - 1) {
                            length = bytes.length - (AI_MTU - headLength) * i;
                        } else {
                            length = AI_MTU - headLength;
                        }
                        byte[] packet = new byte[length + headLength];
                        int index;
                        if (isNew) {
                            packet[0] = (byte) 0xBD;
                            packet[1] = (byte) 0x02;
                            index = 2;
                        } else {
                            packet[0] = (byte) 0xB6;
                            index = 1;
                        }
                        packet[index] = (byte) dataType;
                        packet[index + 1] = (byte) subType;
                        // Each packet carries the total packet count and its own 1-based index,
                        // which lets the watch reassemble the text.
                        packet[index + 2] = (byte) count;
                        packet[index + 3] = (byte) (i + 1);
                        System.arraycopy(bytes, i * (AI_MTU - headLength), packet, headLength, length);
                        packets.add(packet);
                    }
                }
                sendDatas.addAll(packets);
                // A text with dataType 1 and subType 0 is only queued here. It is sent together
                // with the next text that reaches the flush below.
                if (dataType == 1 && subType == 0) {
                    return;
                }
                // In JL mode every queued frame is written at once; otherwise only the first is
                // written and onDataWrite sends the rest one by one.
                if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
                    sendJlBleDatas();
                } else {
                    sendZkBleDatas();
                }
                return;
            }
            // empty text ends the session
            byte[] endData = new byte[headLength];
            int index;
            if (isNew) {
                endData[0] = (byte) 0xBD;
                endData[1] = (byte) 0x02;
                index = 2;
            } else {
                endData[0] = (byte) 0xB6;
                index = 1;
            }
            endData[index] = (byte) dataType;
            endData[index + 1] = (byte) subType;
            // 0xFF in both the count byte and the index byte marks the end of the reply; an end
            // frame carries no payload.
            endData[index + 2] = (byte) 0xFF;
            endData[index + 3] = (byte) 0xFF;
            // If packets are still waiting, the end frame is queued behind them so that it reaches
            // the watch last. With an empty queue it is written at once.
            if (!sendDatas.isEmpty()) {
                sendDatas.add(endData);
            } else {
                sendData(endData, true);
            }
            dataHandler.removeMessages(3);
            isAiStarted = false;
        }
    };
    /**
     * Keeps onOpusData from asking for an AI id again until handler message 4 refreshes the flag 3
     * s later.
     */
    private boolean isConnectedAi = false;
    /**
     * Set when the watch asks for GPS info (0x06 or 0xBA with byte 1 = 0). syncGpsInfo sends the
     * address once per request and then clears it.
     */
    boolean isSysGpsInfo = false;
    AudioManager mAudioManager = null;
    /**
     * Index of the last packet built by sendMessageByZk, which its end frame repeats.
     */
    int jl = 0;
    /**
     * Set by sendMessageByZk when a packet shorter than 20 bytes gets a trailing 0xFF. While it is
     * true, no separate end frame is queued after the last packet.
     */
    boolean isEndData = false;
    /**
     * True for a store dial started by setDial and false for a custom dial started by
     * enterMakeDial. ZKDIAL uses it to choose whether packets come from ZKDialUtil or
     * ZKMakeDialUtil.
     */
    boolean isDialCenter = true;//是否未自定义表盘
    //是否未自定义表盘
    boolean ModeDial = false;//手动模式
    //手动模式
    private boolean isStopWatchFace = false;
    /**
     * Number of packets the watch has confirmed in the current 0xE4 dial transfer. setDial,
     * enterMakeDial, an acceptance and a geometry reply reset it, and the dial utilities receive
     * it as the index of the next packet.
     */
    int sendzkSuccessCount = 0;
    /**
     * 点阵设备设置表盘
     */
    int mtuNum = 240;
    /**
     * Set by syncPhoneByZk outside JL mode. When the queue drains, sendZkBleDatas posts
     * OnSyncPhone(0) once and clears the flag.
     */
    private boolean isSyncPhoneByZk = false;

    /**
     * Without this registration onDataWrite would never run, and non-JL queues would stop after
     * their first frame.
     */
    public FreeFitDevice() {
        addDeviceDataCallback(this);

    }


    @Override
    public void queryBattery() {
        // A query is answered at its opcode | 0x80 (0x13 -> 0x93, 0x15 -> 0x95, 0x16 -> 0x96): battery comes back as 0x94.
        byte[] data = new byte[]{(byte) 0x14};
        sendData(data);

    }

    public void queryZwsvibeBattery() {
        // An earbud frame (0xFB, what, flag, length, sum low, sum high) sets with flag 1 and is answered with 2 or 3: flag 0 reads.
        sendData(zwsvibeQuery(0x03));

    }

    public void queryEqSet() {
        // An earbud read (flag 0) of what setEq sets (1), answered as 0xFB 01 02.
        sendData(zwsvibeQuery(0x01));

    }

    /**
     * Builds a 17-byte earbud frame: 0xFB, what 1, flag 1 (set), length 17, the mode, ten eq
     * bytes, then a 16-bit sum with the low byte first. Only ten bytes are copied, so eq must hold
     * at least ten. A longer array still adds its extra bytes to the sum. The mode is added to the
     * sum as the full int.
     */
    public void setEq(int mode, byte[] eq) {

        byte[] dataValue = new byte[17];
        dataValue[0] = (byte) 0xFB;
        dataValue[1] = (byte) 0x01;
        dataValue[2] = (byte) 0x01;
        dataValue[3] = (byte) (dataValue.length);
        dataValue[4] = (byte) mode;
        System.arraycopy(eq, 0, dataValue, 5, 10);
        // checksum over the header, the mode and all eq bytes
        int sum = mode;
        for (int i = 0; i < 4; i++) {
            sum += dataValue[i] & 0x00FF;
        }
        for (byte b : eq) {
            sum += b & 0x00FF;
        }
        dataValue[15] = (byte) (sum & 0x00FF);
        dataValue[16] = (byte) ((sum >>> 8) & 0x00FF);
        sendData(dataValue);

    }

    public void queryKeyCodeSet() {
        // An earbud read (flag 0) of what setKeyCode sets (2), answered as 0xFB 02 02.
        sendData(zwsvibeQuery(0x02));

    }

    /**
     * Builds a 15-byte frame with nine key codes at bytes 4-12, so keyCode must hold at least nine
     * bytes. Example: the header FB 02 01 0F sums to 0x10D before the key codes are added, and the
     * low and high bytes of the final total go into bytes 13 and 14.
     */
    public void setKeyCode(byte[] keyCode) {

        byte[] dataValue = new byte[15];
        dataValue[0] = (byte) 0xFB;
        dataValue[1] = (byte) 0x02;
        dataValue[2] = (byte) 0x01;
        dataValue[3] = (byte) (dataValue.length);

        System.arraycopy(keyCode, 0, dataValue, 4, 9);//9个按键

        // checksum over the header and all key code bytes
        int sum = 0;
        for (int i = 0; i < 4; i++) {
            sum += dataValue[i] & 0x00FF;
        }
        for (byte b : keyCode) {
            sum += b & 0x00FF;
        }
        dataValue[13] = (byte) (sum & 0x00FF);
        dataValue[14] = (byte) ((sum >>> 8) & 0x00FF);
        sendData(dataValue);

    }

    @Override
    public void switchFindBand(boolean on) {
        // The watch answers at the same opcode (0xD1 state), as a 0xA1, 0xBC or 0xE4 command is answered: 1 on, 0 off.
        byte[] datas = new byte[]{(byte) 0xD1, (byte) (on ? 0x01 : 0x00)};
        sendData(datas);
    }

    @Override
    public void getAllSupportFunctions() {
        lastAllFunTime1=System.currentTimeMillis();
        Log.e(TAG, "Device is connected.getAllSupportFunctions .... onFunctionList ");
        // A query is answered at its opcode | 0x80: the function list comes back as 0x83.
        byte[] datas = {(byte) 0x03};
        sendData(datas);
    }

    @Override
    public void switchControlCamera(boolean on) {
        // The shutter comes back at the same opcode (0xA2), as a 0xA1 or 0xBC command is answered: 1 on, 0 off.
        byte[] datas = {(byte) 0xA2, (byte) (on ? 0x01 : 0x00)};
        sendData(datas, true);
    }

    /**
     * Puts 0xC0 and the 16-bit image length (low byte first) in front of the image, then cuts the
     * whole frame into pieces of MTU bytes queued in sendDatas. MTU must be positive. Example: 500
     * image bytes make a 503-byte frame, and MTU 180 gives pieces of 180, 180 and 143 bytes.
     */
    public void sendCameraData(byte[] dials, int MTU) {
        if (dials == null) {
            return;
        }
        byte[] sendDia = new byte[dials.length + 3];
        sendDia[0] = (byte) 0xC0;
        sendDia[1] = (byte) (dials.length);
        sendDia[2] = (byte) (dials.length >> 8);

        System.arraycopy(dials, 0, sendDia, 3, dials.length);

        int count = sendDia.length / MTU +
                (sendDia.length % MTU == 0 ? 0 : 1);
        byte[] tmpData;
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                tmpData = new byte[sendDia.length - (i * MTU)];
            } else {
                tmpData = new byte[MTU];
            }

            System.arraycopy(sendDia, i * MTU, tmpData, 0, tmpData.length);

            sendDatas.add(tmpData);
        }
        // The flush runs only when the queue holds exactly this image's pieces. If older frames
        // are still waiting, nothing is written here and the pieces go out behind them through the
        // onDataWrite chain.
        if (sendDatas.size() == count) {
            if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
                sendJlBleDatas();
            } else {
                sendZkBleDatas();
            }

        }


    }

    @Override
    public void querySoftwareVersion() {
        // A query is answered at its opcode | 0x80: the version comes back as 0x9F.
        byte[] datas = {(byte) 0x1F};
        sendData(datas);

    }
    //  恢复出厂设置
    @Override
    public void restoreFactory() {
        // A settings command (0x02, index) is answered as 0x82, index, result (onInfoData), and the home reads index 0xF1
        // with result 1 as a finished factory reset: the reset is 0x02 0xF1.
        byte[] datas = {(byte) 0x02, (byte) 0xF1};
        sendData(datas);
    }

    //  防丢器
    @Override
    public void switchAntiLost(boolean on) {
        // The watch answers at the same opcode (0xF0, 1 on / 0 off), as its anti-lost report is parsed.
        byte[] datas = {(byte) 0xF0, (byte) (on ? 0x01 : 0x00)};
        sendData(datas);
    }
    //  実時間測定
    @Override
    public void configRealTimeMeasure(byte realTimeMeasureType, boolean measure) {
        // The watch answers at the same opcode (0xE0 type open, then 0xE1 readings), as 0xE2 asks for temperature: 1 starts, 0 stops.
        byte[] datas = {(byte) 0xE0, realTimeMeasureType, (byte) (measure ? 0x01 : 0x00)};
        sendData(datas);
    }

    /**
     * Sends 0xE2 with 1 to start and 2 to stop. A 3-byte 0xE2 frame from the watch is posted by
     * onDataChanged as OnBodyTempOver.
     */
    @Override
    public void bodyTemperatureMeasure(boolean on) {
        byte[] datas = new byte[]{(byte) 0xE2, on ? (byte) 0x01 : (byte) 0x02};
        sendData(datas);
    }

    @Override
    public void getCommonParametInfo() {
        // Asked at its reply's opcode (0xA3), as setQRCodeInfo's 0xA1 is answered at 0xA1 (0x23 carries notices).
        byte[] datas = {(byte) 0xA3};
        sendData(datas);
    }

    @Override
    public void getQRCodeInfo() {
        // Asked at its reply's opcode (0xA0), beside setQRCodeInfo's 0xA1 answered at 0xA1.
        byte[] datas = {(byte) 0xA0};
        sendData(datas);
    }


    /**
     * Splits the UTF-8 QR text into 15-byte chunks. Every frame repeats 0xA1, type, kinds and the
     * total text length (16 bits, low byte first) before its chunk, so no frame is longer than 20
     * bytes. Example: 40 text bytes give frames of 20, 20 and 15 bytes.
     */
    @Override
    public void setQRCodeInfo(SetQRCodeBean setQRCodeBean) {

        if (setQRCodeBean == null || setQRCodeBean.data == null
                || setQRCodeBean.data.isEmpty()) {
            return;
        }

        String qrStr = setQRCodeBean.data;
        byte[] rd = qrStr.getBytes(StandardCharsets.UTF_8);
        if (FirNewDeviceConstant.DEVICE_JL_MODE != SPUtils.getDeviceMode()) {
            Hawk.get("DEVICE_MODE_DIAL", 0);
        }
        int count = rd.length / 15 + (rd.length % 15 == 0 ? 0 : 1);


        byte[] tmpData;
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                tmpData = new byte[5 + rd.length - i * 15];
            } else {
                tmpData = new byte[5 + 15];
            }
            tmpData[0] = (byte) 0xA1;
            tmpData[1] = (byte) setQRCodeBean.type;
            tmpData[2] = (byte) setQRCodeBean.kinds;
            tmpData[3] = (byte) rd.length;
            tmpData[4] = (byte) (rd.length >> 8);

            System.arraycopy(rd, i * 15, tmpData, 5, tmpData.length - 5);

            sendDatas.add(tmpData);
        }

        if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
            sendJlBleDatas();
        } else {
            sendZkBleDatas();
        }

    }

    /**
     * Writes every queued frame in order and empties the queue, without waiting for confirmations.
     * An onDataWrite that follows finds the queue empty and sends nothing more.
     */
    private void sendJlBleDatas() {
        for (byte[] sendDatasB : sendDatas
        ) {
            {
                System.out.println("chong------------发送数据");
                sendData(sendDatasB, true);
            }

        }
        sendDatas.clear();
    }

    /**
     * Sends only the head of the queue and then removes it. onDataWrite calls this again after
     * each successful write, so frames go out one per confirmation. An empty queue ends the chain
     * and, after a ZK contact sync, posts OnSyncPhone(0).
     */
    private void sendZkBleDatas() {
        synchronized (sendDatas) {
            if (sendDatas.isEmpty()) {
                if (isSyncPhoneByZk) {
                    isSyncPhoneByZk = false;
                    EventBus.getDefault().post(new EventManager.OnSyncPhone(0));
                }

                return;
            }
            try {
                sendData(sendDatas.get(0), true);
                // The frame is removed only after sendData returns. If sendData throws, the frame
                // stays at the head and the next call tries it again.
                sendDatas.remove(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    //  设置个人信息 体重身高
    @Override
    public void setUserInfo(FreeFitUserInfo userInfo) {
        // Frame 0x02 0x01: weight as 16 bits (high byte first), age, height, step width, sex, and
        // the step goal as 32 bits (high byte first). Weight, height and step width are rounded
        // and become 0 when null. Height and step width keep only their low byte, so values of 256
        // or more wrap. A null userInfo sends nothing.
        if (userInfo != null) {

            byte[] datas = new byte[12];

            int Weight = 0;

            if (userInfo.getWeight() != null) {
                int weight = Math.round(userInfo.getWeight());
                Weight = weight;
            }

            datas[0] = (byte) 0x02;
            datas[1] = (byte) 0x01;
            datas[2] = (byte) ((Weight >> 8) & 0xff);
            datas[3] = (byte) (Weight & 0xff);
            datas[4] = (byte) userInfo.getAge();

            int Height = 0;
            if (userInfo.getHeight() != null) {
                int height = Math.round(userInfo.getHeight());
                Height = height;
            }

            datas[5] = (byte) Height;

            int StepWidth = 0;
            if (userInfo.getStepWidth() != null) {
                int stepWidth = Math.round(userInfo.getStepWidth());
                StepWidth = stepWidth;
            }

            datas[6] = (byte) StepWidth;
            datas[7] = (byte) userInfo.getSex();

            datas[8] = (byte) ((userInfo.getStepGoal() >> 24) & 0xff);
            datas[9] = (byte) ((userInfo.getStepGoal() >> 16) & 0xff);
            datas[10] = (byte) ((userInfo.getStepGoal() >> 8) & 0xff);
            datas[11] = (byte) (userInfo.getStepGoal() & 0xff);

            sendData(datas);
        }
    }

    /**
     * The address goes through NotificationMonitor.getData with a limit of 127 before encoding,
     * and its byte length takes the single byte at index 4. Distance is sent as 16 bits with the
     * high byte first, so only its low 16 bits reach the watch.
     */
    public void setNaviInfo(int infoType, int distance, String adderss) {
        adderss = NotificationMonitor.getData(adderss, 127);
        // An address that is null or empty after shortening sends nothing.
        if (adderss == null || adderss.isEmpty()) {
            return;
        }
        byte[] addressByte = adderss.getBytes(StandardCharsets.UTF_8);
        byte[] sendData = new byte[addressByte.length + 5];
        sendData[0] = (byte) 0xB4;
        sendData[1] = (byte) infoType;
        sendData[2] = (byte) (distance >> 8);
        sendData[3] = (byte) distance;
        sendData[4] = (byte) addressByte.length;
        System.arraycopy(addressByte, 0, sendData, 5, addressByte.length);
        sendData(sendData);
    }

    /**
     * Altitude is sent as 16 bits and distance as 24 bits, both with the high byte first. Example:
     * altitude 300 gives 01 2C and distance 70000 gives 01 11 70.
     */
    public void setAltitudeInfo(int altitude,int distance ){

        byte[] sendData = new byte[6];
        sendData[0] = (byte) 0xB5;
        sendData[1] = (byte) (altitude >> 8);
        sendData[2] = (byte) altitude;
        sendData[3] = (byte) (distance >> 16);
        sendData[4] = (byte) (distance >> 8);
        sendData[5] = (byte) distance;
        sendData(sendData);
    }




    //配置设备设置：
    @Override
    public void configDeviceSettings(FreeFitDeviceSettings deviceSettings) {
        // 22-byte settings frame 0x02 0x02. Each byte is one notification or monitor setting taken
        // from deviceSettings and cast to a byte, so deviceSettings must not be null.
        byte[] datas = new byte[22];

        datas[0] = (byte) 0x02;
        datas[1] = (byte) 0x02;

        datas[2] = (byte) deviceSettings.getSkype();
        datas[3] = (byte) deviceSettings.getLine();


        datas[4] = (byte) deviceSettings.getLongTimeSit();
        datas[5] = (byte) (deviceSettings.getEnableLongTimeSit() ? 0x01 : 0x00);

        datas[6] = (byte) deviceSettings.getCallNotice();
        datas[7] = (byte) deviceSettings.getSmsNotice();


        datas[8] = (byte) deviceSettings.getWeChat();
        datas[9] = (byte) deviceSettings.getQq();

        datas[10] = (byte) deviceSettings.getKakaoTalk();

        datas[11] = (byte) deviceSettings.getFacebook();

        datas[12] = (byte) deviceSettings.getTwittere();

        datas[13] = (byte) deviceSettings.getWhatsApp();

        datas[14] = (byte) deviceSettings.getLinkedIn();
        datas[15] = (byte) deviceSettings.getHeartRateMonitor();

        datas[16] = (byte) deviceSettings.getHandsUpScreenOn();

        datas[17] = (byte) deviceSettings.getHeartRateLoopMonitor();
        datas[18] = (byte) deviceSettings.getHeartRateMonitorIntervalTime();
        datas[19] = (byte) deviceSettings.getInstagram();
        datas[20] = (byte) (deviceSettings.getOtherPush());

        // Byte 21 packs two flags: bit 0 for Zalo and bit 1 for Messenger, each set only when its
        // field equals 1. Example: both on gives 3.
        datas[21] = (byte) ((deviceSettings.Zalo == 1 ? 1 : 0) + (deviceSettings.Messenger == 1 ? 2 : 0));

        sendData(datas);
    }

    /**
     * Parses remindDrinkTime as "HH:mm-HH:mm" into frame 0xB0 00. A null value, a value without
     * '-', a split into anything other than two parts, or a part without ':' sends nothing.
     */
    public void sendDrinkWaterSettings(FreeFitDeviceSettings deviceSettings) {
        byte[] datas = new byte[8];
        String updTime = deviceSettings.remindDrinkTime;
        if (updTime == null || !updTime.contains("-")) {
            return;
        }
        String[] timeStr = updTime.split("-");
        if (timeStr.length != 2) {
            return;
        }
        String timeStr1 = timeStr[0];
        String timeStr2 = timeStr[1];
        if (timeStr1.contains(":") && timeStr2.contains(":")) {
            int startHour = 0;
            int startMinute = 0;
            int endHour = 23;
            int endMinute = 59;
            // A part that does not parse as a number stops parsing at that field. Fields parsed
            // before it keep their values and the rest keep the defaults 0:00 to 23:59. Example:
            // "08:30-xx:00" sends 08:30 to 23:59.
            try {
                startHour = Integer.parseInt(timeStr1.split(":")[0]);
                startMinute = Integer.parseInt(timeStr1.split(":")[1]);
                endHour = Integer.parseInt(timeStr2.split(":")[0]);
                endMinute = Integer.parseInt(timeStr2.split(":")[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            datas[0] = (byte) 0xB0;
            datas[1] = (byte) 0x00;

            datas[2] = (byte) (deviceSettings.enableDrinkWater ? 0x01 : 0x00);
            datas[3] = (byte) startHour;
            datas[4] = (byte) startMinute;
            datas[5] = (byte) endHour;
            datas[6] = (byte) endMinute;
            datas[7] = (byte) deviceSettings.longTimeDrinkWater;

            sendData(datas);

        }

    }

    //  闹钟设置
    @Override
    public void setAlarmClock(List<FreeFitClockInfo> infos) {

        // Alarms 1-3 go into bytes 2-13, four bytes each (control, hour, minute, repeat). Byte 14
        // is the alarm count, alarm 4 goes into bytes 15-18 and alarm 5 into 19-22. The frame is
        // 19 bytes for up to four alarms and 23 for five or more; alarms after the fifth are not
        // sent, but the count byte still includes them.
        try {
            int length = 19;
            if (infos.size() >= 5) {
                length = 23;
            }
            byte[] datas = new byte[length];

            datas[0] = (byte) 0x02;
            datas[1] = (byte) 0x03;

            for (int i = 0; i < infos.size(); i++) {
                if (i < 3) { // the first 3 alarms go into bytes 2-13
                    datas[2 + i * 4] = (byte) infos.get(i).getControl();
                    // Hour and minute are strings. One that does not parse aborts the whole call,
                    // and nothing is sent.
                    datas[3 + i * 4] = (byte) Integer.parseInt(infos.get(i).getHour());
                    datas[4 + i * 4] = (byte) Integer.parseInt(infos.get(i).getMinute());
                    datas[5 + i * 4] = (byte) infos.get(i).getRepeatCode();
                }
            }

            datas[14] = (byte) infos.size();

            if (infos.size() >= 4) {
                datas[15] = (byte) infos.get(3).getControl();
                datas[16] = (byte) Integer.parseInt(infos.get(3).getHour());
                datas[17] = (byte) Integer.parseInt(infos.get(3).getMinute());
                datas[18] = (byte) infos.get(3).getRepeatCode();
                System.out.println("chong----------getHour4==" + Integer.parseInt(infos.get(3).getHour()));
            }

            if (infos.size() >= 5) {
                datas[19] = (byte) infos.get(4).getControl();
                datas[20] = (byte) Integer.parseInt(infos.get(4).getHour());
                datas[21] = (byte) Integer.parseInt(infos.get(4).getMinute());
                datas[22] = (byte) infos.get(4).getRepeatCode();
                System.out.println("chong----------getHour5==" + Integer.parseInt(infos.get(4).getHour()));
            }

            sendData(datas);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Listener for a subset of replies. Each method is called from the parser of one reply type,
     * and only when a listener has been set.
     */
    public interface DataCallback {
        /**
         * 设备信息
         *
         * @param type，根据类型来区分数据
         */
        void onInfoData(byte infoDataType, byte factor);

        /**
         * 电量
         */
        void onBattery(int battrey);

        /**
         * 设备支持功能
         */
        void onFunctionList(FreeFitSupportFunction function);

        /**
         * 运动记录同步结束标志
         */
        void onSyncSportRecordOver();

        /**
         * 设备版本信息
         */
        void onVersionInfo(String version);

        /**
         * 实时计步开关
         */
        void onRealTimeStepSwitch(boolean on);

        //  蓝牙防丢器
        /**
         * 防丢器
         */
        void onDeviceAntiLost(boolean on);

        //  找手环
        /**
         * 手环找手机
         *
         * @param open 打开 关闭
         */
        void onFindBandResult(boolean isSuccess, int type);

        //  实时数据
        /**
         * 自动测量开关
         */
        void onDeviceRealTimeMeasureTypeSwitch(FreeFitRealTimeMeasureInfo measure);

        //  天气
        /**
         * 答应天气 成功/失败
         */
        void onAnswerWeather(boolean isSuccess);

        /**
         * 实时心率数据
         */
        void onRealTimeHeartRateData(FreeFitRealTimeHeartRate realTimeHeartRate);
    }


    /**
     * Reassembles a barrage text from frames with byte 1 = 0. Byte 2 is the slot number, 3 the
     * packet count, 4 the packet index, 5-6 an RGB565 color read with the low byte first, and the
     * text starts at byte 9; bytes 7-8 are skipped.
     */
    private void onBarrage(byte[] data) {
        // Frames shorter than 9 bytes cannot hold the header and are ignored.
        if (data == null || data.length < 9) return;
        if (data[1] == 0x00) {
            try {
                byte[] temp = new byte[data.length - 9];
                System.arraycopy(data, 9, temp, 0, data.length - 9);
                // Text keeps being appended across frames until the packet index equals the packet
                // count.
                if (byteBarrage == null) {
                    byteBarrage = temp;
                } else {
                    byte[] all = new byte[byteBarrage.length + temp.length];
                    System.arraycopy(byteBarrage, 0, all, 0, byteBarrage.length);
                    System.arraycopy(temp, 0, all, byteBarrage.length, temp.length);
                    byteBarrage = all;
                }
                if (data[3] == data[4]) {
                    int count = data[2] & 0xff;
                    // A slot number of 0, or one beyond the slots getBarrage created, is dropped,
                    // but the buffer is still reset for the next text.
                    if (count > 0 && count <= barrages.size()) {
                        int rgb565 = (data[5] & 0xff) + ((data[6] & 0xff) << 8);

                        String text = new String(byteBarrage, StandardCharsets.UTF_8);
                        System.out.println("chong-----------color====" + rgb565);
                        barrages.set(count - 1, new BarrageBean(count - 1, ColorUtils.rgb565To888(rgb565), text));
                    }
                    byteBarrage = null;
                    // The whole list is posted only when the finished slot number is at least
                    // barrage_size, so slots completed before the last one are collected without
                    // an event.
                    if (count >= Hawk.get("barrage_size", 0)) {
                        EventBus.getDefault().post(new EventManager.onBarrageData(barrages));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends 0xE4 0x59 with a trailing zero byte. ZKDIAL stores the text sizes from the 0x59 reply
     * and posts OnPictureBarrage.
     */
    public void getPictureBarrage() {
        byte[] cmd = new byte[3];
        cmd[0] = (byte) 0xE4;
        cmd[1] = (byte) 0x59;
        sendData(cmd);
    }


    /**
     * Rebuilds one empty slot per barrage_size before sending 0xBB with a zero byte, so that
     * onBarrage has a slot ready for each reply.
     */
    public void getBarrage() {
        barrages.clear();
        int size = Hawk.get("barrage_size", 0);
        for (int i = 1; i <= size; i++) {
            barrages.add(new BarrageBean(i, Color.parseColor(""), ""));
        }
        byte[] cmd = new byte[2];
        cmd[0] = (byte) 0xBB;
        sendData(cmd);
    }


    /**
     * Empty text sends a 7-byte clear frame for the slot. Other text is split into frames of at
     * most mtu bytes behind a 7-byte header: 0xBB 01, slot, packet count, packet index, and the
     * total byte length with the low byte first. An mtu below 20 is raised to 20.
     */
    public void setBarrage(String text, int count) {
        // Slot numbers above barrage_size are refused and nothing is sent.
        if (count > Hawk.get("barrage_size", 0))
            return;

        if (text == null || text.isEmpty()) {
            byte[] cmd = new byte[7];
            cmd[0] = (byte) 0xBB;
            cmd[1] = (byte) 0x01;
            cmd[2] = (byte) count;
            sendData(cmd);
            return;
        }
        int mtu = Hawk.get("", 20);
        if (mtu < 20) mtu = 20;

        byte[] all = text.getBytes(StandardCharsets.UTF_8);
        int length = all.length;
        int onePack = mtu - 7;
        // Example: mtu 20 leaves 13 text bytes per frame, so 30 text bytes make 3 frames of 20, 20
        // and 11 bytes (4 text bytes plus the 7-byte header).
        int pack = length / onePack + (length % onePack == 0 ? 0 : 1);
        for (int i = 0; i < pack; i++) {
            int size = i == pack - 1 ? length + 7 - (pack - 1) * onePack : mtu;
            byte[] cmd = new byte[size];
            cmd[0] = (byte) 0xBB;
            cmd[1] = (byte) 0x01;
            cmd[2] = (byte) count;
            cmd[3] = (byte) pack;
            cmd[4] = (byte) (i + 1);
            cmd[5] = (byte) length;
            cmd[6] = (byte) (length >> 8);

            System.arraycopy(all, i * onePack, cmd, 7, cmd.length - 7);
            sendDatas.add(cmd);
        }

        if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
            sendJlBleDatas();
        } else {
            sendZkBleDatas();
        }
    }


    /**
     * Sends transColorTo565's two bytes swapped, element 1 before element 0, after 0xBB 02 and the
     * slot index.
     */
    public void setBarrageColor(int index, int color) {
        // Indexes above barrage_size are refused.
        if (index > Hawk.get("barrage_size", 0))
            return;

        byte[] rgb565 = ColorUtils.transColorTo565(color);
        byte[] cmd = new byte[5];
        cmd[0] = (byte) 0xBB;
        cmd[1] = (byte) 0x02;
        cmd[2] = (byte) index;
        cmd[3] = rgb565[1];
        cmd[4] = rgb565[0];
        sendData(cmd);
    }


    @Override
    public void setCMDSetSetting(FreeFitCMDSetSettings freeFitCMDSetSettings) {
        // 20-byte frame 0x02 0x04: the do-not-disturb and anti-loss switches, then the
        // do-not-disturb window and the wrist-raise window. Each window is taken from the settings
        // only when onSupportFunction stored support for it (byte 21 bits 7 and 6); otherwise
        // fixed values go in its place. Bytes 15-19 are zero.
        byte[] data = new byte[20];
        data[0] = (byte) 0x02;
        data[1] = (byte) 0x04;
        data[2] = (byte) freeFitCMDSetSettings.getNotDisturb();
        data[3] = (byte) freeFitCMDSetSettings.getAntiLossSwitch();
        if (Hawk.get("is_support_not_disturb_timer_switch", false)) {
            data[4] = (byte) freeFitCMDSetSettings.getNotDisturbStartHour();
            data[5] = (byte) freeFitCMDSetSettings.getNotDisturbStartMin();
            data[6] = (byte) freeFitCMDSetSettings.getNotDisturbEndHour();
            data[7] = (byte) freeFitCMDSetSettings.getNotDisturbEndMin();
            data[8] = (byte) freeFitCMDSetSettings.getNotDisturbSelectTimeSwitch();
        } else {
            data[4] = (byte) 0x00;
            data[5] = (byte) 0x00;
            data[6] = (byte) 0x23;
            data[7] = (byte) 0x59;
            data[8] = (byte) 0x00;
        }
        if (Hawk.get("is_support_wrist_raise_screen_timer_switch", false)) {
            data[9] = (byte) freeFitCMDSetSettings.getHandsUpScreenOnSwitch();
            data[10] = (byte) freeFitCMDSetSettings.getHandsUpScreenOnSelectTimeSwitch();
            data[11] = (byte) freeFitCMDSetSettings.getHandsUpScreenOnSelectTimeStartHour();
            data[12] = (byte) freeFitCMDSetSettings.getHandsUpScreenOnSelectTimeStartMin();
            data[13] = (byte) freeFitCMDSetSettings.getHandsUpScreenOnSelectTimeEndHour();
            data[14] = (byte) freeFitCMDSetSettings.getHandsUpScreenOnSelectTimeEndMin();
        } else {
            data[9] = (byte) 0x00;
            data[10] = (byte) 0x00;
            data[11] = (byte) 0x00;
            data[12] = (byte) 0x00;
            data[13] = (byte) 0x00;
            data[14] = (byte) 0x00;
        }
        for (int i = 15; i < data.length; i++) {
            data[i] = 0x00;
        }
        Log.i("FereFitDevice", "setNotification: " + HexString.bytesToHexStr(data));
        sendData(data);
    }


    /**
     * 34-byte frame 0x0E, department id, then eight 4-byte slots (hour, minute, value high, value
     * low) in the order of the calls below. A number that fails to parse stops filling at that
     * point, but the frame is still sent, with the later slots left zero.
     */
    public void syncBloodGlucoseBank(BloodSugarBean bloodSugarBean, int departmentId) {
        byte[] data = new byte[34];
        data[0] = (byte) 0x0e;
        data[1] = (byte) departmentId;
        try {
            getTimeByte(bloodSugarBean.getMorningBeforeTime(), bloodSugarBean.getMorningBeforeNum(), 0, data);
            getTimeByte(bloodSugarBean.getMorningEndTime(), bloodSugarBean.getMorningEndNum(), 1, data);
            getTimeByte(bloodSugarBean.getLunchBeforeTime(), bloodSugarBean.getLunchBeforeNum(), 2, data);
            getTimeByte(bloodSugarBean.getLunchEndTime(), bloodSugarBean.getLunchEndNum(), 3, data);
            getTimeByte(bloodSugarBean.getDinnerBeforeTime(), bloodSugarBean.getDinnerBeforeNum(), 4, data);
            getTimeByte(bloodSugarBean.getDinnerEndTime(), bloodSugarBean.getDinnerEndNum(), 5, data);
            getTimeByte(bloodSugarBean.getBeforeBedTime(), bloodSugarBean.getBeforeBedNum(), 6, data);
            getTimeByte(bloodSugarBean.getBeforeDawnTime(), bloodSugarBean.getBeforeDawnNum(), 7, data);

        } catch (NumberFormatException e) {
            Log.e("同步本地血糖库", "数据转换出错");
        }
        Log.e("devlog", "setNotification: 发送本地血糖库" + HexString.bytesToHexStr(data));
        sendData(data);
    }


    /**
     * Fills slot index starting at byte 2 + 4 * index. A time shorter than 5 characters becomes FF
     * FF; otherwise the hour is the first two characters and the minute the last two, as in
     * "07:30". The value is formatted by fixWeiDateNew, multiplied by 100 and sent as 16 bits with
     * the high byte first; a value whose formatted string is 5.6 becomes 560, sent as 02 30. Null
     * or empty values become FF FF.
     */
    private void getTimeByte(String inputTime, String inputNum, int index, byte[] data) {
        if (inputTime == null || inputTime.length() < 5) {
            data[2 + index * 4] = (byte) 0xff;
            data[3 + index * 4] = (byte) 0xff;
        } else {
            data[2 + index * 4] = (byte) Integer.parseInt(inputTime.substring(0, 2));
            data[3 + index * 4] = (byte) Integer.parseInt(inputTime.substring(inputTime.length() - 2));
        }
        if (inputNum == null || inputNum.length() == 0) {
            data[4 + index * 4] = (byte) 0xff;
            data[5 + index * 4] = (byte) 0xff;
        } else {
            float num = Float.parseFloat(DataUtils.fixWeiDateNew(Double.parseDouble(inputNum))) * 100;
            data[4 + index * 4] = (byte) (Math.round(num) >> 8 & 0xff);
            data[5 + index * 4] = (byte) (Math.round(num) & 0xff);
        }
    }


    @Override
    public void querySportData(long time) {
        // Asks for one day's step data with 0x13, year minus 2000, month and day, all in the
        // phone's time zone. The month is sent as 1-12 because Calendar months start at 0. Replies
        // arrive as 0x93 frames handled by onSportDetailData.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        byte[] cmd = new byte[4];
        cmd[0] = (byte) 0x13;
        cmd[1] = (byte) (year - 2000);
        cmd[2] = (byte) month;
        cmd[3] = (byte) day;
        sendData(cmd);
    }


    @Override
    public void querySleepData(long time) {
        // Same date layout with 0x15. Replies arrive as 0x95 frames handled by onSleepDetailData.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        byte[] cmd = new byte[4];
        cmd[0] = (byte) 0x15;
        cmd[1] = (byte) (year - 2000);
        cmd[2] = (byte) month;
        cmd[3] = (byte) day;
        Log.e("FereFitDevice", "querySleepData: " + year + "-" + month + "-" + day);
        sendData(cmd);
    }


    /**
     * Frame 0x55, type, phone length, phone bytes, code length, code bytes. A null string becomes
     * empty, with a length byte of 0. Example: phone "123" and no code give 55 type 03 31 32 33
     * 00.
     */
    public void sendCall(int type, String phone, String code) {
        if (phone == null) {
            phone = "";
        }
        if (code == null) {
            code = "";
        }
        byte[] allPhone = new byte[0];
        byte[] allCode = new byte[0];
        int position = 0;
        int positionCode = 0;
        try {
            allPhone = phone.getBytes(StandardCharsets.UTF_8);
            allCode = code.getBytes(StandardCharsets.UTF_8);

            position = !TextUtils.isEmpty(phone) ? allPhone.length : 0;
            positionCode = !TextUtils.isEmpty(code) ? allCode.length : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] cmd = new byte[4 + position + positionCode];
        cmd[0] = (byte) 0x55;
        cmd[1] = (byte) type;
        cmd[2] = (byte) position;
        System.arraycopy(allPhone, 0, cmd, 3, position);
        cmd[3 + position] = (byte) positionCode;
        if (positionCode != 0) {
            System.arraycopy(allCode, 0, cmd, 4 + position, positionCode);
        }
        sendData(cmd);
    }


    public void queryBlueName() {
        // An earbud read (flag 0) of what setBlueName sets (4).
        byte[] data = zwsvibeQuery(0x04);
        sendData(data);

    }


    public void queryAnc() {
        // An earbud read (flag 0) of what setAnc sets (5).
        byte[] data = zwsvibeQuery(0x05);
        sendData(data);
    }


    public void queryAudioModel() {
        // An earbud read (flag 0) of what setAudioModel sets (7).
        byte[] data = zwsvibeQuery(0x07);
        sendData(data);
    }



    public void queryVolumeValue() {
        // An earbud read (flag 0) of what setVolumeMaxValue sets (8).
        byte[] data = zwsvibeQuery(0x08);
        sendData(data);
    }


    /** An earbud read: 0xFB, what, flag 0, length 6 and the 16-bit sum, low byte first, as the setters build it. */
    private static byte[] zwsvibeQuery(int what) {
        byte[] cmd = new byte[]{(byte) 0xFB, (byte) what, 0x00, 0x06, 0, 0};
        // Example: what 3 gives FB 03 00 06, and the sum 0x104 is stored as 04 01. The two
        // trailing zero bytes are part of the loop but add nothing.
        int c = 0;
        for (byte b : cmd) c += b & 0xFF;
        cmd[4] = (byte) c;
        cmd[5] = (byte) (c >> 8);
        return cmd;
    }


    /**
     * 设置蓝牙名
     *
     * @param blueName 蓝牙名
     */
    public void setBlueName(String blueName) {
        // Name frame: FB 04 01, total length, the name bytes, then a 16-bit sum with the low byte
        // first. The sum loop covers the whole frame while the two sum bytes are still zero, so
        // they add nothing.
        String blueNames = blueName == null ? "" : blueName;
        byte[] bytes = blueNames.getBytes(StandardCharsets.UTF_8);
        // Without is_support_blue_32 the name must be under 15 UTF-8 bytes; with it, under 32. A
        // longer name sends nothing. Example: a 15-byte name is refused unless the flag is set.
        if (bytes.length >= 15 && !Hawk.get("is_support_blue_32", false) || bytes.length >= 32 && Hawk.get("is_support_blue_32", false))
            return;
        byte[] cmd = new byte[bytes.length + 6];
        cmd[0] = (byte) 0xFB;
        cmd[1] = (byte) 0x04;
        cmd[2] = (byte) 0x01;
        cmd[3] = (byte) (bytes.length + 6);
        //赋值
        System.arraycopy(bytes, 0, cmd, 4, bytes.length);
        int c = 0;
        for (byte b : cmd) c += b & 0xFF;
        cmd[cmd.length - 2] = (byte) c;
        cmd[cmd.length - 1] = (byte) (c >> 8);
        sendData(cmd);
    }


    /**
     * 10-byte frame FB 0B, type in the flag position, length 10, the value as 32 bits with the low
     * byte first, then the sum. Example: value 1000 is sent as E8 03 00 00.
     */
    public void setSteps(int type, int value) {
        byte[] cmd = new byte[10];
        cmd[0] = (byte) 0xFB;
        cmd[1] = (byte) 0x0B;
        cmd[2] = (byte) type;
        cmd[3] = 10;
        cmd[4] = (byte) value;
        cmd[5] = (byte) (value >> 8);
        cmd[6] = (byte) (value >> 16);
        cmd[7] = (byte) (value >> 24);
        int c = 0;
        for (byte b : cmd) c += b & 0xFF;
        cmd[cmd.length - 2] = (byte) c;
        cmd[cmd.length - 1] = (byte) (c >> 8);
        sendData(cmd);
    }


    public void selectSticker() {
        // setSticker is 0xBC 01 and answered 0xBC 01; the current sticker is 0xBC 00, answered 0xBC 00 with the value.
        byte[] cmd = new byte[]{(byte) 0xBC, 0x00};
        sendData(cmd);
    }


    /**
     * The index is sent as 16 bits with the low byte first. onSticker reads byte 2 of the BC 01
     * reply as the result.
     */
    public void setSticker(int index) {
        byte[] cmd = new byte[4];
        cmd[0] = (byte) 0xBC;
        cmd[1] = (byte) 0x01;
        cmd[2] = (byte) index;
        cmd[3] = (byte) (index >> 8);
        sendData(cmd);
    }



    /**
     * 设置 降噪 透传 关闭
     *
     * @param ancSetting ancSetting
     */
    public void setAnc(int ancSetting) {
        // Seven-byte earbud set frame with flag 1 and length 7, and the setting in byte 4.
        // onZwsvibeData posts a reply as OnZwsvibeAncIndex only when its flag byte is 2 or 3.
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0xFB;
        bytes[1] = (byte) 0x05;
        bytes[2] = (byte) 0x01;
        bytes[3] = (byte) 0x07;
        bytes[4] = (byte) ancSetting;
        int c = 0;
        for (byte b : bytes) c += b & 0xFF;
        bytes[bytes.length - 2] = (byte) c;
        bytes[bytes.length - 1] = (byte) (c >> 8);
        sendData(bytes);
    }


    /**
     * 设置 祈祷开关
     *
     * @param prayerSwitch prayerSwitch
     */
    public void setPrayerSwitch(int prayerSwitch) {
        // Sends 0xBA 01 followed by the switch. onGpsLocation reads an incoming 0xBA 01 frame as
        // the switch state.
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xBA;
        bytes[1] = (byte) 0x01;
        bytes[2] = (byte) prayerSwitch;
        sendData(bytes);
    }


    /**
     * 祈祷时间设置
     */
    public void setPrayerTime() {
        // Reads the cached location from WEATHER_DATA, stored as three parts joined by "--" with
        // latitude and longitude first. Any other shape, or a coordinate that fails to parse,
        // sends nothing.
        String weatherData = Hawk.get("WEATHER_DATA", "");
        if (TextUtils.isEmpty(weatherData)) {
            return;
        }
        String[] split = weatherData.split("--");
        if (split.length != 3) return;
        double latitude, longitude;
        try {
            latitude = Double.parseDouble(split[0]);
            longitude = Double.parseDouble(split[1]);
        } catch (Exception e) {
            return;
        }
        byte[] bytes = new byte[43];
        bytes[0] = (byte) 0xBA;
        bytes[1] = (byte) 0x02;
        /*
         * 经度：符号（负数 1，正数 0）+ 整数部分 + 小数部分后四位（两个字节）
         * */
        bytes[2] = (byte) (longitude >= 0 ? 0 : 1);
        // Each coordinate and angle is coded as a sign byte, the integer part, and four decimals
        // as 16 bits with the low byte first. Example: longitude 12.5 gives 0, 12, then 5000 as 88
        // 13.
        bytes[3] = (byte) Math.abs((int) longitude);
        bytes[4] = (byte) ((int) (Math.abs(longitude) * 1e4) % 10000);
        bytes[5] = (byte) ((int) (Math.abs(longitude) * 1e4) % 10000 >> 8);
        /*
         * 纬度：符号（负数 1，正数 0）+ 整数部分 + 小数部分后四位（两个字节）
         * */
        bytes[6] = (byte) (latitude >= 0 ? 0 : 1);
        bytes[7] = (byte) Math.abs((int) latitude);
        bytes[8] = (byte) ((int) (Math.abs(latitude) * 1e4) % 10000);
        bytes[9] = (byte) ((int) (Math.abs(latitude) * 1e4) % 10000 >> 8);
        /*
         * 时区：偏移秒数，四个字节，低位在前
         * */
        int timeZone = Calendar.getInstance().getTimeZone().getOffset(new Date().getTime()) / 1000;
        bytes[10] = (byte) ((timeZone) & 0xFF);
        bytes[11] = (byte) ((timeZone >> 8) & 0xFF);
        bytes[12] = (byte) ((timeZone >> 16) & 0xFF);
        bytes[13] = (byte) ((timeZone >> 24) & 0xFF);

        // An unknown prayer_set_name makes valueOf throw, and that exception is not caught here.
        PrayerConfig prayerConfig = PrayerConfig.valueOf(Hawk.get("prayer_set_name", "MWL"));
        double fajrAngle = prayerConfig.getFajrAngle();
        double asrAngle = prayerConfig.getAsrFactor();
        // A missing isha angle falls back to 90.
        double ishaAngle = prayerConfig.getIshaAngle() != null ? prayerConfig.getIshaAngle() : 90d;
        float holidayAngle;
        // This angle depends on latitude: above 66.5 degrees it is 5; between 60 and 66.5 it rises
        // linearly from 0.833 to 5; at 60 or below it is -0.833. Example: latitude 63.25 gives 0.5
        // * 4.167 + 0.833 = 2.9165.
        if (Math.abs(latitude) > 66.5) {
            holidayAngle = 5f;
        } else if (Math.abs(latitude) > 60) {
            holidayAngle = (float) ((Math.abs(latitude) - 60) / 6.5 * (5f - 0.833) + 0.833);
        } else {
            // -0.833 is coded as sign 1, integer 0 and fraction 8330.
            holidayAngle = -0.833f;
        }
        /*
         * fajr：符号（负数 1，正数 0）+ 整数部分 + 小数部分后四位（两个字节）
         * */
        bytes[14] = (byte) (fajrAngle >= 0 ? 0 : 1);
        bytes[15] = (byte) Math.abs((int) fajrAngle);
        bytes[16] = (byte) ((int) (Math.abs(fajrAngle) * 1e4) % 10000);
        bytes[17] = (byte) ((int) (Math.abs(fajrAngle) * 1e4) % 10000 >> 8);
        /*
         * holidayAngle：符号（负数 1，正数 0）+ 整数部分 + 小数部分后四位（两个字节）
         * */
        bytes[18] = (byte) (holidayAngle >= 0 ? 0 : 1);
        bytes[19] = (byte) Math.abs((int) holidayAngle);
        bytes[20] = (byte) ((int) (Math.abs(holidayAngle) * 10000.0F) % 10000);
        bytes[21] = (byte) ((int) (Math.abs(holidayAngle) * 10000.0F) % 10000 >> 8);
        /*
         * asr 系数：一个字节，整数部分
         * */
        bytes[22] = (byte) Math.abs((asrAngle));
        /*
         * holidayAngle：符号（负数 1，正数 0）+ 整数部分 + 小数部分后四位（两个字节）
         * */
        bytes[23] = (byte) (holidayAngle >= 0 ? 0 : 1);
        bytes[24] = (byte) Math.abs((int) holidayAngle);
        bytes[25] = (byte) ((int) (Math.abs(holidayAngle) * 10000.0F) % 10000);
        bytes[26] = (byte) ((int) (Math.abs(holidayAngle) * 10000.0F) % 10000 >> 8);
        /*
         * ishaA：符号（负数 1，正数 0）+ 整数部分 + 小数部分后四位（两个字节）
         * */
        bytes[27] = (byte) (ishaAngle >= 0 ? 0 : 1);
        bytes[28] = (byte) Math.abs((int) ishaAngle);
        bytes[29] = (byte) ((int) (Math.abs(ishaAngle) * 1e4) % 10000);
        bytes[30] = (byte) ((int) (Math.abs(ishaAngle) * 1e4) % 10000 >> 8);
        /*
         * 各时间调整：符号（负数 1，正数 0）+ 绝对值
         */
        bytes[31] = (byte) (prayerConfig.getFajrTime() >= 0 ? 0 : 1);
        bytes[32] = (byte) Math.abs((int) prayerConfig.getFajrTime());
        bytes[33] = (byte) (prayerConfig.getSunriseTime() >= 0 ? 0 : 1);
        bytes[34] = (byte) Math.abs((int) prayerConfig.getSunriseTime());
        bytes[35] = (byte) (prayerConfig.getDhuhrTime() >= 0 ? 0 : 1);
        bytes[36] = (byte) Math.abs((int) prayerConfig.getDhuhrTime());
        bytes[37] = (byte) (prayerConfig.getAsrTime() >= 0 ? 0 : 1);
        bytes[38] = (byte) Math.abs((int) prayerConfig.getAsrTime());
        bytes[39] = (byte) (prayerConfig.getMaghribTime() >= 0 ? 0 : 1);
        bytes[40] = (byte) Math.abs((int) prayerConfig.getMaghribTime());
        bytes[41] = (byte) (prayerConfig.getIshaTime() >= 0 ? 0 : 1);
        bytes[42] = (byte) Math.abs((int) prayerConfig.getIshaTime());

        sendData(bytes);
    }


    /**
     * 寻找耳机 开关
     *
     * @param prayerSwitch prayerSwitch
     */
    public void findHeadphones(int prayerSwitch) {
        // The same seven-byte set frame as setAnc, with what 6. A reply with flag 2 or 3 is posted
        // as OnZwsvibeFindHeadphones.
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0xFB;
        bytes[1] = (byte) 0x06;
        bytes[2] = (byte) 0x01;
        bytes[3] = (byte) 0x07;
        bytes[4] = (byte) prayerSwitch;
        int c = 0;
        for (byte b : bytes) c += b & 0xFF;
        bytes[bytes.length - 2] = (byte) c;
        bytes[bytes.length - 1] = (byte) (c >> 8);
        sendData(bytes);
    }


    /**
     * 音频模式设置
     *
     * @param audioModel
     */
    public void setAudioModel(int audioModel) {
        // The same set frame with what 7. A reply with flag 2 or 3 is posted as
        // OnZwsvibeAudioModel.
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0xFB;
        bytes[1] = (byte) 0x07;
        bytes[2] = (byte) 0x01;
        bytes[3] = (byte) 0x07;
        bytes[4] = (byte) audioModel;
        int c = 0;
        for (byte b : bytes) c += b & 0xFF;
        bytes[bytes.length - 2] = (byte) c;
        bytes[bytes.length - 1] = (byte) (c >> 8);
        sendData(bytes);
    }


    /**
     * 设置最大音量
     *
     * @param maxVolumeValue
     */
    public void setVolumeMaxValue(int maxVolumeValue) {
        // The same set frame with what 8. A reply with flag 2 or 3 is posted as
        // OnZwsvibeVolumeValue, or as 10 when the reply is short.
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0xFB;
        bytes[1] = (byte) 0x08;
        bytes[2] = (byte) 0x01;
        bytes[3] = (byte) 0x07;
        bytes[4] = (byte) maxVolumeValue;
        int c = 0;
        for (byte b : bytes) c += b & 0xFF;
        bytes[bytes.length - 2] = (byte) c;
        bytes[bytes.length - 1] = (byte) (c >> 8);
        sendData(bytes);
    }


    @Override
    public void queryMeasureData(long time) {
        // Same date layout with 0x16. Replies arrive as 0x96 frames handled by
        // onDeviceMeasureData.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        byte[] cmd = new byte[4];
        cmd[0] = (byte) 0x16;
        cmd[1] = (byte) (year - 2000);
        cmd[2] = (byte) month;
        cmd[3] = (byte) day;
        sendData(cmd);
    }



    @Override
    public void syncTime(int timeStatus) {

        // Frame 0x01: Unix seconds as 32 bits (high byte first), the zone offset in seconds
        // including daylight time, the time format, a language code, and a final byte that is 1
        // only for language code 1. Example: an offset of 3600 is sent as 00 00 0E 10.
        final Date today = new Date();
        int curTime = (int) (today.getTime() / 1000);

        //时区偏移（秒）
        int timeZoneRawOffset = Calendar.getInstance().getTimeZone().getOffset(today.getTime()) / 1000;
        Log.e("FereFitDevice", timeZoneRawOffset + "");
        int timeZone = timeZoneRawOffset;
        int languageCode = DeviceLanguageUtil.getLanguageCode(context, Locale.getDefault().getLanguage());

        byte week = (byte) (languageCode == 1 ? 0x01 : 0x00);

        byte[] bytes = new byte[]{
                (byte) 0x01,
                (byte) ((curTime >> 24) & 0XFF),
                (byte) ((curTime >> 16) & 0XFF),
                (byte) ((curTime >> 8) & 0XFF),
                (byte) ((curTime) & 0XFF),
                (byte) ((timeZone >> 24) & 0XFF),
                (byte) ((timeZone >> 16) & 0XFF),
                (byte) ((timeZone >> 8) & 0XFF),
                (byte) ((timeZone) & 0XFF),
                (byte) (timeStatus & 0XFF),
                (byte) (languageCode & 0XFF),
                week
        };
        Log.e("FereFitDevice", "" + ByteUtil.bytesToHex(bytes));

        sendData(bytes);
    }


    /**
     * Runs when the watch sends 0x0D. It passes 2 for 12-hour time and 1 for 24-hour time;
     * IS_24_HOUR defaults to true.
     */
    public void DeviceRequestSyncTime() {
        syncTime(!Hawk.get("IS_24_HOUR", true) ? 2 : 1);
    }


    @Override
    public void setCharacteristicIndication() {
        setCharacteristicIndication(true);
    }


    @Override
    public void switchUnit() {
        // Sends 0x11 with a distance unit byte (0 metric, 1 other) and a temperature unit byte (0
        // Celsius, 1 other), then two zero bytes. Both default to metric and Celsius.
        boolean isMetric = Hawk.get("IS_METRIC", true);
        boolean isTempC = Hawk.get("IS_TEMP_C", true);
        byte distance = (byte) (isMetric ? 0x00 : 0x01);
        byte temp = (byte) (isTempC ? 0x00 : 0x01);
        sendData(new byte[]{(byte) 0x11, distance, temp, (byte) 0x00, (byte) 0x00});
    }



    @Override
    public void queryHistorySportData() {
        // Clearing first keeps packets from a previous sync from matching the group numbers of the
        // new one.
        freeFitSportRecords.clear();
        freeFitSportPacketBeans.clear();
        latLngList.clear();
        heartRateList.clear();
        heartRateTimeList.clear();
        // A query is answered at its opcode | 0x80: the sport records come back as 0x9B.
        sendData(new byte[]{(byte) 0x1B});
    }


    //删除数据库信息
    public void deleteDBData() {
        // Runs deleteAll on the pool, so this returns before the rows are gone.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                DBManager.INSTANCE.getMFreeFitSportRecordManager().deleteAll();
            }
        });
    }


    @Override
    public void syncWeather(int todayWeather, int todayMaxTemp, int todayMinTemp) {
        // Each value is cast to one byte, so a negative temperature goes out in two's complement.
        sendData(new byte[]{0x05, (byte) todayWeather, (byte) todayMaxTemp, (byte) todayMinTemp});
    }


    /**
     * 20-byte frame 0x25: weather, current temperature and index, then up to 16 UTF-8 bytes of the
     * place name from byte 4, padded with 0xFF through byte 18; byte 19 stays 0. A null name
     * throws inside the try, and nothing is sent.
     */
    public void syncWeatherByZk(int weatherStatus, int currentTemp, int index, String addressName) {

        try {
            byte[] bytes = new byte[20];
            bytes[0] = 0x25;
            bytes[1] = (byte) weatherStatus;
            bytes[2] = (byte) currentTemp;
            bytes[3] = (byte) index;

            byte[] nameBytes = addressName.getBytes(StandardCharsets.UTF_8);

            int dataLen = nameBytes.length;
            dataLen = (dataLen > 16) ? 16 : dataLen;
            for (int i = 0, j = 4; i < dataLen; i++, j++) {
                bytes[j] = nameBytes[i];
            }
            if (dataLen + 3 < 19) {
                for (int i = dataLen + 4; i < 19; i++) {
                    bytes[i] = (byte) 0xFF;
                }
            }

            sendData(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a 20-byte 0x10 00 frame from the JSON cached in weatherStr_sp. It holds today's
     * weather code and current temperature, today's high and low, three more days of code, day
     * temperature and night temperature, then UV, wind and humidity. At least four month entries
     * are needed; missing or unparsable data ends in the catch, and nothing is sent.
     */
    public void syncWeatherByJL() {
        try {
            String weather = Hawk.get("weatherStr_sp","");
            Log.e("FereFitDevice", "天气，开始同步设置 syncWeatherByJL--weather:"+weather);
            if (weather == null || weather.isEmpty()){
                return;
            }
            Gson gson = new Gson();
            WeatherBeanNew weatherBeanNew = gson.fromJson(weather, new TypeToken<WeatherBeanNew>() {
            }.getType());
            if (weatherBeanNew == null) {
                return;
            }
            byte[] bytes = new byte[20];
            bytes[0] = 0x10;
            bytes[1] = 0x00;

            if (weatherBeanNew.getMonth() == null){
                return;
            }
            if (weatherBeanNew.getMonth()!=null &&weatherBeanNew.getMonth().size()<4){
               return;
            }
            //当天
            //天气类型
            bytes[2] = (byte) WeatherUtil.getInstance().getWeatherCodeByImage(weatherBeanNew.getDay().getHours().get(0).getWea_img());
            //气温
            String format = Hawk.get("TEMPERATURE").toString();
            // The current temperature comes from the TEMPERATURE key; if that key is missing, this
            // throws and nothing is sent.
            bytes[3] = (byte) Integer.parseInt(format);
            //判断白天是否有值
            if (weatherBeanNew.getMonth().get(0).getDay() == null) {
                bytes[4] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(1).getDay().getTemperature()); }
            else {
                bytes[4] = (byte) Integer.parseInt(Objects.equals(weatherBeanNew.getMonth().get(0).getDay().getTemperature(), "")?
                        weatherBeanNew.getMonth().get(1).getDay().getTemperature():
                        weatherBeanNew.getMonth().get(0).getDay().getTemperature());
            }
            // These byte comparisons keep the high at or above the current temperature and the low
            // at or below it. Example: current 30, high 28 and low 31 become 30, 30 and 30.
            if(bytes[3]> bytes[4]) {
              bytes[4] = bytes[3];
            }
            bytes[5] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(0).getNight().getTemperature());
            if(bytes[5] > bytes[3]) {
                bytes[5] = bytes[3];
            }
            //第二天白天
            //天气类型
            bytes[6] = (byte) WeatherUtil.getInstance().getWeatherCodeByImage(weatherBeanNew.getMonth().get(1).getDay().getPhrase_img());
            //气温
            bytes[7] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(1).getDay().getTemperature());
            //第二天晚上 气温
            bytes[8] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(1).getNight().getTemperature());


            //第三天白天
            //天气类型
            bytes[9] = (byte) WeatherUtil.getInstance().getWeatherCodeByImage(weatherBeanNew.getMonth().get(2).getDay().getPhrase_img());
            //气温
            bytes[10] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(2).getDay().getTemperature());
            //第三天晚上 气温
            bytes[11] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(2).getNight().getTemperature());

            //第四天白天
            //天气类型
            bytes[12] = (byte) WeatherUtil.getInstance().getWeatherCodeByImage(weatherBeanNew.getMonth().get(3).getDay().getPhrase_img());
            //气温
            bytes[13] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(3).getDay().getTemperature());
            //第四天晚上 气温
            bytes[14] = (byte) Integer.parseInt(weatherBeanNew.getMonth().get(3).getNight().getTemperature());

            //紫外线
            //15 紫外线等级
            if (weatherBeanNew.getDay() == null) {
                bytes[15] = WeatherUtil.getInstance().getZIWaiXianCode("");
            }else {
                float uv = Float.parseFloat(weatherBeanNew.getDay().getUvIndex());
                if (uv >= 0 && uv <= 2) {
                    bytes[15] = WeatherUtil.getInstance().getZIWaiXianCode("");
                } else if (uv >= 3 && uv <= 5) {
                    bytes[15] = WeatherUtil.getInstance().getZIWaiXianCode("");
                } else if (uv >= 6 && uv <= 7) {
                    bytes[15] = WeatherUtil.getInstance().getZIWaiXianCode("");
                } else if (uv >= 8 && uv <= 9) {
                    bytes[15] = WeatherUtil.getInstance().getZIWaiXianCode("");
                } else {
                    bytes[15] = WeatherUtil.getInstance().getZIWaiXianCode("");
                }
            }
            int dwd = Integer.parseInt(weatherBeanNew.getDay().getWindDirDegrees());
            //风向
            if (dwd == 0) {
                bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
            } else if (dwd == 90) {
                bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
            } else if (dwd == 180) {
                bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
            } else if (dwd == 270) {
                bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
            } else {
                if (dwd > 0 && dwd < 90) {
                    bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
                } else if (dwd > 90 && dwd < 180) {
                    bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
                } else if (dwd > 180 && dwd < 270) {
                    bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
                } else {
                    bytes[16] = WeatherUtil.getInstance().getWindDirectionCode("");
                }
            }
            //湿度
            String division = weatherBeanNew.getDay().getHumidity();
            if (division == null){ division = "80";}
            // Humidity keeps its first two characters and defaults to "80" when missing. Example:
            // "65%" sends 65.
            bytes[17] = (byte) Integer.parseInt(division.substring(0, 2));
            sendData(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 健康
     */
    public void womenHealthByJL() {

        // Reads the cycle settings from Hawk into the shared bean and sends frame 0x09: period
        // length, cycle, start year (16 bits, high byte first), month, day, a fixed 1, three
        // switch bytes and the two device notice times. The defaults are 5 days, 28 days and
        // today's date.
        Integer monthDayCostTime = Hawk.get("PERIOD_LENGTH", 5);
        Integer cycle = Hawk.get("PERIOD_CYCLE", 28);
        String firstPeriodTime = Hawk.get("FIRST_DATE", DateUtils.getCurrentDate("yyyy-MM-dd"));

        Boolean switch_app_monthDay_warn = Hawk.get("APP_PERIOD_NOTICE_SWITCH", false);
        Boolean switch_device_monthDay_warn = Hawk.get("DEVICE_PERIOD_NOTICE_SWITCH", false);

        Integer time_app_monthDay_pregnant_warn = Hawk.get("APP_PERIOD_NOTICE", 0);
        Integer time_app_monthDay_ye_warn = Hawk.get("APP_OVULATION_NOTICE", 0);
        Integer time_device_monthDay_pregnant_warn = Hawk.get("DEVICE_PERIOD_NOTICE", 0);//device
        Integer time_device_monthDay_ye_warn = Hawk.get("DEVICE_OVULATION_NOTICE", 0);//device

        bean.setPeriodCycle(cycle);
        bean.setPeriodLength(monthDayCostTime);

        // An empty FIRST_DATE string sends nothing.
        if (!firstPeriodTime.equals("")) {
            bean.setYear(DateUtil.getInstance().getYear(firstPeriodTime));
            bean.setMonth(DateUtil.getInstance().getMonth(firstPeriodTime));
            bean.setDay(DateUtil.getInstance().getDay(firstPeriodTime));
            bean.setDeviceNotification(switch_app_monthDay_warn ? 1 : 0);//app
            bean.setYiyundSwitch(switch_device_monthDay_warn?1:0);
            bean.setPeriodSwitch(switch_device_monthDay_warn?1:0);

            if (bean != null) {
                int year_w = bean.getYear();
                byte[] bytes = new byte[20];
                bytes[0] = 0x09;
                bytes[1] = (byte) bean.getPeriodLength();
                bytes[2] = (byte) bean.getPeriodCycle();

                bytes[3] = (byte) (year_w >> 8);
                bytes[4] = (byte) (year_w & 0xFF);

                bytes[5] = (byte) bean.getMonth();
                bytes[6] = (byte) bean.getDay();
                bytes[7] = 1;
                bytes[8] = (byte) bean.getPeriodSwitch();           //0 : 提醒开关关闭  ,1 : 提醒开关打开
                bytes[9] = (byte) bean.getYiyundSwitch();   //排卵期提醒开关
                bytes[10] = (byte) bean.getPeriodSwitch();  //0 : 提醒开关关闭  ,1 : 提醒开关打开
                bytes[11] = time_device_monthDay_pregnant_warn.byteValue(); //device
                bytes[12] = time_device_monthDay_ye_warn.byteValue();
                sendData(bytes);
            }
        }
    }



    @Override
    public void syncGpsInfo(String address) {
        // Sends the address only if the watch asked for GPS info since the last send; a call with
        // no pending request does nothing.
        if (isSysGpsInfo) {
            isSysGpsInfo = false;
            sendAddressToDevice(address);
        }
    }


    public void syncQiblaDirection(int direction) {
        // Sends 0xBA 00 and the direction as 16 bits with the low byte first. Example: 300 is sent
        // as 2C 01.
        sendData(new byte[]{(byte) 0xBA, (byte) 0x00, (byte) direction, (byte) (direction >> 8)});
    }


    @Override
    public void answerPhone() {
        sendData(new byte[]{});
    }


    @Override
    public void noAnswerPhone() {
        sendData(new byte[]{});
    }


    @Override
    public void configRealTimeStepUpload(boolean isOpen) {
        Log.e("FereFitDevice", "同步电量完成,开实时步数数据 ");
        // A command is answered at its opcode | 0x80: the switch comes back as 0xB1 (1 on), so it is 0x31, 1 on / 0 off.
        sendData(new byte[]{(byte) 0x31, (byte) (isOpen ? 0x01 : 0x00)});
    }


    @Override
    public void startSport(byte sportmode, int connectedGPS) {
        // Sends 0x9D, the sport mode and a GPS state byte; a state outside 0-3 leaves the byte 0.
        // The 0x9D reply is posted by onDataChanged as OnStartSportRes and OnSportStatusM.
        byte[] data = new byte[3];
        data[0] = (byte) 0x9D;
        data[1] = sportmode;
        switch (connectedGPS) {
            case 0: data[2] = 0x00; break;
            case 1: data[2] = 0x01; break;
            case 2: data[2] = 0x02; break;
            case 3: data[2] = 0x03; break;
        }
        sendData(data);
    }


    @Override
    public void stopSport() {
        sendData(new byte[]{});
    }



    @Override
    public void callAlert(boolean isCall) {
        // Uses the same layout as sendCall with an empty phone and code: status 1 for an incoming
        // call and 2 otherwise.
        byte status = (byte) (isCall ? 0x01 : 0x02);
        byte bytes[] = new byte[]{(byte) 0x55, status, (byte) 0x00, (byte) 0x00};
        sendData(bytes);
    }


    @Override
    public void startOTA() {
        sendData(new byte[]{});
    }


    @Override
    public void onDataRead(BluetoothDeviceData deviceData, int statusCode) {
        Log.e("FereFitDevice", String.format("onDataRead: state:%s, data:%s", statusCode, ByteUtil.bytesToHex(deviceData.getData())));
    }


    @Override
    public synchronized void onDataWrite(BluetoothDeviceData deviceData, int statusCode) {
        // Drives the non-JL queue. Each successful write (status 0) sends the next frame, and any
        // failure drops everything queued, so a failed transfer has to be started again from the
        // beginning. The lock is taken on this object and then on sendDatas.
        synchronized (sendDatas) {
            if (statusCode == 0) {
                sendZkBleDatas();
            } else {
                sendDatas.clear();
            }
        }
    }


    /**
     * Handle device data feedback
     *
     * @param bluetoothDeviceData
     */
    @Override
    public void onDataChanged(BluetoothDeviceData bluetoothDeviceData) {
        byte[] bs = bluetoothDeviceData.getData();
        //After receiving corrupted data, it may lead to some unexpected errors
        // On the update screen only the answer to its firmware request (0xFA) is taken.
        if (bs == null || bs.length == 0 || SPUtils.getISOTAPage() && bs[0] != (byte) 0xFA) {
            Log.e("FereFitDevice", "[onDataChanged] Receive invalid data.");
            return;
        }
        // From here on every frame is at least one byte long. Most handlers below check the length
        // they need themselves.
        byte cmd = bs[0];
        Log.e("FereFitDevice", "Receive data :" + ByteUtil.bytesToHexSegment(bs));

        // 0xAE has no case in the switch below. Its byte 1 becomes App.state, and a 10 s timer
        // (handler message 1) resets the state unless another 0xAE frame arrives first.
        if ((cmd & 0xFF) == 0xAE) {
            if (bs.length > 1) {
                App.state = bs[1] & 0xFF;
            }
            dataHandler.removeMessages(1);
            dataHandler.sendEmptyMessageDelayed(1, 10 * 1000);
        }

        switch (cmd) {
            // 0x02 frames: byte 1 selects the part (3 alarms, 2 raise, 4 anti-loss, 5 device name)
            // and the frame is handed to that part's ZK utility. For alarms, the stored clock rows
            // are deleted before the utility gets the frame.
            case 0x02:
                if (bs.length < 2) {
                    return;
                }
                switch (bs[1]) {
                    case 3:
                        DBManager.INSTANCE.getMFreeFitClockInfoManager().deleteAll();

                        ZKAlarmUtil.getInstance().setData(bs);
                        break;
                    case 2:
                        ZKRaiseUtil.getInstance().setData(bs);
                        break;
                    case 4:
                        ZKLoseUtil.getInstance().setData(bs);
                        break;
                    case 5:
                        ZKLoseUtil.getInstance().setDeviceName(bs);
                        break;
                    default:
                        break;
                }
                break;
            case (byte) 0xFB:
                onZwsvibeData(bs);
                break;
            // This is the only frame accepted while the update page is open (see the check above).
            // Byte 1 is posted as OnIsOtaState.
            case (byte) 0xFA:
                if (bs.length > 1) {
                    EventBus.getDefault().post(new EventManager.OnIsOtaState(bs[1]));
                }
                break;
            // Both opcodes go to onGpsLocation, which uses byte 1 to tell GPS, prayer switch and
            // prayer time requests apart.
            case 0x06:
            case (byte) 0xBA:
                onGpsLocation(bs);
                break;
            // Three weather reply opcodes share onAnswerWeather, which accepts only 2-byte frames.
            case (byte) 0x90:
            case (byte) 0x85:
            case (byte) 0xA5:
                onAnswerWeather(bs);
                break;
            case (byte) 0x91:
                onMetricSystem(bs);
                break;
            // Bitmap dial replies: 0x51 reports the dial type at byte 8, 0x52 acknowledges one
            // 148-byte frame (1 means send the next, 0 means resend), 0x53 marks the end, and 0x55
            // carries the dial geometry.
            case (byte) 0x98:// 表盘
                if (bs.length < 2) {
                    break;
                }
                if (bs[1] == 0x51) {
                    if (bs.length > 8) {
                        EventBus.getDefault().post(new EventManager.OnDialType(bs[8]));
                    }
                } else if (bs[1] == 0x52 && bs.length > 2) {
                    if (bs[2] == 1) {
                        // Pre-increment: the confirmed frame is counted first, then the next index
                        // is sent.
                        sendDialData(++sendSuccessCount);
                    } else if (bs[2] == 0) {
                        // resend the same packet
                        sendDialData(sendSuccessCount);
                    }
                } else if (bs[1] == 0x53) {
                    EventBus.getDefault().post(new EventManager.OnDialSyncOver());
                } else if (bs[1] == 0x55) {
                    dealwithDialInfo(bs);
                }
                break;
            // Music keys from the watch act on the phone's player. The frame is then kept in
            // musicData so that the next status send can read the play state from it.
            case (byte) 0x99:
                if (bs.length < 2) {
                    break;
                }
                switch (bs[1]) {
                    case 0:  //暂停
                        BluetoothMusicControlUtil.pause(context);
                        break;
                    case 1:  //继续/暂停
                        BluetoothMusicControlUtil.playOrPause(context);
                        break;
                    case 2:  //继续
                        BluetoothMusicControlUtil.play(context);
                        break;
                    case 3:  //上一首
                        BluetoothMusicControlUtil.pervious(context);
                        break;
                    case 4:  //下一首
                        BluetoothMusicControlUtil.next(context);
                        break;
                    case 5: //音量+
                        BluetoothMusicControlUtil.volumeUp(context);
                        break;
                    case 6: //音量-
                        BluetoothMusicControlUtil.volumeDown(context);
                        break;
                    default:
                        break;
                }
                musicData = bs;
                break;
            case (byte) 0xAB:
                onGameSwitch(bs);
                break;
            case (byte) 0xAC:
                onGameData(bs);
                break;
            case (byte) 0x81:
                onSyncTimeAnswer(bs);
                break;
            case (byte) 0x82:
                onInfoData(bs);
                break;
            // The function list (10 or more bytes) and a short real-time sport frame (5-9 bytes)
            // share 0x83. DEVICE_MODE_DIAL is deleted first and set again by whichever parser
            // runs; a frame under 5 bytes leaves it deleted.
            case (byte) 0x83:
                Hawk.delete("DEVICE_MODE_DIAL");
                if (bs.length >= 10) {
                    onSupportFunction(bs);
                } else if (bs.length >= 5) {
                    Hawk.put("DEVICE_MODE_DIAL", 0);
                    onSportSyncData(bs);
                }
                break;
            // History and real-time sport data. F2, F3 and F4 in byte 1 report a sport status;
            // anything else is parsed by AllSportData.
            case (byte) 0x9B:
                if (bs.length < 2) {
                    break;
                }
                switch (bs[1]) {
                    case (byte) 0xF2:
                        onSportStatus(2);
                        break;
                    case (byte) 0xF3:
                        onSportStatus(3);
                        break;
                    case (byte) 0xF4:
                        onSportStatus(4);
                        break;
                    default:
                        AllSportData(bs);
                        break;
                }
                break;
            // Reply to startSport. When byte 1 = 0 and the frame has at least 4 bytes, byte 2 = 0
            // means the sport started and byte 3 names it. Every frame of 3 or more bytes also
            // posts the status, with the second flag true unless byte 2 is 1.
            case (byte) 0x9D:
                if (bs.length < 3) {
                    break;
                }
                if (bs[1] == 0 && bs.length > 3) {
                    String sportType = SportTypeUtil.Companion.getSportType(bs[3]);
                    EventBus.getDefault().post(new EventManager.OnStartSportRes(bs[2] == 0, sportType));
                }
                EventBus.getDefault().post(new EventManager.OnSportStatusM(bs[1], bs[2] != 1));
                break;
            case (byte) 0x9F:
                onVersionData(bs);
                break;
            case (byte) 0xA0:
                onGetQRCodeInfo(bs);
                break;
            case (byte) 0xA1:
                onSetQRCodeInfo(bs);
                break;
            // A frame whose byte 1 is also 0xA2 is forwarded at once. Any other 0xA2 shutter press
            // is forwarded only while this app's process is in the foreground.
            case (byte) 0xA2: {
                if (bs.length > 1 && bs[1] == (byte) 0xA2) {
                    onCameraShot(bs);
                    break;
                }
                // only take a shot while the app is in the foreground
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                    if (info.processName.equals(context.getPackageName())
                            && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        onCameraShot(bs);
                    }
                }
                break;
            }
            case (byte) 0xA3:
                onGetCommonParametInfo(bs);
                break;
            case (byte) 0xA4:
                onHealthDiagnosisState(bs);
                break;
            case (byte) 0xA6:
            case (byte) 0xA9:
                onHealthDiagnosisUpLoadData(bs);
                break;
            case (byte) 0xA7:
                onHealthDiagnosisUpState(bs);
                break;
            case (byte) 0xA8:
                onHealthDiagnosisResult(bs);
                break;
            case (byte) 0xC0:
                onZwsvibeCameraData(bs);
                break;
            case (byte) 0xD1:
                if (bs.length > 1) {
                    onFindBand(bs[1]);
                }
                break;
            // GPS track frame. It is decoded in the background by dealwithGPSPoint, while the raw
            // frame is posted right away.
            case (byte) 0xDD:
                dealwithGPSPoint(bs);
                EventBus.getDefault().post(new EventManager.OnGPSInfoReceived(ByteUtil.bytesToHexSegment(bs), bs));
                break;
            case (byte) 0xF0:
                onDeviceAntiLost(bs);
                break;
            // Byte 1 = 1 sets SPUtils' page flag; any other value clears it.
            case (byte) 0xF3:
                if (bs.length > 1) {
                    SPUtils.setOnAlipayPage(bs[1] == 1);
                }
                break;
            case (byte) 0x0D:
                DeviceRequestSyncTime();
                break;
            case (byte) 0x41:
                setMusicVolume(bs);
                break;
            case (byte) 0x53:
                if (bs.length > 1) {
                    onFindPhone(bs[1]);
                }
                break;
            case (byte) 0x54:
                ConnectedBT(bs);
                break;
            case (byte) 0x55: { // 来电
                TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Byte 1 from the watch: 1 rejects the ringing call and 2 accepts it; other values
                // do nothing.
                if (bs.length < 2) {
                    break;
                }

                if (bs[1] == 1) {
                    // 拒接电话
                    CallUtil.rejectCall(context);
                }
                if (bs[1] == 2) {
                    CallUtil.acceptCall(context);
                }
                break;
            }
            case (byte) 0x72:
                onLowBattery(bs);
                break;
            case (byte) 0x93:
                onSportDetailData(bs);
                break;
            case (byte) 0x94:
                if (bs.length > 1) {
                    onBattery(bs[1] & 0xFF);
                }
                break;
            case (byte) 0x95:
                onSleepDetailData(bs);
                break;
            case (byte) 0x96:
                onDeviceMeasureData(bs);
                break;
            case (byte) 0xB1:
                if (bs.length > 1) {
                    onRealTimeStepSwitch(bs[1]);
                }
                break;
            case (byte) 0xB2:
            case (byte) 0xB3:
                onRealTimeSteps(bs);
                break;
            case (byte) 0xB5:// 气压
                if (bs.length < 2) {
                    break;
                }
                // Byte 1 = 0 starts the phone's pressure readings, and any other value ends them.
                if (bs[1] == (byte) 0x00) {
                    AltiudePressureUtils.getInstance(context).start();
                } else {
                    AltiudePressureUtils.getInstance(context).end();
                }
                break;
            // 0xB6 frames reach onOpusData with the old-header flag and 0xBD frames (below) with
            // the new one. That flag decides the header of each AI frame sent back.
            case (byte) 0xB6:
                onOpusData(bs, false);
                break;
            case (byte) 0xB7:
                onGameReady(bs);
                break;
            case (byte) 0xB9:
                checkWKString(bs);
                break;
            case (byte) 0xBB:
                onBarrage(bs);
                break;
            case (byte) 0xBC:
                onSticker(bs);
                break;
            case (byte) 0xBD:
                onOpusData(bs, true);
                break;
            case (byte) 0xBE:
                OpusRecordUtil.parsonData(bs, this);
                break;
            case (byte) 0xE0:
                onDeViceRealTimeMeasureTypeSwitch(bs);
                break;
            case (byte) 0xE1:
                onRealTimeHeartRateData(bs);
                break;
            // Body temperature result. Byte 1 = 1 gives type 1 and any other value type 2; a byte
            // 2 of 0 or 2 is kept and any other value becomes level 1. Frames that are not exactly
            // 3 bytes are ignored.
            case (byte) 0xE2:
                if (bs.length == 3) {
                    int tempType = bs[1] == 1 ? 1 : 2;
                    int tempLevel;
                    if (bs[2] == 0) {
                        tempLevel = 0;
                    } else if (bs[2] == 2) {
                        tempLevel = 2;
                    } else {
                        tempLevel = 1;
                    }
                    EventBus.getDefault().post(new EventManager.OnBodyTempOver(tempType, tempLevel));
                }
                break;
            case (byte) 0xE3: {
                // the highest bit of each 2-byte value is its sign
                if (bs.length < 5) {
                    break;
                }
                // Each value is sign and magnitude, not two's complement: the top bit is cleared
                // before conversion and the result is then negated. Values are tenths of a degree,
                // so a magnitude of 300 with the top bit set is stored as -30.0.
                byte[] ambBytes = new byte[2];
                ambBytes[0] = bs[1];
                ambBytes[1] = bs[2];
                int ambTemp;
                if ((bs[1] & 0x80) == 0x80) {
                    ambBytes[0] = (byte) (bs[1] & 0x7F);
                    ambTemp = -ByteUtil.bytes2Short(ambBytes);
                } else {
                    ambTemp = ByteUtil.bytes2Short(ambBytes);
                }
                byte[] bodyBytes = new byte[2];
                bodyBytes[0] = bs[3];
                bodyBytes[1] = bs[4];
                int bodyTemp;
                if ((bs[3] & 0x80) == 0x80) {
                    bodyBytes[0] = (byte) (bs[3] & 0x7F);
                    bodyTemp = -ByteUtil.bytes2Short(bodyBytes);
                } else {
                    bodyTemp = ByteUtil.bytes2Short(bodyBytes);
                }
                long currentTimeMillis = System.currentTimeMillis();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentTimeMillis);
                FreeFitTempBean tempBean = new FreeFitTempBean();
                tempBean.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                tempBean.setYear(calendar.get(Calendar.YEAR));
                tempBean.setMonth(calendar.get(Calendar.MONTH) + 1);
                tempBean.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                tempBean.setStartTimeInMillis(currentTimeMillis);
                tempBean.setTimeStr(DateUtils.formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
                tempBean.setAmbTemp(ambTemp == 0 ? 0.0F : ambTemp / 10.0F);
                tempBean.setBodyTemp(bodyTemp == 0 ? 0.0F : bodyTemp / 10.0F);
                // This insert runs directly on the current thread, while the heart rate rows go
                // through fixedThreadPool.
                DBManager.INSTANCE.getMFreeFitTempManager().insert(tempBean);
                EventBus.getDefault().post(new EventManager.OnBodyTempRes(ambTemp == 0 ? 0.0F : ambTemp / 10.0F,
                        bodyTemp != 0 ? bodyTemp / 10.0F : 0.0F, currentTimeMillis));
                break;
            }
            case (byte) 0xE4:
                ZKDIAL(bs);
                break;

            default:
                break;

        }
    }


    /**
     * Splits 0x9B frames four ways: FE carries real-time sport data in two parts (byte 2 = 1 or
     * 2), E1 carries heart values of a history sport, FF FF FF ends a history sync, and anything
     * else is a history packet.
     */
    private void AllSportData(byte[] bs) {
        if (bs.length < 3) {
            return;
        }
        if (bs[1] == (byte) 0xFE) {
            // Part 1 needs 19 bytes: type, duration (4), heart rate, calories (2), steps (4) and
            // distance (4), read with ByteUtil's multi-byte helpers.
            if (bs[2] == 1 && bs.length >= 19) {//实时数据
                curSportType = bs[3];
                sportTime_zk = ByteUtil.bytes2Int(bs[4], bs[5], bs[6], bs[7]);
                zkRealTimeHeart = bs[8] & 0xFF;

                int kcal = ByteUtil.bytes2Short(bs[9], bs[10]);
                int step = ByteUtil.bytes2Int(bs[11], bs[12], bs[13], bs[14]);
                sportDistancezk = ByteUtil.bytes2Int(bs[15], bs[16], bs[17], bs[18]);
                // ZK-mode watches, and watches with DEVICE_MODE_DIAL 3, have their type byte
                // mapped through ZkSportType when the device plate is "00" and through
                // ZkSportType2 otherwise. Other watches keep the raw byte.
                int prevSportType = (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_ZK_MODE
                        || Hawk.get("DEVICE_MODE_DIAL", 0) == 3) ? (SPUtils.getDevicePlate().equals("00") ? ZkSportType.getSportTypeForm(bs[3]) : ZkSportType2.getSportTypeForm(bs[3])) & 0xFF : curSportType & 0xFF;
                FreeFitRealTimeDataPart1Bean part1Bean = new FreeFitRealTimeDataPart1Bean(prevSportType, sportTime_zk, zkRealTimeHeart, kcal, step, sportDistancezk);
                EventBus.getDefault().post(new EventManager.OnFreeFitRealTimeDataPart1Bean(part1Bean));
            }
            if (bs[2] == 2) {
                int stepRate = 0;
                // Older ZK firmware sends no pace, so it is derived from the last part 1 values as
                // duration / distance * 10000. Example: 600 s over a distance of 2000 gives 3000;
                // a distance of 0 gives 0.
                if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_ZK_MODE && !App.getInstance().isNewZkVersion()) {
                    if (sportDistancezk > 0) {
                        stepRate = (int) ((sportTime_zk * 1.0f) / sportDistancezk * 10 * 1000);
                    } else {
                        stepRate = 0;
                    }
                } else if (bs.length >= 5) {
                    stepRate = ByteUtil.bytes2Short(bs[3], bs[4]);
                }
                int altitude = 0;

                // Altitude is bytes 5-6. A shorter frame throws inside the try, and altitude stays
                // 0.
                try {
                    altitude = ByteUtil.bytes2Short(bs[5], bs[6]);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                FreeFitRealTimeDataPart2Bean part2Bean = new FreeFitRealTimeDataPart2Bean(stepRate, altitude);
                EventBus.getDefault().post(new EventManager.OnFreeFitRealTimeDataPart2Bean(part2Bean));
            }
            return;
        }

        // Heart frames go to the bean with the same group number; if no such bean exists yet, the
        // values are dropped.
        if (bs[1] == (byte) 0xE1) {
            if (freeFitSportPacketBeans.size() > 0) {
                for (int i = 0; i < freeFitSportPacketBeans.size(); i++) {
                    if (freeFitSportPacketBeans.get(i).getGroupNumber() == (bs[2] & 0xFF)) {
                        onSportHeartData(freeFitSportPacketBeans.get(i), bs);
                        break;
                    }
                }
            }
            return;
        } else if (bs.length >= 4 && (bs[1] == (byte) 0xFF) & (bs[2] == (byte) 0xFF) & (bs[3] == (byte) 0xFF)) {//结束运动数据包
            Log.e("FereFitDevice", "dataHandler:------m2= " + freeFitSportPacketBeans.toString());
            saveSportRecord();
        } else {
            historySportData(bs);
        }
    }


    private void historySportData(byte[] receivedData) {
        //第一包：开始时间、类型、时长、心率、卡路里；其余包：距离、配速、GPS、步数
        if (receivedData[3] == 0x01) {
            int groupNumber = receivedData[2] & 0xff;
            FreeFitSportPacketBean freeFitSportPacketBean = new FreeFitSportPacketBean();
            //运动开始时间戳（秒）
            int timeStamp = ByteUtil.bytes2Int(receivedData[4], receivedData[5], receivedData[6], receivedData[7]);
            //运动类型
            curSportType = receivedData[8];
            //运动总时长 单位秒
            int sportLength = ByteUtil.bytes2Int(receivedData[9], receivedData[10], receivedData[11], receivedData[12]);
            //平均、最低、最高心率
            int avgHeartRate = receivedData[13] & 0xff;
            int minHeartRate = receivedData[14] & 0xff;
            int maxHeartRate = receivedData[15] & 0xff;

            int calorie = ByteUtil.bytes2Short(receivedData[16], receivedData[17]);
            // Device timestamps are in seconds; the beans keep milliseconds.
            freeFitSportPacketBean.setTimeStamp(timeStamp * 1000L);

            int DEVICE_MODE_DIAL = Hawk.get("DEVICE_MODE_DIAL", 0);

            int DEVICE_MODE = Hawk.get("DEVICE_MODE", 0);
            if (DEVICE_MODE == FirNewDeviceConstant.DEVICE_ZK_MODE || DEVICE_MODE_DIAL == 3) {
                if (SPUtils.getDevicePlate().equals("00")) {
                    freeFitSportPacketBean.setSportModel(ZkSportType.getSportTypeForm(receivedData[8]) & 0xFF);
                } else {
                    freeFitSportPacketBean.setSportModel(ZkSportType2.getSportTypeForm(receivedData[8]) & 0xFF);
                }

            } else {
                freeFitSportPacketBean.setSportModel(curSportType & 0xFF);
            }

            freeFitSportPacketBean.setSportLength(sportLength);
            freeFitSportPacketBean.setAvgRate(avgHeartRate);
            freeFitSportPacketBean.setLowRate(minHeartRate);
            freeFitSportPacketBean.setHighRate(maxHeartRate);
            freeFitSportPacketBean.setSportCalorie(calorie);
            freeFitSportPacketBean.setGroupNumber(groupNumber);
            // A first packet whose start time matches a bean already held is dropped, so a
            // repeated packet does not create a second record.
            for (FreeFitSportPacketBean sportPacketBean : freeFitSportPacketBeans) {
                if (sportPacketBean.getTimeStamp() == timeStamp * 1000L) {
                    return;
                }
            }
            freeFitSportPacketBeans.add(freeFitSportPacketBean);


        } else {
            int groupNumber = receivedData[2] & 0xff;
            FreeFitSportPacketBean freeFitSportPacketBean = null;
            if (freeFitSportPacketBeans.size() > 0) {
                for (int i = 0; i < freeFitSportPacketBeans.size(); i++) {
                    if (freeFitSportPacketBeans.get(i) != null
                            && freeFitSportPacketBeans.get(i).getGroupNumber() == groupNumber) {
                        freeFitSportPacketBean = freeFitSportPacketBeans.get(i);
                        break;
                    }
                }
            }

            // Packets for a group that has no first packet yet are ignored.
            if (freeFitSportPacketBean != null) {
                //运动距离
                int sportDistance = ByteUtil.bytes2Int(receivedData[4], receivedData[5], receivedData[6], receivedData[7]);
                //运动配速
                int sportPace = ByteUtil.bytes2Short(receivedData[8], receivedData[9]);

                // On older ZK firmware the device pace is replaced by duration / distance * 10000,
                // using the bean's duration and this packet's distance; a distance of 0 gives a
                // pace of 0.
                if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_ZK_MODE && !App.getInstance().isNewZkVersion()) {
                    int dis = 0;
                    if (sportDistance > 0) {
                        dis = (int) (freeFitSportPacketBean.getSportLength() * 1.0f / (sportDistance + 0.0f)
                                * 1000 * 10);
                    }
                    sportPace = dis;
                }
                //GPS信号
                boolean hasLocation = (receivedData[10] & 0xff) == 1;
                //步数
                int sportStep = ByteUtil.bytes2Int(receivedData[11], receivedData[12], receivedData[13], receivedData[14]);
                //每隔多少秒一个心率数据
                int heartInterval = receivedData[15] & 0xff;
                freeFitSportPacketBean.setGroupNumber(groupNumber);
                freeFitSportPacketBean.setSportDistance(sportDistance);
                freeFitSportPacketBean.setSportPace(sportPace);
                freeFitSportPacketBean.setHasGps(hasLocation);
                freeFitSportPacketBean.setSportSteps(sportStep);
                freeFitSportPacketBean.setSportHeartRateInterval(heartInterval);
            }

        }
    }



    /**
     * Accepts only a 0x54 frame of exactly 8 bytes: byte 1 is a mode and bytes 2-7 are the classic
     * Bluetooth address, which is formatted as upper-case hex pairs joined by colons and saved as
     * BT_MAC.
     */
    private void ConnectedBT(byte[] receivedData) {
        if (receivedData[0] != 0x54 || receivedData.length != 8) {
            return;
        }
        byte[] bt_bytes = new byte[6];
        System.arraycopy(receivedData, 2, bt_bytes, 0, receivedData.length - 2);
        String str_bt = ByteUtil.bytesToHex(bt_bytes);
        // The regex appends ':' after every two hex digits, and the substring then drops the last
        // one.
        String address = str_bt.replaceAll("(.{2})", "$1" + ":");
        address = address.substring(0, address.length() - 1).toUpperCase();
        setBTMac(address);
        Log.e("BluetoothLEDevice", "ConnectedBT address:" + address);
        Hawk.put("BT_MAC", address);
        BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
        byte btBleMode = receivedData[1];

    }


    /**
     * Only 41 04 frames change the volume. Byte 2 becomes the music stream volume, and the system
     * volume panel is shown.
     */
    private void setMusicVolume(byte[] receivedData) {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (receivedData[0] == (byte) 0x41 && receivedData[1] == (byte) 0x04) {
            int volume = receivedData[2];
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
        }
    }


    /**
     * 处理表盘配置信息
     *
     * @param receivedData
     */
    private void dealwithDialInfo(byte[] receivedData) {
        // 0x98 0x55 reply: shape 1 or 2 (any other value becomes 1), lattice width and height,
        // platform 0-2 (any other value becomes 0), and the dial size, which is saved as dial_type
        // and posted. At least 9 bytes are needed.
        int shape = receivedData[2] == 0x01 ? 1 : (receivedData[2] == 0x02 ? 2 : 1);
        int xLatticeNumber = ByteUtil.bytes2Short(new byte[]{receivedData[3], receivedData[4]});
        int yLatticeNumber = ByteUtil.bytes2Short(new byte[]{receivedData[5], receivedData[6]});
        int platform = receivedData[7] == 0x00 ? 0 : receivedData[7] == 0x01 ? 1 : receivedData[7] == 0x02 ? 2 : 0;
        //表盘尺寸
        int size = (int) (receivedData[8] & 0xFF);

        System.out.println("zwzn----------size====" + size);


        Hawk.put("dial_type", size);
        EventBus.getDefault().post(new EventManager.OnDialInfoOver(size));
        FreeFitDialInfoBean bean = new FreeFitDialInfoBean();
        bean.setShape(shape);
        bean.setXLatticeNumber(xLatticeNumber);
        bean.setYLatticeNumber(yLatticeNumber);
        bean.setPlatform(platform);
        bean.setSize(size);
        //只保存一条
        DBManager.INSTANCE.getMFreeFitDialInfoBeanManager().deleteAll();
        DBManager.INSTANCE.getMFreeFitDialInfoBeanManager().insertOrReplace(bean);


    }


    /**
     * Uses DecimalFormat with the default locale, so the decimal separator can be a comma. The
     * default rounding mode is HALF_EVEN.
     */
    public static String format2(double data) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(data);
    }


    /**
     * Turns every collected bean into a FreeFitSportRecord, saves them all on the pool, and
     * schedules handler message 0 for 2 s later to post SyncHistoryRecordOver and clear the
     * buffers. With no beans, SyncHistoryRecordOver is posted at once.
     */
    private void saveSportRecord() {
        try {

            if (freeFitSportPacketBeans.size() > 0) {
                for (int j = 0; j < freeFitSportPacketBeans.size(); j++) {

                    FreeFitSportPacketBean freeFitSportPacketBean = freeFitSportPacketBeans.get(j);
                    FreeFitSportRecord sportRecord = new FreeFitSportRecord();
                    sportRecord.setUserId(Hawk.get("USER_ID", 1L));
                    long duration = freeFitSportPacketBean.getSportLength();
                    sportRecord.setDuringTime(duration);
                    sportRecord.setStartTime(freeFitSportPacketBean.getTimeStamp());
                    // setAStartTime receives seconds and setStartTime milliseconds.
                    sportRecord.setAStartTime(freeFitSportPacketBean.getTimeStamp() / 1000);

                    int step = freeFitSportPacketBean.getSportSteps();
                    sportRecord.setSteps(step);

                    String deviceMac = Hawk.get("DEVICE", "");
                    sportRecord.setDeviceMac(deviceMac);

                    sportRecord.setSportType(freeFitSportPacketBean.getSportModel());

                    sportRecord.setCalories(freeFitSportPacketBean.getSportCalorie());

                    int sportPace = freeFitSportPacketBean.getSportPace();
                    // Pace in seconds is shown as minutes'seconds". Example: 385 becomes 6'25".
                    int speedPace = sportPace / 60;
                    int speedSec = sportPace % 60;

                    sportRecord.setPace(speedPace + "'" + speedSec + "\"");


                    Date date = new Date(freeFitSportPacketBean.getTimeStamp());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    //调用Calender的get方法获得时间:
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    sportRecord.setYear(year);
                    sportRecord.setMonth(month);

                    int avgHeartRate = freeFitSportPacketBean.getAvgRate();
                    sportRecord.setAvgHeartRate(avgHeartRate);


                    // The same GPS track, as both AMap and Google LatLng lists, goes onto every
                    // record of this sync.
                    if (latLngList != null && latLngList.size() > 0) {
                        List<LatLng> temp = new ArrayList<>(latLngList);
                        List<com.google.android.gms.maps.model.LatLng> latLngs = new ArrayList<>();
                        sportRecord.setLatLngList(temp);
                        for (int i = 0; i < temp.size(); i++) {
                            LatLng latLng = temp.get(i);
                            latLngs.add(new com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude));
                        }
                        sportRecord.setLatLngList2(latLngs);
                    }

                    // Older ZK firmware keeps no heart series, so one is built with ZKHeartRate
                    // from distance, duration and sport type, with its first value replaced by the
                    // bean's average.
                    if (getDeviceMode() == FirNewDeviceConstant.DEVICE_ZK_MODE && !App.getInstance().isNewZkVersion()) {
                        try {
                            float distance = sportRecord.getDistance();
                            long duringTime = sportRecord.getDuringTime();
                            int sportType = sportRecord.getSportType();
                            List<String> temp_list = ZKHeartRate.getInstance().createHeartRate(distance, duringTime, sportType);
                            if (temp_list != null && temp_list.size() > 0) {
                                temp_list.remove(0);
                                temp_list.add(0, avgHeartRate + "");
                                sportRecord.setHeartRateList(new ArrayList<>(temp_list));
                                List<String> temp_time_list = ZKHeartRate.getInstance().createHeartRateTimeList(distance, duringTime, temp_list.size());
                                if (temp_time_list != null && temp_time_list.size() > 0) {
                                    sportRecord.setHeartRateTimeList(new ArrayList<>(temp_time_list));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        sportRecord.setHeartRateList(freeFitSportPacketBean.getHeartRateList());
                        sportRecord.setHeartRateTimeList(freeFitSportPacketBean.getHeartRateTimeList());
                    }

                    int distance = freeFitSportPacketBean.getSportDistance();

                    // Distance is stored after an integer division by 10. Speed uses the raw value
                    // as distance / 10000 per hour. Example: a raw 50000 over 1800 s stores 5000
                    // and a speed of 10.00.
                    sportRecord.setDistance(distance / 10);

                    if (freeFitSportPacketBean.getSportLength() > 0) {
                        float speedMin = (float) (distance / 10000.0f / (float) (freeFitSportPacketBean.getSportLength() / 3600f));
                        sportRecord.setSpeed(format2(speedMin));
                    }

                    // Each record overwrites freeFitSportRecord in Hawk, so that key ends up
                    // holding the last record.
                    Hawk.put("freeFitSportRecord", sportRecord);
                    freeFitSportRecords.add(sportRecord);
                }
                saveAllSportRecord();
                dataHandler.removeMessages(0);
                dataHandler.sendEmptyMessageDelayed(0, 2000);

            } else {
                EventBus.getDefault().post(new EventManager.SyncHistoryRecordOver());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inserts or replaces a copy of the whole accumulated list on the pool thread. The copy is
     * taken here, on the main thread that fills and clears the list.
     */
    private void saveAllSportRecord() {
        List<FreeFitSportRecord> records = new ArrayList<>(freeFitSportRecords);
        fixedThreadPool.execute(() -> {
            if (records.size() > 0) {
                try {
                    boolean ids = DBManager.INSTANCE.getMFreeFitSportRecordManager().insertOrReplaceList(records);
                    Log.e("FereFitDevice", "插入运动记录==" + ids);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });


    }


    /**
     * 处理手环GPS信息
     *
     * @param onGPSInfoReceivedData
     */

    private void dealwithGPSPoint(byte[] onGPSInfoReceivedData) {


        // Decodes on an IO thread. ThreadUtils runs onSuccess on the main thread, where the points
        // join latLngList and getPositionInfo is called.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<LatLng>>() {
            @Override
            public List<LatLng> doInBackground() throws Throwable {
                String date = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss").format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间
                List<LatLng> latLngList = new ArrayList<>();

                try {
                    // Byte 5 is the number of points; a count of 0 returns an empty list.
                    int lenth = Integer.parseInt(ByteUtil.byteToHex(onGPSInfoReceivedData[5]), 16);
                    if (lenth > 0) {
                        Calendar ca = Calendar.getInstance();
                        int year = ca.get(Calendar.YEAR);//获取年份
                        int month = ca.get(Calendar.MONTH);//获取月份
                        month = month + 1;
                        String mon = "";
                        if (month < 10) {
                            mon = "0" + month;
                        } else {
                            mon = month + "";
                        }
                        int day = Integer.parseInt(ByteUtil.byteToHex(onGPSInfoReceivedData[6]), 16);//获取月份中的天
                        String d = "";
                        if (day < 10) {
                            d = "0" + day;
                        } else {
                            d = day + "";
                        }
                        int hour = Integer.parseInt(ByteUtil.byteToHex(onGPSInfoReceivedData[7]), 16);
                        String h = "";

                        if (hour < 10) {
                            h = "0" + hour;
                        } else {
                            h = hour + "";
                        }

                        int minute = Integer.parseInt(ByteUtil.byteToHex(onGPSInfoReceivedData[8]), 16);
                        String m = "";
                        if (minute < 10) {
                            m = "0" + minute;
                        } else {
                            m = minute + "";
                        }
                        int second = Integer.parseInt(ByteUtil.byteToHex(onGPSInfoReceivedData[9]), 16);
                        String s = "";
                        if (second < 10) {
                            s = "0" + second;
                        } else {
                            s = second + "";
                        }

                                // First point: latitude at bytes 10-13 and longitude at 14-17,
                                // each sign and magnitude (the top bit is the sign) in units of
                                // 1/600000 degree. Example: a magnitude of 0x01C9C380 (30000000)
                                // gives 50.0.
                                byte[] l1 = new byte[4];
                                l1[0] = onGPSInfoReceivedData[10];
                                l1[1] = onGPSInfoReceivedData[11];
                                l1[2] = onGPSInfoReceivedData[12];
                                l1[3] = onGPSInfoReceivedData[13];
                                double originLat = 0;
                                int bitResult = l1[0] & 0x80;
                                if (bitResult == 0x80) {
                                    l1[0] = (byte) (l1[0] & 0x7F);
                                    String l = ByteUtil.bytesToHexSegment(l1);
                                    l = l.replace(" ", "");
                                    XLog.e("");
                                    originLat = -Integer.parseInt(l, 16) / 600000.0;
                                } else {
                                    String l = ByteUtil.bytesToHexSegment(l1);
                                    l = l.replace(" ", "");
                                    XLog.e("");
                                    originLat = Integer.parseInt(l, 16) / 600000.0;
                                }

                                byte[] l2 = new byte[4];
                                l2[0] = onGPSInfoReceivedData[14];
                                l2[1] = onGPSInfoReceivedData[15];
                                l2[2] = onGPSInfoReceivedData[16];
                                l2[3] = onGPSInfoReceivedData[17];
                                double originLon = 0;
                                bitResult = l2[0] & 0x80;
                                if (bitResult == 0x80) {
                                    l2[0] = (byte) (l2[0] & 0x7F);
                                    String l = ByteUtil.bytesToHexSegment(l2);
                                    l = l.replace(" ", "");
                                    XLog.e("");
                                    originLon = -Integer.parseInt(l, 16) / 600000.0;
                                } else {
                                    String l = ByteUtil.bytesToHexSegment(l2);
                                    l = l.replace(" ", "");
                                    XLog.e("");
                                    originLon = Integer.parseInt(l, 16) / 600000.0;
                                }


                                // A first point at exactly 0 latitude or longitude ends decoding
                                // with an empty list.
                                if (originLon != 0 && originLat != 0) {
                                    LatLng latLng = new LatLng(originLat, originLon);
                                    latLngList.add(latLng);


                                    Log.e("FereFitDevice", "运动定位： 经度:" + originLon + "   纬度:" + originLat);
                                    if (lenth > 1) {
                                        int index = 18;
                                        //后续点为相对上一个点的偏移量，解析出错时整体放弃并返回已解析的原始点
                                        for (int i = 0; i < lenth - 1; i++) {
                                            LatLng md = latLngList.get(latLngList.size() - 1);
                                            // Each later point takes 5 bytes starting at byte 18:
                                            // one leading byte, then latitude and longitude
                                            // offsets as 16-bit sign and magnitude values in
                                            // millionths of a degree, relative to the previous
                                            // point.
                                            int gpsLon = Integer.parseInt("" + onGPSInfoReceivedData[index], 10);
                                            byte[] g1 = new byte[2];
                                            g1[0] = onGPSInfoReceivedData[index + 1];
                                            g1[1] = onGPSInfoReceivedData[index + 2];

                                            bitResult = g1[0] & 0x80;
                                            if (bitResult == 0x80) {
                                                g1[0] = (byte) (g1[0] & 0x7F);
                                                String l = ByteUtil.bytesToHexSegment(g1);
                                                l = l.replace(" ", "");
                                                XLog.e("");
                                                float lat = Integer.parseInt(l, 16) / 1000000.0f;
                                                // Example: an offset of 0x8064 subtracts 100
                                                // millionths, or 0.0001 degree, from the previous
                                                // latitude.
                                                originLat = md.latitude - lat;
                                                XLog.e("运动定位偏移点" + "lat" + (Integer.parseInt(l, 16)));
                                            } else {
                                                String l = ByteUtil.bytesToHexSegment(g1);
                                                l = l.replace(" ", "");
                                                int t = Integer.parseInt(l, 16);
                                                float lat = Integer.parseInt(l, 16) / 1000000.0f;
                                                double lat2 = md.latitude + lat;
                                                originLat = lat2;
                                                XLog.e("运动定位偏移点" + "lat" + t);
                                            }

                                            g1 = new byte[2];
                                            g1[0] = onGPSInfoReceivedData[index + 3];
                                            g1[1] = onGPSInfoReceivedData[index + 4];
                                            bitResult = g1[0] & 0x80;
                                            if (bitResult == 0x80) {
                                                g1[0] = (byte) (g1[0] & 0x7F);
                                                String l = ByteUtil.bytesToHexSegment(g1);
                                                l = l.replace(" ", "");
                                                XLog.e("");
                                                float lon = Integer.parseInt(l, 16) / 1000000.0f;
                                                originLon = md.longitude - lon;
                                                XLog.e("运动定位偏移点" + "long" + lon);


                                            } else {
                                                String l = ByteUtil.bytesToHexSegment(g1);
                                                l = l.replace(" ", "");
                                                XLog.e("");
                                                int lon = Integer.parseInt(l, 16);
                                                float lon_double = lon / 1000000.0f;
                                                double lon2 = md.longitude + lon_double;
                                                originLon = lon2;


                                                XLog.e("" + lon_double);
                                                XLog.e("运动定位偏移点" + "long" + lon);
                                            }

                                            Log.e("FereFitDevice", "运动定位： 经度:" + originLon + "   纬度:" + originLat);

                                            latLngList.add(new LatLng(originLat, originLon));
                                            index += 5;
                                        }
                                    }


                                } else {
                                    return latLngList;
                                }

                    } else {
                        return latLngList;
                    }

                    XLog.e("获取手环GPS定位的坐标点位" + latLngList.size());

                    List<LatLng> temp_newLatLng = new ArrayList<>();
                    for (LatLng latLng : latLngList) {
                        // With a Chinese UI language every point goes through gps84_To_bd09 and is
                        // kept in the converted coordinates; otherwise points stay as decoded.
                        if (judgeIsChina()) {
                            double[] res = GCJ2WGSUtils.gps84_To_bd09(latLng.latitude, latLng.longitude);
                            temp_newLatLng.add(new LatLng(res[0], res[1]));
                        } else {
                            temp_newLatLng.add(latLng);
                        }
                    }
                    latLngList.clear();
                    latLngList.addAll(temp_newLatLng);
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e(e.getMessage() + "\n" + e.toString());
                }

                return latLngList;
            }

            @Override
            public void onSuccess(List<LatLng> result) {
                latLngList.addAll(result);
                // getPositionInfo receives curSportType and bytes 3, 4 and 5 of the frame, and
                // sends them 500 ms later as a 0x18 frame.
                getPositionInfo(curSportType, 0, onGPSInfoReceivedData[3], onGPSInfoReceivedData[4], onGPSInfoReceivedData[5]);
            }
        });


    }


    /**
     * Decided by the UI language, not by location.
     */
    private boolean judgeIsChina() {
        return LanguageUtil.getInstance().isChinese();
    }


    public void bindDevice() {
        Log.e("FereFitDevice", "Device state onStateChange change:...bindDevice ");
        sendData(new byte[]{8, 1});
    }


    /**
     * Sends 0xFA (-6 as a byte), a 32-byte key and a 4-byte version; any other sizes send nothing.
     * onDataChanged accepts the 0xFA answer even while the update page is open.
     */
    public void joinOta(byte[] key, byte[] version) {
        if (key == null || key.length != 32 || version == null || version.length != 4) {
            return;
        }
        byte[] data = new byte[37];
        data[0] = -6;
        System.arraycopy(key, 0, data, 1, key.length);
        System.arraycopy(version, 0, data, key.length + 1, version.length);
        sendData(data);
    }


    /**
     * Sends 02 05. A 0x02 05 reply goes to ZKLoseUtil.setDeviceName in onDataChanged.
     */
    public void getDeviceName() {
        sendData(new byte[]{2, 5});
    }



    /**
     * Sends 0x54 01 padded to 8 bytes, the same size as the 0x54 address frame that ConnectedBT
     * accepts.
     */
    public void bindBTDevice() {
        Log.e("FereFitDevice", "Device state onStateChange change:...bindDevice ");
        byte[] datas = new byte[8];
        datas[0] = 0x54;
        datas[1] = 1;
        sendData(datas);
    }


    public void sendCurMusicVolumeAndPlayStatus() {
        sendCurMusicVolumeAndPlayStatus(musicSinger, musicName);
    }


    /**
     * 发送当前歌曲的歌手和歌名
     *
     * @param singer 歌手
     * @param name   歌曲名称
     */
    public synchronized void sendCurMusicVolumeAndPlayStatus(String singer, String name) {
        // Sends the singer (type 1) and the title (type 2) through setMusicMsgData only when
        // either differs from the last pair sent, so a repeated call for the same song sends
        // nothing. The method is synchronized, so two calls cannot interleave their frames.
        musicContralDataPackets.clear();
        musicSinger = singer;
        musicName = name;
        int volume = BluetoothMusicControlUtil.getVolume(context);
        boolean isPlay = BluetoothMusicControlUtil.getMusicStatus(context);
        if (musicData != null && musicData.length >= 2 && (musicData[1] == 3 || musicData[1] == 4)) {
            isPlay = musicData[1] != 3;
        }

        try {
            if (!TextUtils.equals(lastMusicSinger, singer) || !TextUtils.equals(lastMusicName, name)) {
                lastMusicSinger = singer;
                lastMusicName = name;
                setMusicMsgData(singer, 1);
                setMusicMsgData(name, 2);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }


    private boolean isMusicNeedSend(int volume, boolean isPlay, String musicSinger, String musicName) {
        if (volume == lastVolume && isPlay == lastMusicPlayStatus) {
            if (TextUtils.equals(lastMusicSinger, musicSinger) && TextUtils.equals(lastMusicName, musicName))
                return false;
        }
        lastVolume = volume;
        lastMusicPlayStatus = isPlay;
        return true;
    }



    /**
     * Encodes each char as 16-bit Unicode and sends 20-byte 99 02 frames: type (1 singer, 2
     * title), a packet number from 1, then text bytes in 4-19. After the last text byte a 4-byte
     * 99 02 type FF frame ends the string. Frames are 100 ms apart via Thread.sleep, which blocks
     * the calling thread.
     */
    private void setMusicMsgData(String str, int type) throws InterruptedException {
        List<Byte> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0; i < str.length(); i++) {
                byte[] chinese = ByteUtil.chatTo16bitUnicodeWithBytes(str.charAt(i));
                for (int j = 0; j < chinese.length; j++) {
                    list.add(chinese[j]);
                }
            }
            byte[] strData = new byte[list.size()];
            for (int i = 0; i < list.size(); i++) {
                strData[i] = list.get(i);
            }
            list.clear();
            Log.e("FereFitDevice", "musicTitle unicode:" + ByteUtil.bytesToHex(strData));
            int count = 1;//包序号
            int num = 0;//当前包内写入位置
            int length = strData.length;
            byte[] musicContralData = new byte[20];
            Log.e("FereFitDevice", "data len:" + (length));
            for (int t = 0; t < length; t++) {
                if (num == 0) {
                    musicContralData[0] = (byte) 0x99;
                    musicContralData[1] = 2;
                    if (type == 1) {
                        musicContralData[2] = 1;
                    } else {
                        musicContralData[2] = 2;
                    }
                    musicContralData[3] = (byte) count;
                    musicContralData[4] = strData[t];
                    num = 5;
                } else {
                    musicContralData[num] = strData[t];
                    if (t == length - 1) {
                        count++;
                        num = 0;
                        Thread.sleep(100);
                        sendData(musicContralData);
                        musicContralData = new byte[4];
                        musicContralData[0] = (byte) 0x99;
                        musicContralData[1] = 2;
                        if (type == 1) {
                            musicContralData[2] = 1;
                        } else {
                            musicContralData[2] = 2;
                        }
                        musicContralData[3] = (byte) 0xff;
                        num = 0;
                        Thread.sleep(100);
                        sendData(musicContralData);
                    } else {
                        if (num == 19) {
                            count++;
                            num = 0;
                            Thread.sleep(100);
                            sendData(musicContralData);
                            musicContralData = new byte[20];
                        } else {
                            num++;
                        }
                    }
                }
            }
        }
    }



    private void sendWriteMusicData(final byte[] byteData) {
        Log.e("FereFitDevice", "sendWriteMusicData byteData is :" + ByteUtil.bytesToHex(byteData));
        dataHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("FereFitDevice", "musicContral byteData is :" + ByteUtil.bytesToHex(byteData));
                sendData(byteData);
            }
        }, 20);
    }



    /**
     * Accepts only 2-byte replies. Byte 1 = 0 reports success to the listener, at most once per 5
     * s; every 2-byte reply is also posted with its unsigned byte 1.
     */
    private void onAnswerWeather(byte[] value) {
        if (value.length == 2) {
            if (value[1] == 0) {
                Log.e("FereFitDevice", "onAnswerWeather ---dataCallback:" + dataCallback);
                if (dataCallback != null) {
                    if (System.currentTimeMillis() - lastSyncDataTime > 5000) {
                        lastSyncDataTime = System.currentTimeMillis();
                        dataCallback.onAnswerWeather(true);
                    }
                }
            }
            int i = value[1] & 0xFF;
            EventBus.getDefault().post(new EventManager.OnAnswerWeather(i));
        }
    }


    /**
     * Only 72 02 03 04 counts as a low battery warning; other 0x72 frames are ignored.
     */
    private void onLowBattery(byte[] value) {
        if (value.length >= 4 && value[0] == 0x72 && value[1] == 0x02) {
            if (value[2] == 0x03 && value[3] == 0x04) {
                //低电量
                EventBus.getDefault().post(new EventManager.OnLowBattery());
            }
        }
    }


    /**
     * Collects a license request from B9 00 frames (count at 2, index at 3, MTU at 4-5 low byte
     * first, payload from byte 6). The full string goes to WkLicenseMgr.activate, and the answer
     * is split into B9 01 frames of at most that MTU. An MTU of 6 or less is refused because no
     * payload would fit.
     */
    private void checkWKString(byte[] value) {
        if (value != null && value.length > 6) {
            if ((value[3] & 0xFF) == 1) {
                checkData = null;
            }
            int mtu = (value[4] & 0xFF) + ((value[5] & 0xFF) << 8);
            if (mtu <= 6) {
                return;
            }
            if (value[1] == 0) {
                int length = value.length - 6;
                if (checkData != null) {
                    length += checkData.length;
                }
                byte[] valueData = new byte[length];
                if (checkData != null)
                    System.arraycopy(checkData, 0, valueData, 0, checkData.length);
                // The new payload goes after the bytes already gathered: the offset length + 6 -
                // value.length equals the old buffer length.
                System.arraycopy(value, 6, valueData, length + 6 - value.length, value.length - 6);

                checkData = valueData;
                int numPack = value[2] & 0xFF;
                int numIndex = value[3] & 0xFF;

                if (numPack == numIndex) {
                    System.out.println("dev------checkWKString---request==" + new String(valueData, StandardCharsets.UTF_8));
                    WkLicenseMgr.activate(new String(valueData, StandardCharsets.UTF_8), new WkLicenseCallback() {
                        @Override
                        public void onSuccess(String s) {
                            System.out.println("dev------checkWKString---s==" + s);
                            byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
                            // Example: MTU 100 leaves 94 payload bytes per frame, so a 200-byte
                            // answer goes out as 94, 94 and 12 bytes.
                            int len = bytes.length / (mtu - 6) + ((bytes.length % (mtu - 6) == 0) ? 0 : 1);
                            for (int i = 0; i < len; ++i) {
                                int byteLen;
                                if (i == len - 1) {
                                    byteLen = bytes.length - (mtu - 6) * i;
                                } else {
                                    byteLen = mtu - 6;
                                }

                                byte[] bytes1 = new byte[byteLen + 6];
                                // -71 is 0xB9 as a signed byte.
                                bytes1[0] = -71;
                                bytes1[1] = 1;
                                bytes1[2] = (byte) len;
                                bytes1[3] = (byte) (i + 1);
                                bytes1[4] = (byte) mtu;
                                bytes1[5] = (byte) (mtu >> 8);
                                System.arraycopy(bytes, i * (mtu - 6), bytes1, 6, byteLen);
                                sendDatas.add(bytes1);
                            }
                            if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
                                sendJlBleDatas();
                            } else {
                                sendZkBleDatas();
                            }
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            System.out.println("dev------checkWKString---onFailure--i==" + i + "--" + s);
                        }
                    });
                }
            }
        }
    }



    /**
     * Short 0x83 frame with byte 1 = 2: the heart rate is at byte 2, and the steps are byte 3
     * shifted left by 8 plus byte 4. Example: 03 E8 gives 1000.
     */
    private void onSportSyncData(byte[] value) {
        if (value[1] == 2) {
            byte heart = value[2];
            byte status = value[3];
            byte step = value[4];
            short v = (short) (status << 8);
            FreeFitSportBean sportBean = new FreeFitSportBean();
            sportBean.setHeartRate(heart & 0xFF);
            sportBean.setSteps(v + (step & 0xFF));
            EventBus.getDefault().post(new EventManager.OnRealTimeSport(sportBean));
        }
    }

    /**
     * Entry point of an AI session for both protocols. Byte 1 is the frame type and byte 2 the
     * sort, where sorts above 2 are ignored. Type 0 opens a session with MTU, frame length,
     * languages and send mode; 1 carries audio; 2 ends the recording; 3 ends the session; 4 and 5
     * start and stop playback when no session is running.
     */
    private void onOpusData(byte[] value, boolean istrotot) {
        isNew = istrotot;
        if (value != null && value.length >= 3) {
            int type, sort;
            type = (value[1] & 0xFF);
            sort = (value[2] & 0xFF);
            if (sort > 2) {
                return;
            }
            switch (type) {
                case 0:
                    if (value.length >= 6) {
                        // The MTU is 16 bits with the low byte first.
                        AI_MTU = (value[3] & 0xFF) + ((value[4] & 0xFF) << 8);
                        if (AI_MTU <= 20) {
                            AI_MTU = 127;
                        }
                        AI_FRAME_LENGTH = (value[5] & 0xFF);
                        if (value.length > 6) {
                            // The language codes in bytes 6 and 7 are stored only for sort 1.
                            if (sort == 1) {
                                int languageCode = value[6] & 0xFF;
                                Hawk.put("ai_original_language_code", LanguageCodeUtil.getLanguageName(languageCode));
                            }
                        }
                        if (value.length > 7) {
                            if (sort == 1) {
                                int languageCode = value[7] & 0xFF;
                                Hawk.put("ai_translation_language_code", LanguageCodeUtil.getLanguageName(languageCode));
                            }
                        }
                        sendType = 0;
                        if (value.length > 8) {
                            sendType = value[8] & 0xff;
                        }
                        sendAiData(type, sort, AI_MTU);
                    }
                    break;

                case 1:
                    addAiData(value);
                    break;

                case 3:
                    dataHandler.removeMessages(3);
                    isAiStarted = false;
                    endAi();
                    stopAiPlay(sort);
                    break;

                case 2:
                    completeAi();
                    isComplete = true;
                    break;

                case 4:
                    if (!isAiStarted) {
                        startAiPlay(sort);
                    }
                    break;

                case 5:
                    if (!isAiStarted) {
                        stopAiPlay(sort);
                    }
                    break;
            }

            // Any AI frame, while no AI connection exists and the user has a token with ai_mode 0,
            // asks AiViewModel for an id once; message 4 reads the connection state again 3 s
            // later.
            if (!App.aiIsConnected) {
                boolean HAS_TOKEN = Hawk.get("HAS_TOKEN", false);
                int ai_mode = Hawk.get("ai_mode", 0);
                if(HAS_TOKEN && ai_mode == 0 && !isConnectedAi){
                    isConnectedAi = true;
                    AiViewModel.INSTANCE.getAiId();
                    dataHandler.removeMessages(4);
                    dataHandler.sendEmptyMessageDelayed(4,3000);
                }
            }

        }
    }



    /**
     * Answers the watch's session request with a 6-byte frame that echoes type, sort and the MTU
     * (low byte first) and carries a status in byte 5: 1 without a token, 3 without an AI
     * connection, 4 while auto sync is on, and 0 when the session starts.
     */
    private void sendAiData(int type, int sort, int mtu) {

        System.out.println("dev----------onOpusData==sendAiData" + (ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED));
        dataHandler.removeMessages(3);
        isAiStarted = false;
        byte[] readCurrentOpusData = new byte[6];
        if (isNew) {
            readCurrentOpusData[0] = (byte) 0xbd;
        } else {
            readCurrentOpusData[0] = (byte) 0xb6;
        }
        readCurrentOpusData[1] = (byte) type;
        readCurrentOpusData[2] = (byte) sort;
        readCurrentOpusData[3] = (byte) mtu;
        readCurrentOpusData[4] = (byte) (mtu >> 8);
        if (!Hawk.get("HAS_TOKEN", false)) {
            readCurrentOpusData[5] = 1;
            endAi();
        } else if (isAiStarted) {
            endAi();
            readCurrentOpusData[5] = 2;
        } else if (!App.aiIsConnected) {
            endAi();
            readCurrentOpusData[5] = 3;
        } else if (SPUtils.getAutoSyncData()) {
            endAi();
            readCurrentOpusData[5] = 4;
        } else {
            isAiStarted = true;
        }
        // A started session sets the callback and sends the reply through initAi, so the provider
        // is chosen from ai_mode first; a refused session sends the reply directly below.
        if (isAiStarted) {
            setAiCallBack();
            initAi(readCurrentOpusData, sort,isNew);
            dataHandler.removeMessages(3);
            dataHandler.sendEmptyMessageDelayed(3, 60 * 1000);
            EventBus.getDefault().post(new EventManager.OnAiPcmData(type, sort, 0, ""));
        } else {
            sendData(readCurrentOpusData, true);
        }
        System.out.println("dev---------isSendData--" + Arrays.toString(readCurrentOpusData));
        // isComplete is cleared on every request, so reply text waits for the type 2 frame of this
        // session.
        isComplete = false;
    }


    /**
     * All three branches send the same reply frame first; they differ only in which helper is
     * initialised.
     */
    private void initAi(byte[] readCurrentOpusData, int sort,boolean isNew) {
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina())||aiMode==2) {
            //讯飞
            sendData(readCurrentOpusData, true);
            IflyAiDataUtil.init(sort,isNew==true);
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina())||aiMode==3) {
            sendData(readCurrentOpusData, true);
            LarkAiDataUtil.init(sort,isNew==true);
        } else {
            sendData(readCurrentOpusData, true);
            AiDataUtil.init(sort);
        }

    }


    /**
     * Audio packets go whole to the helper chosen by aiMode, together with the frame length from
     * the type 0 frame.
     */
    private void addAiData(byte[] value) {
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina())||aiMode==2) {
            IflyAiDataUtil.addAiData(value, AI_FRAME_LENGTH);
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina())||aiMode==3) {
            LarkAiDataUtil.addAiData(value, AI_FRAME_LENGTH);
        } else {
            AiDataUtil.addAiData(value, AI_FRAME_LENGTH);
        }
    }


    /**
     * The Ifly helper is told the input is complete, while the other two helpers save their audio
     * to a file.
     */
    private void completeAi() {
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina())||aiMode==2) {
            IflyAiDataUtil.completeAi();
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina())||aiMode==3) {
            LarkAiDataUtil.saveToFile();
        } else {
            AiDataUtil.saveToFile();
        }
    }


    /**
     * Ends the session in the helper chosen by aiMode.
     */
    private void endAi() {
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina())||aiMode==2) {
            IflyAiDataUtil.end();
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina())||aiMode==3) {
            LarkAiDataUtil.end();
        } else {
            AiDataUtil.end();
        }
    }


    /**
     * The Ifly helper stops any playback before starting; the Lark helper receives a second
     * argument of 0.
     */
    private void startAiPlay(int sort) {
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina())||aiMode==2) {
            IflyAiDataUtil.stopAiPlay(sort);
            IflyAiDataUtil.startAiPlay(sort);
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina())||aiMode==3) {
            LarkAiDataUtil.startAiPlay(sort, 0);
        } else {
            AiDataUtil.startAiPlay(sort);
        }
    }


    private void stopAiPlay(int sort) {
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina())||aiMode==2) {
            IflyAiDataUtil.stopAiPlay(sort);
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina())||aiMode==3) {
            LarkAiDataUtil.stopAiPlay(sort);
        } else {
            AiDataUtil.stopAiPlay(sort);
        }
    }


    /**
     * ai_mode is read before the helper is chosen, so the log line above shows the previous mode,
     * while every helper call that follows uses the new one.
     */
    private void setAiCallBack() {
        System.out.println("dev---------setAiCallBack==" + callBack + "--" + aiMode);
        aiMode = Hawk.get("ai_mode", 0);
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina())||aiMode==2) {
            IflyAiDataUtil.setCallBack(callBack);
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina())||aiMode==3) {
            LarkAiDataUtil.setCallBack(callBack);
        } else {
            AiDataUtil.setCallBack(callBack);
        }
    }


    /**
     * New-protocol frame BD 03 with the value, written right away rather than queued.
     */
    public void completePlayAudio(int value) {
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xBD;
        bytes[1] = (byte) 3;
        bytes[2] = (byte) value;
        sendData(bytes, true);
    }


    /**
     * New-protocol frame BD 06 with the emotion code, written right away.
     */
    public void sendEmotion(int emotion) {
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xBD;
        bytes[1] = (byte) 6;
        bytes[2] = (byte) emotion;
        sendData(bytes, true);
    }

// ZWS-VIBE 数据解析


    private void onZwsvibeData(byte[] data) {
        System.out.println("dev----------onZwsvibeData==" + Arrays.toString(data));
        if (data == null || data.length < 3) {
            return;
        }
        int state = data[1] & 0xFF;
        int flag = data[2] & 0xFF;

        if (flag != 2 && flag != 3 && state != 11) {
            return;
        }
        switch (state) {

            case 1:    //eq调整返回
                EventBus.getDefault().post(new EventManager.OnZwsvibeEqData(data));
                break;
            case 2:    //按键指令返回
                EventBus.getDefault().post(new EventManager.OnZwsvibeKeyCodeData(data));
                break;

            case 3:    //电池电量返回
                if (data.length < 8)
                    return;
                // Each battery byte holds the level in its low 7 bits and a flag in the top bit:
                // byte 4's top bit means charging and byte 5's means fully charged. Example: 0xD0
                // gives 80 with the flag set.
                boolean isCharging = (data[4] & 0x80) == 0x80;
                boolean isFullCharge = (data[5] & 0x80) == 0x80;
                int leftElec = data[4] & 0x7F;
                int rightElec = data[5] & 0x7F;
                EventBus.getDefault().post(new EventManager.OnZwsvibeBatteryData(leftElec, rightElec, isCharging, isFullCharge));
                break;


            case 4:    //蓝牙名称返回
                if (data.length > 6) {
                    byte[] btName = new byte[data.length - 6];
                    // The name starts at byte 4; the last two bytes, which hold the sum, are left
                    // out.
                    System.arraycopy(data, 4, btName, 0, btName.length);
                    String blueName = new String(btName, StandardCharsets.UTF_8);
                    EventBus.getDefault().post(new EventManager.OnZwsvibeBlueName(blueName));
                } else {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeBlueName(""));
                }
                break;


            case 5:    //ANC模式返回
                // Replies shorter than 7 bytes fall back to fixed values: ANC 1 here, find 0,
                // audio mode 0 and volume 10 in the cases below.
                if (data.length >= 7) {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeAncIndex(data[4] & 0xff));
                } else {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeAncIndex(1));
                }
                break;



            case 6:    //查找耳机返回
                if (data.length >= 7) {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeFindHeadphones(data[4] & 0xff));
                } else {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeFindHeadphones(0));
                }
                break;



            case 7:    //音乐模式返回
                if (data.length >= 7) {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeAudioModel(data[4] & 0xff));
                } else {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeAudioModel(0));
                }
                break;



            case 8:    //音量返回

                if (data.length >= 7) {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeVolumeValue(data[4] & 0xff));
                } else {
                    EventBus.getDefault().post(new EventManager.OnZwsvibeVolumeValue(10));
                }
                break;


            case 9://测量状态返回
                if (data.length < 9)
                    return;
                int measureState = data[4] & 0xff;
                int heartRate = data[5] & 0xff;
                int spo2 = data[6] & 0xff;
                EventBus.getDefault().post(new EventManager.OnMeasurement(measureState, heartRate, spo2));
                break;


            case 11:   //获取步数返回
                if (data.length < 6)
                    return;
                EventBus.getDefault().post(new EventManager.OnGetStep());
                break;


            default:
                break;
        }
    }



    /**
     * Sends translated text as 0xB8 frames: index, packet count, packet number and up to send_mtu
     * - 4 text bytes each, after NotificationMonitor.getData with a limit of 500. Example: with
     * the default send_mtu of 20, 40 bytes go out as 16, 16 and 8. Turning off
     * is_support_ai_send_translation stops the sending.
     */
    public void setAiTranslateData(String AiData, int index) {
        if (AiData == null || AiData.isEmpty())
            return;
        if (!Hawk.get("is_support_ai_send_translation", true)) {
            return;
        }

        int byteMtu = Hawk.get("send_mtu", 20) - 4;
        String datas = NotificationMonitor.getData(AiData, 500);
        byte[] dataBytes = datas.getBytes(StandardCharsets.UTF_8);

        int count = dataBytes.length / byteMtu + (dataBytes.length % byteMtu == 0 ? 0 : 1); //包总数

        for (int i = 0; i < count; i++) {
            int sendSize;
            if (i == count - 1) {
                sendSize = dataBytes.length - i * byteMtu;
            } else {
                sendSize = byteMtu;
            }

            byte[] sendBytes = new byte[sendSize + 4];
            sendBytes[0] = (byte) 0xb8;
            sendBytes[1] = (byte) index;
            sendBytes[2] = (byte) count; //包总数
            sendBytes[3] = (byte) (i + 1); //包序号
            System.arraycopy(dataBytes, i * byteMtu, sendBytes, 4, sendSize);
            sendDatas.add(sendBytes);
        }

        if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
            sendJlBleDatas();
        }else {
            sendZkBleDatas();
        }
    }


    /**
     * 相机控制数据，状态为1时原样回发
     */
    private void onZwsvibeCameraData(byte[] data) {
        EventBus.getDefault().post(new EventManager.OnZwsvibeCameraData(data));
        if (data.length > 1) {
            switch (data[1]) {
                case 1:
                    sendData(data);
                    break;
            }
        }
    }


    /**
     * 运动状态
     */
    private void onSportStatus(int status) {
        EventBus.getDefault().post(new EventManager.OnSportStatus(status));
    }


    /**
     * 运动中发送过来的心率数据
     */
    private void onSportHeartData(FreeFitSportPacketBean bean, byte[] data) {
        // Heart frame 9B E1: group at byte 2, a 16-bit frame counter (high byte first) at 3-4, and
        // one heart value per byte from byte 5. Times assume 15 values per frame: the first value
        // of frame n sits at (n * 15 + 1) * interval seconds. Values 0 and 0xFF are skipped but
        // still advance the time. Example: interval 5 in frame 2 starts at 155 s.
        int heartTimeUI = bean.getSportHeartRateInterval();
        int count = ((data[3] & 0xff) << 8) + (data[4] & 0xff);
        // Counter 0 starts a new series and clears the shared lists. The bean receives a copy of
        // the whole list after every frame.
        if (count == 0) {
            heartRateList.clear();
            heartRateTimeList.clear();
        }
        //秒
        long heartOldTime = (count * 15 * heartTimeUI);
        for (int i = 5; i < data.length; i++) {
            heartOldTime = heartOldTime + heartTimeUI;
            int eachData = data[i] & 0xff;
            if (eachData == 0 || eachData == 0xFF) {
                continue;
            }
            heartRateList.add(eachData + "");
            long currentTime = heartOldTime * 1000L; //转为ms
            heartRateTimeList.add(currentTime + "");
        }
        bean.setHeartRateList(new ArrayList<>(heartRateList));
        bean.setHeartRateTimeList(new ArrayList<>(heartRateTimeList));
    }


    /**
     * 回复收到时间
     */
    private void onSyncTimeAnswer(byte[] data) {
        // Byte 1 = 0 confirms the time sync; other values post nothing.
        Log.e("FereFitDevice", "onSyncTimeAnswer---SyncTimeToDeviceOver:   ");
        if (data[1] == 0) {
            EventBus.getDefault().post(new EventManager.SyncTimeToDeviceOver());
        }
    }


    /*
     * 血压血氧心率数据返回
     */
    private void onDeviceMeasureData(byte[] data) {
        // 0x96 reply with two readings of 8 bytes each at bytes 3 and 11: time (4 bytes, seconds),
        // heart rate, systolic, diastolic and oxygen. FF FF in bytes 1-2 ends the day's data and
        // posts MeasureDetailOver with the first time. Each reading is saved with its heart rate
        // used as max, min, average and current, and with blood sugar 0, so no sugar row is
        // written.
        if(data.length >= 19) {
            byte dataStart1 = data[1];
            byte dataStart2 = data[2];
            byte[] startTime = new byte[4];
            int hr1 = data[7] & 0xFF;
            int hp1 = data[8] & 0xFF;
            int lp1 = data[9] & 0xFF;
            int oxygen1 = data[10] & 0xFF;
            byte[] endTime = new byte[4];
            int hr2 = data[15] & 0xFF;
            int hp2 = data[16] & 0xFF;
            int lp2 = data[17] & 0xFF;
            int oxygen2 = data[18] & 0xFF;
            System.arraycopy(data, 3, startTime, 0, 4);
            System.arraycopy(data, 11, endTime, 0, 4);
            if (dataStart1 == (byte) 0xFF && dataStart2 == (byte) 0xFF) {
                EventBus.getDefault().post(new EventManager.MeasureDetailOver(ByteUtil.bytes2Int(startTime) * 1000L));
            } else {
                FreeFitHeartBloodOxygen startTimeBean = new FreeFitHeartBloodOxygen();
                FreeFitHeartBloodOxygen endTimeBean = new FreeFitHeartBloodOxygen();

                long start = ByteUtil.bytes2Int(startTime) * 1000L;
                long end = ByteUtil.bytes2Int(endTime) * 1000L;

                startTimeBean.setTimeInMillis(start);
                startTimeBean.setHeartRate(hr1);
                startTimeBean.setHighBloodPressure(hp1);
                startTimeBean.setLowBloodPressure(lp1);
                startTimeBean.setBloodOxygen(oxygen1);
                saveHeartRateBloodPressureAndOxygen(start, hr1, hr1, hr1, hr1, oxygen1, hp1, lp1, 0);

                endTimeBean.setTimeInMillis(end);
                endTimeBean.setHeartRate(hr2);
                endTimeBean.setHighBloodPressure(hp2);
                endTimeBean.setLowBloodPressure(lp2);
                endTimeBean.setBloodOxygen(oxygen2);

                saveHeartRateBloodPressureAndOxygen(end, hr2, hr2, hr2, hr2, oxygen2, hp2, lp2, 0);

            }
        }
    }


    // 详细计步信息
    private void onSportDetailData(byte[] data) {
        // 0x93 reply: year from 2000, month and day at bytes 1-3, hour at 4, then steps (4 bytes),
        // calories (2) and distance (4). Hour 0xFF marks a day total (type 1, at midnight) and any
        // other hour an hourly row (type 0). Rows with zero steps are not stored, but a day total
        // is posted either way. The bean's year and month are the raw bytes.
        if(data.length >= 15) {
            byte year1 = data[1]; // 年份：00代表2000
            byte month1 = data[2]; //月份（0x01 0x0C）
            byte day = data[3];//日(0x01 0x1F)
            byte hour = data[4];
            byte[] constantSteps = new byte[4];
            byte[] constantCc = new byte[2];
            byte[] constantMiles = new byte[4];
            System.arraycopy(data, 5, constantSteps, 0, 4);
            System.arraycopy(data, 9, constantCc, 0, 2);
            System.arraycopy(data, 11, constantMiles, 0, 4);
            long step = ByteUtil.bytes2Int(constantSteps);
            long cc = ByteUtil.bytes2Short(constantCc);
            long miles = ByteUtil.bytes2Int(constantMiles);
            FreeFitStepsBean freeFitStepsBean = new FreeFitStepsBean();
            AbstractDao<FreeFitStepsBean, Long> manager = DBManager.INSTANCE.getMFreeFitStepsBeanManager().abstractDao();
            if (hour == (byte) 0xFF) {
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.YEAR, year1 + 2000);
                instance.set(Calendar.MONTH, month1 - 1);
                instance.set(Calendar.DAY_OF_MONTH, day);
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                long timeInMillis = instance.getTimeInMillis();

                freeFitStepsBean.setTime(DateUtils.formatTime(timeInMillis, "yyyy-MM-dd HH:mm:ss"));
                freeFitStepsBean.setTimeInMillis(instance.getTimeInMillis());
                freeFitStepsBean.setType(1); //以天为单位
            } else {
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.YEAR, year1 + 2000);
                instance.set(Calendar.MONTH, month1 - 1);
                instance.set(Calendar.DAY_OF_MONTH, day);
                instance.set(Calendar.HOUR_OF_DAY, hour);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                long timeInMillis = instance.getTimeInMillis();
                freeFitStepsBean.setTime(DateUtils.formatTime(timeInMillis, "yyyy-MM-dd HH:mm:ss"));
                freeFitStepsBean.setTimeInMillis(instance.getTimeInMillis());
                freeFitStepsBean.setType(0); //以小时为单位
            }
            freeFitStepsBean.setSteps((int) step);
            freeFitStepsBean.setMonth(month1);
            freeFitStepsBean.setYear(year1);
            freeFitStepsBean.setCalorie((int) cc);
            freeFitStepsBean.setDistance((int) miles);
            freeFitStepsBean.setAddress(Hawk.get("DEVICE", ""));
            if (step != 0) {
                manager.insertOrReplace(freeFitStepsBean);
            }
            if (hour == (byte) 0xFF) {
                EventBus.getDefault().post(new EventManager.DayTotalSteps(freeFitStepsBean));
            }
        }
    }

    //实时计步信息

    private void onRealTimeSteps(byte[] data) {
        // Only frames with byte 1 = 1 are parsed. Steps, calories and distance at bytes 2-11 are
        // stored as a type 2 row stamped with the phone's time and posted as RealTimeSteps.
        if(data.length >= 12) {
            byte isReportFlag = data[1];
            if (isReportFlag == 1) {
                byte[] constantSteps = new byte[4];
                byte[] constantCc = new byte[2];
                byte[] constantMiles = new byte[4];
                System.arraycopy(data, 2, constantSteps, 0, 4);
                System.arraycopy(data, 6, constantCc, 0, 2);
                System.arraycopy(data, 8, constantMiles, 0, 4);

                long step = ByteUtil.bytes2Int(constantSteps);
                long cc = ByteUtil.bytes2Short(constantCc);
                long miles = ByteUtil.bytes2Int(constantMiles);
                AbstractDao<FreeFitStepsBean, Long> manager = DBManager.INSTANCE.getMFreeFitStepsBeanManager().abstractDao();
                long timeInMillis = System.currentTimeMillis();
                String time = DateUtils.formatTime(timeInMillis, "yyyy-MM-dd HH:mm:ss");
                FreeFitStepsBean freeFitStepsBean = new FreeFitStepsBean();
                freeFitStepsBean.setDistance((int) miles);
                freeFitStepsBean.setCalorie((int) cc);
                freeFitStepsBean.setSteps((int) step);
                freeFitStepsBean.setTimeInMillis(timeInMillis);
                freeFitStepsBean.setTime(time);
                freeFitStepsBean.setType(2);
                manager.insertOrReplace(freeFitStepsBean);
                EventBus.getDefault().post(new EventManager.RealTimeSteps(freeFitStepsBean));
            }
        }
    }


    /**
     * 0x95 reply with two sleep entries: a time (4 bytes, seconds) with duration at byte 7 and
     * type at 8, then a time at 9 with duration at 13 and type at 14. FF FF in bytes 1-2 ends the
     * day's data. Both entries are stored with the BLE address and a month of 1-12.
     */
    private void onSleepDetailData(byte[] data) {
        if(data.length >= 15) {
            byte[] sleepStart = new byte[2];
            byte[] startTime = new byte[4];
            byte[] sleepAtmosphere1 = new byte[1];
            byte[] atmosphereType1 = new byte[1];
            byte[] overTime = new byte[4];
            byte[] sleepAtmosphere2 = new byte[1];
            byte[] atmosphereType2 = new byte[1];

            System.arraycopy(data, 1, sleepStart, 0, 2);
            System.arraycopy(data, 3, startTime, 0, 4);
            System.arraycopy(data, 7, sleepAtmosphere1, 0, 1);
            System.arraycopy(data, 8, atmosphereType1, 0, 1);
            System.arraycopy(data, 9, overTime, 0, 4);
            System.arraycopy(data, 13, sleepAtmosphere2, 0, 1);
            System.arraycopy(data, 14, atmosphereType2, 0, 1);

            if (data[1] == (byte) 0xFF && data[2] == (byte) 0xFF) {
                EventBus.getDefault().post(new EventManager.SleepDataOver(ByteUtil.bytes2Int(startTime) * 1000L));
            } else {
                AbstractDao<FreeFitSleepBean, Long> manager = DBManager.INSTANCE.getMFreeFitSleepBeanManager()
                        .abstractDao();
                FreeFitSleepBean freeFitSleepBean = new FreeFitSleepBean();
                freeFitSleepBean.setStartTimeMillis(ByteUtil.bytes2Int(startTime) * 1000L);
                freeFitSleepBean.setSleepTime(data[7] & 0xff);
                freeFitSleepBean.setSleepType(data[8]);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis((ByteUtil.bytes2Int(startTime) * 1000L));
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                freeFitSleepBean.setYear(year);
                freeFitSleepBean.setMonth(month + 1);

                freeFitSleepBean.setTimeStr
                        (DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
                freeFitSleepBean.setAddress(SPUtils.getBLEMac());
                manager.insertOrReplace(freeFitSleepBean);


                FreeFitSleepBean freeFitSleepBean2 = new FreeFitSleepBean();
                freeFitSleepBean2.setStartTimeMillis(ByteUtil.bytes2Int(overTime) * 1000L);
                freeFitSleepBean2.setSleepTime(data[13] & 0xff);
                freeFitSleepBean2.setSleepType(data[14]);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis((ByteUtil.bytes2Int(overTime) * 1000L));
                int year2 = calendar2.get(Calendar.YEAR);
                int month2 = calendar2.get(Calendar.MONTH);
                freeFitSleepBean2.setYear(year2);
                freeFitSleepBean2.setMonth(month2 + 1);
                freeFitSleepBean2.setTimeStr(DateUtils.formatTime(calendar2.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
                freeFitSleepBean2.setAddress(SPUtils.getBLEMac());
                manager.insertOrReplace(freeFitSleepBean2);

            }
        }
    }



    /**
     * 设备信息，类型5为设备名称
     */
    private void onInfoData(byte[] data) {
        // For type 5 the name is every byte from index 2 on, decoded with the platform's default
        // charset and stored after DataUtils.changedName.
        if (data != null && data.length >= 2) {

            byte verInfoType = data[1];
            if (dataCallback != null) dataCallback.onInfoData(verInfoType, data[2]);
            if (verInfoType == 5) {
                byte[] bName = new byte[data.length - 2];
                System.arraycopy(data, 2, bName, 0, bName.length);
                String name = new String(bName);
                Hawk.put("DEVICE_NAME", DataUtils.changedName(name, Hawk.get("DEVICE_MODE", 0)));
            }
        }
    }


    /**
     * 防丢器
     */
    private void onDeviceAntiLost(byte[] data) {
        // Byte 1 = 1 reports anti-lost as on.
        if (dataCallback != null) dataCallback.onDeviceAntiLost(data[1] == 0x01);
    }


    /**
     * 实时计步开关
     */
    private void onRealTimeStepSwitch(byte open) {
        // Byte 1 = 1 reports real-time steps as on.
        if (dataCallback != null) dataCallback.onRealTimeStepSwitch(((int) open & 0xff) == 0x01);
    }


    /**
     * 拍照数据，以广播转发
     */
    private void onCameraShot(byte[] data) {
        System.out.println("dev--------data==" + Arrays.toString(data));
        Intent intent = new Intent("com.thirtydays.bracelet.BROADCAST_DATA_AVAILABLE");
        intent.putExtra("com.thirtydays.bracelet.EXTRA_DATA", data);
        context.sendBroadcast(intent);
    }


    /**
     * GPS信息获取
     */
    private void onGpsLocation(byte[] data) {
        // Byte 1: 0 asks for GPS info, and the answer goes out later through syncGpsInfo; 1
        // carries the prayer switch in byte 2; 2 asks for prayer times.
        if(data == null || data.length < 2) return;
        int gpsFlag = data[1] & 0XFF;
        switch (gpsFlag) {
            case 0:
                isSysGpsInfo = true;
                GpsUtils.getInstance(context).sysGpsInfo(this, null);
                break;
            case 1:
                if(data.length < 3) return;

                int swi = data[2] & 0xff;
                EventBus.getDefault().post(new EventManager.OnPrayerSwitch(swi == 1));
                break;
            case 2:
                EventBus.getDefault().post(new EventManager.OnPrayerTime());
                break;
        }
    }


    /**
     * 寻找手环
     */
    private void onFindBand(byte state) {
        Log.e("FereFitDevice", "Receive find band response. state:" + (int) state);
        EventBus.getDefault().post(new EventManager.onFindBand(state & 0xFF));
    }


    /**
     * 返回电量
     */
    private void onBattery(int battery) {
        // The listener and EventBus both receive the percentage.
        if (dataCallback != null) dataCallback.onBattery(battery);

        EventBus.getDefault().post(new EventManager.onBattery(battery));
    }


    /**
     * 设置二维码
     */
    private void onSetQRCodeInfo(byte[] data) {
        // Byte 1 is the result of setQRCodeInfo.
        EventBus.getDefault().post(new EventManager.SetQRCodeInfo(data[1] & 0xFF));
    }


    /**
     * 查询二维码
     */
    private void onGetQRCodeInfo(byte[] data) {
        // Flags from bytes 1-4: bits 0-2 of byte 1 and bit 7 of byte 2 are receipt codes, while
        // bits 0-4 of byte 3 and bit 7 of byte 4 are personal codes. At least 5 bytes are needed.
        QRCodeBean bean = new QRCodeBean();
        bean.receiptCode.isHasWechat = (data[1] & 0x01) == 0x01;
        bean.receiptCode.isHasAli = ((data[1] >> 1) & 0x01) == 0x01;
        bean.receiptCode.isHasPaypal = ((data[1] >> 2) & 0x01) == 0x01;
        // Shifting a signed byte sign-extends it, but & 0x01 still isolates bit 7.
        bean.receiptCode.isHasOther = ((data[2] >> 7) & 0x01) == 0x01;

        bean.myQRCode.isHasWhatsApp = (data[3] & 0x01) == 0x01;
        bean.myQRCode.isHasTwitter = ((data[3] >> 1) & 0x01) == 0x01;
        bean.myQRCode.isHasFacebook = ((data[3] >> 2) & 0x01) == 0x01;
        bean.myQRCode.isHasQQ = ((data[3] >> 3) & 0x01) == 0x01;
        bean.myQRCode.isHasWechat = ((data[3] >> 4) & 0x01) == 0x01;
        bean.myQRCode.isHasOther = ((data[4] >> 7) & 0x01) == 0x01;

        EventBus.getDefault().post(new EventManager.GetQRCodeInfo(bean));
    }



    /**
     * 查询通用参数
     */
    private void onGetCommonParametInfo(byte[] data) {

        // Byte 1 is stored under the device key plus "_constants", so each watch keeps its own
        // value.
        if (Hawk.get("DEVICE") != null)
            Hawk.put(String.valueOf((Object) Hawk.get("DEVICE")) + "_constants", data[1] & 0xFF);
        EventBus.getDefault().post(new EventManager.getCommonParametInfo(data[1] & 0xFF));
    }


// 健康诊断数据解析

    /**
     * 健康检测状态
     */
    private void onHealthDiagnosisState(byte[] infoData) {
        // Byte 1 = 0 starts collecting diagnosis data and posts state 0 when byte 2 is 0, or 1
        // otherwise. Byte 1 = 1 ends collection without posting.
        if (infoData.length > 2) {
            byte value = infoData[1];
            if (value == 0x00) {
                ParseDeviceDataUtil.start();
                if (infoData[2] == 0x00) {
                    EventBus.getDefault().post(new EventManager.onHealthDiagnosisState(infoData[1]));
                } else {
                    EventBus.getDefault().post(new EventManager.onHealthDiagnosisState((byte) 0x01));
                }
            } else if (value == 0x01) {
                ParseDeviceDataUtil.end();
            }
        }
    }


    /**
     * 健康诊断数据解析
     */
    private void onHealthDiagnosisUpLoadData(byte[] data) {
        // 0xA6 and 0xA9 frames both go whole to ParseDeviceDataUtil.
        ParseDeviceDataUtil.addDiagnosisData(data);
    }


    private void onHealthDiagnosisUpState(byte[] data) {
        if (data.length > 1) {
            EventBus.getDefault().post(new EventManager.onHealthDiagnosisState(data[1]));
        }
    }


    private void onHealthDiagnosisResult(byte[] data) {
        if (data.length > 1) {
            EventBus.getDefault().post(new EventManager.onHealthDiagnosisResult(data[1]));
        }
    }


    private void onGameReady(byte[] data) {
        // Byte 1 = 1 posts game state 4.
        if (data.length > 1 && data[1] == 1) {
            EventBus.getDefault().post(new EventManager.onGameSwitch(4));
        }
    }


    /**
     * With 3 or more bytes and byte 2 = 0, byte 1 = 0 starts data collection, 1 ends it, and byte
     * 1 is posted. A nonzero byte 2 with byte 1 = 0 posts 4, the same as a ready frame. A 2-byte
     * frame posts byte 1 + 2; for example, AB 01 posts 3.
     */
    private void onGameSwitch(byte[] data) {
        if (data.length > 2) {
            if (data[2] == 0) {
                byte mode = data[1];
                if (mode == 0) {
                    System.out.println("chong-----start");
                    ParseDeviceDataUtil.start();
                } else if (mode == 1) {
                    ParseDeviceDataUtil.end();
                }
                EventBus.getDefault().post(new EventManager.onGameSwitch((int) data[1] & 255));
            } else if (data[1] == 0) {
                EventBus.getDefault().post(new EventManager.onGameSwitch(4));
            }
        } else if (data.length == 2) {
            EventBus.getDefault().post(new EventManager.onGameSwitch(((int) data[1] & 255) + 2));
        }
    }


    /**
     * 18-byte motion frame: eight signed 16-bit values at bytes 1-12 and 14-17, plus a count at
     * byte 13.
     */
    private void onGameData(byte[] data) {
        if (data.length < 18) {
            return;
        }
        GameDataBean bean = new GameDataBean();
        bean.xAxisRealtimeSteering = ByteUtil.bytesToSignedInt(data[1], data[2]);
        bean.realtimePitchOfYAxis = ByteUtil.bytesToSignedInt(data[3], data[4]);
        bean.realtimeSpeed = ByteUtil.bytesToSignedInt(data[5], data[6]);
        bean.instantaneousSteering = ByteUtil.bytesToSignedInt(data[7], data[8]);
        bean.instantaneousPitch = ByteUtil.bytesToSignedInt(data[9], data[10]);
        bean.zAxisAcceleration = ByteUtil.bytesToSignedInt(data[11], data[12]);
        bean.count = data[13] & 255;
        bean.xAxisAcceleration = ByteUtil.bytesToSignedInt(data[14], data[15]);
        bean.yAxisAcceleration = ByteUtil.bytesToSignedInt(data[16], data[17]);
        EventBus.getDefault().post(new EventManager.onGameData(bean));
    }


    /**
     * 0xE1 frame: heart rate, systolic, diastolic, oxygen, average, high and low heart rate at
     * bytes 1-7, and blood sugar at byte 8 when present. The values go to Hawk and the cur fields,
     * are stored unless the watch is an ienjoy one, and are then posted and passed to the
     * listener.
     */
    private void onRealTimeHeartRateData(byte[] data) {
        FreeFitRealTimeHeartRate rate = new FreeFitRealTimeHeartRate();
        int heartRate = data[1] & 255;
        int highBloodPressure = data[2] & 255;
        int lowBloodPressure = data[3] & 255;
        int bloodOxygen = data[4] & 255;
        int avgHeartRate = data[5] & 255;
        int highHeartRate = data[6] & 255;
        int lowHeartRate = data[7] & 255;
        int bloodSuagr = data.length > 8 ? (int) data[8] & 255 : 0;
        Hawk.put("HEART_RATE", heartRate);
        Hawk.put("HIGH_HEART_RATE", highHeartRate);
        Hawk.put("LOW_HEART_RATE", lowHeartRate);
        Hawk.put("HIGH_BLOOD_PRESSURE", highBloodPressure);
        Hawk.put("LOW_BLOOD_PRESSURE", lowBloodPressure);
        Hawk.put("BLOOD_OXYGEN", bloodOxygen);
        Hawk.put("AVG_HEART_RATE", avgHeartRate);
        curHighHeartRate = highHeartRate;
        curLowHeartRate = lowHeartRate;
        curAvgHeartRate = avgHeartRate;
        curHeartRate = heartRate;
        curHighBloodPressure = highBloodPressure;
        curLowBloodPressure = lowBloodPressure;
        curBloodOxygen = bloodOxygen;
        curTime = System.currentTimeMillis();
        curBloodSugar = bloodSuagr;
        if (!App.getInstance().isIenjoy()) {
            saveHeartRateBloodPressureAndOxygen(curTime, curHighHeartRate, curLowHeartRate, curAvgHeartRate,
                            curHeartRate, curBloodOxygen, curHighBloodPressure, curLowBloodPressure, curBloodSugar);
        }
        rate.setHeartRate(heartRate);
        rate.setHighBloodPressure(highBloodPressure);
        rate.setLowBloodPressure(lowBloodPressure);
        rate.setBloodOxygen(bloodOxygen);
        // Older ZK firmware reports the heart rate of the last 9B FE 01 frame as the average;
        // other watches report the current heart rate, not byte 5.
        if (getDeviceMode() == FirNewDeviceConstant.DEVICE_ZK_MODE && !App.getInstance().isNewZkVersion()) {
            rate.setAvgHeartRate(zkRealTimeHeart);
        } else {
            rate.setAvgHeartRate(heartRate);
        }
        rate.setHighHeartRate(highHeartRate);
        rate.setLowHeartRate(lowHeartRate);
        rate.setBloodSugar(curBloodSugar);
        EventBus.getDefault().post(new EventManager.RealTimeHeartRateData(rate));
        // Posts -1 here, while 0xE0 frames post their byte 2.
        EventBus.getDefault().post(new EventManager.RealTimeHeartRateOver(-1));
        if (dataCallback != null) {
            this.dataCallback.onRealTimeHeartRateData(rate);
        }

    }


    /**
     * 0xE0 frame: type 0-3 maps to heart rate, pressure, oxygen or all (any other value leaves the
     * type unset), and byte 2 = 1 means open. A close (byte 2 = 0) stores the last 0xE1 readings
     * once more under their original time.
     */
    private void onDeViceRealTimeMeasureTypeSwitch(byte[] data) {
        byte type = data[1];
        boolean open = data[2] == 1;
        FreeFitRealTimeMeasureInfo info = new FreeFitRealTimeMeasureInfo();
        if (type == 0) {
            info.setMeasureType(FreeFitRealTimeMeasureInfo.MeasureType.HEART_RATE);
        } else if (type == 1) {
            info.setMeasureType(FreeFitRealTimeMeasureInfo.MeasureType.BLOOD_PRESSURE);
        } else if (type == 2) {
            info.setMeasureType(FreeFitRealTimeMeasureInfo.MeasureType.BLOOD_OXYGEN);
        } else if (type == 3) {
            info.setMeasureType(FreeFitRealTimeMeasureInfo.MeasureType.ALL);
        }
        info.setOpen(open);
        // -32 is 0xE0 as a signed byte, so this holds for every frame routed here.
        if (data[0] == -32) {
            if(data[2] == 0) {
                saveHeartRateBloodPressureAndOxygen(curTime, curHighHeartRate, curLowHeartRate, curAvgHeartRate,
                                curHeartRate, curBloodOxygen, curHighBloodPressure, curLowBloodPressure, curBloodSugar);
            }
        }
        EventBus.getDefault().post(new EventManager.RealTimeHeartRateOver(data[2]));
        if (this.dataCallback != null) {
            this.dataCallback.onDeviceRealTimeMeasureTypeSwitch(info);
        }

    }


    /**
     * On the pool, stores up to four rows sharing the same time fields: heart rate only for values
     * 30-250, oxygen for 70-100, sugar above 0, and pressure when both values are above 0. A value
     * out of range writes no row for that measure.
     */
    private void saveHeartRateBloodPressureAndOxygen(long currentTimeMillis, int highHeartRate, int lowHeartRate, int avgHeartRate, int heartRate, int oxygenValue, int highBloodPressure, int lowBloodPressure, int bloodSuagr) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentTimeMillis);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                FreeFitHeartBean bean = new FreeFitHeartBean();
                bean.setHour(hour);
                bean.setYear(year);
                bean.setMonth(month + 1);
                bean.setDay(day);
                bean.setTimeMillis(currentTimeMillis);
                bean.setHeartType(0);
                bean.setAddress(SPUtils.getBLEMac());
                bean.setTimeStr(DateUtils.formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
                if (heartRate > 29 && heartRate < 251) {
                    bean.setMaxHeartRate(highHeartRate);
                    bean.setMinHeartRate(lowHeartRate);
                    bean.setHeart(heartRate);
                    bean.setAvgHeartRate(avgHeartRate);
                    DBManager.INSTANCE.getMFreeFitHeartBeanManager().insertOrReplace(bean);
                }
                FreeFitBloodOxygenBean oxygenBean = new FreeFitBloodOxygenBean();
                oxygenBean.setHour(hour);
                oxygenBean.setYear(year);
                oxygenBean.setMonth(month + 1);
                oxygenBean.setDay(day);
                oxygenBean.setStartTimeInMillis(currentTimeMillis);
                oxygenBean.setTimeStr(DateUtils.formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
                if (oxygenValue > 69 && oxygenValue < 101) {
                    oxygenBean.setBloodOxygen(oxygenValue);
                    DBManager.INSTANCE.getMFreeFitBloodOxygenManager().insertOrReplace(oxygenBean);
                }
                FreeFitBloodSugarBean suagrBean = new FreeFitBloodSugarBean();
                suagrBean.setHour(hour);
                suagrBean.setYear(year);
                suagrBean.setMonth(month + 1);
                suagrBean.setDay(day);
                suagrBean.setStartTimeInMillis(currentTimeMillis);
                suagrBean.setTimeStr(DateUtils.formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
                if (bloodSuagr > 0) {
                    suagrBean.setBloodSugar(bloodSuagr);
                    DBManager.INSTANCE.getMFreeFitBloodSugarManager().insertOrReplace(suagrBean);
                }
                FreeFitBloodPressure pressure = new FreeFitBloodPressure();
                pressure.setHour(hour);
                pressure.setYear(year);
                pressure.setMonth(month + 1);
                pressure.setDay(day);
                pressure.setStartTimeInMillis(currentTimeMillis);
                pressure.setTimeStr(DateUtils.formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
                if (lowBloodPressure > 0 && highBloodPressure > 0) {
                    pressure.setDiastolicPressure(lowBloodPressure);
                    pressure.setSystolicPressure(highBloodPressure);
                    DBManager.INSTANCE.getMFreeFitBloodPressureManager().insertOrReplace(pressure);
                }
            }
        });
    }


    /**
     * Bytes 12 and 13 are the major and minor version, turned into hex strings and parsed back, so
     * 0x0A becomes 10. A byte 14 adds a third part; for example, 01 05 07 gives "1.5.7". At least
     * 14 bytes are needed.
     */
    private void onVersionData(byte[] data) {
        int major = Integer.parseInt(ByteUtil.byteToHex(data[12]), 16);
        int minor = Integer.parseInt(ByteUtil.byteToHex(data[13]), 16);
        String version = "" + major + "." + minor;
        if (data.length > 14) {
            version = version + "." + (data[14] & 255);
        }
        Log.e("FereFitDevice", "version " + major + "." + minor);
        if (this.dataCallback != null) {
            this.dataCallback.onVersionInfo(version);
        }
        EventBus.getDefault().post(new EventManager.OnVersionInfo(version));
    }

    /**
     * Only mode 0 (stop) and mode 1 (ring) act.
     */
    private void onFindPhone(byte mode) {
        Log.e("FereFitDevice", "onFindPhone");
        if (mode == 0 || mode == 1) {
            phoneShake(mode);
        }
    }


    /**
     * A ringing player is stopped and released first, then a fresh one is created, and the
     * vibrator is cancelled in both modes. Mode 0 ends with normal audio and the speaker off. Mode
     * 1 plays through the speaker in communication mode and vibrates with the pattern repeating
     * from index 2.
     */
    private void phoneShake(byte mode) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // counts how often the ring tone has been repeated
        final int[] completions = new int[]{0};
        // MediaPlayer.create returns null when the tone cannot be opened; the check below then
        // returns before any audio settings change.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(App.getInstance(), R.raw.find_phone);
        }

        if (mAudioManager == null) {
            mAudioManager = (AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }

        if (vibrator == null) {
            vibrator = (Vibrator) App.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        }

        if (vibrator != null) {
            vibrator.cancel();
        }

        if (mediaPlayer == null) {
            return;
        }
        if (mode == 0) {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(false);
        } else {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setSpeakerphoneOn(true);
            mediaPlayer.start();
            if (vibrator != null) {
                vibrator.vibrate(new long[]{400L, 500L, 400L, 500L}, 2);
            }

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    FreeFitDevice.this.mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    // The count goes 0 to 3, so the tone replays 4 times after the first play, 5 plays in
                    // all. Then the speaker and vibration stop, and the audio mode is set back to normal.
                    if (completions[0] < 4) {
                        FreeFitDevice.this.mAudioManager.setSpeakerphoneOn(true);
                        FreeFitDevice.this.mediaPlayer.start();
                        completions[0]++;
                    } else {
                        FreeFitDevice.this.mAudioManager.setSpeakerphoneOn(false);
                        FreeFitDevice.this.mAudioManager.setMode(AudioManager.MODE_NORMAL);
                        if (FreeFitDevice.this.vibrator != null) {
                            FreeFitDevice.this.vibrator.cancel();
                        }
                    }

                }
            });
        }
    }


    /**
     * BC 00 carries the current sticker as 16 bits with the low byte first and needs 4 bytes; BC
     * 01 carries the set result in byte 2.
     */
    private void onSticker(byte[] data) {
        if (data != null && data.length >= 3) {
            byte mode = data[1];
            if ((mode & 255) == 0 && data.length > 3) {
                int value = (data[2] & 255) + ((data[3] & 255) << 8);
                EventBus.getDefault().post(new EventManager.OnSticker(value));
            } else if ((mode & 255) == 1) {
                int value = data[2] & 255;
                EventBus.getDefault().post(new EventManager.OnSetSticker(value));
            }
        }
    }



    /**
     * Parses the supported-function packet reported by the device, stores the flags
     * and notifies listeners.
     */
    private void onSupportFunction(byte[] data) {
        FreeFitSupportFunction function = new FreeFitSupportFunction();
        byte chipInfoPlate = data[1];
        Hawk.put("platform_chip_branch", (int) chipInfoPlate);
        // Plate 9 is stored as 7, so both take the same path everywhere else.
        int devicePlate = Byte.toUnsignedInt(data[2]);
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
        Hawk.put("clock_number", Integer.valueOf(alarm_nums));
        byte notice_nums = data[8];
        byte healthSubset = data[9];
        byte keyEvent = 0;
        // Every field after byte 9 is optional. Each block checks the length and writes defaults
        // for a shorter frame, so a watch with a shorter list gets known values instead of those
        // left by a previous watch.
        if (data.length > 10) {
            keyEvent = data[10];
        }
        int customerBranch = 0;
        // Customer branch: byte 11 is the low byte and byte 15, when present, the high byte.
        // Example: 34 and 12 give 0x1234.
        if (data.length > 11) {
            customerBranch = Byte.toUnsignedInt(data[11]);
            if (data.length > 15) {
                customerBranch += Byte.toUnsignedInt(data[15]) << 8;
            }
        }
        if (data.length > 12) {
            Hawk.put("DEVICE_MODE_DIAL", data[12] & 255);
        } else {
            Hawk.put("DEVICE_MODE_DIAL", 0);
        }
        int supportDrinkWater = 0;
        if (data.length > 14) {
            // Bytes 13 and 14 are shifted into bits 8-23 and added to the sport count from byte 3,
            // forming the firmware number. Example: a count of 5 with bytes 01 00 gives 261.
            supportDrinkWater = ((data[13] & 255) << 8) + ((data[14] & 255) << 16);
        }
        int extraByte8 = sportSquencecount + supportDrinkWater;
        // Numbers up to 9 get a leading zero, so plate 0 becomes "00"; AllSportData and
        // historySportData compare the plate with "00".
        String platePadding = devicePlate <= 9 ? "0" : "";
        SPUtils.setDevicePlate(platePadding + devicePlate);
        String firmwarePadding = extraByte8 <= 9 ? "0" : "";
        SPUtils.setDevicePlateFirmware(firmwarePadding + extraByte8);
        String customerBranchText = customerBranch <= 9 ? "0" + customerBranch : "" + customerBranch;
        SPUtils.setDevicePlateFirmwareCustomerBranch(customerBranchText);
        App.isSyncWeather = false;
        // The health flags are bits 7 down to 3 of byte 4; a byte of 0 turns all of them off.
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
            Hawk.put("LOCAL_BLOOD_GLUCOSE_BANK", false);
        }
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
        // keyEvent is a signed byte, so >> 7 gives -1 when bit 7 is set; the & 1 used below still
        // yields 1.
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
        // Bytes 16-32 are bit sets, one Hawk key per bit. Some bits are inverted, where a 0 bit
        // means supported (as for is_support_keycode_anc or is_support_tack_photo), and their
        // default for a short frame is true.
        if (data.length > 16) {
            int deviceModelFunctionThree = data[16] & 255;
            function.supportHealthDiagnosis = (deviceModelFunctionThree & 1) == 1;
            function.supportSmallPlay = ((deviceModelFunctionThree >> 1) & 1) == 1;
            function.supportChatGPT = ((deviceModelFunctionThree >> 2) & 1) == 1;
            Hawk.put("sync_+", ((deviceModelFunctionThree >> 3) & 1) == 1);
            Hawk.put("sport_not_has_heart", ((deviceModelFunctionThree >> 4) & 1) == 1);
            Hawk.put("has_zalo", ((deviceModelFunctionThree >> 5) & 1) == 1);
            Hawk.put("has_messenger", ((deviceModelFunctionThree >> 6) & 1) == 1);
            Hawk.put("hide_custom_dial", ((deviceModelFunctionThree >> 7) & 1) == 1);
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
        Hawk.put("is_support_health_diagnosis", function.supportHealthDiagnosis);
        Hawk.put("has_support_small_play", function.supportSmallPlay);
        if (data.length > 17) {
            int deviceModelFunctionFour = data[17] & 255;
            function.supportFindDevice = (deviceModelFunctionFour & 1) == 0;
            Hawk.put("is_support_drink_water", ((deviceModelFunctionFour >> 1) & 1) == 1);
            SPUtils.setIsSupportPair(((deviceModelFunctionFour >> 2) & 1) == 0);
            Hawk.put("is_support_phone", ((deviceModelFunctionFour >> 3) & 1) == 1);
            Hawk.put("is_support_ienjoy", ((deviceModelFunctionFour >> 4) & 1) == 1);
            Hawk.put("is_ienjoy_v2", ((deviceModelFunctionFour >> 5) & 1) == 1);
            Hawk.put("is_ienjoy_v2_modify_blue_name", ((deviceModelFunctionFour >> 6) & 1) == 1);
            Hawk.put("is_jieli_contants", ((deviceModelFunctionFour >> 7) & 1) == 1);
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
            Hawk.put("is_support_keycode_anc", ((deviceModelFunctionFive >> 0) & 1) == 0);
            Hawk.put("is_support_find_headphones", ((deviceModelFunctionFive >> 1) & 1) == 1);
            Hawk.put("is_support_audio_mode", ((deviceModelFunctionFive >> 2) & 1) == 1);
            Hawk.put("is_support_anc", ((deviceModelFunctionFive >> 3) & 1) == 1);
            function.supportNavi = ((deviceModelFunctionFive >> 4) & 1) == 1;
            Hawk.put("is_support_upload_message", ((deviceModelFunctionFive >> 5) & 1) == 1);
            Hawk.put("is_support_zwsvibe_clock", ((deviceModelFunctionFive >> 6) & 1) == 1);
            Hawk.put("is_support_zwsvibe_volume_max_note", ((deviceModelFunctionFive >> 7) & 1) == 1);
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
            Hawk.put("is_support_low_latency", ((deviceModelFunctionSix >> 2) & 1) == 1);
            // The AI support flags, like ai_mode below, are updated only when
            // ai_connect_device_mac differs from DEVICE; otherwise the stored values are kept.
            if (!Objects.equals(Hawk.get("ai_connect_device_mac", "12"), Hawk.get("DEVICE", ""))) {
                Hawk.put("is_support_ai_conversation", ((deviceModelFunctionSix >> 3) & 1) == 1);
                Hawk.put("is_support_ai_translation", ((deviceModelFunctionSix >> 4) & 1) == 1);
                Hawk.put("is_support_ai_meeting_record", ((deviceModelFunctionSix >> 5) & 1) == 1);
            }
            Hawk.put("is_support_thumbnail_rotation", ((deviceModelFunctionSix >> 6) & 1) == 1);
            Hawk.put("is_support_blue_32", ((deviceModelFunctionSix >> 7) & 1) == 1);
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
            Hawk.put("audio_mode_type", data[20] & 255);
        } else {
            Hawk.put("audio_mode_type", 0);
        }
        if (data.length > 21) {
            Hawk.put("is_support_sport_rowing_machine", ((data[21] >> 0) & 1) == 0);
            Hawk.put("is_support_custom_eq", ((data[21] >> 1) & 1) == 0);
            Hawk.put("is_support_sport_elliptical_machine", ((data[21] >> 2) & 1) == 0);
            Hawk.put("is_speaker", ((data[21] >> 3) & 1) == 1);
            Hawk.put("is_support_eq", ((data[21] >> 4) & 1) == 0);
            Hawk.put("is_support_code", ((data[21] >> 5) & 1) == 0);
            Hawk.put("is_support_wrist_raise_screen_timer_switch", ((data[21] >> 6) & 1) == 1);
            Hawk.put("is_support_not_disturb_timer_switch", ((data[21] >> 7) & 1) == 1);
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
        int aiMode = 0;
        if (data.length > 22) {
            aiMode = data[22] & 255;
        }
        if (!Objects.equals(Hawk.get("ai_connect_device_mac", "12"), Hawk.get("DEVICE", ""))) {
            Hawk.put("ai_mode", aiMode);
        }
        int mtu = 20;
        if (data.length > 24) {
            // MTU at bytes 23-24 with the low byte first, 20 when missing. Example: F4 00 gives
            // 244.
            mtu = ((data[24] & 255) << 8) + (data[23] & 255);
        }
        Hawk.put("send_mtu", mtu);
        if (data.length > 25) {
            Hawk.put("is_support_ai_create_bitmap", ((data[25] >> 0) & 1) == 1);
            Hawk.put("IS_SUPPORT_GLASSES", ((data[25] >> 1) & 1) == 1);
            Hawk.put("is_support_ienjoy_not_screen", ((data[25] >> 2) & 1) == 1);
            Hawk.put("is_support_not_disturb", ((data[25] >> 3) & 1) == 0);
            Hawk.put("is_support_white_noise", ((data[25] >> 4) & 1) == 1);
            Hawk.put("is_support_stock", ((data[25] >> 5) & 1) == 1);
            Hawk.put("is_support_sport", ((data[25] >> 6) & 1) == 0);
            Hawk.put("is_support_sing_set_custom_text", ((data[25] >> 7) & 1) == 1);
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
            // The low nibble of byte 26 is eq_custom_size, and bits 4-7 are flags.
            Hawk.put("eq_custom_size", data[26] & 15);
            Hawk.put("is_support_wrist_raise_screen", ((data[26] >> 4) & 1) == 0);
            Hawk.put("is_support_heart_rate", ((data[26] >> 5) & 1) == 1);
            Hawk.put("is_support_blood_oxygen", ((data[26] >> 6) & 1) == 1);
            Hawk.put("IS_SUPPORT_STICKER", ((data[26] >> 7) & 1) == 1);
        } else {
            Hawk.put("eq_custom_size", 1);
            Hawk.put("is_support_wrist_raise_screen", true);
            Hawk.put("is_support_heart_rate", false);
            Hawk.put("is_support_blood_oxygen", false);
            Hawk.put("IS_SUPPORT_STICKER", false);
        }
        if (data.length > 27) {
            // Byte 27: the low 3 bits are the barrage slot count, and the high 5 bits times 4 are
            // the text length limit. Example: 0x52 gives 2 slots and a limit of 40.
            int number = data[27] & 255;
            Hawk.put("barrage_size", number & 7);
            Hawk.put("barrage_max_length", ((number & 248) >> 3) * 4);
        } else {
            Hawk.put("barrage_size", 0);
            Hawk.put("barrage_max_length", 0);
        }
        if (data.length > 28) {
            // Byte 28 is not masked, but bits 0-7 of a sign-extended byte are unchanged, so the
            // flags read the same.
            int function6 = data[28];
            Hawk.put("is_support_qibla", ((function6 >> 0) & 1) == 1);
            Hawk.put("is_support_real_time_measurement_heart_rate", ((function6 >> 1) & 1) == 1);
            Hawk.put("is_support_set_installed_dial", ((function6 >> 2) & 1) == 1);
            Hawk.put("is_support_custom_dial_bg_compression", ((function6 >> 3) & 1) == 1);
            Hawk.put("is_support_custom_dial_mult_images", ((function6 >> 4) & 1) == 1);
            Hawk.put("is_support_dial_video", ((function6 >> 5) & 1) == 1);
            Hawk.put("is_support_store_dial_id", ((function6 >> 6) & 1) == 1);
            Hawk.put("is_phone_case_project", ((function6 >> 7) & 1) == 1);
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
            Hawk.put("anc_mode", data[29] & 255);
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
            Hawk.put("app_mode", data[31] & 255);
        } else {
            Hawk.put("app_mode", 0);
        }
        if (data.length > 32) {
            Hawk.put("is_support_re_screen_brightness", ((data[32] >> 0) & 1) == 1);
            Hawk.put("is_support_screen_on_duration", ((data[32] >> 1) & 1) == 1);
            Hawk.put("is_support_find_earphones_play_sound", ((data[32] >> 2) & 1) == 0);
        } else {
            Hawk.put("is_support_re_screen_brightness", false);
            Hawk.put("is_support_screen_on_duration", false);
            Hawk.put("is_support_find_earphones_play_sound", true);
        }
        function.setProjectBranch(chipInfoPlate);
        function.setFirmwarePlate(devicePlate);
        function.setFirmwareVersion(extraByte8);
        function.setSupportOTA(ota == 1);
        function.setSupportWeather(weatherFuntion == 1);
        function.setAlarmCount(alarm_nums);
        function.setSupportNotice(notice_nums == 1);
        Hawk.put("support_notice", notice_nums == 1);
        // Only one function row is kept: deleteAll runs before the insert, on the current thread.
        FreeFitSupportFunctionManager supportFunctionManager = DBManager.INSTANCE.getMFreeFitSupportFunctionManager();
        supportFunctionManager.deleteAll();
        supportFunctionManager.insert(function);
        Log.e("FereFitDevice", "onFunctionList  freeFitSupportFunction-- dataCallback:" + dataCallback);
        if (dataCallback != null) {
            dataCallback.onFunctionList(function);
        }
        EventBus.getDefault().post(new EventManager.OnSupportFunction());
        App.getInstance().getAdFlag();

    }

    /**
     * 向设备发送消息
     *
     * @param type
     * @param msg
     */
    public void sendMessage(int type, String msg) {
        // Splits the UTF-8 message into 17-byte chunks behind a 3-byte header (0x73, packet index
        // from 0, type) and posts the packets 100 ms apart on the main handler. The last packet
        // holds the remainder, so a length that is a multiple of 17 ends with a header-only
        // packet. Example: 40 bytes give packets of 20, 20 and 9 bytes.
        if (msg == null || msg.equals("null")) return;

        byte[] dataByte = msg.getBytes(StandardCharsets.UTF_8);
        int size = dataByte.length / 17;
        int dataByteLength = dataByte.length % 17;
        int lastMark = size + 1;
        List<byte[]> byteList = new ArrayList<>();
        for (int i = 0; i < lastMark; i++) {
            byteList.add(new byte[]{(byte) 0x73, (byte) i, (byte) type});
        }
        for (int i = 0; i < lastMark; i++) {
            if (i < size) {
                byte[] b = DataUtils.subByte(dataByte, (i * 17), 17);
                byte[] merger = DataUtils.byteMerger(byteList.get(i), b);
                byteList.set(i, merger);
            } else {
                byte[] b = DataUtils.subByte(dataByte, (i * 17), dataByteLength);
                byte[] merger = DataUtils.byteMerger(byteList.get(i), b);
                byteList.set(i, merger);
            }
        }

        byte[] sendByte = new byte[(dataByte.length < 17) ? dataByteLength + 3 : size * 20 + dataByteLength + 3];
        for (int i = 0; i < byteList.size(); i++) {
            byte[] temp = byteList.get(i);
            System.arraycopy(temp, 0, sendByte, i * 20, temp.length);
            byte[] sendPacket = byteList.get(i);

            dataHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("FereFitDevice", "send message unicode:"+ByteUtil.bytesToHex(sendPacket));
                    sendData(sendPacket);
                }
            },i*100);
        }
    }


    /**
     * Uses the same split as sendMessage with opcode 0x23, but queues the packets in sendDatas.
     * The last packet is always shorter than 20 bytes and gets a trailing 0xFF as its end mark.
     */
    public void sendMessageByZk(int type, String msg) {
        try {
            if (msg == null || msg.equals("null")) return;

            byte[] dataByte = msg.getBytes(StandardCharsets.UTF_8);
            int size = dataByte.length / 17;
            int dataByteLength = dataByte.length % 17;
            int lastMark = size + 1;
            List<byte[]> byteList = new ArrayList<>();
            for (int i = 0; i < lastMark; i++) {
                byteList.add(new byte[]{(byte) 0x23, (byte) i, (byte) type});
                jl = i;
            }
            for (int i = 0; i < lastMark; i++) {
                if (i < size) {
                    byte[] b = DataUtils.subByte(dataByte, (i * 17), 17);
                    byte[] merger = DataUtils.byteMerger(byteList.get(i), b);
                    byteList.set(i, merger);
                } else {
                    byte[] b = DataUtils.subByte(dataByte, (i * 17), dataByteLength);
                    byte[] merger = DataUtils.byteMerger(byteList.get(i), b);
                    byteList.set(i, merger);
                }
            }

            byte[] sendByte = new byte[(dataByte.length < 17) ? dataByteLength + 3 : size * 20 + dataByteLength + 3];
            for (int i = 0; i < byteList.size(); i++) {
                byte[] temp = byteList.get(i);
                System.arraycopy(temp, 0, sendByte, i * 20, temp.length);
                byte[] sendPacket = byteList.get(i);

                if (sendPacket.length < 20) {
                    isEndData = true;
                    byte[] bytess = new byte[sendPacket.length + 1];
                    for (int j = 0; j < sendPacket.length; j++) {
                        bytess[j] = sendPacket[j];
                        if (j == sendPacket.length - 1) {
                            bytess[sendPacket.length] = (byte) 0XFF;
                        }
                    }
                    sendPacket = bytess;
                }

                sendDatas.add(sendPacket);

                if (i == byteList.size() - 1 ) {
                    if (!isEndData)
                        sendMessageEnd(jl, type);
                }
            }
            if(FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()){
                sendJlBleDatas();
            }else{
                sendZkBleDatas();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Header-only end frame 0x23, index, type, 0xFF; it is queued, not sent.
     */
    public void sendMessageEnd(int index, int type) {
        byte[] bytess = new byte[]{(byte) 0x23, (byte) index, (byte) type, (byte) 0XFF};
        sendDatas.add(bytess);
    }


    /**
     * Starts installing a store dial: resets the packet counter, marks the dial as not custom, and
     * sends the enter frame with the current mtuNum. ZKDialUtil.enterDials builds that frame when
     * DEVICE_MODE_DIAL is nonzero and enterDial otherwise. The watch's 0xE4 0x51 reply then starts
     * the packets in ZKDIAL.
     */
    public void setDial(String dialId) {
        System.out.println("zwzn----this==" + this);
        sendzkSuccessCount = 0;
        isDialCenter = true;
        byte[] datas = Hawk.get("DEVICE_MODE_DIAL",0)!=0?ZKDialUtil.getInstance().enterDials(dialId,mtuNum):ZKDialUtil.getInstance().enterDial(dialId,mtuNum);
        sendData(datas);
    }



    public void getDialInfo() {
        byte[] datas = ZKMakeDialUtil.getInstance().getDialInfo();
        sendData(datas);
    }


    /**
     * Sends E4 56 01 00. ZKDIAL stores the IDs from 0x56 replies of type 0 or 4.
     */
    public void getAllDialIds() {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) 0xE4;
        bytes[1] = (byte) 0x56;
        bytes[2] = (byte) 0x01;
        bytes[3] = (byte) 0x00;
        sendData(bytes);
    }


    /**
     * Sends E4 56 01 03, the total length, then the ID bytes. A 0x56 reply of type 3 with byte 5 =
     * 0 is posted as success; an empty or null id sends nothing.
     */
    public void deleteDial(String id) {
        if (id != null && !id.isEmpty()) {
            byte[] bytes = id.getBytes(StandardCharsets.UTF_8);
            int size = bytes.length + 5;
            byte[] datas = new byte[size];
            datas[0] = (byte) 0xE4;
            datas[1] = (byte) 0x56;
            datas[2] = (byte) 0x01;
            datas[3] = (byte) 0x03;
            datas[4] = (byte) size;
            System.arraycopy(bytes, 0, datas, 5, bytes.length);
            sendData(datas);
        } else {
            System.out.println("chong----------deleteDial----id==null");
        }
    }


    /**
     * The interval is sent as 16 bits with the low byte first.
     */
    public void setDialInterval(int time) {
        byte[] data = new byte[4];
        data[0] = (byte) 0xE4;
        data[1] = (byte) 0x58;
        data[2] = (byte) time;
        data[3] = (byte) (time >> 8);
        sendData(data);
    }


    /**
     * 初始化
     */

    public void initStart() {
        byte[] data = new byte[2];
        data[0] = (byte) 0x9c;
        data[1] = (byte) 0x00;
        sendData(data);
    }


    /**
     * 设置自定义表盘时间方向和位置
     *
     * @param direction
     * @param position
     */
    public void enterMakeDialTextDirection(int direction, int position) {
        // Watches that support hidden custom dial dates also take a position byte; others get only
        // the direction.
        if (Hawk.get("is_support_hide_custom_dial_date", false)) {
            byte[] datas = {(byte) 0xE4, (byte) 0x54, (byte) direction, (byte) position};
            sendData(datas);
        } else {
            byte[] datas = {(byte) 0xE4, (byte) 0x54, (byte) direction};
            sendData(datas);
        }
    }


    /**
     * 设置自定义表盘文字颜色
     *
     * @param rgb
     */
    public void enterMakeDialTextColor(byte[] rgb, int align) {
        // rgb must be exactly two bytes, or nothing is sent. The align byte goes only to watches
        // with the hidden-date feature.
        if (rgb == null || rgb.length != 2) {
            return;
        }

        if (Hawk.get("is_support_hide_custom_dial_date", false)) {
            byte[] datas = {(byte) 0xE4, (byte) 0x55, rgb[0], rgb[1], (byte) align};
            sendData(datas);
        } else {
            byte[] datas = {(byte) 0xE4, (byte) 0x55, rgb[0], rgb[1]};
            sendData(datas);
        }
    }


    /**
     * 设置自定义表盘隐藏日期，仅在支持隐藏日期时发送
     */
    public void enterMakeDialHideDate(int hide_date, int date_turnOn) {
        if (Hawk.get("is_support_hide_custom_dial_date", false)) {
            byte[] datas = {(byte) 0xE4, (byte) 0x57, (byte) hide_date, (byte) date_turnOn};
            sendData(datas);
        }
    }


    /**
     * 设置自定义表盘 开始发送
     */
    public void enterMakeDial(Bitmap bitmap, int reqWidth, int reqHeight,
                              byte[] rgb, int align, Bitmap mBitmap1,
                              int reqWidth1, boolean isNew) {
        // Starts a custom dial: resets the counter, marks the dial as custom and keeps the bitmap.
        // ZKMakeDialUtil builds the enter frame with the geometry and rotation from the last 0xE4
        // 0x53 reply; a null frame sends nothing.
        sendzkSuccessCount = 0;
        isDialCenter = false;
        mBitmap = bitmap;
        mReqWidth = reqWidth;
        mReqHeight = reqHeight;

        System.out.println("chong------------rotaAngle==" + rotaAngle);
        byte[] datas = ZKMakeDialUtil.getInstance()
                .enterMakeDial(mtuNum, bitmap, reqWidth, reqHeight, scroWidth,
                        scroHeight, corners, rotaAngle, rgb, align, mBitmap1,
                        reqWidth1, isNew);


        if (datas != null) {
            sendData(datas);
            Log.e("FereFitDevice", "MTU message ZKDIAL..enterMakeDial:" + ByteUtil.bytesToHex(datas) +
                    "--" + datas.length);
        }
    }


    /**
     * The flag is set before E4 5A is sent, so replies that arrive in the meantime send no further
     * packets.
     */
    public void stopWatchFace() {
        isStopWatchFace = true;
        byte[] datas = {(byte) 0xE4, 0x5A};
        sendData(datas);
    }


    /**
     * 表盘相关回调处理，由设备返回
     *
     * @param data
     */
    public void ZKDIAL(byte[] data) {
        // Type 0x51 accepts or refuses a dial transfer, 0x52 confirms one packet, 0x53 reports
        // geometry and limits, 0x56 carries installed dial IDs, and 0x59 carries picture barrage
        // text limits.
        byte type = data[1];
        if (type == 0x51) {//是否可以设置自定义表盘
            // A missing status byte or a status up to 2 means the dial is accepted. Any higher
            // status is posted as OnDialInfoState, and no packet is sent.
            if (data.length <= 2 || (int) (data[2] & 0xFF) <= 0x02) {
                isStopWatchFace = false;
                sendzkSuccessCount = 0;
                ModeDial = Hawk.get("DEVICE_MODE_DIAL",0)!=0;
                //下载表盘时候会检测这里。
                if (!isDialCenter && !ModeDial) {
                    startSendzkDialData();
                } else {
                    zkSendByMtu("");
                }
                // Arms the 10 s failure watchdog (message 2).
                dataHandler.removeMessages(2);
                dataHandler.sendEmptyMessageDelayed(2, 10*1000);
            } else {
                EventBus.getDefault().post(new EventManager.OnDialInfoState(data[2]));
            }

        } else if (type == 0x52) {//表盘发送结果回调
            // Store dials and manual mode count against ZKDialUtil's total and send through
            // zkSendByMtu; custom dials count against ZKMakeDialUtil's total. Both report progress
            // through ZKDialUtil.getProgress before the counter advances.
            if(isDialCenter || ModeDial){
                // Byte 9 = 0 confirms the packet; any other value fails the transfer at once.
                if (data[9] == 0) {//表盘某个包完成发送，0x00是发送成功
                    //表盘数据分包发送中
                    EventBus.getDefault().post(new EventManager.OnWatchFaceProgress(
                            ZKDialUtil.getInstance().getProgress(sendzkSuccessCount)));
                    sendzkSuccessCount++;
                    if (ZKDialUtil.getInstance().getTotalPacket() <= sendzkSuccessCount) {//百分百发送成功以后
                        EventBus.getDefault().post(new EventManager.OnDialSyncOverzk());
                        dataHandler.removeMessages(2);
                        return;
                    }
                    //继续发送后续数据包，直至下载完成
                    if(!isStopWatchFace){
                        zkSendByMtu("");
                    }
                } else {
                    dataHandler.removeMessages(2);
                    EventBus.getDefault().post(new EventManager.OnDialSyncFailedzk());
                }
            }else {
                if (data[9] == 0) {
                    //表盘数据分包发送中
                    EventBus.getDefault().post(new EventManager.OnWatchFaceProgress(
                            ZKDialUtil.getInstance().getProgress(sendzkSuccessCount)));
                    sendzkSuccessCount++;
                    if (ZKMakeDialUtil.getInstance().getTotalPacket() <= sendzkSuccessCount) {//百分百发送成功以后
                        EventBus.getDefault().post(new EventManager.OnDialSyncOverzk());
                        dataHandler.removeMessages(2);
                        return;
                    }
                    //继续发送后续数据包，直至下载完成
                    if(!isStopWatchFace){
                        startSendzkDialData();
                    }
                } else {
                    dataHandler.removeMessages(2);
                    EventBus.getDefault().post(new EventManager.OnDialSyncFailedzk());
                }
            }
            // Unless the transfer has just completed, the watchdog is re-armed here for 6 s.
            dataHandler.removeMessages(2);
            dataHandler.sendEmptyMessageDelayed(2, 6*1000);
        } else if (type == 0x53) {//查询自定义表盘回调
            //表盘类型
            if (data.length > 10) {
                Hawk.put("dial_type", (int)(data[10]&0xff));
                EventBus.getDefault().post(new EventManager.OnDialInfoOver((int)(data[10]&0xff)));
            }else{
                Hawk.put("dial_type", 2);
                EventBus.getDefault().post(new EventManager.OnDialInfoOver(2));
            }
            //获取手表对应MTU大小、自定义表盘宽高以及圆角
            if(data.length > 12){
                sendzkSuccessCount = 0;
                // MTU from bytes 11-12 with the high byte first. (data[11] << 8) & 0xff00 drops
                // the sign extension of the byte. Example: 00 F4 gives 244.
                mtuNum = ((data[11] << 8) & 0xff00) + (data[12] & 0xff);
            }

            if(data.length>16){
                scroWidth = ((data[13] << 8) & 0xff00) + (data[14] & 0xff);
                scroHeight = ((data[15] << 8) & 0xff00) + (data[16] & 0xff);
            }

            if(data.length>18){
                corners = ((data[17] << 8) & 0xff00) + (data[18] & 0xff);
            }

            //表盘旋转角度
            if (data.length>19) {
                // Rotation codes 0-3 are quarter turns. An unknown code keeps the previous angle,
                // and a short frame resets it to 0.
                switch (0xff & data[19]) {
                    case 0: //0度
                        rotaAngle = 0;
                        break;
                    case 1: //90度
                        rotaAngle = 90;
                        break;
                    case 2: //180度
                        rotaAngle = 180;
                        break;
                    case 3: //270度
                        rotaAngle = 270;
                        break;
                }
            }else {
                rotaAngle = 0;
            }

            //jpeg表盘
            if(data.length>27){
                jpegWidth = ((data[20] << 8) & 0xff00) + (data[21] & 0xff);
                jpegHeight = ((data[22] << 8) & 0xff00) + (data[23] & 0xff);
                jpegMaxSize = ((data[24] << 8) & 0xff00) + (data[25] & 0xff);
                jpegCorner = ((data[26] << 8) & 0xff00) + (data[27] & 0xff);
            }else{
                jpegWidth = 0;
                jpegHeight = 0;
                jpegMaxSize = 0;
                jpegCorner = 0;
            }

            if (data.length>28) {
                jpegMaxDuration = (data[28] & 0xff);
            }else{
                jpegMaxDuration = 0;
            }

            if(data.length>29){
                jpegFrame = (data[29] &0xff);
                System.out.println("chong-------------jpegFrame==" + jpegFrame);
            }else{
                jpegFrame = 0;
            }


            //gif表盘 maxCount, gifCorner, gifWidth, gifHeight
            if(data.length>30){
                maxCount = (data[30] & 0xff);
            }else{
                maxCount = 0;
            }

            if(data.length>32){
                gifCorner = ((data[31] << 8) & 0xff00) + (data[32] & 0xff);
            }else{
                gifCorner = 0;
            }

            if(data.length>34){
                gifWidth = ((data[33] << 8) & 0xff00) + (data[34] & 0xff);
            }else{
                gifWidth = 0;
            }

            if(data.length>36){
                gifHeight = ((data[35] << 8) & 0xff00) + (data[36] & 0xff);
            }else{
                gifHeight = 0;
            }
            System.out.println("zwzn-----------scroWidth==" + scroWidth + "--" + scroHeight + "--" +
                    corners + "--mtu==" + mtuNum+"--"+rotaAngle+"--"+this);
        } else if (type == (byte) 0x56) {//设备已安装表盘ID信息
            if (data.length < 4) {
                return;
            }
            int typeDialId = data[3] & 0xFF;
            // Types 0 and 4 carry an ID list: byte 4 = 0 marks IDs that cannot be deleted, and
            // other values mark those that can. Byte 6 = 0 means no ID and stores an empty string;
            // otherwise the UTF-8 text from byte 7 is stored.
            if (typeDialId == 0x00 || typeDialId == 0x04) {
                String dialId = "";
                if (data[6] != 0) {//0表示无ID，否则有ID，进一步读取
                    if (data.length < 8) {
                        return;
                    }
                    byte[] bytes = new byte[data.length - 7];
                    System.arraycopy(data, 7, bytes, 0, bytes.length);
                    dialId = new String(bytes, StandardCharsets.UTF_8);
                }
                if (data[4] == 0) {//不支持删除的表盘id
                    Hawk.put("not_support_delete_ids", dialId);
                } else {//支持删除的表盘id
                    Hawk.put("is_support_delete_ids", dialId);
                }
                EventBus.getDefault().post(new EventManager.OnInstalledDialInfoOver(typeDialId));
            } else if (typeDialId == 0x03) {//删除
                if (data.length < 6) {
                    return;
                }
                if (data[5] == 0) {//删除成功
                    EventBus.getDefault().post(new EventManager.OnInstalledDialInfoOver(typeDialId));
                } else {//删除失败
                    System.out.println("chong-------delete_dial_failed---" + data[5]);
                }
            }
        } else if(type==(byte)0x59){/**图片弹幕*/
            // At least 10 bytes are needed. The maximum width is 16 bits with the high byte first.
            Hawk.put("picture_barrage_text_small_size",(int) (data[3]&0xff));
            Hawk.put("picture_barrage_text_mid_size",(int) (data[4]&0xff));
            Hawk.put("picture_barrage_text_large_size",(int) (data[5]&0xff));
            Hawk.put("picture_barrage_text_max_length",(int) (data[6]&0xff));
            Hawk.put("picture_barrage_text_max_width",(int) (((data[7]&0xff) << 8) + (data[8]&0xff)));
            Hawk.put("picture_barrage_text_is_rotation",(int) (data[9]&0xff)==1);
            EventBus.getDefault().post(new EventManager.OnPictureBarrage());
        }
    }


    /**
     * Packets for a store dial start at index sendzkSuccessCount. In manual mode ZKDialUtil
     * returns a list that becomes the send queue, replacing anything queued; otherwise one packet
     * is written without response, and ZKDIAL asks for the next after the watch's 0x52 reply.
     */
    public void zkSendByMtu(String dialId) {
        if (mtuNum < 20) {
            mtuNum = 240;
        }
        if(ModeDial){//手动
            sendDatas = ZKDialUtil.getInstance().dialDataPackats(dialId,mtuNum,sendzkSuccessCount);
            if(FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()){
                sendJlBleDatas();
            }else{
                sendZkBleDatas();
            }
        }else {
            byte[] datas = ZKDialUtil.getInstance().dialDataPackat(dialId,mtuNum,sendzkSuccessCount);
            sendDataWithoutResponse(datas);
        }
    }


    /**
     * Builds the next custom dial packet from ZKMakeDialUtil at index sendzkSuccessCount and
     * writes it without response. ZKDIAL calls this again after each confirmation.
     */
    public void startSendzkDialData() {
        byte[] datas = ZKMakeDialUtil.getInstance().dialDataPackat(mtuNum, sendzkSuccessCount);
        sendDataWithoutResponse(datas);
    }



    /**
     * 向智能手表发送地址
     *
     * @param address
     */
    private void sendAddressToDevice(String address) {
        // Sends the address as 16-bit Unicode in 20-byte 0x07 frames. The first frame starts 07 00
        // FF FE, middle frames 07 and a packet index, and a frame that starts within the last 18
        // bytes 07 FF. Frames go out 100 ms apart on the main handler, and an address over 64
        // chars is cut to 61 plus "...".
        Log.e("FereFitDevice", "Send address to device:" + address);
        List<Byte> byteAddressArray = new ArrayList<>();
        try {
            if (address.length() > 64) {
                address = address.substring(0, 61) + "...";
            }

            for (int i = 0; i < address.length(); i++) {
                byte[] unicodeBytes = ByteUtil.chatTo16bitUnicodeWithBytes(address.charAt(i));
                // The bytes of each char are added last first, reversing the order
                // chatTo16bitUnicodeWithBytes returns.
                for (int j = unicodeBytes.length - 1; j >= 0; j--) {
                    byteAddressArray.add(unicodeBytes[j]);
                }
            }

            int byteAddressArraySize = byteAddressArray.size();
            byte[] byteAddressArr = new byte[byteAddressArraySize];
            for (int i = 0; i < byteAddressArray.size(); i++) {
                byteAddressArr[i] = byteAddressArray.get(i);
            }
            byteAddressArray.clear();

            int receiveIndex = 0;
            byte[] sendPackage = new byte[20];
            int packageIndex = 0;
            for (int i = 0; i < byteAddressArraySize; i++) {
                if (receiveIndex == 0 && i == 0) {
                    sendPackage[0] = (byte) 0x07;
                    sendPackage[1] = (byte) 0x00;
                    sendPackage[2] = (byte) 0xff;
                    sendPackage[3] = (byte) 0xfe;
                    sendPackage[4] = byteAddressArr[i];
                    receiveIndex += 5;
                } else if (receiveIndex == 0 && (byteAddressArraySize - i) > 18) {
                    sendPackage[0] = (byte) 0x07;
                    sendPackage[1] = (byte) packageIndex;
                    sendPackage[2] = byteAddressArr[i];
                    receiveIndex += 3;
                } else if (receiveIndex == 0 && (byteAddressArraySize - i) <= 18) {
                    //end package
                    sendPackage[0] = (byte) 0x07;
                    sendPackage[1] = (byte) 0xff;
                    sendPackage[2] = byteAddressArr[i];
                    receiveIndex += 3;
                } else {
                    sendPackage[receiveIndex] = byteAddressArr[i];
                    // A frame is sent when byte 19 is filled or the text runs out, so the last
                    // frame keeps zeros after the text.
                    if (receiveIndex == 19 || i == byteAddressArraySize - 1) {
                        packageIndex += 1;

                        byte[] sendPacket = sendPackage;
                        // The delay grows by 100 ms per frame, which keeps the frames in order.
                        dataHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("FereFitDevice", "send address unicode:"+ByteUtil.bytesToHex(sendPacket));
                                sendData(sendPacket);
                            }
                        },packageIndex*100);

                        receiveIndex = 0;
                        sendPackage = new byte[20];
                    } else {
                        receiveIndex += 1;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("FereFitDevice", "send address failed. error:" + e.getMessage(), e);
        }
        isEnd = false;
    }


    /**
     * 向设备发送当前位置信息
     *
     * @param temperature
     * @param weatherType
     * @param sunR_s_hour
     * @param sunR_s_min
     * @param uv_val
     */
    @Override
    public void getPositionInfo(byte temperature, int weatherType, byte sunR_s_hour, byte sunR_s_min, byte uv_val) {
        // 9-byte 18 00 frame: weather type (0-3; any other value leaves 0), two time bytes, UV,
        // temperature, 0 and 0x05. It is sent 500 ms later on the main handler.
        byte[] dateSet = new byte[9];
        dateSet[0] = 0x18;
        dateSet[1] = 0x00;

        switch (weatherType) {
            case 3:
                dateSet[2] = 3;
                break;
            case 2:
                dateSet[2] = 2;
                break;
            case 0:
                dateSet[2] = 0;
                break;
            case 1:
                dateSet[2] = 1;
                break;
            default:

                break;
        }
        dateSet[3] = sunR_s_hour;
        dateSet[4] = sunR_s_min;
        dateSet[5] = uv_val;//紫外线
        dateSet[6] = temperature;//温度值

        dateSet[7] = 0;
        dateSet[8] = 0x05;

        //格式化当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String strPosition = formatter.format(curDate);

        byte[] bytes = dateSet;
        dataHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("FereFitDevice", "run: "+ByteUtil.bytesToHexSegment(bytes));
                sendData(bytes);
            }
        },500);
    }


    @Override
    public void onDiagnosis(int diag) {
        byte[] datas = new byte[2];
        datas[0] = (byte) 0xA4;
        datas[1] = (byte) diag;
        sendData(datas);
    }


    @Override
    public void onGame(int game) {
        byte[] datas = new byte[2];
        datas[0] = (byte) 0xAB;
        datas[1] = (byte) game;
        sendData(datas);
    }


    @Override
    public void onReadyGame() {
        byte[] datas = new byte[1];
        datas[0] = (byte) 0xB7;
        sendData(datas);
    }


    /**
     * Sends 0xA8, the diagnosis, then eleven result states of one byte each; a null bean sends
     * zeros.
     */
    @Override
    public void onSendDiagnosisResult(DiagnosisResultBean resultBean, int diagnosis) {
        byte[] datas = new byte[13];
        datas[0] = (byte) 0xA8;
        datas[1] = (byte) diagnosis;
        if (resultBean != null) {
            datas[2] = (byte) resultBean.heartRate;
            datas[3] = (byte) resultBean.hypertensionState;
            datas[4] = (byte) resultBean.depressionState;
            datas[5] = (byte) resultBean.chronicPharyngitisCoughState;
            datas[6] = (byte) resultBean.cervicalIrregularState;
            datas[7] = (byte) resultBean.hyperglycemiaState;
            datas[8] = (byte) resultBean.immunityState;
            datas[9] = (byte) resultBean.sleepProblemsState;
            datas[10] = (byte) resultBean.gastritisState;
            datas[11] = (byte) resultBean.cervicalSpondylosisState;
            datas[12] = (byte) resultBean.anxietyState;
        }
        sendData(datas);

    }


    @Override
    public void syncPhone(List<ContactModel> contactModelList) {
        // For each contact, two 20-byte 0x9A frames share a 1-based 16-bit index with the high
        // byte first: 01 carries the name (up to 6 chars, 16-bit Unicode) and 02 the number (up to
        // 14 digits). Two 9A 01/02 FF FF frames close the list. Frames are posted 50 ms apart, and
        // OnSyncPhone(0) is posted just before the last one is sent.
        try {
            List<byte[]> datas = new ArrayList<>();
            byte[] dataHead;
            int index = 0;
            for (int i = 0; i < contactModelList.size(); i++) {
                String userName = contactModelList.get(i).getName();
                if (userName.length() > 6) {
                    userName = userName.substring(0, 6);
                }
                dataHead = new byte[20];
                dataHead[0] = (byte) 0x9A;
                dataHead[1] = 0x01;
                index++;
                byte hig = (byte) (index >> 8);
                byte lew = (byte) (index & 0xFF);
                dataHead[2] = hig;
                dataHead[3] = lew;
                dataHead[4] = (byte) userName.length();
                int knum = 4;
                for (int k = 0; k < userName.length(); k++) {
                    byte[] nameData = ByteUtil.chatTo16bitUnicodeWithBytes(userName.charAt(k));
                    dataHead[knum + 1] = nameData[0];
                    knum += 2;
                    dataHead[knum] = nameData[1];
                }
                // Unused name bytes up to index 16 are filled with 0xFF; bytes 17 and 18 stay 0.
                if (knum < 17) {
                    for (int k = knum + 1; k < 17; k++) {
                        dataHead[k] = (byte) 0xFF;
                    }
                }
                dataHead[17] = (byte) 0x0;
                dataHead[18] = 0x0;
                int sum = 0;
                // The bytes are added as signed values, but only the low 8 bits of the sum are
                // kept, which gives the same result as an unsigned sum.
                for (int a = 0; a < 19; a++) {
                    sum += dataHead[a];
                }
                dataHead[19] = (byte) sum;
                // With is_jieli_contants set, the fixed frame is replaced by getNewPacket's
                // variable-length frame, which carries the full UTF-8 name.
                if ((boolean) Hawk.get("is_jieli_contants", false)) {
                    dataHead = getNewPacket(contactModelList.get(i).getName(), i);
                }
                datas.add(dataHead);

                byte[] phoneData = new byte[20];
                String phoneNumber = contactModelList.get(i).getPhoneNumber();
                boolean showPlus = (boolean) Hawk.get("sync_+", false);
                if (!showPlus) {
                    phoneNumber = phoneNumber.replaceAll("\\+", "");
                }
                // Only digits and '+' have a code, so separators such as '.' or '/' are dropped.
                phoneNumber = phoneNumber.replaceAll("[^+\\p{Nd}]", "");
                phoneData[0] = (byte) 0x9A;
                phoneData[1] = 0x02;
                phoneData[2] = hig;
                phoneData[3] = lew;
                // Up to 14 digits fit in bytes 5-18, and the length byte is capped the same way.
                phoneData[4] = (byte) Math.min(phoneNumber.length(), 14);
                int j = 4;
                for (int k = 0; k < phoneNumber.length(); k++) {
                    if (j < 18) {
                        try {
                            // Digits are sent as their numeric value 0-9, not ASCII, and '+' is
                            // sent as its ASCII code.
                            if ('+' == phoneNumber.charAt(k)) {
                                phoneData[j + 1] = (byte) phoneNumber.charAt(k);
                            } else {
                                phoneData[j + 1] = Byte.parseByte(String.valueOf(phoneNumber.charAt(k)));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        j++;
                    }
                }

                int phoneDataSum = 0;
                for (int p = 0; p < 19; p++) {
                    phoneDataSum += phoneData[p];
                }
                phoneData[19] = (byte) phoneDataSum;
                datas.add(phoneData);
            }

            byte[] nameEndTotalData = new byte[20];
            nameEndTotalData[0] = (byte) 0x9A;
            nameEndTotalData[1] = 0x01;
            nameEndTotalData[2] = (byte) 0xFF;
            nameEndTotalData[3] = (byte) 0xFF;
            int nameCountSum = 0;
            for (int i = 0; i < 19; i++) {
                nameCountSum += nameEndTotalData[i];
            }
            nameEndTotalData[19] = (byte) nameCountSum;
            datas.add(nameEndTotalData);

            byte[] numberEndTotalData = new byte[20];
            numberEndTotalData[0] = (byte) 0x9A;
            numberEndTotalData[1] = 0x02;
            numberEndTotalData[2] = (byte) 0xFF;
            numberEndTotalData[3] = (byte) 0xFF;
            int numberDataSum = 0;
            for (int i = 0; i < 19; i++) {
                numberDataSum += numberEndTotalData[i];
            }
            numberEndTotalData[19] = (byte) numberDataSum;
            datas.add(numberEndTotalData);

            for (int c = 0; c < datas.size(); c++) {
                int finalI = c;
                dataHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("FereFitDevice", "syncPhone byteData is :" + ByteUtil.bytesToHex(datas.get(finalI)));
                        if (finalI == datas.size() - 1) {
                            EventBus.getDefault().post(new EventManager.OnSyncPhone(0));
                        }
                        sendData(datas.get(finalI));
                    }
                }, 50 * c);

            }
        } catch (Exception ex) {
            EventBus.getDefault().post(new EventManager.OnSyncPhone(1));
            ex.printStackTrace();
        }
    }


    /**
     * Variable-length 9A 01 name frame: index i + 1 as 16 bits, the UTF-8 length, the name bytes
     * after NotificationMonitor.getData with a limit of 23, and a final byte holding the 8-bit sum
     * of every other byte.
     */
    private byte[] getNewPacket(String userName, int i) {
        String date = NotificationMonitor.getData(userName, 23);

        byte[] bstr = date.getBytes(StandardCharsets.UTF_8);
        int len = bstr.length;
        byte[] sendbyte = new byte[len + 6];
        sendbyte[0] = (byte) 0x9A;
        sendbyte[1] = 1;
        int index = i + 1;
        byte hig = (byte) (index >> 8);
        byte lew = (byte) (index & 0xFF);
        sendbyte[2] = hig;
        sendbyte[3] = lew;
        sendbyte[4] = (byte) bstr.length;
        System.arraycopy(bstr, 0, sendbyte, 5, bstr.length);

        //统计累加和
        byte checkByte = 0x00;
        for (int byteIndex = 0; byteIndex < sendbyte.length - 1; byteIndex++) {
            checkByte += sendbyte[byteIndex];
        }
        sendbyte[sendbyte.length - 1] = checkByte;
        return sendbyte;
    }


    public void syncPhoneByZk(List<ContactModel> contactModelList) {
        // 0x2A frames for ZK watches. A name of up to 12 chars is spread over 20-byte frames of
        // six chars each; byte 18 holds the part number of a continued name, or 0xFF for the final
        // part, or 0xFE when the name was cut. The number frame carries digits from byte 4, and
        // the rest through byte 18 is padded with 0xFF. The frames replace the queue.
        try {
            List<byte[]> datas = new ArrayList<>();
            byte[] dataHead;
            int index = 0;
            for (int i = 0; i < contactModelList.size(); i++) {
                String userName = contactModelList.get(i).getName();
                int nameFoot = 0xFF;
                if (userName.length() > 12) {
                    userName = userName.substring(0, 12);
                    nameFoot =  0xFE;

                }
                dataHead = new byte[20];
                dataHead[0] = (byte) 0x2A;
                dataHead[1] = 0x01;
                index++;
                byte hig = (byte) (index >> 8);
                byte lew = (byte) (index & 0xFF);
                dataHead[2] = hig;
                dataHead[3] = lew;
                dataHead[4] = (byte) userName.length();
                int knum = 4;
                int multi = 0;
                for (int k = 0; k < userName.length(); k++) {
                    byte[] nameData = ByteUtil.chatTo16bitUnicodeWithBytes(userName.charAt(k));
                    dataHead[knum + 1] = nameData[0];
                    knum += 2;
                    dataHead[knum] = nameData[1];
                    // A frame is emitted after every sixth char (knum 16) and after the last char.
                    if (knum == 16 || k == userName.length() - 1) {
                        multi++;
                        dataHead[17] = (byte) 0x0;
                        if(k==userName.length() - 1){
                            dataHead[18] = (byte) nameFoot;
                        }else{
                            dataHead[18] = (byte) multi;
                        }

                        int sum = 0;
                        for (int a = 0; a < 19; a++) {
                            sum += dataHead[a];
                        }
                        dataHead[19] = (byte) sum;

                        byte[] bs= new byte[20];
                        System.arraycopy(dataHead,0,bs,0,20);
                        datas.add(bs);
                        knum = 4;
                    }
                }


                byte[] phoneData = new byte[20];
                String phoneNumber = contactModelList.get(i).getPhoneNumber();
                boolean showPlus = (boolean) Hawk.get("sync_+", false);
                if (!showPlus) {
                    phoneNumber = phoneNumber.replaceAll("\\+", "");
                }
                // Only digits and '+' have a code, so separators such as '.' or '/' are dropped.
                phoneNumber = phoneNumber.replaceAll("[^+\\p{Nd}]", "");
                phoneData[0] = (byte) 0x2A;
                phoneData[1] = 0x02;
                phoneData[2] = hig;
                phoneData[3] = lew;

                int j = 3;
                for (int k = 0; k < phoneNumber.length(); k++) {
                    if (j < 19) {
                        try {
                            if ('+' == phoneNumber.charAt(k)) {
                                phoneData[j + 1] = (byte) phoneNumber.charAt(k);
                            } else {
                                phoneData[j + 1] = Byte.parseByte(String.valueOf(phoneNumber.charAt(k)));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        j++;
                    }
                }

                // j is moved past the last digit before padding, so the padding starts right after
                // the number.
                if (j < 19) {
                    j++;
                    for (int k = j; k < 19; k++) {
                        phoneData[k] = (byte) 0xFF;
                    }
                }
                int sum = 0;
                for (int p = 0; p < 19; p++) {
                    sum += phoneData[p];
                }
                phoneData[19] = (byte) sum;
                datas.add(phoneData);
            }

            byte[] nameEndTotalData = new byte[20];
            nameEndTotalData[0] = (byte) 0x2A;
            nameEndTotalData[1] = 0x01;
            nameEndTotalData[2] = (byte) 0xFF;
            nameEndTotalData[3] = (byte) 0xFF;
            int nameCountSum = 0;
            for (int i = 0; i < 19; i++) {
                nameCountSum += nameEndTotalData[i];
            }
            nameEndTotalData[19] = (byte) nameCountSum;
            datas.add(nameEndTotalData);

            byte[] numberEndTotalData = new byte[20];
            numberEndTotalData[0] = (byte) 0x2A;
            numberEndTotalData[1] = 0x02;
            numberEndTotalData[2] = (byte) 0xFF;
            numberEndTotalData[3] = (byte) 0xFF;
            int numberDataSum = 0;
            for (int i = 0; i < 19; i++) {
                numberDataSum += numberEndTotalData[i];
            }
            numberEndTotalData[19] = (byte) numberDataSum;
            datas.add(numberEndTotalData);

            // In JL mode the frames go out at once and OnSyncPhone(0) follows directly. Otherwise
            // they go one per write confirmation, and sendZkBleDatas posts OnSyncPhone(0) when the
            // queue drains.
            sendDatas.clear();
            sendDatas.addAll(datas);
            if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
                sendJlBleDatas();
                EventBus.getDefault().post(new EventManager.OnSyncPhone(0));
            } else {
                isSyncPhoneByZk = true;
                sendZkBleDatas();
            }
        } catch (Exception ex) {
            EventBus.getDefault().post(new EventManager.OnSyncPhone(1));
            ex.printStackTrace();
        }
    }


    @Override
    public void startUpdateUI(int clock, int unit, byte[] height, int language) {
        // Builds a 98 'Q' (0x51) frame with clock, unit, two height bytes and language. An
        // out-of-range clock becomes 1, unit 5 and language 0, and height must hold at least 2
        // bytes.
        byte[] b = new byte[7];
        if (clock == 0) {
            b[2] = 0x00;
        } else if (clock == 1) {
            b[2] = 0x01;
        } else if (clock == 2) {
            b[2] = 0x02;
        } else if (clock == 3) {
            b[2] = 0x03;
        } else {
            b[2] = 0x01;
        }

        if (unit == 0) {
            b[3] = 0x00;
        } else if (unit == 1) {
            b[3] = 0x01;
        } else if (unit == 2) {
            b[3] = 0x02;
        } else if (unit == 3) {
            b[3] = 0x03;
        } else if (unit == 4) {
            b[3] = 0x04;
        } else if (unit == 5) {
            b[3] = 0x05;
        } else {
            b[3] = 0x05;
        }

        b[4] = height[0];
        b[5] = height[1];

        if (language == 0) {
            b[6] = 0x00;
        } else if (language == 1) {
            b[6] = 0x01;
        } else if (language == 2) {
            b[6] = 0x02;
        } else if (language == 3) {
            b[6] = 0x03;
        } else if (language == 4) {
            b[6] = 0x04;
        } else {
            b[6] = 0x00;
        }
        byte[] startData = new byte[7];
        startData[0] = (byte) 0x98;
        startData[1] = 'Q';
        System.arraycopy(b, 2, startData, 2, 5);
        sendData(startData);
    }


    public void sendVolumeForMusic(int maxVolume, int currentVolume) {

    }


    /**
     * Uses the same framing as sendClockDialToDevice, but takes the raw bytes when no bitmap is
     * given.
     */
    public void sendClockDialToDeviceByArray(byte[] data, Bitmap bitmap, int width, int height) {
        dialDataPackets.clear();
        Log.e("FereFitDevice", "Send background to device:" + bitmap);

        try {

            byte[] data2send = null;
            if (bitmap != null) {
                data2send = ImgToBmpUtil.convertBitmap2Bmp(bitmap, width, height);
            } else {
                data2send = data;
            }

            sendSuccessCount = 0;

            int dataIndex = 0;
            byte[] sendData = new byte[140 + 8];
            int sendDataCount = data2send.length / 140;
            Log.e("FereFitDevice", "data len:" + data2send.length);

            if ((data2send.length % 140) != 0) {
                sendDataCount++;
            }

            byte dh = 0, dl = (byte) (140 + 8);
            for (int i = 0; i < data2send.length; i++) {
                if (dataIndex == 0 && (data2send.length - i) <= 140) {
                    sendData[0] = (byte) 0x98;
                    sendData[1] = 0x53;
                    sendData[2] = dh;
                    sendData[3] = dl;
                    sendData[4] = data2send[i];
                    dataIndex += 5;
                } else {
                    if (dataIndex == 0 && (data2send.length - i) > 140) {
                        sendData[0] = (byte) 0x98;
                        sendData[1] = 0x52;
                        sendData[2] = dh;
                        sendData[3] = dl;
                        sendData[4] = data2send[i];
                        dataIndex += 5;
                    } else {
                        sendData[dataIndex] = data2send[i];
                        sendData[144] = (byte) (sendDataCount >> 8);
                        sendData[145] = (byte) (sendDataCount & 0xff);

                        if (dataIndex == 143) {
                            byte sum = 0;

                            for (int j = 0; j < 146; j++) {
                                sum += sendData[j];
                            }
                            sendData[146] = (byte) (sum >> 8);
                            sendData[147] = (byte) (sum & 0xff);
                            dataIndex = 147;
                        }

                        if (dataIndex == 147 || i == (data2send.length - 1)) {
                            dialDataPackets.add(sendData);
                            sendData = new byte[140 + 8];
                            dataIndex = 0;
                        } else {
                            dataIndex++;
                        }
                    }
                }
            }

            XLog.e("FereFitDevice", "拆包完毕");
            sendDialData(0);
        } catch (Exception ex) {
            long endTime = System.currentTimeMillis();
            Log.e("FereFitDevice", "send address failed. error:" + ex.getMessage(), ex);
        }

    }



    @Override
    public void startSendDialData(String fileUrl, Bitmap bitmap, int width, int height) {
        sendClockDialToDevice(fileUrl, bitmap, width, height);
    }


    /**
     * 向设备发送表盘背景
     */
    private void sendClockDialToDevice(String bmpFileDir, Bitmap bitmap, int width, int height) {
        // Reads the dial from a bin file, or converts the bitmap to BMP, and cuts it into 148-byte
        // 0x98 frames: 0x52 for a middle frame or 0x53 for the last, 0 and 148 as a size pair, 140
        // data bytes in 4-143, the frame count at 144-145 and a checksum at 146-147. Only frame 0
        // is sent here; each 0x98 52 reply sends the next.
        dialDataPackets.clear();
        Log.e("FereFitDevice", "Send background to device:" + bitmap);

        try {

            byte[] data2send = null;
            if (bitmap == null) {
                data2send = ImgToBmpUtil.transBinFileToByte(context, bmpFileDir);
            } else {
                data2send = ImgToBmpUtil.convertBitmap2Bmp(bitmap, width, height);
            }

            sendSuccessCount = 0;

            int dataIndex = 0;
            byte[] sendData = new byte[140 + 8];
            // Example: 300 bytes give 3 frames, the last one carrying 20 data bytes.
            int sendDataCount = data2send.length / 140;
            Log.e("FereFitDevice", "data len:" + data2send.length);

            if ((data2send.length % 140) != 0) {
                sendDataCount++;
            }

            byte dh = 0, dl = (byte) (140 + 8);
            for (int i = 0; i < data2send.length; i++) {
                if (dataIndex == 0 && (data2send.length - i) <= 140) {
                    sendData[0] = (byte) 0x98;
                    sendData[1] = 0x53;
                    sendData[2] = dh;
                    sendData[3] = dl;
                    sendData[4] = data2send[i];
                    dataIndex += 5;
                } else {
                    if (dataIndex == 0 && (data2send.length - i) > 140) {
                        sendData[0] = (byte) 0x98;
                        sendData[1] = 0x52;
                        sendData[2] = dh;
                        sendData[3] = dl;
                        sendData[4] = data2send[i];
                        dataIndex += 5;
                    } else {
                        sendData[dataIndex] = data2send[i];
                        sendData[144] = (byte) (sendDataCount >> 8);
                        sendData[145] = (byte) (sendDataCount & 0xff);

                        // The sum is an 8-bit byte, so sum >> 8 is 0 or 0xFF depending on its
                        // sign, and only the low byte carries the value.
                        if (dataIndex == 143) {
                            byte sum = 0;

                            for (int j = 0; j < 146; j++) {
                                sum += sendData[j];
                            }
                            sendData[146] = (byte) (sum >> 8);
                            sendData[147] = (byte) (sum & 0xff);
                            dataIndex = 147;
                        }

                        // A frame is finished when it is full or when the data runs out, so the
                        // last frame keeps zeros after its data.
                        if (dataIndex == 147 || i == (data2send.length - 1)) {
                            dialDataPackets.add(sendData);
                            sendData = new byte[140 + 8];
                            dataIndex = 0;
                        } else {
                            dataIndex++;
                        }
                    }
                }
            }

            XLog.e("FereFitDevice", "拆包完毕");
            sendDialData(0);
        } catch (Exception ex) {
            long endTime = System.currentTimeMillis();
            Log.e("FereFitDevice", "send address failed. error:" + ex.getMessage(), ex);
        }

    }


    /**
     * 发送表盘数据
     */
    private void sendDialData(int index) {
        // An index past the last frame sends nothing, so the 0x52 reply to the final frame ends
        // the sending.
        if (index < dialDataPackets.size()) {
            byte a = dialDataPackets.get(index)[145];
            byte b = dialDataPackets.get(index)[146];
            byte c = dialDataPackets.get(index)[147];
            sendData(dialDataPackets.get(index));
        }
    }


    @Override
    public void onWriteError(String callbackTag, String serviceUuid, String characteristicUuid, String errorCodeAndMessage) {
        Log.e("FereFitDevice", String.format("onWriteError:  error:%s", errorCodeAndMessage));
    }


    @Override
    public void onReadError(String callbackTag, String serviceUuid, String characteristicUuid, String errorCodeAndMessage) {
        Log.e("FereFitDevice", String.format("onReadError:  error:%s", errorCodeAndMessage));
    }


    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setDataCallback(DataCallback dataCallback) {
        Log.e("FereFitDevice", "setDataCallback---dataCallback:" + dataCallback);
        this.dataCallback = dataCallback;
    }


    public void syncTestSleepData() {
        sendData(new byte[]{(byte) 0xFE, 11});
    }


    /**
     * Sends 98 'U' (0x55). The 0x98 0x55 reply is read by dealwithDialInfo.
     */
    public void getFirmInfo() {
        sendData(new byte[]{(byte) 0x98, 'U'});
    }



    /**
     * Drops every queued frame. A non-JL chain stops after the frame in flight, because the next
     * onDataWrite finds nothing to send.
     */
    public void clearSendDatas() {
        sendDatas.clear();
    }


    public void setBTMac(String macAddr) {

    }


    public void sendStaticData(byte[] data) {
        sendData(data);
    }



    private void onDeviceRealTimeData(byte[] data) {

    }



    private void onMetricSystem(byte[] data) {


    }
}
