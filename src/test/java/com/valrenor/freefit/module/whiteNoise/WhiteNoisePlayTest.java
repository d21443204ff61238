package com.valrenor.freefit.module.whiteNoise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils;
import com.valrenor.freefit.module.whiteNoise.activity.WhiteNoiseActivity;
import com.valrenor.freefit.module.whiteNoise.dialog.WhiteNoiseCollectDialogFragment;
import com.valrenor.freefit.module.whiteNoise.fragment.WhiteNoiseSleepFragment;
import com.valrenor.freefit.module.whiteNoise.service.WhiteNoiseService;
import com.valrenor.freefit.net.bean.request.WhiteNoiseCollectedRequest;
import com.valrenor.freefit.stub.server.BackendServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;

import phone.Screen;

/** A track published on the backend is listed under its type, and opening it plays its stream. */
@RunWith(RobolectricTestRunner.class)
public class WhiteNoisePlayTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void aPublishedTrackIsListedAndPlayedByTheService() throws Exception {
        BackendServer server = BackendServer.local();
        server.useForApp();
        byte[] rain = {1, 2, 3, 4};
        server.publishTrack(1, "Rain", rain);

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MediaPlayerUtils.stopPlay();
        try {
            RecyclerView list = sleepList(host);
            Screen.await(() -> list.getAdapter().getItemCount() > 0);
            Screen.row(list, list.getAdapter().getItemCount() - 1).performClick();

            Intent open = shadowOf(host.get()).getNextStartedActivity();
            String url = Hawk.get("white_noise_music_url");
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(rain, in.readAllBytes());
            }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180_000, 0));
            ActivityController<WhiteNoiseActivity> player = Robolectric.buildActivity(WhiteNoiseActivity.class, open).setup();

            Application app = RuntimeEnvironment.getApplication();
            Intent play = shadowOf(app).getNextStartedService();
            assertEquals(url, play.getStringExtra("music_url"));
            Robolectric.buildService(WhiteNoiseService.class, play).create().startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(MediaPlayerUtils.isPlaying());
            assertEquals(180_000, MediaPlayerUtils.getDuration());
            player.pause().stop().destroy();
        } finally {
            MediaPlayerUtils.stopPlay();
            host.pause().stop().destroy();
        }
    }
    @Test
    public void aTrackPickedFromTheCollectListShowsAsCollected() throws Exception {
        BackendServer server = new BackendServer().start(0);
        server.useForApp();
        server.publishTrack(1, "Rain", new byte[]{1});
        int wind = server.publishTrack(1, "Wind", new byte[]{2});
        App.getInstance().getRepository().changeCollectStatus(new WhiteNoiseCollectedRequest(wind, true)).blockingFirst();
        Hawk.put("HAS_TOKEN", true);

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MediaPlayerUtils.stopPlay();
        try {
            RecyclerView list = sleepList(host);
            Screen.await(() -> list.getAdapter().getItemCount() == 2);
            Screen.row(list, 0).performClick();
            ActivityController<WhiteNoiseActivity> player =
                    Robolectric.buildActivity(WhiteNoiseActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup();

            player.get().findViewById(R.id.white_noise_list_iv).performClick();
            RecyclerView collected = collectList(player.get());
            Screen.await(() -> collected.getAdapter().getItemCount() == 1);
            Screen.row(collected, 0).performClick();

            ImageView collect = player.get().findViewById(R.id.white_noise_collect_iv);
            Screen.await(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.white_noise_collected_icon);
            player.pause().stop().destroy();
        } finally {
            MediaPlayerUtils.stopPlay();
            host.pause().stop().destroy();
            Hawk.delete("HAS_TOKEN");
            server.stop();
        }
    }

    @Test
    public void theCollectListKeepsItsFirstPageWhenTheNextLoads() throws Exception {
        BackendServer server = new BackendServer().start(0);
        server.useForApp();
        for (int i = 1; i <= 31; i++) {
            int id = server.publishTrack(1, "Track " + i, new byte[]{1});
            App.getInstance().getRepository().changeCollectStatus(new WhiteNoiseCollectedRequest(id, true)).blockingFirst();
        }

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        try {
            host.get().setTheme(R.style.AppTheme);
            WhiteNoiseCollectDialogFragment.newInstance(host.get());
            RecyclerView collected = collectList(host.get());
            Screen.await(() -> collected.getAdapter().getItemCount() == 30);

            // A fling to the list's end starts loading the next page straight away (the sheet has no footer to pull).
            Method load = SmartRefreshLayout.class.getDeclaredMethod("setStateDirectLoading", boolean.class);
            load.setAccessible(true);
            load.invoke(collected.getParent(), true);

            Screen.await(() -> collected.getAdapter().getItemCount() != 30);
            assertEquals(31, collected.getAdapter().getItemCount());
        } finally {
            host.pause().stop().destroy();
            server.stop();
        }
    }

    /** The list in the collect sheet shown over the activity. */
    private static RecyclerView collectList(AppCompatActivity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WhiteNoiseCollectDialogFragment).findFirst().get();
        return sheet.requireDialog().findViewById(R.id.recyclerView);
    }

    /** The sleep tab's track list, shown in the host. */
    private static RecyclerView sleepList(ActivityController<AppCompatActivity> host) {
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WhiteNoiseSleepFragment()).commitNow();
        return host.get().findViewById(R.id.recyclerView);
    }
}
