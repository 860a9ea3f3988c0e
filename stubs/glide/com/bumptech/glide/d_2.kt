// Stand-in for com.bumptech.glide.d_2, a shrunk class of merged static helpers under a made-up name.
// N frees a video player when its screen stops or its view model clears, detaching it from its view
// first (either may be null); F gives a view's parent.
package com.bumptech.glide

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

object d_2 {
    /** The filled delete icon, built once by the photo dialog's icon lambda and kept here (merged static). */
    @JvmField var a: androidx.compose.ui.graphics.vector.ImageVector? = null
    @JvmStatic
    fun N(player: Player?, view: PlayerView?) {
        view?.setPlayer(null)
        player?.release()
    }

    @JvmStatic
    fun F(view: android.view.View): android.view.ViewParent? = view.parent
}
