package com.valrenor.freefit.module.zwsvibe.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.ifly.util.PcmRecorder;
import com.valrenor.freefit.module.lark.LarkAi;
import com.valrenor.freefit.module.lark.LarkTranslationActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import speech.Microphone;

/** The hub's translator mode on the lark back-end: speech heard by the OTek agent shows as source and target. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorModeTest {
    @Rule
    public final Screens screens = new Screens();

    private Microphone microphone;

    @Before
    public void connect() throws Exception {
        LarkAi.start();
        LarkAi.connect();
        // A microphone that hands over 40 ms of quiet 16 kHz audio every 40 ms.
        microphone = Microphone.on(0);
    }

    @After
    public void stop() {
        PcmRecorder.INSTANCE.stopRecording();
        ShadowAudioRecord.clearSource();
        App.aiIsConnected = false;
    }

    @Test
    public void speechShowsWithItsTranslation() throws Exception {
        TranslationCommunicationActivity hub = screens.open(TranslationCommunicationActivity.class).get();
        hub.findViewById(R.id.ai_translation_communication_ll).performClick();
        LarkTranslationActivity translator = screens.open(hub, LarkTranslationActivity.class);
        translator.findViewById(R.id.ifly_mobile_earphone_mic_mobile_ll).performClick();
        LarkAi.await(() -> microphone.reads.get() > 10);
        translator.findViewById(R.id.ifly_simultaneous_interpretation_translate_start_ll).performClick();

        RecyclerView list = translator.findViewById(R.id.recyclerView);
        LarkAi.await(() -> !text(list, R.id.item_ai_face_to_face_translation_right_translate_tv).isEmpty());
        String heard = text(list, R.id.item_ai_face_to_face_translation_right_original_tv);
        assertTrue(heard, heard.matches("[1-9][0-9]* bytes"));
        assertEquals(heard, text(list, R.id.item_ai_face_to_face_translation_right_translate_tv));
    }

    /** Item 0 as the list's adapter draws it (the generated layout leaves the list no room on screen). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String text(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter.getItemCount() == 0) return "";
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        return row.itemView.<TextView>findViewById(id).getText().toString();
    }
}
