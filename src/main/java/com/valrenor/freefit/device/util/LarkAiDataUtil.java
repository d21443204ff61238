/*
 * Runs one voice-AI session with a device, either a chat (deviceType 0) or a speech translation
 * (deviceType 1), all in static state. init picks the languages, creates an Opus decoder and opens
 * the session through NewLarkAiViewModel, and addAiData then decodes device audio and forwards it
 * as PCM. The view model reports back through aiCallBack or chatCallBack, which build the
 * recognized text in lastResult and the reply in lastContent, post OnAiPcmData events and hand
 * byte payloads to callBack. A reply's TTS file is played by startAiPlay, and sendComplete ends
 * playback; for new-style devices it also restarts the session with init.
 */
package com.valrenor.freefit.device.util;

import android.os.Environment;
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
import com.valrenor.freefit.module.ifly.bean.LanguageBean;
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils;
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil;
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel;
import com.valrenor.freefit.notification.NotificationMonitor;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;

public class LarkAiDataUtil {

    /**
     * Every decoded PCM frame since the last init, end or save; it is never trimmed during
     * streaming, so its size decides the pairing in addAiData.
     */
    private static final ArrayList<byte[]> datas = new ArrayList<>();
    private static AiDataUtil.CallBack callBack;
    private static boolean isNew = false;
    /**
     * Native Opus decoder handle; 0 means none is allocated.
     */
    private static long decoder = 0;
    /**
     * Recognized user speech built from final segments; partial results are shown after it but not
     * stored.
     */
    private static String lastResult = "";
    /**
     * AI reply text: answer chunks or the translation, later spoken and streamed.
     */
    private static String lastContent = "";
    private static int deviceType = 0;
    private static LanguageBean translationLanguageBean;
    private static LanguageBean originalLanguageBean;

    /**
     * TTS completion handler used for chat sessions; on success it plays the reply for the current
     * deviceType.
     */
    private static final Function2<Boolean, Integer, Unit> ttsCallback = (success,duration)->{
        if (success) {
            startAiPlay(deviceType, duration);
        }
        return Unit.INSTANCE;
    };

    private static String lastMessageId = "";

    /**
     * Each packet is a 3-byte header followed by whole Opus frames of dataLen bytes, so dataLen
     * must be positive (zero throws ArithmeticException on the modulo).
     */
    public static void addAiData(byte[] data, int dataLen) {
        // For example, dataLen 40 and a length of 83 give 83 % 40 = 3, so the packet is accepted;
        // a length of 80 or 84 is dropped.
        if (data == null || data.length < 3 || data.length % dataLen != 3) {
            return;
        }
        // 83 / 40 = 2 frames, read from offsets 3 and 43.
        int num = data.length / dataLen;
        for (int j = 0; j < num; j++) {
            byte[] opusFrame = new byte[dataLen];
            System.arraycopy(data, j * dataLen + 3, opusFrame, 0, dataLen);
            // Frames that fail to decode are skipped, so pairing counts only decoded frames.
            byte[] pcmData = AiOpusSoUtil.decoderOpus(decoder, opusFrame, dataLen);
            if (pcmData != null) {
                datas.add(pcmData);
                int i = datas.size();
                // Send decoded PCM in pairs of frames
                if (i % 2 == 0) {
                    byte[] firstPcm = datas.get(i - 2);
                    byte[] secondPcm =  datas.get(i - 1);
                    byte[] dataSum = new byte[firstPcm.length + secondPcm.length];
                    System.arraycopy(firstPcm, 0, dataSum, 0, firstPcm.length);
                    System.arraycopy(secondPcm, 0, dataSum, firstPcm.length, secondPcm.length);
                    NewLarkAiViewModel.sendPcmData(deviceType,dataSum);
                }
            }
        }
    }


    public static void setCallBack(AiDataUtil.CallBack callBack) {
        LarkAiDataUtil.callBack = callBack;
    }

    /**
     * Starts a session: it resets the buffer and text and allocates a fresh decoder. Any other
     * deviceType than 0 or 1 gets the decoder but opens no session.
     */
    public static void init(int deviceType, boolean isNew) {
        LarkAiDataUtil.isNew = isNew;
        LarkAiDataUtil.deviceType = deviceType;
        datas.clear();
        // The handle must be non-zero before addAiData runs; clear sets it back to 0.
        decoder = AiOpusSoUtil.initDecoderOpus();
        lastResult = "";
        lastContent = "";
        if (deviceType==0){
            initConversationLanguages();
            // conversationId keeps the value saved by the previous completeAnswerText, so a
            // restarted chat continues the same conversation.
            NewLarkAiViewModel.startChatMessageForDeviceAudio(originalLanguageBean.getCode(), conversationId,chatCallBack,ttsCallback);
        } else if (deviceType==1){
            initTranslateLanguage();
            NewLarkAiViewModel.startSpeechToText(originalLanguageBean.getCode(), translationLanguageBean.getCode(),aiCallBack);
        }
    }

    /**
     * Resolves the chat language in this order: the saved code, then the app language ("zh" mapped
     * to "cn"), then "en". The code is saved again only when a matching LanguageBean exists;
     * otherwise originalLanguageBean keeps its earlier value.
     */
    private static void initConversationLanguages(){
        ArrayList<LanguageBean> languageBeans = LarkLanguageUtil.getAllLanguageBean(App.getInstance());
        String languageCode = Hawk.get("ai_conversation_language_code","");
        if (languageCode==null||languageCode.isEmpty()){
            languageCode = App.getInstance().getString(R.string.app_language);
            if ("zh".equals(languageCode)){
                languageCode= "cn";
            }
        }
        if (languageCode.isEmpty()){
            languageCode = "en";
        }
        for (LanguageBean languageBean : languageBeans) {
            if (languageBean.getTranslateCode().equals(languageCode)){
                originalLanguageBean = languageBean;
                Hawk.put("ai_conversation_language_code",languageCode);
                break;
            }
        }
    }
    /**
     * Both codes default to the app language. "zh" is mapped to "cn" throughout.
     */
    private static void initTranslateLanguage(){
        ArrayList<LanguageBean> languageBeans = LarkLanguageUtil.getAllLanguageBean(App.getInstance());
        String translationLanguageCode = Hawk.get("ai_translation_language_code","");
        String originalLanguageCode = Hawk.get("ai_original_language_code","");
        String appLanguageCode = App.getInstance().getString(R.string.app_language);
        if (appLanguageCode.equals("zh")){
            appLanguageCode = "cn";
        }
        if (originalLanguageCode==null||originalLanguageCode.isEmpty()){
            originalLanguageCode=appLanguageCode;
        }
        if (translationLanguageCode==null||translationLanguageCode.isEmpty()){
            translationLanguageCode=appLanguageCode;
        }
        if (originalLanguageCode.equals("zh")){
            originalLanguageCode="cn";
        }
        if (translationLanguageCode.equals("zh")){
            translationLanguageCode="cn";
        }
        // Source and target must differ
        if (originalLanguageCode.equals(translationLanguageCode)){
            // For example, "fr" and "fr" give "en", while "en" and "en" give "cn".
            translationLanguageCode="en";
            if (originalLanguageCode.equals("en")){
                translationLanguageCode="cn";
            }
        }
        // The flags stay set across iterations, so the two beans may come from different entries;
        // the codes are saved only once both are found.
        boolean isFind = false,isFind1=false;
        for (LanguageBean languageBean : languageBeans) {
            if (languageBean.getTranslateCode().equals(translationLanguageCode)){
                translationLanguageBean = languageBean;
                isFind = true;
            }
            if (languageBean.getTranslateCode().equals(originalLanguageCode)){
                originalLanguageBean = languageBean;
                isFind1 = true;
            }
            if (isFind&&isFind1){
                Hawk.put("ai_translation_language_code",translationLanguageCode);
                Hawk.put("ai_original_language_code",originalLanguageCode);
                break;
            }
        }
    }


    private static AIChatBean saveBean;

    private static void getAiChart() {
        System.out.println("chong----------getAiChart--lastResult==" + lastResult);
        saveBean = new AIChatBean();
    }


    private static void getAiTranslate() {
        System.out.println("chong----------getAiTranslate--lastResult==" + lastResult);
    }


    public static ArrayList<byte[]> getDatas() {
        return datas;
    }


    /**
     * Closes the view-model session for the current type, frees the decoder and drops the buffered
     * PCM.
     */
    public static void end() {
        if (deviceType==0){
            NewLarkAiViewModel.destroyChatMessageForChat();
        }else if (deviceType==1){
            NewLarkAiViewModel.destroyTranslation();
        }
        clear();
        datas.clear();
    }

    private static boolean isSave = false;
    /**
     * Hands the buffered PCM to AiFileUtil, which empties datas when it reports back. It then
     * frees the decoder and sets isSave, so the next translation or answer callback first flushes
     * the final recognized text.
     */
    public static void saveToFile(){
        AiFileUtil.savaPcmData(datas, result -> datas.clear());
        clear();
        isSave = true;
        if (deviceType==0){
            getAiChart();
        }else if (deviceType==1){
            getAiTranslate();
        }

    }

    /**
     * Zeroes the field before destroying the handle, so a repeated call does nothing.
     */
    private static void clear() {
        if (decoder != 0) {
            long handle = decoder;
            decoder = 0;
            AiOpusSoUtil.destroyDecoderOpus(handle);
        }
    }


    /**
     * Shows the live partial text after the committed text without storing it; the event uses
     * stage 1.
     */
    private  static void updateInProgressSpeechText(String text){
        if (text == null || text.isEmpty()) {
            return;
        }
        EventBus.getDefault().post(new EventManager.OnAiPcmData(1, deviceType, 0, lastResult+text));
    }

    /**
     * Commits a final speech segment. It stops the audio, appends the segment to lastResult, and
     * sends the full text both as a stage-2 event and, through NotificationMonitor.getData with
     * 1024, to callBack.
     */
    private static void updateSpeechText(String text){
        if (text == null || text.isEmpty()) {
            return;
        }
        NewLarkAiViewModel.stopAudioAndGetChatMessage();
        lastResult+=text;
        if (isNew){
            FreeFitDevice.isComplete=true;
        }
        EventBus.getDefault().post(new EventManager.OnAiPcmData(2, deviceType, 0, lastResult));
        if (callBack!=null){
            callBack.callBack(deviceType,0, NotificationMonitor.getData(lastResult, 1024));
        }
    }

    /**
     * Handles a finished translation; a null result still lets a pending isSave flush go out.
     */
    private static void updateTranslate(String text){
        if (isSave){
            isSave = false;
            callBack.callBack(deviceType,0, NotificationMonitor.getData(lastResult, 1024));
            EventBus.getDefault().post(new EventManager.OnAiPcmData(2, deviceType, 0, lastResult));
        }
        if (text==null){
            return;
        }
        // Result format: "<translation>::<messageId>"
        if (text.contains("::")){
            // "hola::m1" gives lastContent "hola" and lastMessageId "m1". Text without "::" leaves
            // both at their earlier values, and the TTS below then speaks the old content.
            String[] brr = text.split("::");
            lastContent=brr[0];
            lastMessageId = brr[1];
            Hawk.put("ai_last_message_id", lastMessageId);
        }
        // The TTS lookup uses lastMessageId, which must be set before this call; startAiPlay finds
        // the wav file by the same id.
        getTTs(lastContent,translationLanguageBean.getCode());
        Hawk.put("AITranslateContent", lastResult);
        Hawk.put("AITranslateResult", lastContent);
        if (callBack!=null){
            // The translated text goes to callBack 200 ms later on the main thread, with flag 1
            // marking reply text and 0 marking recognized speech.
            new Handler(Looper.getMainLooper()).postDelayed(()->
                    callBack.callBack(deviceType,1, NotificationMonitor.getData(lastContent, 1024)),200);
        }
        EventBus.getDefault().post(new EventManager.OnAiPcmData(2, deviceType, 1, lastContent));
    }

    /**
     * Collects streamed answer chunks; the full answer is parsed only in completeAnswerText.
     */
    private static void  updateAnswerText(String text){
        if (isSave){
            isSave = false;
            System.out.println("chong----------callBack.callBack--lastResult==" + lastResult);
            callBack.callBack(deviceType,0, NotificationMonitor.getData(lastResult, 1024));
            EventBus.getDefault().post(new EventManager.OnAiPcmData(2, deviceType, 0, lastResult));
        }

        if (text!=null&&!text.isEmpty()){
            lastContent+=text;
        }
    }

    private static String conversationId="";
    /**
     * Finalizes a chat answer. It stores the conversation id for the next init and appends the
     * last chunk, then expects lastContent to be JSON with number and content. If parsing fails,
     * the raw accumulated text is kept as the answer and no emotion is sent.
     */
    private static void  completeAnswerText(String answerText,String conversationId,String messageId){
        LarkAiDataUtil.conversationId = conversationId;
        if (answerText!=null){
            lastContent += answerText;
        }
        // The answer is a JSON object carrying the text and an emotion number
        try {
            ResultBean resultBean = new Gson().fromJson(lastContent, ResultBean.class);
            lastContent = resultBean.content;
            // A non-numeric number throws NumberFormatException, which the catch handles after
            // content has already been replaced.
            sendEmotion(Integer.parseInt(resultBean.number));
        }catch (Exception e){
            e.printStackTrace();
        }
        lastMessageId = messageId;
        Hawk.put("AISendContent", lastResult);
        AIChatBean aiChatBean = new AIChatBean();
        aiChatBean.setMessageId(messageId);
        aiChatBean.setConversationId(LarkAiDataUtil.conversationId);
        aiChatBean.setContent(lastContent);
        // The last answer is kept as JSON under "AIResultBean" along with its message and
        // conversation ids.
        Hawk.put("AIResultBean",new Gson().toJson(aiChatBean));
        EventBus.getDefault().post(new EventManager.OnAiPcmData(2, deviceType, 1, lastContent));
    }

    /**
     * Sends the emotion code only to the saved device when it is connected; a missing device or a
     * failed cast ends in the catch.
     */
    private static void sendEmotion(int emotionType){
        try {

            FirBluetoothManager manager = FirBluetoothManager.getInstance();
            FreeFitDevice device = (FreeFitDevice) manager.getDevice(Hawk.get("DEVICE", ""));
            if (device.isConnected()){
                device.sendEmotion(emotionType);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * TTS for translations; unlike ttsCallback, it starts playback only when a callBack is
     * registered.
     */
    private static void getTTs(String result,String code){
        NewLarkAiViewModel.getTTs(result,code,lastMessageId,(success,duration)->{
            if (success) {
                if (callBack!=null){
                    startAiPlay(deviceType, duration);
                }
            }
            return null;
        });
    }

    private static boolean isPlaying = false;
    /**
     * Plays the wav for lastMessageId and returns at once if there is no id. With a positive
     * duration, sendContent streams the text and signals completion. Otherwise completion waits
     * for the player, and a missing file completes at once.
     */
    public static void startAiPlay(int deviceType,int duration) {
        if (lastMessageId.isEmpty()) {
            return;
        }

        if (isPlaying) {
            NewLarkAiViewModel.stopPlay();
        }
        File dir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        String path = Objects.requireNonNull(dir).getAbsolutePath();
        // For example, id "m1" resolves to <external Music dir>/speech/ttsm1.wav; requireNonNull
        // throws if the external files dir is unavailable.
        File file = new File(path + "/speech", "tts" + lastMessageId + ".wav");
        if (file.exists() &&file.isFile()) {
            isPlaying = true;
            Hawk.put("ai_is_playing",true);
            EventBus.getDefault().post(new EventManager.OnAiPcmData(4, deviceType, 1, ""));
            if (duration>0){
                sendContent(duration);
            }
            MediaPlayerUtils.startPlay(1f,1f, file.getAbsolutePath(),
                    mediaPlayer -> {
                       if (duration<=0){
                           sendComplete(deviceType);
                       }
                    });
        }else {
            sendComplete(deviceType);
        }

    }

    // Streams the content one character at a time, spread over the playback duration
    private static void sendContent(int duration) {
        new Thread(()->{
            try {
                if (lastContent==null||lastContent.isEmpty()){
                    return;
                }
                int contentLength = lastContent.length();
                // Integer division: 3000 over 12 characters gives 250 ms per character, and a
                // duration shorter than the text gives 0, so there is no pause.
                int time = duration/contentLength;
                System.out.println("chong-------------getTTs---time=="+time+"--"+duration);
                for (int i = 0; i<contentLength; i+=1) {
                    String endStr = lastContent.substring(i,Math.min(i+1,contentLength));
                    callBack.callBack(deviceType,1, endStr);
                    Thread.sleep((long) time *endStr.length());
                }
                // An empty string marks the end of the stream, and completion follows after 200
                // ms.
                callBack.callBack(deviceType,1, "");
                Thread.sleep(200);
                sendComplete(deviceType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * Always resets the playback state. For new-style devices it also re-inits the session, which
     * clears the text and creates a new decoder, and tells a connected device that playback
     * finished.
     */
    private static void sendComplete(int deviceType){
        setStopPlaySource(deviceType);
        if (isNew) {
            try {
                init(LarkAiDataUtil.deviceType,true);
                FreeFitDevice.isAiStarted = true;
                FirBluetoothManager manager = FirBluetoothManager.getInstance();
                FreeFitDevice device = (FreeFitDevice) manager.getDevice(Hawk.get("DEVICE", ""));
                if (device.isConnected()) {
                    device.completePlayAudio(deviceType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clears the playing flag and posts stage 5, the counterpart of the stage-4 event sent when
     * playback starts.
     */
    private static void setStopPlaySource(int deviceType) {
        isPlaying = false;
        Hawk.put("ai_is_playing",false);
        EventBus.getDefault().post(new EventManager.OnAiPcmData(5, deviceType, 1, ""));
    }



    public static void stopAiPlay(int deviceType) {
        NewLarkAiViewModel.stopPlay();
        setStopPlaySource(deviceType);
    }


    /**
     * Callbacks for translation sessions: 3 is a partial result, 4 a final segment and 6 the
     * translation; other types are ignored.
     */
    private static final NewLarkAiViewModel.AiCallBack aiCallBack = new NewLarkAiViewModel.AiCallBack() {
        @Override
        public void callBack(String result, int type, String messageId) {
            System.out.println("chong---------AiCallBack---type=="+type);
            switch (type){
                case 3->updateInProgressSpeechText(result);
                case 4->updateSpeechText(result);
                case 6->updateTranslate(result);
            }
        }
    };
    /**
     * Callbacks for chat sessions: 3 and 4 as above, 8 an answer chunk, and 9 the complete answer
     * with its conversation and message ids.
     */
    private static final NewLarkAiViewModel.ChatCallBack chatCallBack = new NewLarkAiViewModel.ChatCallBack() {
        @Override
        public void callBack(String result, int type, String responseId, String messageId) {
            System.out.println("chong---------chatCallBack---type=="+type);
            switch (type){
                case 3->updateInProgressSpeechText(result);
                case 4->updateSpeechText(result);
                case 9->completeAnswerText(result,responseId,messageId);
                case 8->updateAnswerText(result);
            }
        }
    };

    /**
     * Gson target for the chat answer JSON; number holds the emotion code passed to sendEmotion.
     */
    private class ResultBean{
        String number = "";
        String emotion = "";
        String content = "";
    }

}
