// Stand-in for android-youtube-player's web view player (WebViewYouTubePlayer) under the made-up name
// VideoPlayerBridge, as the network restore calls it: callFunction calls a function of the IFrame player API
// on target (this player is its own web view), so the call goes to the matching player method.
package playerview

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

abstract class VideoPlayerBridge : YouTubePlayer {
    /** The web view the IFrame player runs in. */
    val target: Any get() = this

    fun callFunction(target: Any, function: String, args: Array<Any>) {
        when (function) {
            "loadVideo" -> loadVideo(args[0] as String, (args[1] as Number).toFloat())
            "cueVideo" -> cueVideo(args[0] as String, (args[1] as Number).toFloat())
        }
    }
}
