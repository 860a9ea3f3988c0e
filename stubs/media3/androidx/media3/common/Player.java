// Stand-in for AndroidX Media3: the player interface and its listener.
package androidx.media3.common;

/**
 * Declares only part of Media3's Player methods and Listener callbacks. The state and repeat-mode
 * values match Media3's.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onPlayerError(PlaybackException error) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
    }

    void addListener(Listener listener);
    void removeListener(Listener listener);
    void setMediaItem(MediaItem mediaItem);
    void clearMediaItems();
    void removeMediaItem(int index);
    MediaItem getCurrentMediaItem();
    void prepare();
    void play();
    void pause();
    void stop();
    void release();
    void seekTo(long positionMs);
    long getCurrentPosition();
    long getDuration();
    boolean isPlaying();
    int getPlaybackState();
    boolean getPlayWhenReady();
    void setPlayWhenReady(boolean playWhenReady);
    int getRepeatMode();
    void setRepeatMode(int repeatMode);
    float getVolume();
    void setVolume(float volume);
}
