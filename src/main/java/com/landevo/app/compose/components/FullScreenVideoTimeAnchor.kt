package com.landevo.app.compose.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the time row across the player's width: just below the player, or over its bottom edge in
 * full screen, where the player fills the screen.
 */
class FullScreenVideoTimeAnchor(
    private val isFullScreen: Boolean,
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            if (isFullScreen) bottom.linkTo(anchor.bottom) else top.linkTo(anchor.bottom)
            start.linkTo(anchor.start)
            end.linkTo(anchor.end)
        }
    }
}
