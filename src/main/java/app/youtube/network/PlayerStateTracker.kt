/*
 * Keeps the latest player state from listener callbacks in public mutable fields, which
 * NetworkChangeTask reads and, for playerType, clears.
 */
package app.youtube.network

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as AbstractPlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as GrillDevice
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState as Probe2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError as Recipe2

/**
 * Listens to player events.
 *
 * Tracks:
 * - Whether the video is playing
 * - Current playback time
 * - An HTML5 player error
 * - Video ID
 *
 * Used to restore playback after network changes.
 */
class PlayerStateTracker : AbstractPlayerListener() {

    var isPlaying: Boolean = false
    var videoId: String? = null
    var currentSecond: Float = 0f
    /**
     * No callback here writes this field, but NetworkChangeTask uses it to choose loadVideo over
     * cueVideo.
     */
    var autoPlay: Boolean = false
    /**
     * Set only to HTML_5_PLAYER; other errors leave the previous value in place.
     */
    var playerType: Recipe2? = null

    override fun onStateChange(youTubePlayer: GrillDevice, state: Probe2) {
        // The match is on ordinal: 3 sets playing, 2 and 4 clear it, and any other ordinal keeps
        // the previous value.
        when (state.ordinal) {
            3 -> isPlaying = true
            2, 4 -> isPlaying = false
        }
    }

    override fun onCurrentSecond(
        youTubePlayer: GrillDevice,
        second: Float
    ) {
        currentSecond = second
    }

    override fun onError(youTubePlayer: GrillDevice, error: Recipe2) {
        if (error == Recipe2.HTML_5_PLAYER) {
            playerType = error
        }
    }

    override fun onVideoId(youTubePlayer: GrillDevice, videoId: String) {
        this.videoId = videoId
    }
}
