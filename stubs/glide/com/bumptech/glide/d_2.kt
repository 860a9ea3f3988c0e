// Stand-in for com.bumptech.glide.d_2, a shrunk class of merged static helpers under a made-up name.
// Only N is called here: it frees a video player when its screen stops or its view model clears,
// detaching it from its view first (either may be null).
package com.bumptech.glide

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

object d_2 {
    @JvmStatic
    fun N(player: Player?, view: PlayerView?) {
        view?.setPlayer(null)
        player?.release()
    }
}
