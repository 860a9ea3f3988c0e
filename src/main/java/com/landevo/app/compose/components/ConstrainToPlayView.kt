/*
 * Pins a composable's four edges to the matching edges of the given play view reference, so it
 * takes exactly the same bounds inside a ConstraintLayout.
 */
package com.landevo.app.compose.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToPlayView(
    private val playView: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(playView.top)
            start.linkTo(playView.start)
            end.linkTo(playView.end)
            bottom.linkTo(playView.bottom)
        }
    }
}
