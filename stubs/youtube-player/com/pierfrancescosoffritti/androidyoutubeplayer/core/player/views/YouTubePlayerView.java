// Stand-in for android-youtube-player: the player view. No video is fetched: a loaded
// video "plays" at once, its duration is the system property youtube.duration.seconds (default 120).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {
    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final List<YouTubePlayerCallback> waiting = new ArrayList<>();
    private final PlayerUiController uiController = new PlayerUiController();
    private final Player player = new Player();
    private boolean enableAutomaticInitialization = true;
    private boolean ready;
    private boolean fullScreen;

    public YouTubePlayerView(Context context) { super(context); }

    public YouTubePlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public boolean getEnableAutomaticInitialization() { return enableAutomaticInitialization; }

    public void setEnableAutomaticInitialization(boolean enable) { enableAutomaticInitialization = enable; }

    /**
     * Unlike the library, this never throws when automatic initialization is still on or the view
     * was already initialized, ignores handleNetworkEvents and options, and calls onReady before
     * returning.
     */
    public void initialize(YouTubePlayerListener listener, boolean handleNetworkEvents, IFramePlayerOptions options) {
        if (listener != null) listeners.add(listener);
        ready = true;
        for (YouTubePlayerListener l : new ArrayList<>(listeners)) l.onReady(player);
        for (YouTubePlayerCallback c : new ArrayList<>(waiting)) c.onYouTubePlayer(player);
        waiting.clear();
    }

    public void initialize(YouTubePlayerListener listener, IFramePlayerOptions options) { initialize(listener, true, options); }

    public void initialize(YouTubePlayerListener listener) { initialize(listener, true, null); }

    public void getYouTubePlayerWhenReady(YouTubePlayerCallback callback) {
        if (ready) callback.onYouTubePlayer(player);
        else waiting.add(callback);
    }

    public PlayerUiController getPlayerUiController() { return uiController; }

    public boolean addYouTubePlayerListener(YouTubePlayerListener listener) { return player.addListener(listener); }

    public boolean removeYouTubePlayerListener(YouTubePlayerListener listener) { return player.removeListener(listener); }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) { return fullScreenListeners.add(listener); }

    public boolean removeFullScreenListener(YouTubePlayerFullScreenListener listener) { return fullScreenListeners.remove(listener); }

    public boolean isFullScreen() { return fullScreen; }

    /**
     * Only the flag and the listeners change here; the library also resizes the view to fill its
     * parent.
     */
    public void enterFullScreen() {
        if (fullScreen) return;
        fullScreen = true;
        for (YouTubePlayerFullScreenListener l : new ArrayList<>(fullScreenListeners)) l.onYouTubePlayerEnterFullScreen();
    }

    public void exitFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        for (YouTubePlayerFullScreenListener l : new ArrayList<>(fullScreenListeners)) l.onYouTubePlayerExitFullScreen();
    }

    public void toggleFullScreen() {
        if (fullScreen) exitFullScreen(); else enterFullScreen();
    }

    /**
     * Drops the listeners only; the library also destroys its web view.
     */
    public void release() {
        listeners.clear();
        ready = false;
    }

    /** The video loaded last, or null. */
    public String getVideoId() { return player.videoId; }

    private final class Player extends playerweb.WebVideoPlayer {
        String videoId;
        float second;
        PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;

        private float duration() {
            try {
                return Float.parseFloat(System.getProperty("youtube.duration.seconds", "120"));
            } catch (NumberFormatException e) {
                return 120f;
            }
        }

        private void setState(PlayerConstants.PlayerState s) {
            state = s;
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) l.onStateChange(this, s);
        }

        @Override
        public void loadVideo(String id, float startSeconds) {
            cueVideo(id, startSeconds);
            setState(PlayerConstants.PlayerState.PLAYING);
        }

        @Override
        public void cueVideo(String id, float startSeconds) {
            videoId = id;
            second = startSeconds;
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) {
                l.onVideoId(this, id);
                l.onVideoDuration(this, duration());
                l.onCurrentSecond(this, second);
            }
            setState(PlayerConstants.PlayerState.VIDEO_CUED);
        }

        @Override public void play() { if (videoId != null) setState(PlayerConstants.PlayerState.PLAYING); }

        @Override public void pause() { if (videoId != null) setState(PlayerConstants.PlayerState.PAUSED); }

        /**
         * mute, unMute and setVolume do nothing here, while the library passes them to the IFrame
         * player.
         */
        @Override public void mute() {}

        @Override public void unMute() {}

        @Override public void setVolume(int volumePercent) {}

        /**
         * No time passes on its own, so ENDED comes only from seeking: with the default 120,
         * seekTo(500) reports second 120 and then ENDED.
         */
        @Override
        public void seekTo(float time) {
            second = Math.max(0f, Math.min(time, duration()));
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) l.onCurrentSecond(this, second);
            if (second >= duration()) setState(PlayerConstants.PlayerState.ENDED);
        }

        @Override public boolean addListener(YouTubePlayerListener listener) { return listeners.add(listener); }

        @Override public boolean removeListener(YouTubePlayerListener listener) { return listeners.remove(listener); }
    }

    /** Follows its host: released when the host is destroyed, as the library's view does. */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only ON_DESTROY is handled; the library's view also pauses the player on ON_STOP.
        if (event == Lifecycle.Event.ON_DESTROY) release();
    }
}
