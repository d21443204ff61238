/*
 * Decodes Opus voice packets from a wearable, streams the resulting PCM to speech recognition, and
 * sends the recognized text either to a chat request or to a translation request. The reply is
 * spoken with text-to-speech and its text is passed back through a callback. All state is static
 * and shared: init must run first, because it creates the decoder, picks languages from Hawk
 * settings and starts recognition; end and completeAi release the decoder. Reply text is cut into
 * segments that play one after another, and each played segment's text is also sent character by
 * character, timed to its audio duration. Progress is posted to EventBus as OnAiPcmData events
 * whose first value is 1 for partial text, 2 for final text, 4 when speech starts and 5 when it
 * stops.
 */
package com.valrenor.freefit.device.util;

import android.os.Handler;
import android.os.Looper;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.ifly.bean.AIChatBean;
import com.valrenor.freefit.module.ifly.util.AiFileUtil;
import com.valrenor.freefit.module.ai.util.AiOpusSoUtil;
import com.valrenor.freefit.module.ai.util.AiViewModel;
import com.valrenor.freefit.module.ifly.bean.LanguageBean;
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel;
import com.valrenor.freefit.module.ifly.util.IflyLanguageUtil;
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils;
import com.valrenor.freefit.notification.NotificationMonitor;
import com.meltelor.platform.entity.DLanguageType;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IflyAiDataUtil {

    /**
     * Receives (type, kind, text): kind 0 carries recognized speech, and kind 1 carries reply
     * text, error text, or an empty string after the last piece or error.
     */
    private static AiDataUtil.CallBack callBack;
    /**
     * Decoded PCM frames of the current session, in arrival order; addAiData reads the last two,
     * and savePcmData saves and empties the list.
     */
    private static final ArrayList<byte[]> datas = new ArrayList<>();
    /**
     * 0 selects chat conversation and 1 selects translation; other values start recognition but
     * dispatch nothing.
     */
    private static int type;
    /**
     * Native decoder handle from init; 0 means none, and clear relies on that so the handle is
     * destroyed only once.
     */
    private static long decoder;
    /**
     * Device mode: an empty final result restarts recognition, chat reply text is not forwarded
     * while it streams, and finished playback starts a new session.
     */
    private static boolean isNew = false;
    /**
     * Whether the latest recognition result was final; completeAi returns early when it is, since
     * that result was already dispatched.
     */
    private static boolean isFinish = false;
    /**
     * Restored by init from the saved AIResultBean and written back into it when a chat reply
     * completes.
     */
    private static String conversationId = "";
    private static String lastMessageId = "";
    private static LanguageBean originalLanguageBean;
    private static LanguageBean translationLanguageBean;
    private static AIChatBean saveBean;
    /**
     * Set when translation has to pass through cn in two steps; the first response clears it and
     * starts the second step.
     */
    private static boolean isTranslateMidder = false;
    private static DLanguageType languageType;
    /**
     * With isGetedTTs, gates startAiPlay so a new segment waits while one plays and its speech
     * response is still pending.
     */
    private static boolean isPlaying = false;
    /**
     * Reply segments queued for speech, played by currIndex and matched by index with durations.
     */
    private static ArrayList<String> playContents = new ArrayList<>();
    /**
     * Last segment cut from lastContent; where it occurs marks the start of the next segment.
     */
    private static String playContent = "";
    /**
     * Number of the next segment, used in getAiChart's length threshold.
     */
    private static int count = 1;
    private static int currIndex = 0;
    private static boolean isGetedTTs = false;
    /**
     * True while a sendContent pacing thread runs; later durations are only recorded, and that
     * thread's loop picks them up.
     */
    private static boolean isStart = false;
    /**
     * Audio durations reported by the media player, one per played segment.
     */
    private static final List<Integer> durations = new ArrayList<>();

    /**
     * Each buffer is a 3-byte header followed by whole Opus packets of opusLen bytes, and other
     * sizes are dropped. Example: with opusLen 40 and 83 bytes, 83 % 40 = 3, so two packets at
     * offsets 3 and 43 are decoded.
     */
    public static void addAiData(byte[] data, int opusLen) {
        if (data != null && data.length >= 3 && data.length % opusLen == 3) {
            int packetNum = data.length / opusLen;
            for (int i = 0; i < packetNum; i++) {
                byte[] opusBytes = new byte[opusLen];
                System.arraycopy(data, i * opusLen + 3, opusBytes, 0, opusLen);
                byte[] pcmData = AiOpusSoUtil.decoderOpus(IflyAiDataUtil.decoder, opusBytes, opusLen);
                if (pcmData != null) {
                    IflyAiDataUtil.datas.add(pcmData);
                    int size = IflyAiDataUtil.datas.size();
                    // PCM goes to recognition two frames at a time. Every second decoded frame is
                    // joined with the one before it, so an odd frame waits for its partner,
                    // possibly from the next call.
                    if (size % 2 == 0) {
                        byte[] pcmDatas = new byte[IflyAiDataUtil.datas.get(size - 2).length + IflyAiDataUtil.datas.get(size - 1).length];
                        System.arraycopy(IflyAiDataUtil.datas.get(size - 2), 0, pcmDatas, 0, IflyAiDataUtil.datas.get(size - 2).length);
                        System.arraycopy(IflyAiDataUtil.datas.get(size - 1), 0, pcmDatas, IflyAiDataUtil.datas.get(size - 2).length, IflyAiDataUtil.datas.get(size - 1).length);
                        IflyAiViewModel.sendPcmData(pcmDatas);
                    }
                }
            }
        }
    }

    public static void setCallBack(AiDataUtil.CallBack callBack) {
        IflyAiDataUtil.callBack = callBack;
        System.out.println("chong---------setAiCallBack==" + callBack);
    }

    /**
     * Must run before addAiData and the dispatch paths, because it creates the decoder and sets
     * the originalLanguageBean that startSpeechToText reads. It resets the text buffers, restores
     * conversation ids from the saved bean, chooses languages, starts recognition, and has the
     * media player report each segment's duration to sendContent.
     */
    public static void init(int type, boolean isNew) {
        IflyAiDataUtil.isNew = isNew;
        IflyAiDataUtil.type = type;
        lastResult = "";
        lastContent = "";
        sendContent = "";
        sendContentLength = 0;
        playContent = "";
        IflyAiDataUtil.decoder = AiOpusSoUtil.initDecoderOpus();
        IflyAiDataUtil.datas.clear();
        AIChatBean resultBean = null;
        // A missing or malformed stored bean is logged and leaves the ids unchanged.
        try {
            Gson gson = new Gson();
            String json = Hawk.get("AIResultBean", "");
            resultBean = gson.fromJson(json, AIChatBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resultBean != null) {
            conversationId = resultBean.getConversationId();
            lastMessageId = resultBean.getMessageId();
        }
        if (type == 0) {
            languageType = AiViewModel.getLocalLanguage();
        }else {
            languageType = AiViewModel.getDLanguageType(Hawk.get("ai_original_language_code", ""));
        }
        if (type == 0) {
            initConversationLanguages();
        } else if (type == 1) {
            initTranslateLanguage();
        }
        startSpeechToText();
        MediaPlayerUtils.setCallBack(() -> {
            sendContent(MediaPlayerUtils.getDuration());
        });
    }

    /**
     * Order of choice: the stored code, then the app's language resource with zh mapped to cn,
     * then en. Only a code that matches a known LanguageBean is stored back; with no match,
     * originalLanguageBean keeps its previous value.
     */
    private static void initConversationLanguages() {
        ArrayList<LanguageBean> allLanguageBean = IflyLanguageUtil.getAllLanguageBean(App.getInstance());
        String code = Hawk.get("ai_conversation_language_code", "");
        if (code == null || code.isEmpty()) {
            code = App.getInstance().getString(R.string.app_language);
            if ("zh".equals(code)) {
                code = "cn";
            }
        }
        if (code.isEmpty()) {
            code = "en";
        }
        for (LanguageBean bean : allLanguageBean) {
            if (bean.getTranslateCode().equals(code)) {
                originalLanguageBean = bean;
                Hawk.put("ai_conversation_language_code", code);
                break;
            }
        }
    }

    /**
     * Source and target default to the app language (empty or zh becomes cn), and zh is normalized
     * to cn. An equal pair is split: cn/cn becomes cn to en, and en/en becomes en to cn.
     */
    private static void initTranslateLanguage() {
        ArrayList<LanguageBean> allLanguageBean = IflyLanguageUtil.getAllLanguageBean(App.getInstance());
        String code = Hawk.get("ai_translation_language_code", "");
        String originalcode = Hawk.get("ai_original_language_code", "");
        String local = App.getInstance().getString(R.string.app_language);
        if (local.isEmpty() || local.equals("zh")) {
            local = "cn";
        }
        if (originalcode == null || originalcode.isEmpty()) {
            originalcode = local;
        }
        if (code == null || code.isEmpty()) {
            code = local;
        }
        if (originalcode.equals("zh")) {
            originalcode = "cn";
        }
        if (code.equals("zh")) {
            code = "cn";
        }
        if (originalcode.equals(code)) {
            if (!originalcode.equals("en")) {
                code = "en";
            } else {
                code = "cn";
            }
        }
        boolean result = false;
        boolean resultLans = false;
        // Both beans are found in one pass. Codes are stored back only once both match, but a bean
        // found alone still replaces the current one.
        for (LanguageBean bean : allLanguageBean) {
            if (bean.getTranslateCode().equals(code)) {
                result = true;
                translationLanguageBean = bean;
            }
            if (bean.getTranslateCode().equals(originalcode)) {
                resultLans = true;
                originalLanguageBean = bean;
            }
            if (result && resultLans) {
                Hawk.put("ai_translation_language_code", code);
                Hawk.put("ai_original_language_code", originalcode);
                break;
            }
        }
    }

    private static String lastResult = "";

    /**
     * Starts recognition in originalLanguageBean's language, with isNew choosing the first
     * argument, 1 or 30. Partial results post status 1 events. A final result posts status 2,
     * reports the text to callBack as kind 0, and passes it on to chat or translation by type.
     */
    private static void startSpeechToText() {
        System.out.println("chong---------startSpeechToText---" + originalLanguageBean.getTranslateCode());
        IflyAiViewModel.startSpeechToText(isNew ? 1 : 30, originalLanguageBean.getTranslateCode(), (result, isFinish) -> {
            System.out.println("chong-------------startSpeechToText--result==" +result+ "--" + isFinish);
            // An empty result is ignored, except that a final empty result in device mode restarts
            // listening while the device's AI is marked started, so silence keeps the session
            // open.
            if (result == null || result.isEmpty()) {
                if (isFinish && isNew && FreeFitDevice.isAiStarted) {
                    startSpeechToText();
                }
                return;
            }
            // The isStartError sentinel reports the disconnected message and then an empty message
            // as kind 1, without posting an event.
            if (result.equals("isStartError") && isFinish) {
                if (callBack != null) {
                    String errorStr = App.getInstance().getString(R.string.app_ai_toast_disconnected);
                    callBack.callBack(type, 1, errorStr);
                    callBack.callBack(type, 1, "");
                }
                return;
            }
            // The qualified name is needed because the lambda parameter isFinish hides the field.
            IflyAiDataUtil.isFinish = isFinish;
            IflyAiDataUtil.lastResult = result;
            int status = 1;
            if (isFinish) {
                status = 2;
                if (isNew) {
                    FreeFitDevice.isComplete = true;
                }
                if (callBack != null) {
                    callBack.callBack(type, 0, com.valrenor.freefit.notification.NotificationMonitor.getData(lastResult, 1024));
                }
                if (type == 0) {
                    getAiChart(lastResult);
                } else if (type == 1) {
                    getAiTranslate(lastResult);
                }
            }
            System.out.println("chong-----------lastResult==" + lastResult + "--" + isFinish);
            EventBus.getDefault().post(new EventManager.OnAiPcmData(status, type, 0, lastResult));
        });
    }

    private static String lastContent = "";

    /**
     * Streams a chat reply for the recognized text. Each chunk grows lastContent (the whole reply)
     * and sendContent (text not yet forwarded). Forwarding is capped at 1024 UTF-8 bytes in total,
     * and speech segments are cut from lastContent as it grows.
     */
    private static void getAiChart(String result) {
        System.out.println("chong----------lastResult==" + result);
        // Reset before the request so segment and forwarding state from an earlier reply does not
        // carry into this one.
        saveBean = new AIChatBean();
        playContents.clear();
        durations.clear();
        playContent = "";
        currIndex = 0;
        lastContent = "";
        sendContent = "";
        sendContentLength = 0;
        count = 1;
        isStart = false;
        IflyAiViewModel.getChatMessageForChat(result, 1, (chunk, isComplete) -> {
            if (chunk == null) {
                return;
            }
            // On the error sentinel, the saved query and reply are deleted, so startPlay has no
            // stored bean to fall back to.
            if (chunk.equals("ifly-is-error") && isComplete) {
                Hawk.delete("AISendContent");
                Hawk.delete("AIResultBean");
                if (callBack != null) {
                    String errorStr = App.getInstance().getString(R.string.app_ai_toast_disconnected);
                    callBack.callBack(type, 1, errorStr);
                    callBack.callBack(type, 1, "");
                    EventBus.getDefault().post(new EventManager.OnAiPcmData(2, type, 1, errorStr));
                }
                return;
            }
            lastContent += chunk;
            sendContent += chunk;
            // Forwards once more than 20 characters are pending and budget remains; length is
            // counted in characters but the budget in UTF-8 bytes. With 1000 bytes sent and 30
            // bytes pending, only getDataNoEnd(pending, 24) goes out, and the budget is marked
            // full, which stops further forwarding.
            if (callBack != null && sendContent.length() > 20 && sendContentLength < 1024) {
                EventBus.getDefault().post(new EventManager.OnAiPcmData(2, type, 1, lastContent));
                if (sendContentLength + sendContent.getBytes(StandardCharsets.UTF_8).length <= 1024) {
                    System.out.println("chong----------sendContent==" + sendContent);
                    if (!isNew) {
                        callBack.callBack(type, 1, sendContent);
                    }
                    sendContentLength += sendContent.getBytes(StandardCharsets.UTF_8).length;
                    sendContent = "";
                } else {
                    String contentStr = com.valrenor.freefit.notification.NotificationMonitor.getDataNoEnd(sendContent, 1024 - sendContentLength);
                    if (!isNew) {
                        callBack.callBack(type, 1, contentStr);
                    }
                    sendContentLength = 1024;
                    System.out.println("chong----------sendContent==" + contentStr);
                }
            }
            // The threshold is countLength*(count-1)*4 + countLength: 100, 500 and 900 characters
            // for segments 1, 2 and 3 (cn: 50, 250, 450). So the first segment comes after 100
            // characters and each later one after 400 more.
            int countLength = 100;
            if ("cn".equals(originalLanguageBean.getTranslateCode())) {
                countLength = 50;
            }
            if (lastContent.length() > countLength * (count - 1) * 4 + countLength || isComplete) {
                // The new segment is the text after the previous one; with playContent empty,
                // indexOf returns 0, so the first segment is the whole reply so far.
                int lastIndex = lastContent.indexOf(playContent);
                if (lastIndex != -1) {
                    playContent = lastContent.substring(lastIndex + playContent.length());
                } else {
                    playContent = lastContent;
                }
                playContents.add(playContent);
                startAiPlay(type);
                count++;
            }
            // On completion, the final content event goes out. Outside device mode, pending text
            // is flushed within the remaining budget and followed by an empty message.
            if (isComplete) {
                EventBus.getDefault().post(new EventManager.OnAiPcmData(2, type, 1, lastContent));
                if (callBack != null && !isNew) {
                    if (!sendContent.isEmpty() && sendContentLength < 1024) {
                        if (sendContentLength + sendContent.getBytes(StandardCharsets.UTF_8).length <= 1024) {
                            System.out.println("chong----------sendContent==" + sendContent);
                            callBack.callBack(type, 1, sendContent);
                        } else {
                            String contentStr = com.valrenor.freefit.notification.NotificationMonitor.getDataNoEnd(sendContent, 1024 - sendContentLength);
                            System.out.println("chong----------sendContent==" + contentStr);
                            callBack.callBack(type, 1, contentStr);
                        }
                    }
                    callBack.callBack(type, 1, "");
                }
                // The saved query and reply let init restore the ids, and let startPlay fall back
                // to the reply when no segments are queued.
                Hawk.put("AISendContent", result);
                saveBean.setConversationId(conversationId);
                saveBean.setMessageId(lastMessageId);
                saveBean.setContent(lastContent);
                saveBean.getAudioBase64s().add("");
                Gson gson = new Gson();
                String chartStr = gson.toJson(saveBean);
                Hawk.put("AIResultBean", chartStr);
            }
        });
    }

    /**
     * Reply text received but not yet forwarded to callBack.
     */
    private static String sendContent = "";
    /**
     * UTF-8 bytes already forwarded for the current reply; set to 1024 once a truncated send uses
     * the rest.
     */
    private static int sendContentLength = 0;

    /**
     * When the service does not allow the pair directly, the request goes through cn: source to cn
     * here, then cn to target from getTranslateMessage's callback.
     */
    private static void getAiTranslate(String result) {
        String form = originalLanguageBean.getTranslateCode();
        String to = translationLanguageBean.getTranslateCode();
        boolean isAllowed = IflyLanguageUtil.isAllowed(form, to);
        if (!isAllowed) {
            isTranslateMidder = true;
            to = "cn";
        }
        getTranslateMessage(result, form, to);
    }

    /**
     * Null or empty input sends nothing. Otherwise it resets segment state, and the response is
     * delivered to callBack as kind 1 after 200 ms on the main thread, posted as final text,
     * saved, and spoken.
     */
    private static void getTranslateMessage(String result, String from, String to) {
        if (result != null && !result.isEmpty()) {
            playContents.clear();
            playContent = "";
            currIndex = 0;
            lastContent = "";
            sendContent = "";
            sendContentLength = 0;
            count = 1;
            IflyAiViewModel.getTranslateMessage(result, from, to, new IflyAiViewModel.CallBack() {
                @Override
                public void callBack(String response) {
                    if (response == null || response.isEmpty()) {
                        return;
                    }
                    // This is the first leg of the split route: its cn response becomes the input
                    // of the second request, and nothing is reported for it.
                    if (isTranslateMidder) {
                        isTranslateMidder = false;
                        String to = "cn";
                        getTranslateMessage(response, to, translationLanguageBean.getTranslateCode());
                        return;
                    }
                    System.out.println("chong--------------getTranslateMessage==" + response + "--" + callBack);
                    if (callBack != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> callBack.callBack(type, 1, com.valrenor.freefit.notification.NotificationMonitor.getData(response, 1024)), 200);
                    }
                    EventBus.getDefault().post(new EventManager.OnAiPcmData(2, type, 1, response));
                    // Saved before startAiPlay, because startPlay for type 1 reads the text to
                    // speak from AITranslateResult.
                    Hawk.put("AITranslateContent", lastResult);
                    Hawk.put("AITranslateResult", response);
                    startAiPlay(type);
                }
            });
        }
    }

    /**
     * Returns the live list, not a copy, and savePcmData empties it.
     */
    public static ArrayList<byte[]> getDatas() {
        return datas;
    }

    /**
     * Saves the audio, releases the decoder and recognition, and stops the chat stream.
     */
    public static void end() {
        savePcmData();
        IflyAiViewModel.stopChatMessageForChat();
    }

    /**
     * Saves a copy so the list can be emptied at once; clear runs even when no audio was
     * collected.
     */
    private static void savePcmData() {
        if (!datas.isEmpty()) {
            AiFileUtil.savaPcmData(new ArrayList<>(datas), null); // written in the background, after the clear below
            datas.clear();
        }
        clear();
    }

    /**
     * Finishes a session whose recognition did not deliver a final result itself. It releases
     * audio resources; then, if partial text exists, it stops any speech, reports the text as kind
     * 0 after 20 ms, and dispatches it like a final result.
     */
    public static void completeAi() {
        savePcmData();
        System.out.println("chong-----------saveToFile---isFinish==" + isFinish + "--" + callBack);
        if (isFinish) {
            return;
        }
        if (lastResult.isEmpty()) {
            return;
        }
        IflyAiViewModel.stopChatMessageToAudio();
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                callBack.callBack(type, 0, com.valrenor.freefit.notification.NotificationMonitor.getData(lastResult, 1024));
            }, 20);
        }
        EventBus.getDefault().post(new EventManager.OnAiPcmData(2, type, 0, lastResult));
        if (type == 0) {
            getAiChart(lastResult);
        } else if (type == 1) {
            getAiTranslate(lastResult);
        }
    }

    private static void clear() {
        // Destroying only a non-zero handle and then zeroing it makes a second call skip the
        // destroy.
        if (IflyAiDataUtil.decoder != 0) {
            AiOpusSoUtil.destroyDecoderOpus(IflyAiDataUtil.decoder);
            IflyAiDataUtil.decoder = 0;
        }
        IflyAiViewModel.stopSpeechToText();
    }

    /**
     * Returns while a segment plays and its speech response has not arrived yet; the speech
     * callback itself moves on to further queued segments.
     */
    public static void startAiPlay(int type) {
        if (isPlaying && !isGetedTTs) {
            return;
        }
        startPlay(type);
    }

    /**
     * Chooses the text to speak: the segment at currIndex, or, with none queued, the saved reply
     * from AIResultBean. For type 1 it always uses the saved translation and the target language's
     * voice. Nothing plays without both text and a voice.
     */
    private static void startPlay(int type) {
        String playText = "";
        if (playContents.isEmpty()) {
            Gson gson = new Gson();
            String json = Hawk.get("AIResultBean", "");
            AIChatBean resultBean = gson.fromJson(json, AIChatBean.class);
            if (resultBean != null) {
                playText = resultBean.getContent();
            }
        } else {
            playText = playContents.get(currIndex);
        }
        String vcn = originalLanguageBean.getVcn();
        if (type == 1) {
            playText = Hawk.get("AITranslateResult", "");
            vcn = translationLanguageBean.getVcn();
        }
        if (playText == null || playText.isEmpty() || vcn.isEmpty()) {
            return;
        }
        isPlaying = true;
        EventBus.getDefault().post(new EventManager.OnAiPcmData(4, type, 1, ""));
        Hawk.put("ai_is_playing", true);
        isGetedTTs = false;
        // Response 0 advances currIndex and starts the next segment if one is already queued, and
        // 1 is ignored. Any other value ends playback and, in device mode, tells the connected
        // device that playback finished.
        IflyAiViewModel.playChatMessageToAudio(1f, 1f, playText, vcn, currIndex, new IflyAiViewModel.CallBack() {
            @Override
            public void callBack(String response) {
                if ("0".equalsIgnoreCase(response)) {
                    isGetedTTs = true;
                    currIndex++;
                    if (playContents.size() > currIndex) {
                        startPlay(type);
                    }
                } else if ("1".equalsIgnoreCase(response)) {

                } else {
                    setStopPlaySource(type);
                    if (isNew) {
                        try {
                            // Failures in the device lookup, such as no device for the stored key,
                            // are only logged.
                            FirBluetoothManager manager = FirBluetoothManager.getInstance();
                            String mac = Hawk.get("DEVICE", "");
                            FreeFitDevice device = (FreeFitDevice) manager.getDevice(mac);
                            if (device.isConnected()) {
                                device.completePlayAudio(type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Called with each segment's audio duration. The pacing thread sends each segment's characters
     * one at a time, sleeping duration/length after each: a duration of 3000 over 60 characters
     * sleeps 50 ms per character.
     */
    private static void sendContent(int duration) {
        durations.add(duration);
        System.out.println("chong-------------getTTs---durations.size()2==" + durations.size() + "--" + playContents.size());
        if (isStart) {
            return;
        }
        new Thread(() -> {
            try {
                isStart = true;
                // Starts at the newest duration and continues while later segments have durations;
                // the size check re-reads the list, so durations added during the run are picked
                // up.
                for (int i = durations.size() - 1; i < playContents.size(); i++) {
                    if (durations.size() <= i) {
                        break;
                    }
                    String content = playContents.get(i);
                    if (content == null || content.isEmpty()) {
                        return;
                    }
                    int contentLength = content.length();
                    int time = durations.get(i) / contentLength;
                    System.out.println("chong-------------getTTs---time==" + time + "--" + durations.get(i));
                    for (int j = 0; j < contentLength; j++) {
                        int endIndex = Math.min((j + 1), contentLength);
                        String txt = content.substring(j, endIndex);
                        callBack.callBack(type, 1, txt);
                        Thread.sleep((long) time * txt.length());
                        System.out.println("chong-------------getTTs---durations.size()==" + durations.size() + "--" + playContents.size());
                    }
                }
                isStart = false;
                // When every queued segment has been paced, an empty message is sent, and 200 ms
                // later sendComplete closes the reply.
                if (durations.size() == playContents.size()) {
                    callBack.callBack(type, 1, "");
                    Thread.sleep(200);
                    sendComplete(type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Ends playback. In device mode, a connected device gets a fresh session through init(type,
     * true) before it is told playback finished; otherwise the AI is marked stopped.
     */
    private static void sendComplete(int type) {
        setStopPlaySource(type);
        if (isNew) {
            try {
                FirBluetoothManager manager = FirBluetoothManager.getInstance();
                String mac = Hawk.get("DEVICE", "");
                FreeFitDevice device = (FreeFitDevice) manager.getDevice(mac);
                if (device.isConnected()) {
                    IflyAiDataUtil.init(type, true);
                    FreeFitDevice.isAiStarted = true;
                    device.completePlayAudio(type);
                } else {
                    FreeFitDevice.isAiStarted = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the play state in memory and in Hawk, stops speech, and posts status 5.
     */
    private static void setStopPlaySource(int type) {
        isPlaying = false;
        Hawk.put("ai_is_playing", false);
        IflyAiViewModel.stopChatMessageToAudio();
        EventBus.getDefault().post(new EventManager.OnAiPcmData(5, type, 1, ""));
    }

    public static void stopAiPlay(int type) {
        setStopPlaySource(type);
    }
}
