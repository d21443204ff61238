package com.valrenor.freefit.module.ai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.meltelor.platform.DanaManager;
import com.meltelor.platform.entity.DSpeechSpeed;
import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.ai.util.AiViewModel;
import com.valrenor.freefit.module.ai.util.ConnectAiServiceListener;
import com.valrenor.freefit.module.zwsvibe.ai.AiMainActivity;
import java.io.File;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import server.dana.DanaStandIn;

/** The voice and speed sheet of the earphones' AI screen, against the Dana stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AiVoiceSettingsTest {
    @Rule
    public final Screens screens = new Screens();
    private DanaStandIn standIn;

    @Before
    public void pointAtStandIn() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        standIn = new DanaStandIn(pair.getPrivate()).addSpeaker("1", "Girl").addSpeaker("12", "Boy").start();
        Hawk.put("ai_mode", 0);
        AiViewModel.INSTANCE.setSpeakers(null);
        App.getInstance().initAiSdk();
        DanaChatTest.useForApp(standIn, pair);
        DanaManager.INSTANCE.connect("0102A1B2C3D4E5F6", "A1:B2:C3:D4:E5:F6", "chat@example.com",
                new ConnectAiServiceListener("0102A1B2C3D4E5F6"));
        // Once logged in, the app fetches the platform's voices.
        await(() -> AiViewModel.INSTANCE.getSpeakers() != null);
    }

    @After
    public void disconnect() {
        // Back to the default voice at standard speed, as a new install has them.
        DanaManager.INSTANCE.setSpeaker("1");
        DanaManager.INSTANCE.setSpeechSpeed(DSpeechSpeed.STANDARD);
        AiViewModel.INSTANCE.setSpeakers(null);
        AiViewModel.INSTANCE.setSpeeds(null);
        DanaManager.INSTANCE.stopAllTask();
        DanaManager.INSTANCE.disConnect();
        DanaManager.INSTANCE.clearAllCache();
        App.aiIsConnected = false;
        Hawk.delete("ai_mode");
        Hawk.delete("AISendContent");
        Hawk.delete("AIResultBean");
        standIn.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        MeSetup.await(done);
    }

    @Test
    public void chosenVoiceAndSpeedAreAskedForWhenAReplyIsSpoken() throws Exception {
        File speech = new File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC), "textToSpeech/tts0.wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(speech.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1_000, 0));
        AiMainActivity main = screens.open(AiMainActivity.class).get();

        // The settings sheet lists the platform's voices; the second voice and the fastest speed are chosen.
        main.findViewById(R.id.ai_conversation_setting_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AiSetDialogFragment).findFirst().get();
        RecyclerView voices = sheet.requireView().findViewById(R.id.typeRecyclerView);
        assertEquals(2, voices.getAdapter().getItemCount());
        // The list is as wide as one voice, so it is scrolled to the second as a user would.
        voices.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        voices.findViewHolderForAdapterPosition(1).itemView.performClick();
        TabLayout speeds = sheet.requireView().findViewById(R.id.zwsvibe_ai_speed_tab);
        speeds.getTabAt(3).view.performClick();
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // A reply in the chat is spoken with them.
        main.findViewById(R.id.ai_conversation_iv).performClick();
        AiConversationActivity chat = screens.open(main, AiConversationActivity.class);
        chat.<EditText>findViewById(R.id.ai_conversation_ed).setText("say it fast");
        chat.findViewById(R.id.ai_conversation_send_iv).performClick();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        await(() -> chat.findViewById(R.id.ai_conversation_send_iv).isEnabled() && list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_ai_conversation_play_iv).performClick();
        await(() -> "    say it fast".equals(standIn.spoken));
        JsonObject asked = standIn.speech;
        assertEquals("12", asked.get("speaker_id").getAsString());
        assertEquals(DSpeechSpeed.FAST.getSpeed(), asked.get("length_scale").getAsFloat(), 0f);
    }
}
