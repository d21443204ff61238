package com.valrenor.freefit.module.ifly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.orhanobut.hawk.Hawk;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel;
import com.valrenor.freefit.module.ifly.util.PcmRecorder;
import com.valrenor.freefit.module.lark.LarkAi;
import com.valrenor.freefit.module.zwsvibe.home.activity.TranslationCommunicationActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import speech.Microphone;

/** The hub's free talk on the ifly back-end (ai_mode 2): what SparkChain's real-time transcription hears shows with its translation. */
@RunWith(RobolectricTestRunner.class)
public class IflyFreeTalkTest {
    @Rule
    public final Screens screens = new Screens();

    /** Reads of 40 ms (1280 bytes) of speech before the speaker falls silent. */
    private static final int SPOKEN_READS = 10;
    private TranslationCommunicationActivity hub;
    private FreedomSaysActivity screen;

    @Before
    public void microphone() throws Exception {
        Hawk.put("ai_mode", 2);
        // Free talk between English and French; the speaker talks French.
        Hawk.put("ai_original_language_code", "en");
        Hawk.put("ai_translation_language_code", "fr");
        RTASR.setSpokenLanguage("fr");
        Microphone.on(SPOKEN_READS);
        IflyAi.connect();
    }

    @After
    public void stop() {
        if (screen != null) screen.finish();
        if (hub != null) hub.finish();
        PcmRecorder.INSTANCE.stopRecording();
        IflyAiViewModel.stopRtasr();
        ShadowAudioRecord.clearSource();
        RTASR.setSpokenLanguage(null);
        IflyAiViewModel.unInit();
        App.aiIsConnected = false;
        Hawk.delete("ai_mode");
    }

    @Test
    public void speechShowsAsSourceAndTranslation() throws Exception {
        hub = screens.open(TranslationCommunicationActivity.class).get();
        hub.findViewById(R.id.ai_translation_freedom_says_tv).performClick();
        screen = screens.open(hub, FreedomSaysActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        screen.findViewById(R.id.ifly_simultaneous_interpretation_mic_ll).performClick();
        LarkAi.await(() -> !text(list, R.id.item_ai_face_to_face_translation_left_translate_tv).isEmpty());

        // The transcriber names the sentence French, the translation side: it shows on the left, put into
        // English by way of Chinese, as the app does for a pair the translator doesn't take directly.
        String heard = text(list, R.id.item_ai_face_to_face_translation_left_original_tv);
        assertEquals(SPOKEN_READS * 1280 + " bytes of audio", heard);
        assertEquals("en: cn: " + heard, text(list, R.id.item_ai_face_to_face_translation_left_translate_tv));
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.getGlobalVisibleRect(new Rect()));
        // Transcription goes on after the sentence: the session still records.
        assertTrue(PcmRecorder.INSTANCE.isRecording());
    }

    /** Item 0's text as the list shows it on screen ("" until it does). */
    private static String text(RecyclerView list, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? "" : row.itemView.<TextView>findViewById(id).getText().toString();
    }
}
