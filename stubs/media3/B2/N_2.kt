// Stand-in for Media3's Player.Listener under its made-up name N_2: F is onMediaMetadataChanged, g
// onPlaybackParametersChanged, n onCues, s onVideoSizeChanged, e onMetadata; each does nothing unless overridden.
package B2

import androidx.media3.common.Player

interface N_2 : Player.Listener {
    fun F(mediaMetadata: D_2?) {}
    fun g(playbackParameters: Z?) {}
    fun n(cueGroup: D2.c_2?) {}
    fun s(videoSize: F_2?) {}
    fun e(metadata: T8.X<*>?) {}
}
