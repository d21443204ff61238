// Stand-in for androidx.media3 Player (media3 is not served here): the members the app calls.
package androidx.media3.common;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void pause();

    void release();

    void setRepeatMode(int repeatMode);

    /** Position in the (clipped) item, in milliseconds. */
    long getCurrentPosition();
}
