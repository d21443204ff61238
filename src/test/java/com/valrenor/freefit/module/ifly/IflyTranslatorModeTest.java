package com.valrenor.freefit.module.ifly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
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

/** The hub's translator mode on the ifly back-end (ai_mode 2): speech SparkChain hears shows with its translation. */
@RunWith(RobolectricTestRunner.class)
public class IflyTranslatorModeTest {
    @Rule
    public final Screens screens = new Screens();

    /** Reads of 40 ms (1280 bytes) of speech before the speaker falls silent. */
    private static final int SPOKEN_READS = 10;

    @Before
    public void microphone() throws Exception {
        Hawk.put("ai_mode", 2);
        Hawk.delete("ai_translation_language_code");
        Hawk.delete("ai_original_language_code");
        // A speaker who talks for 400 ms, then keeps quiet.
        Microphone.on(SPOKEN_READS);
    }

    @After
    public void stop() {
        PcmRecorder.INSTANCE.stopRecording();
        ShadowAudioRecord.clearSource();
        IflyAiViewModel.unInit();
        App.aiIsConnected = false;
        Hawk.delete("ai_mode");
    }

    @Test
    public void speechShowsWithItsTranslation() throws Exception {
        IflyAi.connect();
        Intent started = fromHub(R.id.ai_translation_communication_ll, TranslationActivity.class);

        TranslationActivity translator = screens.open(TranslationActivity.class, started).get();
        translator.findViewById(R.id.ifly_mobile_earphone_mic_mobile_ll).performClick();
        RecyclerView list = translator.findViewById(R.id.recyclerView);
        LarkAi.await(() -> !text(list, R.id.item_ai_face_to_face_translation_right_translate_tv).isEmpty());

        // The phone side speaks Chinese to English when nothing is stored and the app is in English.
        String heard = text(list, R.id.item_ai_face_to_face_translation_right_original_tv);
        assertEquals(SPOKEN_READS * 1280 + " bytes of audio", heard);
        assertEquals("en: " + heard, text(list, R.id.item_ai_face_to_face_translation_right_translate_tv));
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.getGlobalVisibleRect(new Rect()));
        // The end of speech ends the recording.
        assertEquals(View.GONE, translator.findViewById(R.id.ifly_simultaneous_interpretation_translate_start_ll).getVisibility());
    }

    @Test
    public void theHubsBinauralModeOpensTheBinauralScreen() {
        Intent started = fromHub(R.id.ai_translation_communication_earphones_ll, BinauralTranslationActivity.class);
        screens.open(BinauralTranslationActivity.class, started);
    }

    @Test
    public void withoutTheSdkRecordingStopsAtOnce() {
        TranslationActivity translator = screens.open(TranslationActivity.class).get();
        translator.findViewById(R.id.ifly_mobile_earphone_mic_mobile_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PcmRecorder.INSTANCE.isRecording());
        assertEquals(View.GONE, translator.findViewById(R.id.ifly_simultaneous_interpretation_translate_start_ll).getVisibility());
        assertEquals(View.VISIBLE, translator.findViewById(R.id.ifly_simultaneous_interpretation_translate_stop_ll).getVisibility());
    }

    /** With the AI connected, taps an entry of the hub and returns the start of the screen it opens. */
    private Intent fromHub(int entry, Class<?> screen) {
        App.aiIsConnected = true;
        TranslationCommunicationActivity hub = screens.open(TranslationCommunicationActivity.class).get();
        hub.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Item 0's text as the list shows it on screen ("" until it does). */
    private static String text(RecyclerView list, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? "" : row.itemView.<TextView>findViewById(id).getText().toString();
    }
}
