package com.valrenor.freefit.module.ifly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.orhanobut.hawk.Hawk;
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

/** The hub's simultaneous interpretation on the ifly back-end (ai_mode 2): what SparkChain hears shows as source and target text. */
@RunWith(RobolectricTestRunner.class)
public class IflySimultaneousInterpretationTest {
    @Rule
    public final Screens screens = new Screens();

    /** Reads of 40 ms (1280 bytes) of speech before the speaker falls silent. */
    private static final int SPOKEN_READS = 10;
    private Microphone microphone;
    private SimultaneousInterpretationActivity screen;

    @Before
    public void microphone() throws Exception {
        Hawk.put("ai_mode", 2);
        Hawk.delete("ai_translation_language_code");
        Hawk.delete("ai_original_language_code");
        microphone = Microphone.on(SPOKEN_READS);
        IflyAi.connect();
    }

    @After
    public void stop() {
        if (screen != null) screen.finish();
        PcmRecorder.INSTANCE.stopRecording();
        IflyAiViewModel.stopSpeechToText();
        ShadowAudioRecord.clearSource();
        IflyAiViewModel.unInit();
        App.aiIsConnected = false;
        Hawk.delete("ai_mode");
    }

    @Test
    public void speechShowsAsSourceAndTarget() throws Exception {
        RecyclerView list = open();
        screen.findViewById(R.id.ifly_simultaneous_interpretation_mic_ll).performClick();
        LarkAi.await(() -> !text(list, R.id.item_ai_conversation_response_tv).isEmpty());

        // The hub stores cn -> en for an English app; this screen hears the stored target side's language.
        String heard = text(list, R.id.item_ai_conversation_send_tv);
        assertEquals(SPOKEN_READS * 1280 + " bytes of audio", heard);
        assertEquals("cn: " + heard, text(list, R.id.item_ai_conversation_response_tv));
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.getGlobalVisibleRect(new Rect()));
        // Recognition goes on after the sentence: the session still records.
        assertTrue(PcmRecorder.INSTANCE.isRecording());
    }

    @Test
    public void stoppingMidSentenceTranslatesWhatWasHeard() throws Exception {
        microphone.speechReads.set(Integer.MAX_VALUE); // the speaker never pauses, so no final result comes
        RecyclerView list = open();
        screen.findViewById(R.id.ifly_simultaneous_interpretation_mic_ll).performClick();
        LarkAi.await(() -> !text(list, R.id.item_ai_conversation_send_tv).isEmpty());
        screen.findViewById(R.id.ifly_simultaneous_interpretation_mic_ll).performClick();

        LarkAi.await(() -> !text(list, R.id.item_ai_conversation_response_tv).isEmpty());
        assertEquals("cn: " + text(list, R.id.item_ai_conversation_send_tv), text(list, R.id.item_ai_conversation_response_tv));
        assertFalse(PcmRecorder.INSTANCE.isRecording());
    }

    /** Opens the screen from the hub's entry, as the user does. */
    private RecyclerView open() {
        TranslationCommunicationActivity hub = screens.open(TranslationCommunicationActivity.class).get();
        hub.findViewById(R.id.ai_translation_communication_simultaneous_ll).performClick();
        screen = screens.open(hub, SimultaneousInterpretationActivity.class);
        return screen.findViewById(R.id.recyclerView);
    }

    /** Item 0's text as the list shows it on screen ("" until it does). */
    private static String text(RecyclerView list, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? "" : row.itemView.<TextView>findViewById(id).getText().toString();
    }
}
