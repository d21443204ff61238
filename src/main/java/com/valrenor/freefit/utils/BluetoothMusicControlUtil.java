package com.valrenor.freefit.utils;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

/**
 * Controls the phone's media player (the watch and earbuds' music keys): play, pause, skip and
 * volume.
 */
public class BluetoothMusicControlUtil {

    public static void play(Context context) {
        sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    public static void pause(Context context) {
        sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    public static void playOrPause(Context context) {
        sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    }

    public static void next(Context context) {
        sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    public static void pervious(Context context) {
        sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }

    public static void volumeUp(Context context) {
        audioManager(context).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                AudioManager.FLAG_SHOW_UI);
    }

    public static void volumeDown(Context context) {
        audioManager(context).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_SHOW_UI);
    }

    /** The music stream level (the same scale the watch sets it in). */
    public static int getVolume(Context context) {
        return audioManager(context).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** True while music is playing. */
    public static boolean getMusicStatus(Context context) {
        return audioManager(context).isMusicActive();
    }

    private static void sendMediaKey(Context context, int keyCode) {
        AudioManager audioManager = audioManager(context);
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private static AudioManager audioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
