package com.valrenor.freefit.module.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.device.KeyValueStore;
import app.network.ApiServiceProvider;
import com.meltelor.platform.DanaManager;
import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.me.setting.ModifyInfoActivityTest;
import com.valrenor.freefit.module.zwsvibe.ai.AutoConversationActivity;
import com.valrenor.freefit.module.ai.util.AiViewModel;
import com.valrenor.freefit.module.ai.util.ConnectAiServiceListener;
import com.valrenor.freefit.stub.server.BackendServer;
import crypto.RSAUtil;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import server.dana.DanaStandIn;
import speech.Microphone;

/** The Dana AI chat screen against the Dana stand-in, which the setting dana_base_url points at. */
@RunWith(RobolectricTestRunner.class)
public class DanaChatTest {
    /** Screens a test opened are closed after it, so no late answer lays out a screen of an ended test. */
    @Rule
    public final Screens screens = new Screens();
    private DanaStandIn standIn;
    private KeyPair pair;

    @Before
    public void pointAtStandIn() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        pair = generator.generateKeyPair();
        standIn = new DanaStandIn(pair.getPrivate()).start();
        Hawk.put("ai_mode", 0);
        Hawk.delete("DEVICE");
        Hawk.delete("AISendContent");
        App.getInstance().initAiSdk();
        useForApp(standIn, pair);
    }

    @After
    public void disconnect() {
        DanaManager.INSTANCE.stopAllTask();
        DanaManager.INSTANCE.disConnect();
        DanaManager.INSTANCE.clearAllCache();
        App.aiIsConnected = false;
        Hawk.delete("ai_mode");
        Hawk.delete("AISendContent");
        Hawk.delete("AIResultBean");
        Hawk.delete("AITranslateContent");
        Hawk.delete("AITranslateResult");
        AiViewModel.INSTANCE.setDLanguageTypes(null);
        ShadowAudioRecord.clearSource();
        standIn.stop();
    }

    /** Points the app's Dana settings at the stand-in and its key; services built for another address are dropped. */
    static void useForApp(DanaStandIn standIn, KeyPair pair) throws ReflectiveOperationException {
        KeyValueStore.INSTANCE.putString("dana_base_url", standIn.baseUrl());
        KeyValueStore.INSTANCE.putString(RSAUtil.PUBLIC_KEY, Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP));
        for (String cache : new String[]{"apiCache", "streamApiCache"}) {
            Field f = ApiServiceProvider.class.getDeclaredField(cache);
            f.setAccessible(true);
            f.set(ApiServiceProvider.INSTANCE, null);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        MeSetup.await(done);
    }

    /** Waits for done, running the main looper with its clock moved on by step each round. */
    private static void await(BooleanSupplier done, Duration step) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Logs in as the app does once its backend has named the device (AiViewModel.connectAiService). */
    private static void connect() throws InterruptedException {
        DanaManager.INSTANCE.connect("0102A1B2C3D4E5F6", "A1:B2:C3:D4:E5:F6", "chat@example.com",
                new ConnectAiServiceListener("0102A1B2C3D4E5F6"));
        await(() -> App.aiIsConnected || !DanaManager.INSTANCE.isConnecting());
    }

    /** From the AI home, opens the chat screen (ai_mode 0 = Dana). */
    private AiConversationActivity open() {
        AiMainActivity main = screens.open(AiMainActivity.class).get();
        main.findViewById(R.id.ai_home_conversation_rl).performClick();
        return screens.open(main, AiConversationActivity.class);
    }

    /** Opens the chat screen and sends the typed question. */
    private RecyclerView ask(String question) throws InterruptedException {
        AiConversationActivity chat = open();
        chat.<EditText>findViewById(R.id.ai_conversation_ed).setText(question);
        chat.findViewById(R.id.ai_conversation_send_iv).performClick();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        await(() -> chat.findViewById(R.id.ai_conversation_send_iv).isEnabled() && !answer(list).isEmpty());
        assertEquals(2, list.getAdapter().getItemCount());
        return list;
    }

    private static String answer(RecyclerView list) {
        return row(list, 1, R.id.item_ai_conversation_response_tv);
    }

    private static String row(RecyclerView list, int position, int id) {
        // Each row of this screen is as tall as the list, so the row is scrolled to, as a user would.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? "" : row.itemView.<TextView>findViewById(id).getText().toString();
    }

    /** With a watch bound and signed in, the app's start asks the backend for the watch's bind code and logs in with it. */
    @Test
    public void theAppsStartConnectsWithTheBackendsBindCode() throws Exception {
        BackendServer.local().useForApp();
        Hawk.put("DEVICE", "A1:B2:C3:D4:E5:F6");
        Hawk.put("HAS_TOKEN", true);
        Hawk.put("EMAIL", "chat@example.com");
        try {
            App.getInstance().initAiSdk();
            useForApp(standIn, pair);
            await(() -> App.aiIsConnected);
            assertEquals("A1:B2:C3:D4:E5:F6", Hawk.get("ai_connect_device_mac", ""));
            assertTrue(standIn.paths.contains("auth/open-id/form"));
        } finally {
            Hawk.delete("DEVICE");
            Hawk.delete("HAS_TOKEN");
            Hawk.delete("EMAIL");
            Hawk.delete("ai_connect_device_mac");
        }
    }

    @Test
    public void typedQuestionIsAnsweredInTheChatList() throws Exception {
        connect();
        assertTrue(App.aiIsConnected);
        RecyclerView list = ask("how tall is the tallest mountain");
        assertEquals("how tall is the tallest mountain", answer(list));
        assertTrue(standIn.paths.contains("ai-api/chat_message/send"));

        // The reply's play button has the answer spoken: the platform synthesizes it and the phone plays the file.
        File speech = new File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC), "textToSpeech/tts0.wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(speech.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1_000, 0));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_ai_conversation_play_iv).performClick();
        await(() -> speech.length() > 44);
        assertEquals("    how tall is the tallest mountain", standIn.spoken);
    }

    @Test
    public void typedSentencesAreTranslatedOneAfterTheOther() throws Exception {
        standIn.addLanguage("EN", "English").addLanguage("FR", "French");
        connect();
        await(() -> AiViewModel.INSTANCE.getDLanguageTypes() != null);
        // An English app translates into the second language.
        AiHome.translateTyped(screens, AiTranslateActivity.class, sentence -> "FR: " + sentence, "Good morning.", "Where is the station?");
        assertTrue(standIn.paths.contains("edu-api/chat_message/aiTranslate"));
    }

    @Test
    public void withoutThePlatformKeyTheLoginIsRefusedAndTheChatSaysSo() throws Exception {
        KeyValueStore.INSTANCE.remove(RSAUtil.PUBLIC_KEY);
        connect();
        assertFalse(App.aiIsConnected);
        assertFalse(standIn.paths.contains("auth/open-id/form"));
        assertEquals(App.getInstance().getString(R.string.app_ai_toast_disconnected), answer(ask("are you there")));
        assertFalse(standIn.paths.contains("ai-api/chat_message/send"));
    }

    @Test
    public void aChatTheServerRefusesShowsTheDisconnectAndFreesSend() throws Exception {
        connect();
        standIn.expireSessions();
        assertEquals(App.getInstance().getString(R.string.app_ai_toast_disconnected), answer(ask("still there")));
        assertTrue(standIn.paths.contains("ai-api/chat_message/send"));
    }

    @Test
    public void heldSpeechIsRecognisedAsTheQuestionAndAnswered() throws Exception {
        standIn.addLanguage("EN", "English");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A microphone that hands over a full buffer every 20 ms.
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                reads.incrementAndGet();
                return size;
            }
        });
        connect();
        await(() -> AiViewModel.INSTANCE.getDLanguageTypes() != null);

        // Voice mode; holding the talk button opens the listening overlay, which streams the microphone.
        AiConversationActivity chat = open();
        ShadowActivity.IntentForResult listening = holdTalk(chat);
        View talk = chat.findViewById(R.id.ai_conversation_audio_tv);
        ActivityController<AiConversationTransparentActivity> overlay =
                screens.open(AiConversationTransparentActivity.class, listening.intent);
        await(() -> reads.get() > 5);

        // Letting go ends the speech; the platform's result shows, and a second later it is sent as the question.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        TextView heardTv = overlay.get().findViewById(R.id.ai_home_meeting_record_title_tv);
        await(() -> heardTv.length() > 0, Duration.ZERO);
        String heard = heardTv.getText().toString();
        assertTrue(heard, heard.matches("[1-9][0-9]* bytes"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(overlay.get().isFinishing());
        shadowOf(chat).receiveResult(listening.intent, shadowOf(overlay.get()).getResultCode(), shadowOf(overlay.get()).getResultIntent());
        overlay.destroy();

        RecyclerView list = chat.findViewById(R.id.recyclerView);
        await(() -> chat.findViewById(R.id.ai_conversation_send_iv).isEnabled() && !answer(list).isEmpty());
        assertEquals(heard, row(list, 0, R.id.item_ai_conversation_send_tv));
        assertEquals(heard, answer(list));
        assertTrue(standIn.paths.contains("client/asr"));
    }

    @Test
    public void aRecordingHeardAgainInAnotherLanguageIsRecognisedToItsEnd() throws Exception {
        standIn.addLanguage("EN", "English").addLanguage("ZH", "Chinese");
        // The speaker talks up to the moment the button is let go.
        Microphone microphone = Microphone.on(1000);
        connect();
        await(() -> AiViewModel.INSTANCE.getDLanguageTypes() != null);

        AiConversationActivity chat = open();
        ShadowActivity.IntentForResult listening = holdTalk(chat);
        View talk = chat.findViewById(R.id.ai_conversation_audio_tv);
        AiConversationTransparentActivity overlay = screens.open(AiConversationTransparentActivity.class, listening.intent).get();
        await(() -> microphone.reads.get() > 5);

        // Letting go on done keeps the overlay with what was heard and the language picker.
        Rect done = new Rect();
        overlay.findViewById(R.id.ai_transparent_bottom_done_iv).getGlobalVisibleRect(done);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, done.exactCenterX(), done.exactCenterY(), 0));
        // The platform's final result follows its first, which named the first read's 1920 bytes.
        EditText heard = overlay.findViewById(R.id.ai_transparent_bottom_confirm_et);
        await(() -> heard.length() > 0 && !"1920 bytes".equals(heard.getText().toString()), Duration.ZERO);
        Field saved = AiConversationTransparentActivity.class.getDeclaredField("filePath");
        saved.setAccessible(true);
        await(() -> {
            try {
                return !((String) saved.get(overlay)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // The recording is a WAV file whose RIFF size counts the bytes after its first eight.
        File recording = new File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC), "speechToText/speech.wav");
        byte[] wav = Files.readAllBytes(recording.toPath());
        assertEquals(wav.length - 8, ByteBuffer.wrap(wav, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());

        // Picking Chinese has the whole recording heard again, the speech at its end too.
        overlay.findViewById(R.id.ai_transparent_bottom_select_language_iv).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ModifyInfoActivityTest.wheelIn(picker.getWindow().getDecorView()).setCurrentItem(1);
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        await(() -> (wav.length + " bytes").equals(heard.getText().toString()), Duration.ZERO);
    }

    /** Switches the chat to voice and holds the talk button down: the listening overlay is asked for. */
    private static ShadowActivity.IntentForResult holdTalk(AiConversationActivity chat) {
        chat.findViewById(R.id.ai_conversation_sound_iv).performClick();
        chat.findViewById(R.id.ai_conversation_audio_tv).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    @Test
    public void theTranslateScreenTranslatesASentenceEndedByAPause() throws Exception {
        standIn.addLanguage("EN", "English").addLanguage("ZH", "Chinese");
        Microphone.on(10);
        connect();
        await(() -> AiViewModel.INSTANCE.getDLanguageTypes() != null);

        // The record button starts the long recognition; the speaker pauses after ten reads, with no stop tapped.
        com.valrenor.freefit.module.zwsvibe.ai.TranslateActivity screen =
                screens.open(com.valrenor.freefit.module.zwsvibe.ai.TranslateActivity.class).get();
        screen.findViewById(R.id.ai_translate_sound_record_start_or_stop_iv).performClick();

        // The pause ends the sentence: the screen lists it as the speech heard, with its translation.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0 && !row(list, 0, R.id.item_ai_conversation_response_tv).isEmpty());
        // Ten reads of 1920 bytes, then the silent one that ends the sentence.
        assertEquals("21120 bytes", row(list, 0, R.id.item_ai_conversation_send_tv));
        assertEquals("ZH: 21120 bytes", row(list, 0, R.id.item_ai_conversation_response_tv));
    }

    @Test
    public void theAutoConversationAnswersOneSpokenQuestionAfterTheOther() throws Exception {
        Microphone microphone = Microphone.on(10);
        // The record button starts listening; a pause ends the first question, which is sent two seconds later.
        AutoConversationActivity screen = listeningAutoConversation();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 1 && !row(list, 1, R.id.item_ai_conversation_response_tv).isEmpty());

        // Once the answer has ended and been spoken, the screen listens again and answers a shorter question.
        microphone.speechReads.set(5);
        await(() -> list.getAdapter().getItemCount() > 3 && !row(list, 3, R.id.item_ai_conversation_response_tv).isEmpty());
        assertEquals("21120 bytes", row(list, 0, R.id.item_ai_conversation_send_tv));
        assertEquals("21120 bytes", row(list, 1, R.id.item_ai_conversation_response_tv));
        assertEquals("11520 bytes", row(list, 2, R.id.item_ai_conversation_send_tv));
        assertEquals("11520 bytes", row(list, 3, R.id.item_ai_conversation_response_tv));
    }

    @Test
    public void aPhoneLanguageThePlatformLacksOpensTheSpeechScreensAtItsFirstLanguage() throws Exception {
        standIn.addLanguage("ZH", "Chinese").addLanguage("FR", "French");
        Microphone.on(0);
        Hawk.delete("ai_original_language_code");
        Hawk.delete("ai_translation_language_code");
        connect();
        await(() -> AiViewModel.INSTANCE.getDLanguageTypes() != null);

        // The phone speaks English, which the platform does not offer.
        AutoConversationActivity conversation = screens.open(AutoConversationActivity.class).get();
        assertEquals("Chinese", conversation.<TextView>findViewById(R.id.ai_translate_select_original_tv).getText().toString());
        com.valrenor.freefit.module.zwsvibe.ai.TranslateActivity translate =
                screens.open(com.valrenor.freefit.module.zwsvibe.ai.TranslateActivity.class).get();
        assertEquals("Chinese", translate.<TextView>findViewById(R.id.ai_translate_select_original_tv).getText().toString());
        assertEquals("French", translate.<TextView>findViewById(R.id.ai_translate_select_translation_tv).getText().toString());
        // The voice input overlay listens at once.
        screens.open(AiConversationTransparentActivity.class);
        await(() -> standIn.paths.contains("client/asr"));
    }

    @Test
    public void theAutoConversationSendsEverySentenceSpokenBeforeThePause() throws Exception {
        Microphone microphone = Microphone.on(10);
        // Three sentences, each ended by a moment of silence; the phone's clock stands still meanwhile, so none is sent yet.
        AutoConversationActivity screen = listeningAutoConversation();
        await(() -> microphone.reads.get() > 12, Duration.ZERO);
        for (int reads : new int[]{5, 3}) {
            int before = microphone.reads.get();
            microphone.speechReads.set(reads);
            await(() -> microphone.reads.get() > before + reads + 2, Duration.ZERO);
        }

        // The pause after the last sentence sends all three as one question.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 1 && !row(list, 1, R.id.item_ai_conversation_response_tv).isEmpty());
        String question = row(list, 0, R.id.item_ai_conversation_send_tv);
        assertTrue(question, question.matches("21120 bytes[1-9][0-9]* bytes[1-9][0-9]* bytes"));
        await(() -> question.equals(row(list, 1, R.id.item_ai_conversation_response_tv)));
    }

    /** Opens the auto conversation in English and taps record; the answer is spoken (sound is on), and the phone plays the synthesized file for a second. */
    private AutoConversationActivity listeningAutoConversation() throws Exception {
        standIn.addLanguage("EN", "English");
        connect();
        await(() -> AiViewModel.INSTANCE.getDLanguageTypes() != null);
        File speech = new File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC), "textToSpeech/tts0.wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(speech.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1_000, 0));
        AutoConversationActivity screen = screens.open(AutoConversationActivity.class).get();
        screen.findViewById(R.id.ai_translate_sound_record_start_or_stop_iv).performClick();
        return screen;
    }
}
