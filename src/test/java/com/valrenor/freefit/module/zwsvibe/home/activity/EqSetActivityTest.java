package com.valrenor.freefit.module.zwsvibe.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.stub.server.BackendServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import watch.StandInWatch;
import watch.WatchOverShadows;

/** The EQ and key screens of the earbuds, on the earbuds connected over BLE. */
@RunWith(RobolectricTestRunner.class)
public class EqSetActivityTest {
    private StandInWatch earbuds;
    private ActivityController<EqSetActivity> screen;
    private ActivityController<KeyCodeSetActivity> keys;
    private ActivityController<KeyCodeSetDetailsActivity> actions;
    private ActivityController<AudioModelSetActivity> audio;

    @Before
    public void connectTheEarbuds() throws Exception {
        BackendServer.local().useForApp();
        App.state = 0;
        earbuds = new StandInWatch("C0:11:22:33:55:02", "FF Buds");
        WatchOverShadows.connect(earbuds);
        Hawk.put("DEVICE", earbuds.address);
    }

    @After
    public void forgetTheEarbuds() {
        if (screen != null) screen.pause().stop().destroy();
        if (actions != null) actions.pause().stop().destroy();
        if (keys != null) keys.pause().stop().destroy();
        if (audio != null) audio.pause().stop().destroy();
        FirBluetoothManager.getInstance().removeAll();
    }

    @Test
    public void aPresetChosenOnTheBannerIsSetOnTheEarbuds() {
        screen = Robolectric.buildActivity(EqSetActivity.class).setup();
        Banner<?, ?> banner = screen.get().findViewById(R.id.banner);

        // Banner items run one ahead of the presets: item 3 is the third preset (index 2).
        banner.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();

        byte[] confirmed = earbuds.earbudSettings.get(1);
        assertEquals(2, confirmed[4]);
        assertArrayEquals(new byte[]{-2, 0, 2, 4, -2, -2, 0, 0, 4, 4}, Arrays.copyOfRange(confirmed, 5, 15));
    }

    @Test
    public void aSecondChoiceWithinHalfASecondGoesOutASecondLater() {
        screen = Robolectric.buildActivity(EqSetActivity.class).setup();
        Banner<?, ?> banner = screen.get().findViewById(R.id.banner);
        banner.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        earbuds.earbudSettings.clear();

        banner.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(earbuds.earbudSettings.get(1));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        byte[] confirmed = earbuds.earbudSettings.get(1);
        assertEquals(4, confirmed[4]);
        assertArrayEquals(new byte[]{0, 8, 8, 4, 0, 0, 0, 0, 2, 2}, Arrays.copyOfRange(confirmed, 5, 15));
    }

    @Test
    public void anActionChosenForTheRightLongPressIsSavedOnTheEarbuds() {
        keys = Robolectric.buildActivity(KeyCodeSetActivity.class).setup();
        KeyCodeSetActivity keyScreen = keys.get();
        keyScreen.findViewById(R.id.key_code_set_right_rb).performClick();
        keyScreen.findViewById(R.id.key_code_set_long_click_rl).performClick();

        Intent opened = shadowOf(keyScreen).getNextStartedActivity();
        actions = Robolectric.buildActivity(KeyCodeSetDetailsActivity.class, opened).setup();
        // the sixth action, "Volume down", is action 5 (each button is followed by its divider)
        actions.get().findViewById(R.id.key_code_set_detail_rb6).performClick();
        shadowOf(keyScreen).receiveResult(opened, Activity.RESULT_OK, shadowOf(actions.get()).getResultIntent());

        keyScreen.findViewById(R.id.key_code_set_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        byte[] saved = earbuds.earbudSettings.get(2);
        // switch byte, left one/two/three/long, right one/two/three/long
        assertArrayEquals(new byte[]{1, 0, 0, 0, 0, 0, 0, 0, 5}, Arrays.copyOfRange(saved, 4, 13));
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachScreenShowsWhatTheEarbudsHold() {
        // The second custom EQ (slot 7) with its bands; keys set per ear (switch byte 1: the ears are not kept alike),
        // the left single press on action 2 and the right long press on action 5; audio mode 1.
        byte[] bands = {3, -2, 0, 1, 4, -4, 0, 2, 5, -1};
        byte[] eq = new byte[11];
        eq[0] = 7;
        System.arraycopy(bands, 0, eq, 1, 10);
        earbuds.holdEarbudSetting(1, eq);
        earbuds.holdEarbudSetting(2, new byte[]{1, 2, 0, 0, 0, 0, 0, 0, 5});
        earbuds.holdEarbudSetting(7, new byte[]{1});

        screen = Robolectric.buildActivity(EqSetActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) screen.get().findViewById(R.id.eq_set_custom_rb2)).isChecked());
        int[] bars = {R.id.verticalSeekBar1, R.id.verticalSeekBar2, R.id.verticalSeekBar3, R.id.verticalSeekBar4, R.id.verticalSeekBar5,
                R.id.verticalSeekBar6, R.id.verticalSeekBar7, R.id.verticalSeekBar8, R.id.verticalSeekBar9, R.id.verticalSeekBar10};
        for (int i = 0; i < 10; i++) assertEquals(bands[i] + 10, ((SeekBar) screen.get().findViewById(bars[i])).getProgress());

        keys = Robolectric.buildActivity(KeyCodeSetActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        KeyCodeSetActivity keyScreen = keys.get();
        assertFalse(((CompoundButton) keyScreen.findViewById(R.id.switchCompat)).isChecked());
        assertEquals(keyScreen.getString(R.string.title_key_code_set_value3),
                ((TextView) keyScreen.findViewById(R.id.key_code_set_one_click_value_tv)).getText().toString());
        keyScreen.findViewById(R.id.key_code_set_right_rb).performClick();
        assertEquals(keyScreen.getString(R.string.title_key_code_set_value6),
                ((TextView) keyScreen.findViewById(R.id.key_code_set_long_click_value_tv)).getText().toString());

        audio = Robolectric.buildActivity(AudioModelSetActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.audio_model_set_rb2, ((RadioGroup) audio.get().findViewById(R.id.audioModelSetRg)).getCheckedRadioButtonId());
        // Showing what they hold leaves the earbuds' settings as they were.
        assertArrayEquals(eq, Arrays.copyOfRange(earbuds.earbudSettings.get(1), 4, 15));
    }
}
