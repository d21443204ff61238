package com.valrenor.freefit.device.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.App;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.module.ifly.IflyAi;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import watch.StandInWatch;
import watch.WatchOverShadows;

/** The watch's AI key: its speech goes to the phone as Opus frames, and the ifly back-end (ai_mode 2) takes it. */
@RunWith(RobolectricTestRunner.class)
public class WatchVoiceAssistantTest {
    private StandInWatch watch;

    @Before
    public void signedInWithTheWatch() throws Exception {
        IflyAi.connect();
        FreeFitDevice.isAiStarted = false;
        FreeFitDevice.isComplete = false;
        Hawk.put("ai_mode", 2);
        Hawk.put("HAS_TOKEN", true);
        watch = new StandInWatch("C0:11:22:33:44:77", "FF Watch");
        WatchOverShadows.connect(watch);
    }

    @After
    public void forget() {
        FreeFitDevice.isAiStarted = false;
        FirBluetoothManager.getInstance().removeAll();
        IflyAiDataUtil.end();
        IflyAiViewModel.unInit();
        App.aiIsConnected = false;
        FreeFitDevice.isComplete = false;
        Hawk.delete("ai_mode");
        Hawk.delete("HAS_TOKEN");
        Hawk.delete("AIResultBean");
        Hawk.delete("AISendContent");
    }

    /** Half a second of a 440 Hz tone, then 1.1 s of quiet (16 kHz mono). */
    private static short[] speech() {
        short[] pcm = new short[16000 * 16 / 10];
        for (int i = 0; i < 8000; i++) pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000));
        return pcm;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        MeSetup.await(done);
    }

    /** The text of the phone's 0xBD 02 frames to the watch of one kind (0 what was heard, 1 the answer). */
    private String textTo(int kind) {
        StringBuilder text = new StringBuilder();
        for (byte[] f : new ArrayList<>(watch.received)) {
            if (f.length > 6 && f[0] == (byte) 0xBD && f[1] == 0x02 && f[3] == kind) {
                text.append(new String(f, 6, f.length - 6, StandardCharsets.UTF_8));
            }
        }
        return text.toString();
    }

    @Test
    public void spokenQuestionIsHeardAndAnsweredOnTheWatch() throws Exception {
        // The answer is spoken on the phone, and the watch shows it at the pace of the speech.
        File speech = new File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC), "textToSpeech/tts0.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(speech.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(400, 0));

        watch.speak(speech());
        shadowOf(Looper.getMainLooper()).idle();

        // The phone accepts the chat session (status 0) with the watch's MTU.
        assertArrayEquals(new byte[]{(byte) 0xBD, 0x00, 0x00, 127, 0x00, 0x00}, watch.received.get(0));
        byte[] answerEnd = {(byte) 0xBD, 0x02, 0x00, 0x01, (byte) 0xFF, (byte) 0xFF};
        await(() -> new ArrayList<>(watch.received).stream().anyMatch(f -> Arrays.equals(answerEnd, f)));
        String heard = textTo(0);
        assertTrue(heard, heard.endsWith("bytes of audio"));
        assertEquals(heard, textTo(1));
        // The turn ends (the phone stops playing and may listen again) before the test does, not in the next one.
        await(() -> !Hawk.get("ai_is_playing", true));
    }

    @Test
    public void withoutSignInTheSessionIsRefusedAndNoSpeechIsSent() {
        Hawk.put("HAS_TOKEN", false);

        watch.speak(speech());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, watch.received.size());
        assertArrayEquals(new byte[]{(byte) 0xBD, 0x00, 0x00, 127, 0x00, 0x01}, watch.received.get(0));
    }
}
