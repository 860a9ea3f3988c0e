// Stand-in for android-youtube-player: the player.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);
    void cueVideo(String videoId, float startSeconds);
    void play();
    void pause();
    void mute();
    void unMute();
    void setVolume(int volumePercent);
    void seekTo(float time);
    boolean addListener(YouTubePlayerListener listener);
    boolean removeListener(YouTubePlayerListener listener);
}
