/*
 * Builds the PlayerView for an AndroidView factory, bound to the given player with the view's
 * built-in controller turned off.
 */
package com.landevo.app.compose.components

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class PlayerViewFactory(
    private val context: Context,
    private val exoPlayer: ExoPlayer
): (Context) -> PlayerView {
    /**
     * The Context argument is ignored; the view is made from the context passed to the
     * constructor.
     */
    override fun invoke(it: Context): PlayerView {
        return PlayerView(context).apply {
            player = exoPlayer
            useController = false
        }
    }
}
