/*
 * Holds one shared vibrator, media player and context in static fields that the constructor fills.
 * The static methods read those fields, so an instance must be constructed before Vibrate,
 * playvoid or destroy is called. playvoid points the shared player at a raw resource on the
 * ringtone stream. destroy stops and releases that same player.
 */
package com.valrenor.freefit.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import com.valrenor.freefit.R;

public class TipHelper {

    static Vibrator vibrator;
    static MediaPlayer mediaPlayer;
    static Context myContext;

    public TipHelper(Context context) {
        myContext = context;
        // Each new instance replaces the static fields for every caller, and the previous player
        // is not released here.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mediaPlayer = new MediaPlayer();
    }

    /**
     * 震动多长时间
     */
    public static void Vibrate(long milliseconds) {
        vibrator.vibrate(milliseconds);
    }

    /**
     * The pattern alternates wait and vibrate durations. With isRepeat, the pattern loops from
     * index 1; without it, -1 plays it once.
     */
    public static void Vibrate(long[] pattern, boolean isRepeat) {
        // 停止 开启 停止 开启

        vibrator.vibrate(pattern, isRepeat ? 1 : -1);
    }

    /**
     * After release the shared player cannot be reused. A new TipHelper must be constructed before
     * playvoid works again.
     */
    public static void destroy() {
        vibrator.cancel();
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    //播放铃声
    public static void playvoid() {
        try {
            // Resetting first returns the player to its idle state, so a data source can be set
            // again on repeated calls.
            mediaPlayer.reset();
            mediaPlayer.setLooping(true);
            Uri uri = Uri.parse("android.resource://" + myContext.getPackageName() + "/" + R.raw.find_phone);
            mediaPlayer.setDataSource(myContext, uri);

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);

            // prepare is synchronous and runs before the prepared listener is registered. Any
            // exception from these steps is caught and ignored.
            mediaPlayer.prepare();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    mediaPlayer.start();
                }
            });

        } catch (Exception e) {

        }
    }
}
