package com.valrenor.freefit.device;
import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.bean.WomenHealthBean;
import com.valrenor.freefit.device.bean.FreeFitSportBean;
import com.valrenor.freefit.device.inter.IFreeFitCommand;
import com.valrenor.freefit.device.util.AiDataUtil;
import com.valrenor.freefit.device.util.IflyAiDataUtil;
import com.valrenor.freefit.device.util.LarkAiDataUtil;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.ai.util.AiViewModel;
import com.valrenor.freefit.module.ai.util.LanguageCodeUtil;
import com.valrenor.freefit.utils.BluetoothMusicControlUtil;
import com.valrenor.freefit.utils.ByteUtil;
import com.valrenor.freefit.utils.LanguageUtil;
import com.orhanobut.hawk.Hawk;
import com.tormeria.license.WkLicenseCallback;
import com.tormeria.license.WkLicenseMgr;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * BLE device that builds outgoing command frames and parses incoming ones for music info, weather,
 * license activation, sport data and AI audio sessions.
 */
public class FreeFitDevice extends BluetoothLEDevice implements IFreeFitCommand, BluetoothDeviceDataCallback {
    private final List<byte[]> musicContralDataPackets = new ArrayList<>();
    private List<byte[]> sendDatas = new ArrayList<>();

    private byte[] musicData;//来自手机的音量、音乐播放还是暂停、

    WomenHealthBean bean = new WomenHealthBean();
    private int lastVolume = -1;
    private boolean lastMusicPlayStatus = false;
    private String lastMusicSinger = "";
    private String lastMusicName = "";
    private String musicSinger = "";
    private String musicName = "";
    Long lastSyncDataTime = 0L;

    private DataCallback dataCallback;

    private boolean judgeIsChina() {
        return LanguageUtil.getInstance().isChinese();
    }

    private int AI_MTU = 127;
    private int AI_FRAME_LENGTH = 80;

    private int sendType = 0;
    private int aiMode = 0;//ai模式

    private boolean isNew = false;

    public void bindDevice() {
        Log.e("FereFitDevice", "Device state onStateChange change:...bindDevice ");
        sendData(new byte[]{8, 1});
    }

    public void joinOta(byte[] key, byte[] version) {
        if (key == null || key.length != 32 || version == null || version.length != 4) {
            return;
        }
        // The frame is 1 header byte, the 32-byte key and the 4-byte version, 37 bytes in all. Any
        // other key or version length sends nothing.
        byte[] data = new byte[37];
        data[0] = -6;
        System.arraycopy(key, 0, data, 1, key.length);
        System.arraycopy(version, 0, data, key.length + 1, version.length);
        sendData(data);
    }

    public void getDeviceName() {
        sendData(new byte[]{2, 5});
    }


    public void bindBTDevice() {
        Log.e("FereFitDevice", "Device state onStateChange change:...bindDevice ");
        byte[] datas = new byte[8];
        // The remaining 6 bytes stay zero.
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
        musicContralDataPackets.clear();
        musicSinger = singer;
        musicName = name;
        int volume = BluetoothMusicControlUtil.getVolume(context);
        boolean isPlay = BluetoothMusicControlUtil.getMusicStatus(context);
        // A device status byte of 3 means paused and 4 means playing. It overrides the play state
        // read from the phone.
        if (musicData != null && musicData.length >= 2 && (musicData[1] == 3 || musicData[1] == 4)) {
            isPlay = musicData[1] != 3;
        }

        try {
            // The last values are stored before sending, so a send cut short by an interrupt is
            // not repeated for the same singer and name.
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
        // Returns false only when volume, play state, singer and name all match the last values.
        // Only volume and play state are stored here.
        if (volume == lastVolume && isPlay == lastMusicPlayStatus) {
            if (TextUtils.equals(lastMusicSinger, musicSinger) && TextUtils.equals(lastMusicName, musicName))
                return false;
        }
        lastVolume = volume;
        lastMusicPlayStatus = isPlay;
        return true;
    }


    private void setMusicMsgData(String str, int type) throws InterruptedException {
        List<Byte> list = new ArrayList<>();
        // An empty or null string sends no packets at all.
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
            // Each 20-byte packet is 0x99, 2, the type (1 singer, 2 song name), a sequence number
            // from 1, then up to 16 payload bytes in slots 4 to 19. A 20-byte title goes out as
            // one full packet, then one carrying 4 bytes padded with zeros, then a 4-byte packet
            // with 0xff as its sequence number to mark the end.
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
                        // The calling thread sleeps 100 ms before every write, so the example
                        // above blocks for about 300 ms while holding this object's lock.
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
        // The write runs on dataHandler 20 ms later, not on the caller's thread.
        dataHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("FereFitDevice", "musicContral byteData is :" + ByteUtil.bytesToHex(byteData));
                sendData(byteData);
            }
        }, 20);
    }


    private void onAnswerWeather(byte[] value) {
        if (value.length == 2) {
            if (value[1] == 0) {
                Log.e("FereFitDevice", "onAnswerWeather ---dataCallback:" + dataCallback);
                if (dataCallback != null) {
                    // The weather callback fires at most once every 5 seconds. The event below is
                    // posted for every status, as an unsigned value.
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

    private void onLowBattery(byte[] value) {
        // Only the exact prefix 72 02 03 04 counts as low battery.
        if (value.length >= 4 && value[0] == 0x72 && value[1] == 0x02) {
            if (value[2] == 0x03 && value[3] == 0x04) {
                //低电量
                EventBus.getDefault().post(new EventManager.OnLowBattery());
            }
        }
    }

    private byte[] checkData;

    private void checkWKString(byte[] value) {
        if (value != null && value.length > 6) {
            // Frame index 1 starts a new request, so any bytes left from an earlier request are
            // dropped.
            if ((value[3] & 0xFF) == 1) {
                checkData = null;
            }
            // Bytes 4 and 5 hold the MTU, low byte first. Each reply frame carries at most mtu - 6
            // payload bytes because of its 6-byte header, so an MTU of 6 or less is ignored.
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
                // The destination offset equals the number of bytes already buffered, so each
                // frame's payload from byte 6 lands right after the earlier frames.
                System.arraycopy(value, 6, valueData, length + 6 - value.length, value.length - 6);

                checkData = valueData;
                int numPack = value[2] & 0xFF;
                int numIndex = value[3] & 0xFF;

                // Byte 2 is the frame count and byte 3 the 1-based index. The request is activated
                // only once the last frame has arrived.
                if (numPack == numIndex) {
                    System.out.println("dev------checkWKString---request==" + new String(valueData, StandardCharsets.UTF_8));
                    WkLicenseMgr.activate(new String(valueData, StandardCharsets.UTF_8), new WkLicenseCallback() {
                        @Override
                        public void onSuccess(String s) {
                            System.out.println("dev------checkWKString---s==" + s);
                            byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
                            // This is a ceiling division. With mtu 100 and a 250-byte response,
                            // chunks of 94 give 3 frames carrying 94, 94 and 62 bytes.
                            int len = bytes.length / (mtu - 6) + ((bytes.length % (mtu - 6) == 0) ? 0 : 1);
                            for (int i = 0; i < len; ++i) {
                                int byteLen;
                                if (i == len - 1) {
                                    byteLen = bytes.length - (mtu - 6) * i;
                                } else {
                                    byteLen = mtu - 6;
                                }

                                byte[] bytes1 = new byte[byteLen + 6];
                                // Reply header: 0xB9, 1, frame count, 1-based index, then the MTU
                                // low byte first.
                                bytes1[0] = -71;
                                bytes1[1] = 1;
                                bytes1[2] = (byte) len;
                                bytes1[3] = (byte) (i + 1);
                                bytes1[4] = (byte) mtu;
                                bytes1[5] = (byte) (mtu >> 8);
                                System.arraycopy(bytes, i * (mtu - 6), bytes1, 6, byteLen);
                                sendDatas.add(bytes1);
                            }
                            // Reply frames are queued in sendDatas and sent by the JL path or the
                            // ZK path, depending on the stored device mode.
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


    private void onSportSyncData(byte[] value) {
        if (value[1] == 2) {
            byte heart = value[2];
            byte status = value[3];
            byte step = value[4];
            // Steps use value[3] as the high byte and value[4] as the low byte. The frame must
            // hold at least 5 bytes, since no length check is made.
            short v = (short) (status << 8);
            FreeFitSportBean sportBean = new FreeFitSportBean();
            sportBean.setHeartRate(heart);
            sportBean.setSteps(v + step);
            EventBus.getDefault().post(new EventManager.OnRealTimeSport(sportBean));
        }
    }


    /**
     * These flags are static, so they are shared by every instance of this class.
     */
    public static boolean isAiStarted = false;
    public static boolean isComplete = false;

    private boolean isConnectedAi=false;
    private void onOpusData(byte[] value, boolean istrotot) {
        // The flag picks the reply header: 0xBD when set, 0xB6 otherwise.
        isNew = istrotot;
        if (value != null && value.length >= 3) {
            int type, sort;
            type = (value[1] & 0xFF);
            sort = (value[2] & 0xFF);
            // Frames with a sort above 2 are ignored entirely, including the connection check
            // below.
            if (sort > 2) {
                return;
            }
            switch (type) {
                case 0:
                    if (value.length >= 6) {
                        // Bytes 3 and 4 give the MTU, low byte first. Values of 20 or less fall
                        // back to 127.
                        AI_MTU = (value[3] & 0xFF) + ((value[4] & 0xFF) << 8);
                        if (AI_MTU <= 20) {
                            AI_MTU = 127;
                        }
                        AI_FRAME_LENGTH = (value[5] & 0xFF);
                        // The language codes in bytes 6 and 7 are stored only when sort is 1. Byte
                        // 8 is optional, and sendType stays 0 without it.
                        if (value.length > 6) {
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

            if (!App.aiIsConnected) {
                boolean HAS_TOKEN = Hawk.get("HAS_TOKEN", false);
                int ai_mode = Hawk.get("ai_mode", 0);
                // isConnectedAi is set once and not cleared here, so the ID request runs at most
                // once per instance. Any pending message 4 is replaced rather than queued twice.
                if(HAS_TOKEN && ai_mode == 0 && !isConnectedAi){
                    isConnectedAi = true;
                    AiViewModel.INSTANCE.getAiId();
                    dataHandler.removeMessages(4);
                    dataHandler.sendEmptyMessageDelayed(4,3000);
                }
            }

        }
    }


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
        // Byte 5 of the reply is a status: 1 means no token, 3 means the AI service is not
        // connected and 4 means auto sync is enabled. It stays 0 only when the session starts.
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
        // An accepted session sends its reply through initAi and gets a 60-second timeout through
        // handler message 3. Frame type 3 cancels that message.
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
        isComplete = false;
    }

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

    private void addAiData(byte[] value) {
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina())||aiMode==2) {
            IflyAiDataUtil.addAiData(value, AI_FRAME_LENGTH);
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina())||aiMode==3) {
            LarkAiDataUtil.addAiData(value, AI_FRAME_LENGTH);
        } else {
            AiDataUtil.addAiData(value, AI_FRAME_LENGTH);
        }
    }

    private void completeAi() {
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina())||aiMode==2) {
            IflyAiDataUtil.completeAi();
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina())||aiMode==3) {
            LarkAiDataUtil.saveToFile();
        } else {
            AiDataUtil.saveToFile();
        }
    }

    private void endAi() {
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina())||aiMode==2) {
            IflyAiDataUtil.end();
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina())||aiMode==3) {
            LarkAiDataUtil.end();
        } else {
            AiDataUtil.end();
        }
    }

    private void startAiPlay(int sort) {
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina())||aiMode==2) {
            // Playback is stopped before it starts, so a new start replaces any current one.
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

    private void setAiCallBack() {
        System.out.println("dev---------setAiCallBack==" + callBack + "--" + aiMode);
        // aiMode is refreshed from storage only here, and initAi, addAiData and the other routing
        // methods read it. This call therefore has to come before initAi, and a changed mode takes
        // effect only at the next session start.
        aiMode = Hawk.get("ai_mode", 0);
        // Mode 2, or mode 1 inside China, uses IflyAiDataUtil. Mode 3, or mode 1 outside China,
        // uses LarkAiDataUtil. Any other mode uses AiDataUtil. All routing methods below keep this
        // same split.
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina())||aiMode==2) {
            IflyAiDataUtil.setCallBack(callBack);
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina())||aiMode==3) {
            LarkAiDataUtil.setCallBack(callBack);
        } else {
            AiDataUtil.setCallBack(callBack);
        }
    }

    public void completePlayAudio(int value) {
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xBD;
        bytes[1] = (byte) 3;
        bytes[2] = (byte) value;
        sendData(bytes, true);
    }

    public void sendEmotion(int emotion) {
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xBD;
        bytes[1] = (byte) 6;
        bytes[2] = (byte) emotion;
        sendData(bytes, true);
    }
}
