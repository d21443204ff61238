package com.valrenor.freefit.module.zwsvibe.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
    }
}
