// Stand-in for android-youtube-player's NetworkObserver under the made-up name ArticleModuleSelections: the
// player views to tell about network changes (listeners). Each listener's playerView is the library's legacy
// player view: whether its player is set up, how to set it up, its web view player and its playback resumer.
package app.locale

import app.youtube.network.PlayerStateTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class ArticleModuleSelections {
    val listeners: MutableList<Listener> = mutableListOf()

    class Listener(val playerView: PlayerView)

    class PlayerView(
        val webViewYouTubePlayer: WebPlayer,
        val playbackTracker: PlayerStateTracker,
        val initialize: () -> Unit,
    ) {
        var isInitialized: Boolean = false
    }

    class WebPlayer(val youtubePlayer: YouTubePlayer)
}
