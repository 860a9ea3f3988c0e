// Stand-in for android-youtube-player's web view player (WebViewYouTubePlayer) under the made-up name
// WebVideoPlayer: the player behind a YouTubePlayerView. callFunction calls a function of the IFrame player
// API on its web view; this player is its own web view, so the call goes to the matching player method.
package playerweb

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

abstract class WebVideoPlayer : YouTubePlayer {
    /** The web view the IFrame player runs in. */
    val webView: Any get() = this

    /** webView and callFunction under their made-up names a. */
    @JvmField val a: Any = this
    fun a(webView: Any, function: String, vararg args: Any?) = callFunction(webView, function, *args)

    fun callFunction(webView: Any, function: String, vararg args: Any?) {
        when (function) {
            "playVideo" -> play()
            "pauseVideo" -> pause()
            "mute" -> mute()
            "unMute" -> unMute()
            "seekTo" -> seekTo((args[0] as Number).toFloat())
            "setVolume" -> setVolume((args[0] as Number).toInt())
        }
    }
}
