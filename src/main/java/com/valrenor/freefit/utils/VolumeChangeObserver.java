/*
 * Listens to media-volume broadcasts and custom volume up and down actions through a receiver that
 * registerReceiver creates and unregisterReceiver removes. The receiver holds the observer only
 * through a weak reference. It reads the AudioManager from a static field that the most recent
 * constructor call set. Music-stream volume changes go to the current listener. The custom actions
 * step the music volume by one, and play-state and metadata actions are only printed.
 */
package com.valrenor.freefit.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import java.lang.ref.WeakReference;

/**
 * 系统媒体音量变化监听（包括音量加减按键以及锁屏状态下通过按键改变音量）
 *
 */
public class VolumeChangeObserver {

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";


    /**
     * This field is static and shared by every instance and by the receiver, so constructing
     * another observer replaces the manager that all of them use.
     */
    private static AudioManager mAudioManager;
    private Context mContext;
    private VolumeBroadcastReceiver mVolumeBroadcastReceiver;
    private VolumeChangeListener mVolumeChangeListener;
    private boolean mRegistered = false;

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
        void onMusicChanged(String artist,String title);
    }

    public VolumeChangeObserver(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getCurrentMusicVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        // -1 signals that no AudioManager was available. The receiver also refuses to notify for
        // negative volumes.
        return -1;
    }

    public int getMaxMusicVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        // Without a manager, 15 is returned as a fallback maximum.
        return 15;
    }

    public VolumeChangeListener getVolumeChangeListener() {
        return mVolumeChangeListener;
    }

    public void setVolumeChangeListener(VolumeChangeListener volumeChangeListener) {
        mVolumeChangeListener = volumeChangeListener;
    }

    public void registerReceiver() {
        // Each call creates a new receiver and overwrites the field, so only the most recent
        // receiver can be removed by unregisterReceiver.
        mVolumeBroadcastReceiver = new VolumeBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VOLUME_CHANGED_ACTION);
        intentFilter.addAction("android.intent.action.ACTION_PLAYSTATE_CHANGED");
        intentFilter.addAction("android.intent.action.ACTION_METADATA_CHANGED");

        intentFilter.addAction("device.volume.down");
        intentFilter.addAction("device.volume.up");

        // API 26 and above use the overload that takes a flag and pass RECEIVER_EXPORTED, so
        // broadcasts from outside the app, such as the custom device actions, are accepted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(mVolumeBroadcastReceiver, intentFilter,Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mVolumeBroadcastReceiver, intentFilter);
        }
        mRegistered = true;
    }

    public void unregisterReceiver() {
        // Calling this without a prior registration does nothing. If unregistering throws, the
        // listener and flag stay as they are.
        if (!mRegistered) {
            return;
        }
        try {
            mContext.unregisterReceiver(mVolumeBroadcastReceiver);
            mVolumeChangeListener = null;
            mRegistered = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class VolumeBroadcastReceiver extends BroadcastReceiver {

        private WeakReference<VolumeChangeObserver> mObserverWeakReference;

        public VolumeBroadcastReceiver(VolumeChangeObserver volumeChangeObserver) {
            // A weak reference lets the observer be garbage-collected while the system still holds
            // this receiver. Callbacks are skipped once it is gone.
            mObserverWeakReference = new WeakReference<>(volumeChangeObserver);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null || mAudioManager == null) {
                return;
            }
            // The volume is read once, before the switch, and the volume cases compare it with
            // fresh reads later.
            int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            switch (action) {
                case VOLUME_CHANGED_ACTION://音量改变
                    int streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
                    // Changes to streams other than music, or intents without the stream extra
                    // (which default to -1), are ignored.
                    if (streamType == AudioManager.STREAM_MUSIC) {//是否是多媒体的音量改变
                        VolumeChangeObserver volumeChangeObserver = mObserverWeakReference.get();
                        if (volumeChangeObserver != null) {
                            VolumeChangeListener volumeChangeListener = volumeChangeObserver.getVolumeChangeListener();
                            if (volumeChangeListener != null && currentVolume >= 0) {
                                volumeChangeListener.onVolumeChanged(currentVolume);
                            }
                        }
                    }
                    break;
                case "android.intent.action.ACTION_PLAYSTATE_CHANGED":
                case "android.intent.action.ACTION_METADATA_CHANGED":
                    System.out.println("volume-------action==" + action);
                    break;

                case "device.volume.down":
                    // First asks the system to lower the volume by one step. If the volume is
                    // still unchanged afterward, it sets current minus one directly. For example,
                    // at 7, a working adjust leaves 6 and the set is skipped; if the adjust left
                    // 7, the set writes 6.
                    if(currentVolume == mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)){
                        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
                    }
                    if(currentVolume == mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
                    }
                    System.out.println("volume-------down--mAudioManager=="+mAudioManager);
                    break;
                case "device.volume.up":
                    // Mirrors the down case: adjust up one step, then set current plus one only if
                    // the volume did not change.
                    if(currentVolume == mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)){
                        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
                    }
                    if(currentVolume == mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 1, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
                    }
                    System.out.println("volume-------up--mAudioManager=="+mAudioManager);
                    break;
            }
        }
    }

}
