// Stand-in for androidx.media3 PlayerView (media3 is not served here): a surface the player draws on.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player instanceof ExoPlayer) ((ExoPlayer) player).setVideoSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player instanceof ExoPlayer) ((ExoPlayer) player).setVideoSurface(null);
            }
        });
    }

    public void setPlayer(Player player) {
        this.player = player;
        if (player instanceof ExoPlayer && surfaceView.getHolder().getSurface().isValid()) {
            ((ExoPlayer) player).setVideoSurface(surfaceView.getHolder().getSurface());
        }
    }

    public Player getPlayer() {
        return player;
    }
}
