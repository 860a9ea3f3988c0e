/*
 * Runs one network event against every listener in holder.listeners and reads each listener's
 * PlayerStateTracker, whose fields the player callbacks fill in. Action 0 drives recovery; any
 * other value runs a loop with an empty body and changes nothing. For each listener the steps go
 * in order: initialize if needed, require a video id, replay according to the playing state, then
 * clear the error mark.
 */
package app.youtube.network

import app.locale.ArticleModuleSelections
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError as Recipe2
import playerview.VideoPlayerBridge

/**
 * Runnable posted on network changes. When the network is available, each tracked player is
 * either initialized or has its last video loaded or cued again at the saved second after an
 * HTML5 player error.
 */
internal class NetworkChangeTask(
    private val holder: ArticleModuleSelections,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // Network available - reconnect to videos
                for (tracker in holder.listeners) {
                    val youTubePlayerTracker = tracker.playerView

                    // A player that is not yet initialized is only initialized, and nothing is
                    // reloaded for it on this run.
                    if (!youTubePlayerTracker.isInitialized) {
                        youTubePlayerTracker.initialize.invoke()
                        continue
                    }

                    val youTubePlayer = youTubePlayerTracker.webViewYouTubePlayer.youtubePlayer
                    val playerTracker = youTubePlayerTracker.playbackTracker

                    // Without a video id the listener is skipped entirely, so its playerType is
                    // not cleared either.
                    val videoId = playerTracker.videoId ?: continue

                    val isPlaying = playerTracker.isPlaying
                    val currentSecond = playerTracker.currentSecond

                    // Calls made: playing with autoPlay gives loadVideo, playing without autoPlay
                    // gives cueVideo, and not playing gives cueVideo; with no HTML5 error no call
                    // is made. For example, a player paused at 42.5 with the error gets
                    // cueVideo(videoId, 42.5).
                    if (isPlaying && playerTracker.playerType == Recipe2.HTML_5_PLAYER) {
                        if (playerTracker.autoPlay) {
                            (youTubePlayer as VideoPlayerBridge).callFunction(
                                youTubePlayer.target,
                                "loadVideo",
                                arrayOf(videoId, currentSecond)
                            )
                        } else {
                            (youTubePlayer as VideoPlayerBridge).callFunction(
                                youTubePlayer.target,
                                "cueVideo",
                                arrayOf(videoId, currentSecond)
                            )
                        }
                    } else if (!isPlaying && playerTracker.playerType == Recipe2.HTML_5_PLAYER) {
                        (youTubePlayer as VideoPlayerBridge).callFunction(
                            youTubePlayer.target,
                            "cueVideo",
                            arrayOf(videoId, currentSecond)
                        )
                    }

                    // Clearing the mark means a later available event makes no call for this
                    // player until onError sets it again.
                    playerTracker.playerType = null
                }
            }
            else -> {
                // Network lost - the trackers have nothing to do
                for (tracker in holder.listeners) {
                }
            }
        }
    }
}
