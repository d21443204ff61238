/*
 * Decodes Opus audio frames from a device into PCM, streams them to speech-to-text, and sends the
 * final transcript either to a chat request or to a translation request. All state is static and
 * shared. init must run first: it picks the language, restores the last conversation ids, starts
 * the text stream and creates the decoder. addAiData then feeds frames. saveToFile or end closes
 * the stream and frees the decoder. Results reach the registered CallBack and EventBus as
 * OnAiPcmData events, and are stored in Hawk so that startAiPlay can read them aloud later.
 */
package com.valrenor.freefit.device.util;

import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.ifly.bean.AIChatBean;
import com.valrenor.freefit.module.ifly.util.AiFileUtil;
import com.valrenor.freefit.module.ai.util.AiOpusSoUtil;
import com.valrenor.freefit.module.ai.util.AiViewModel;
import com.valrenor.freefit.notification.NotificationMonitor;
import com.meltelor.platform.entity.DChatMessage;
import com.meltelor.platform.entity.DLanguageType;
import com.meltelor.platform.intef.DCommonResultListener;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AiDataUtil {
    /**
     * Every decoded PCM frame since the last init, in arrival order; it is kept whole so
     * saveToFile can write the full recording.
     */
    private static final ArrayList<byte[]> datas = new ArrayList<>();
    private static boolean isNew = false;
    /**
     * Native decoder handle from AiOpusSoUtil; 0 means no decoder is live.
     */
    private static long decoder = 0L;
    private static DLanguageType languageType;
    /**
     * Latest partial transcript; the stream callback reads it as the final text once a null result
     * arrives.
     */
    private static String lastResult = "";
    /**
     * Chat text already passed to the callback, used to forward only the newly added part.
     */
    private static String lastContent = "";
    private static int type = 0;
    /**
     * Restored from and saved to the "AIResultBean" entry so a later session continues the same
     * chat.
     */
    private static String conversationId = "";
    private static String lastMessageId = "";
    private static AIChatBean saveBean;
    private static CallBack callBack;

    /**
     * Needs init first, because languageType and decoder are read here; pakSize must be positive.
     */
    public static void addAiData(byte[] data, int pakSize) {
        if (data == null || data.length < 3) {
            return;
        }
        // a 3-byte header followed by whole opus frames of pakSize bytes
        if (data.length % pakSize != 3) {
            return;
        }
        // With pakSize 40 and 123 bytes, 123 % 40 is 3, so l is 3 and the frames start at offsets
        // 3, 43 and 83.
        int l = data.length / pakSize;
        for (int i = 0; i < l; i++) {
            byte[] temp = new byte[pakSize];
            System.arraycopy(data, i * pakSize + 3, temp, 0, pakSize);
            byte[] decoderData = AiOpusSoUtil.decoderOpus(decoder, temp, pakSize);
            if (decoderData != null) {
                datas.add(decoderData);
                // Chinese and English get each frame as soon as it is decoded.
                if (languageType.getIsoCode().equalsIgnoreCase("zh") || languageType.getIsoCode().equalsIgnoreCase("en")) {
                    AiViewModel.INSTANCE.onSendData(decoderData);
                } else {
                    // other languages are sent in groups of three decoded frames
                    if (datas.size() % 3 == 0) {
                        // The check runs after each add, so these are exactly the three frames
                        // since the last batch.
                        byte[] first = datas.get(datas.size() - 3);
                        byte[] two = datas.get(datas.size() - 2);
                        byte[] three = datas.get(datas.size() - 1);
                        byte[] bytes = new byte[first.length + two.length + three.length];
                        System.arraycopy(first, 0, bytes, 0, first.length);
                        System.arraycopy(two, 0, bytes, first.length, two.length);
                        System.arraycopy(three, 0, bytes, first.length + two.length, three.length);
                        AiViewModel.INSTANCE.onSendData(bytes);
                    }
                }
            }
        }
    }

    public static void setCallBack(CallBack callBack) {
        AiDataUtil.callBack = callBack;
    }

    /**
     * aiType 0 selects chat in the device's local language; any other value selects translation
     * from the stored original language.
     */
    public static void init(int aiType) {
        type = aiType;
        lastResult = "";
        lastContent = "";
        AIChatBean aiChatBean = null;
        try {
            // Missing or unparsable JSON leaves aiChatBean null, so the ids kept from the previous
            // run stay in place.
            aiChatBean = new Gson().fromJson(Hawk.get("AIResultBean", ""), AIChatBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (aiChatBean != null) {
            conversationId = aiChatBean.getConversationId();
            lastMessageId = aiChatBean.getMessageId();
        }
        if (type == 0) {
            languageType = AiViewModel.getLocalLanguage();
        } else {
            languageType = AiViewModel.getDLanguageType(Hawk.get("ai_original_language_code", ""));
        }
        System.out.println("trace-------languageType==" + languageType.getIsoCode());
        // A null result marks the end of speech. With no text heard, only an empty status 1
        // callback is sent. With text, the last partial goes to chat or translation and the event
        // is posted with status 2. A non-null result is a partial that is stored and posted with
        // status 1.
        AiViewModel.INSTANCE.startAudioStreamToText(languageType, result -> {
            int status = 1;
            if (result == null && (lastResult == null || lastResult.isEmpty())) {
                if (callBack != null) {
                    callBack.callBack(aiType, 1, "");
                }
                return;
            }
            if (result == null) {
                if (aiType == 0) {
                    getAiChart(lastResult);
                } else if (aiType == 1) {
                    getAiTranslate(lastResult);
                }
                status = 2;
            } else {
                lastResult = result;
            }
            EventBus.getDefault().post(new EventManager.OnAiPcmData(status, aiType, 0, lastResult));

            if (callBack != null && status == 2) {
                // The final transcript is reported with type 0 and status 0, unlike the later
                // answer callbacks, which use status 1.
                callBack.callBack(0, 0, NotificationMonitor.getData(lastResult, 1024));
            }
        });
        // The decoder is created and the buffer emptied only after the stream starts, so frames
        // from an earlier session are not sent again.
        decoder = AiOpusSoUtil.initDecoderOpus();
        datas.clear();
    }

    private static void getAiChart(String lastResult) {
        System.out.println("trace----------lastResult==" + lastResult);
        saveBean = new AIChatBean();
        // Passing the saved ids continues the stored conversation instead of starting a new one.
        AiViewModel.getChatMessageForChat(lastResult, conversationId, lastMessageId, new DCommonResultListener<DChatMessage>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(DChatMessage data) {
                conversationId = data.getConversationId();
                lastMessageId = data.getMessageId();
                String content = data.getContent();
                EventBus.getDefault().post(new EventManager.OnAiPcmData(2, type, 1, content));
                // Forwards only the new suffix. If lastContent is "Hello" and the content is
                // "Hello world", the callback gets " world". Nothing is sent once the forwarded
                // text has reached exactly 1024 UTF-8 bytes.
                if (callBack != null && !content.equals(lastContent) && lastContent.getBytes(StandardCharsets.UTF_8).length != 1024) {
                    System.out.println("trace----------data.getContent==" + content);
                    String s = NotificationMonitor.getData(content, 1024);
                    callBack.callBack(type, 1, s.replace(lastContent, ""));
                    lastContent = s;
                }
                Hawk.put("AISendContent", lastResult);
                saveBean.setConversationId(data.getConversationId());
                saveBean.setMessageId(data.getMessageId());
                saveBean.setContent(data.getContent());
                if (!data.getAudioBase64().isEmpty()) {
                    // saveBean is recreated per chat request, so audio pieces build up across the
                    // responses of one answer only.
                    saveBean.getAudioBase64s().add(data.getAudioBase64());
                }
                // The saved JSON feeds the ids for the next init and the content for startAiPlay
                // with aiType 0.
                Hawk.put("AIResultBean", new Gson().toJson(saveBean));
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onFinish() {
                System.out.println("trace------------getChatMessageForChat---onFinish");
                if (callBack != null) {
                    // An empty status 1 callback marks the end of the answer.
                    callBack.callBack(type, 1, "");
                }

            }

            @Override
            public void onSourceResponse(String json) {

            }
        });
    }

    private static void getAiTranslate(String text) {
        Hawk.put("AITranslateContent", text);
        // Source and target languages are read from Hawk at call time, not from the languageType
        // chosen in init.
        AiViewModel.getTranslateMessage(text, AiViewModel.getDLanguageType(Hawk.get("ai_original_language_code", "")), AiViewModel.getDLanguageType(Hawk.get("ai_translation_language_code", "")), result -> {
            Hawk.put("AITranslateResult", result);
            if (callBack != null) {
                callBack.callBack(type, 1, NotificationMonitor.getData(result, 1024));
            }
            EventBus.getDefault().post(new EventManager.OnAiPcmData(2, type, 1, result));
        });
    }

    public static ArrayList<byte[]> getDatas() {
        return datas;
    }

    /**
     * Stops sending and frees the decoder, then drops the frames without saving them.
     */
    public static void end() {
        clear();
        datas.clear();
    }

    public static void saveToFile() {
        // Frames left over after the last full group of three have not been sent yet. With 8
        // frames, realSize is 2, and frames 7 and 6 are sent together, newest first.
        if (!datas.isEmpty() && datas.size() % 3 != 0) {
            int realSize = datas.size() % 3;
            int realLength = 0;
            for (int i = 0; i < realSize; i++) {
                realLength += datas.get(datas.size() - 1 - i).length;
            }
            byte[] realBytes = new byte[realLength];
            int cz = 0;
            for (int i = 0; i < realSize; i++) {
                byte[] bytes = datas.get(datas.size() - 1 - i);
                System.arraycopy(bytes, 0, realBytes, cz, bytes.length);
                cz += bytes.length;
            }
            AiViewModel.INSTANCE.onSendData(realBytes);
        }
        // Sending must finish before the decoder is freed; the frame list is cleared only after
        // the file is written.
        clear();
        AiFileUtil.savaPcmData(datas, file -> {
            datas.clear();
            AiViewModel.INSTANCE.stopSpeechToText();
        });
    }

    private static void clear() {
        AiViewModel.INSTANCE.onFinishSend();
        // The zero check makes repeated calls from end and saveToFile free the native decoder only
        // once.
        if (decoder != 0L) {
            AiOpusSoUtil.destroyDecoderOpus(decoder);
            decoder = 0L;
        }
    }

    public static void startAiPlay(int aiType) {
        // Stops any playback already running so two readings never overlap.
        AiViewModel.stopChatMessageToAudio();

        DLanguageType languageType;
        String content;
        if (aiType == 0) {
            content = Hawk.get("AIResultBean", "");
            languageType = AiViewModel.getLocalLanguage();
        } else {
            content = Hawk.get("AITranslateResult", "");
            languageType = AiViewModel.getDLanguageType(Hawk.get("ai_translation_language_code", ""));
        }
        // With nothing stored, no event is posted and the playing flag is left unchanged.
        if (!content.isEmpty()) {
            EventBus.getDefault().post(new EventManager.OnAiPcmData(4, aiType, 1, ""));
            Hawk.put("ai_is_playing", true);
            // Status 4 marks playback start. On completion the flag is reset and status 5 is
            // posted, the same as in stopAiPlay.
            AiViewModel.playChatMessageToAudio(content, languageType, s -> {
                Hawk.put("ai_is_playing", false);
                AiViewModel.stopChatMessageToAudio();
                EventBus.getDefault().post(new EventManager.OnAiPcmData(5, aiType, 1, ""));
            });
        }
    }

    public static void stopAiPlay(int aiType) {
        EventBus.getDefault().post(new EventManager.OnAiPcmData(5, aiType, 1, ""));
        Hawk.put("ai_is_playing", false);
        AiViewModel.stopChatMessageToAudio();
    }

    /**
     * status 1 carries answer text or an empty end marker; status 0 carries the final transcript.
     */
    public interface CallBack {
        void callBack(int type, int status, String result);
    }
}
