package com.valrenor.freefit.module.lark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.ifly.AiExplorationActivity;
import com.valrenor.freefit.module.ifly.util.PcmRecorder;
import com.valrenor.freefit.module.zwsvibe.home.activity.TranslationCommunicationActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;
import speech.Microphone;

/** The speech modes on the lark back-end: what the microphone hears comes back from the OTek agent into each screen's list. */
@RunWith(RobolectricTestRunner.class)
public class LarkSpeechModesTest {
    @Rule
    public final Screens screens = new Screens();
    private Microphone microphone;

    @Before
    public void connect() throws Exception {
        LarkAi.start();
        LarkAi.connect();
        microphone = Microphone.on(0);
    }

    @After
    public void stop() {
        PcmRecorder.INSTANCE.stopRecording();
        ShadowAudioRecord.clearSource();
        App.aiIsConnected = false;
        Hawk.delete("ai_original_language_code");
        Hawk.delete("ai_translation_language_code");
    }

    @Test
    public void simultaneousInterpretationShowsSpeechAndTranslation() throws Exception {
        LarkSimultaneousInterpretationActivity screen = fromHub(R.id.ai_translation_communication_simultaneous_ll,
                LarkSimultaneousInterpretationActivity.class);
        microphone.speechReads.set(10);
        screen.findViewById(R.id.ifly_simultaneous_interpretation_mic_ll).performClick();

        // The speaker pauses after ten reads of 1280 bytes: the agent ends the utterance at the first silent
        // read and answers it while the interpretation goes on, with no stop tapped.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        LarkAi.await(() -> !text(list, R.id.item_ai_conversation_response_tv).isEmpty());
        assertEquals("14080 bytes", text(list, R.id.item_ai_conversation_send_tv));
        assertEquals("14080 bytes", text(list, R.id.item_ai_conversation_response_tv));
        assertTrue(PcmRecorder.INSTANCE.isRecording());
    }

    @Test
    public void freeTalkShowsEachSentenceInItsOwnRowWithItsLanguage() throws Exception {
        // Free talk between English, the speaker's own, and Chinese.
        Hawk.put("ai_original_language_code", "en");
        Hawk.put("ai_translation_language_code", "cn");
        LarkFreedomSaysActivity screen = fromHub(R.id.ai_translation_freedom_says_tv, LarkFreedomSaysActivity.class);
        screen.findViewById(R.id.ifly_simultaneous_interpretation_mic_ll).performClick();

        // Two sentences, each ended by a pause. The agent hears each in the first of the two languages the
        // screen gives it, English, so each row shows on the speaker's side, the right.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        for (int sentence = 0; sentence < 2; sentence++) {
            int row = sentence;
            microphone.speechReads.set(10);
            LarkAi.await(() -> !text(list, row, R.id.item_ai_face_to_face_translation_right_translate_tv).isEmpty());
        }
        assertEquals(2, list.getAdapter().getItemCount());
        for (int row = 0; row < 2; row++) {
            String heard = text(list, row, R.id.item_ai_face_to_face_translation_right_original_tv);
            assertTrue(heard, heard.matches("[1-9][0-9]* bytes"));
            assertEquals(heard, text(list, row, R.id.item_ai_face_to_face_translation_right_translate_tv));
        }
    }

    @Test
    public void binauralFirstMicTapAfterALanguageChangeRecords() throws Exception {
        LarkBinauralTranslationActivity screen = fromHub(R.id.ai_translation_communication_earphones_ll,
                LarkBinauralTranslationActivity.class);
        // The phone side speaks first, so the screen's language pair changes with this first tap.
        screen.findViewById(R.id.ifly_mobile_earphone_mic_mobile_ll).performClick();
        microphone.speechReads.set(10);

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        LarkAi.await(() -> !text(list, R.id.item_ai_face_to_face_translation_right_original_tv).isEmpty());
        String heard = text(list, R.id.item_ai_face_to_face_translation_right_original_tv);
        assertTrue(heard, heard.matches("[1-9][0-9]* bytes"));
    }

    @Test
    public void handsFreeChatHearsSpeechAndAnswersInTheList() throws Exception {
        AiExplorationActivity home = screens.open(AiExplorationActivity.class).get();
        home.findViewById(R.id.ai_exploration_auto_conversation_tv).performClick();
        LarkAiAutoConversationActivity chat = screens.open(home, LarkAiAutoConversationActivity.class);
        RecyclerView list = chat.findViewById(R.id.recyclerView);

        microphone.speechReads.set(10);
        chat.findViewById(R.id.ai_translate_sound_record_start_or_stop_iv).performClick();

        // The agent ends the utterance at the first silent read after the speech (ten reads of 1280 bytes,
        // then that one) and answers what it heard; the answer is typed out in the row below.
        LarkAi.await(() -> list.getAdapter().getItemCount() == 2 && !shown(list, 1, R.id.item_ai_conversation_response_tv).isEmpty());
        assertEquals("14080 bytes", shown(list, 0, R.id.item_ai_conversation_send_tv));
        LarkAi.await(() -> "14080 bytes".equals(shown(list, 1, R.id.item_ai_conversation_response_tv)));
    }

    @Test
    public void hubTapBeforeTheAiIsConnectedOnlyConnects() throws Exception {
        App.aiIsConnected = false;
        TranslationCommunicationActivity hub = screens.open(TranslationCommunicationActivity.class).get();
        hub.findViewById(R.id.ai_translation_communication_simultaneous_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(hub).getNextStartedActivity());
        assertEquals(hub.getString(R.string.ifly_is_init_sdk), ShadowToast.getTextOfLatestToast());
        LarkAi.await(() -> App.aiIsConnected);
    }

    private <T extends Activity> T fromHub(int entry, Class<T> screen) {
        TranslationCommunicationActivity hub = screens.open(TranslationCommunicationActivity.class).get();
        hub.findViewById(entry).performClick();
        return screens.open(hub, screen);
    }

    private static String text(RecyclerView list, int id) {
        return text(list, 0, id);
    }

    /** An item as the list's adapter draws it (the generated layout leaves the list no room on screen). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter.getItemCount() <= position) return "";
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView.<TextView>findViewById(id).getText().toString();
    }

    /** The text of a row on screen, or "" while the row is not laid out. */
    private static String shown(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? "" : row.itemView.<TextView>findViewById(id).getText().toString();
    }
}
