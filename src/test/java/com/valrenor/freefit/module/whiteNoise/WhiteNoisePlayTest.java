package com.valrenor.freefit.module.whiteNoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils;
import com.valrenor.freefit.module.whiteNoise.activity.WhiteNoiseActivity;
import com.valrenor.freefit.module.whiteNoise.bean.WhiteNoiseBean;
import com.valrenor.freefit.module.whiteNoise.service.WhiteNoiseService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Opening a track starts the white-noise service, which plays the track's address. */
@RunWith(RobolectricTestRunner.class)
public class WhiteNoisePlayTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void openedTrackIsPlayedByTheService() {
        String url = "http://127.0.0.1:1/music/rain.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        WhiteNoiseBean rain = new WhiteNoiseBean();
        rain.name = "Rain";
        rain.musicUrl = url;

        Activity host = screens.open(Activity.class).get();
        WhiteNoiseActivity.newInstance(host, rain, false);
        Intent open = shadowOf(host).getNextStartedActivity();
        screens.open(WhiteNoiseActivity.class, open);

        Application app = RuntimeEnvironment.getApplication();
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(url, play.getStringExtra("music_url"));
        Robolectric.buildService(WhiteNoiseService.class, play).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MediaPlayerUtils.isPlaying());
        assertEquals(180_000, MediaPlayerUtils.getDuration());
        MediaPlayerUtils.stopPlay();
    }
}
