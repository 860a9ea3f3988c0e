/*
 * Stretches a composable over its whole ConstraintLayout by linking all four edges to the parent;
 * this single object serves every caller.
 */
package com.landevo.app.compose.components

import androidx.constraintlayout.compose.ConstrainScope

object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
