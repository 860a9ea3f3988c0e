/*
 * Pins a constrained element's top to its parent's top and its start and end to the parent's start
 * and end, leaving the bottom unlinked.
 */
package com.landevo.app.compose.components

import androidx.constraintlayout.compose.ConstrainScope

internal object PlayerViewConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top
        )
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start
        )
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end
        )
    }
}
