/*
 * Plays a queue of audio files one after another through a single shared SoundPool. play() starts
 * loading a file, reads its duration with MediaMetadataRetriever and appends it to players. The
 * load listener marks the entry loaded, or drops it on failure, and then calls playSound, which
 * starts the clip at currIndex only when nothing is playing and that clip is loaded. Each next
 * clip is timed from the file's duration, not from an end-of-playback event, and a generation
 * counter voids pending timers after stop or init. When the queue runs out, the callback receives
 * an empty string and the queue is reset.
 */
package com.valrenor.freefit.module.ifly.util;

import android.media.AudioAttributes;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class SoundPoolUtil {
    private static SoundPoolUtil soundPoolUtil;
    /**
     * Static and built in the private constructor, so the singleton owns one pool allowing up to 5
     * streams at once.
     */
    private static SoundPool soundPool;
    /**
     * Stream id from the last play call, -1 until one starts; stop() uses it to halt the current
     * clip.
     */
    private int currId = -1;
    private boolean isPlaying = false;

    /**
     * Index of the next clip to start, not of the one playing; playSound increments it as it
     * starts a clip.
     */
    private int currIndex = 0;
    /**
     * Incremented by init. Each scheduled step captures this value and does nothing if it has
     * changed, so timers from a cleared queue cannot restart playback.
     */
    private int generation = 0;
    private IflyAiViewModel.CallBack callBack;
    private final List<Player> players = new ArrayList<>();

    public static synchronized SoundPoolUtil getInstance() {
        if (soundPoolUtil == null) {
            soundPoolUtil = new SoundPoolUtil();
        }
        return soundPoolUtil;
    }

    private SoundPoolUtil() {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(5)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener(this::onComplete);
    }

    private void onComplete(SoundPool soundPool, int soundId, int status) {
        System.out.println("chong------------onComplete--player.sampleId==" + soundId + "--" + status);
        // SoundPool reports status 0 when the sample loaded successfully.
        if (status == 0) {
            for (Player player : players) {
                if (player.soundId == soundId) {
                    player.isLoaded = true;
                    break;
                }
            }
        } else {
            for (Player player : players) {
                if (player.soundId == soundId) {
                    // Breaking right after the removal keeps the for-each loop from continuing
                    // over a modified list.
                    players.remove(player);
                    break;
                }
            }
            System.err.println("Failed to load sound, status code: " + status);
        }
        // Called after either outcome, so the queue moves on once the clip at currIndex has loaded
        // or been dropped.
        playSound();
    }

    private void playSound() {
        System.out.println("chong------------playSound--players.size==" + players.size() + "--" + currIndex + "--" + isPlaying);
        // Runs at the end of the queue and also when the list is empty, for example when the only
        // queued clip failed to load, and then resets through stop().
        if (currIndex >= players.size()) {
            if (callBack != null) {
                callBack.callBack("");
            }
            stop();
            return;
        }
        // Waits if a clip is still playing or the next one has not finished loading; a later load
        // event or timer calls this again.
        if (isPlaying || !players.get(currIndex).isLoaded) {
            return;
        }
        int soundId = players.get(currIndex).soundId;
        // Duration is in ms. For example, a 2000 ms clip schedules the next step at 1650 ms, so
        // the next clip starts about 350 ms before this one ends. After the last clip, the extra
        // 350 ms wait brings the callback to 2000 ms.
        int duration = players.get(currIndex).duration;
        currIndex++;
        isPlaying = true;
        // Full volume on both channels, priority 1, no loop, normal rate.
        currId = soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        System.out.println("chong------------duration==" + duration);
        //一条播放完后自动播放下一条
        final int gen = generation;
        // Clears isPlaying and starts the next clip unless init has run since scheduling. new
        // Handler() uses the current thread's Looper, so this must run on a thread that has one.
        Runnable next = () -> {
            if (gen != generation) {
                return;
            }
            isPlaying = false;
            playSound();
        };
        // After the last clip the end of the queue waits 350 ms more, until the clip has ended.
        new Handler().postDelayed(() -> {
            if (currIndex >= players.size()) {
                new Handler().postDelayed(next, 350);
                return;
            }
            next.run();
            System.out.println("chong--------Playback completed!");
        }, duration - 350);
    }

    public void play(String path, IflyAiViewModel.CallBack callBack) {
        if (path == null || path.isEmpty()) {
            return;
        }
        // Each call replaces the callback, so only the most recent caller's callback fires when
        // the queue ends. Null or empty paths return before this point.
        this.callBack = callBack;
        Player player = new Player();
        int sampleId = soundPool.load(path, 1);
        player.soundId = sampleId;
        player.path = path;
        player.duration = getWavDurationWithRetriever(path);
        // A clip whose duration cannot be read is not queued, even though load was already issued,
        // so its later load event matches no player.
        if (player.duration == -1) {
            return;
        }
        this.players.add(player);
        playSound();
    }

    /**
     * Returns the duration in milliseconds from the file's metadata, or -1 when the key is missing
     * or anything throws, such as a bad path or a non-numeric value.
     */
    public int getWavDurationWithRetriever(String filePath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filePath);

            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();

            return durationStr != null ? Integer.parseInt(durationStr) : -1;

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


    public void stop() {
        // Halts only the stream started most recently, then clears the queue through init.
        if (soundPool != null && currId != -1) {
            soundPool.stop(currId);
        }
        init();
    }

    /**
     * Unloads samples that finished loading, empties the queue, resets the index and flag, and
     * bumps generation so pending timers do nothing.
     */
    public void init() {
        for (Player player : players) {
            if (soundPool == null) {
                break;
            }
            if (player.soundId != -1 && player.isLoaded) {
                soundPool.unload(player.soundId);
            }
        }
        players.clear();
        currIndex = 0;
        isPlaying = false;
        generation++;
    }

    /**
     * One queued clip: soundId comes from load, duration in ms from the metadata, and isLoaded is
     * set by onComplete on success.
     */
    private static class Player {
        public String path;
        public boolean isLoaded = false;
        public int duration;
        public int soundId;
    }
}
