// Stand-in for androidx.media3 ExoPlayer (media3 is not served here): plays the item's clipped range
// with the platform MediaPlayer, on the surface a PlayerView hands it.
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

public class ExoPlayer implements Player {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private MediaItem item;
    private Surface surface;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;
    private boolean prepared;

    private final Runnable clipCheck = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || !prepared) return;
            long end = item.clippingConfiguration.endPositionMs;
            if (end != Long.MIN_VALUE && mediaPlayer.getCurrentPosition() >= end) {
                if (repeatMode == REPEAT_MODE_ONE) {
                    mediaPlayer.seekTo((int) item.clippingConfiguration.startPositionMs);
                } else {
                    mediaPlayer.pause();
                    return;
                }
            }
            handler.postDelayed(this, 50);
        }
    };

    private ExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new ExoPlayer(context);
        }
    }

    /** Called by PlayerView when its surface comes and goes. */
    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        item = mediaItem;
    }

    @Override
    public void prepare() {
        releasePlayer();
        if (item == null || item.uri == null) return;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, item.uri);
        } catch (Exception e) {
            releasePlayer();
            return;
        }
        if (surface != null) mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.seekTo((int) item.clippingConfiguration.startPositionMs);
            if (playWhenReady) play();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (repeatMode == REPEAT_MODE_ONE) {
                mp.seekTo((int) item.clippingConfiguration.startPositionMs);
                mp.start();
            }
        });
        mediaPlayer.prepareAsync();
    }

    @Override
    public void play() {
        playWhenReady = true;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            handler.removeCallbacks(clipCheck);
            handler.post(clipCheck);
        }
    }

    @Override
    public void pause() {
        playWhenReady = false;
        handler.removeCallbacks(clipCheck);
        if (mediaPlayer != null && prepared) mediaPlayer.pause();
    }

    @Override
    public void release() {
        releasePlayer();
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public long getCurrentPosition() {
        if (mediaPlayer == null || !prepared) return 0;
        return Math.max(0, mediaPlayer.getCurrentPosition() - item.clippingConfiguration.startPositionMs);
    }

    private void releasePlayer() {
        handler.removeCallbacks(clipCheck);
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
