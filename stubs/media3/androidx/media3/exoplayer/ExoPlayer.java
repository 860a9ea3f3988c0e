// Stand-in for AndroidX Media3: the player. Nothing is decoded: a prepared item is ready at
// once, its duration is the system property media.duration.ms (default 30000), and the position moves only by seeks.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.List;

public interface ExoPlayer extends Player {
    final class Builder {
        private final Context context;

        public Builder(Context context) { this.context = context; }

        /**
         * Ignores the context and returns a PlainPlayer that decodes nothing, where Media3 builds
         * a full player.
         */
        public ExoPlayer build() { return new PlainPlayer(); }
    }

    final class PlainPlayer extends I2.C_2 implements ExoPlayer {
        private final List<Listener> listeners = new ArrayList<>();
        private MediaItem item;
        private int state = STATE_IDLE;
        private boolean playWhenReady;
        private long position;
        private int repeatMode = REPEAT_MODE_OFF;
        private float volume = 1f;
        /** The media metadata of the current item (made-up name p0). */
        public B2.D_2 p0 = new B2.D_2(null, null);

        private void setState(int s) {
            if (state == s) return;
            boolean wasPlaying = isPlaying();
            state = s;
            for (Listener l : new ArrayList<>(listeners)) l.onPlaybackStateChanged(s);
            playingChanged(wasPlaying);
        }

        private void playingChanged(boolean wasPlaying) {
            boolean now = isPlaying();
            if (now != wasPlaying) for (Listener l : new ArrayList<>(listeners)) l.onIsPlayingChanged(now);
        }

        @Override public void addListener(Listener listener) { listeners.add(listener); }
        @Override public void removeListener(Listener listener) { listeners.remove(listener); }

        @Override
        public void setMediaItem(MediaItem mediaItem) {
            item = mediaItem;
            position = 0;
            for (Listener l : new ArrayList<>(listeners)) l.onMediaItemTransition(mediaItem, 0);
        }

        @Override
        public void clearMediaItems() {
            item = null;
            position = 0;
            setState(STATE_IDLE);
        }

        // The playlist holds at most one item, so removing index 0 clears it.
        @Override
        public void removeMediaItem(int index) {
            if (index == 0) clearMediaItems();
        }

        @Override public MediaItem getCurrentMediaItem() { return item; }

        @Override
        public void prepare() {
            // With no item, prepare leaves the state unchanged here, while Media3 moves a player
            // with an empty playlist to STATE_ENDED.
            if (item == null) return;
            setState(STATE_BUFFERING);
            setState(STATE_READY);
        }

        @Override public void play() { setPlayWhenReady(true); }
        @Override public void pause() { setPlayWhenReady(false); }
        @Override public void stop() { setState(STATE_IDLE); }

        @Override
        public void release() {
            stop();
            listeners.clear();
        }

        @Override
        public void seekTo(long positionMs) {
            long duration = getDuration();
            position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        }

        @Override public long getCurrentPosition() { return position; }

        @Override
        public long getDuration() {
            if (item == null || state == STATE_IDLE) return -9223372036854775807L;
            try {
                return Long.parseLong(System.getProperty("media.duration.ms", "30000"));
            } catch (NumberFormatException e) {
                return 30000L;
            }
        }

        @Override public boolean isPlaying() { return playWhenReady && state == STATE_READY; }
        @Override public int getPlaybackState() { return state; }
        @Override public boolean getPlayWhenReady() { return playWhenReady; }

        @Override
        public void setPlayWhenReady(boolean value) {
            if (playWhenReady == value) return;
            boolean wasPlaying = isPlaying();
            playWhenReady = value;
            for (Listener l : new ArrayList<>(listeners)) l.onPlayWhenReadyChanged(value, 1);
            playingChanged(wasPlaying);
        }

        @Override public int getRepeatMode() { return repeatMode; }

        @Override
        public void setRepeatMode(int mode) {
            // Listeners hear every call here, even when the mode is unchanged, while Media3
            // notifies only on a change.
            repeatMode = mode;
            for (Listener l : new ArrayList<>(listeners)) l.onRepeatModeChanged(mode);
        }

        @Override public float getVolume() { return volume; }
        /**
         * Stored as given; Media3 clamps the volume to between 0 and 1.
         */
        @Override public void setVolume(float v) { volume = v; }
    }
}
