/*
 * Plays audio files one after another through a single SoundPool held by a singleton. play() loads
 * a file, reads its duration and appends it to the queue; the queue then advances from two places,
 * the load-complete listener and delayed Handler posts, which both call playSound(). These paths
 * share the queue, the current index, the playing flag and a generation counter. playSound()
 * starts the clip at currIndex only once it is loaded and nothing else is playing. Once the index
 * passes the end of the queue, the stored callback gets an empty string and stop() resets
 * everything.
 */
package com.valrenor.freefit.module.ai.util;

import android.media.AudioAttributes;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class SoundPoolUtil {
    private static SoundPoolUtil soundPoolUtil;
    private static SoundPool soundPool;
    private int currId = -1;
    private boolean isPlaying = false;
    private int  currIndex= 0;
    /**
     * Bumped by init(); each delayed step captures the value when it is posted and returns if the
     * value has changed since, so a stop or reset voids steps still pending from the old queue.
     */
    private int generation = 0;
    private AiViewModel.CallBack callBack;

    private static class Player {
        public String path;
        public int soundId;
        public int duration;
        public boolean isLoaded = false;
    }

    private final List<Player> players;

    /**
     * Synchronized so that concurrent first calls can't create two instances, and with them two
     * SoundPools.
     */
    public static synchronized SoundPoolUtil getInstance() {
        if (soundPoolUtil == null) {
            soundPoolUtil = new SoundPoolUtil();
        }
        return soundPoolUtil;
    }

    private SoundPoolUtil() {
        players = new ArrayList<>();
        // The pool is static but is only assigned here, and getInstance() runs this constructor
        // once.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(5) // 支持同时播放的最大流数
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .build();

        // 设置回调，监听音频加载状态
        soundPool.setOnLoadCompleteListener(this::onComplete);

    }

    /**
     * On status 0 the matching queued entry is marked loaded; on any other status that entry is
     * dropped from the queue. Either way the method then tries to advance, so a clip that was
     * waiting to load can start, or a failed last clip can end the queue.
     */
    private void onComplete(SoundPool soundPool, int sampleId, int status) {
        System.out.println("chong------------onComplete--player.sampleId=="+sampleId+"--"+status);
        if (status == 0) {
            for (Player player : players) {
                if (player.soundId == sampleId) {
                    player.isLoaded=true;
                    break;
                }
            }

        } else {
            // 加载失败，处理错误
            for (Player player : players) {
                if (player.soundId == sampleId) {
                    // Removing inside the for-each is followed at once by break, so the iterator
                    // is never advanced after the list changes.
                    players.remove(player);
                    break;
                }
            }
            System.err.println("Failed to load sound, status code: " + status);
        }
        playSound();
    }

    // 按顺序播放队列中已加载的音频，全部播放完后回调并重置
    private void playSound() {
        System.out.println("chong------------playSound--players.size=="+players.size()+"--"+currIndex+"--"+isPlaying);
        // An index past the end ends the session, which includes a queue emptied by a failed load:
        // the callback fires, then stop() unloads the samples and clears the state.
        if (currIndex>=players.size()){
            if (callBack!=null){
                callBack.callBack("");
            }
            stop();
            return;
        }
        // A clip still loading makes this return; onComplete calls playSound again when its load
        // finishes, so the queue resumes from there.
        if (isPlaying||!players.get(currIndex).isLoaded){
            return;
        }
        int soundId = players.get(currIndex).soundId;
        int duration = players.get(currIndex).duration;
        // The index advances before the delay is posted, so the delayed check below can tell
        // whether this clip was the last one.
        currIndex++;
        isPlaying = true;
        // The returned stream ID is kept in currId so that stop() can halt the clip that is
        // currently sounding.
        currId = soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        System.out.println("chong------------duration=="+duration);
        // The no-argument Handler binds to the calling thread's Looper, so playSound has to run on
        // a thread that has one, and the delayed steps run on that same thread.
        Handler handler = new Handler();
        final int gen = generation;
        Runnable next = () -> {
            if (gen != generation) {
                return;
            }
            isPlaying = false;
            playSound();
        };
        // The next clip starts 350 ms before this clip's measured end, so clips follow without a
        // gap. A clip shorter than 350 ms lets the next one start at once. After the last clip the
        // end of the queue waits those 350 ms out.
        handler.postDelayed(() -> {
            if (currIndex>=players.size()){
                // Example: when the last clip lasts 2000 ms, this branch runs at 1650 ms and the
                // final step fires at 2000 ms, the clip's measured end.
                handler.postDelayed(next, 350);
            } else {
                next.run();
            }
            System.out.println("chong--------Playback completed!");
        }, duration-350);
    }

    /**
     * A null or empty path is ignored and keeps the earlier callback. Otherwise each call replaces
     * the callback, so only the latest one fires when the queue ends.
     */
    public void play(String audioPath, AiViewModel.CallBack callBack) {
        if (null ==audioPath || audioPath.isEmpty()) {
            return;
        }
        this.callBack = callBack;
        Player player = new Player();
        player.soundId = soundPool.load(audioPath, 1);
        player.path = audioPath;
        // A duration of -1 means the file couldn't be probed, and such a file is not queued.
        player.duration = getWavDurationWithRetriever(audioPath);
        if (player.duration == -1){
            return;
        }
        players.add(player);
        playSound();

    }
    //探测时长
    public int getWavDurationWithRetriever(String filePath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filePath);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            return durationStr != null ? Integer.parseInt(durationStr) : -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * 立即停止播放
     */
    public void stop() {
        // Stops only the stream started last, then resets the queue through init().
        if (soundPool != null && currId != -1) {
            soundPool.stop(currId);
        }
        init();
    }

    /**
     * 重置到初始值
     */
    public void init() {
        // Only samples that finished loading are unloaded before the queue is cleared. The
        // generation bump at the end voids any delayed step still pending.
        for (Player player : players) {
            if (soundPool != null && player.soundId != -1 && player.isLoaded) {
                soundPool.unload(player.soundId);
            }
        }
        players.clear();
        currIndex = 0;
        isPlaying = false;
        generation++;
    }
}
