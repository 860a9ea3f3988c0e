/*
 * Draws a white rounded check icon at 100 dp, labelled for accessibility with the timer_done
 * string resource.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.landevo.app.R

/**
 * As an extension on AnimatedVisibilityScope, it can only be called where that scope is the
 * receiver, such as inside AnimatedVisibility content, so showing and hiding it is animated by the
 * caller.
 */
@Composable
fun AnimatedVisibilityScope.ShutdownTimerDoneIcon() {
    Icon(
        imageVector = Icons.Rounded.Check,
        contentDescription = stringResource(R.string.timer_done),
        modifier = Modifier.size(100.dp),
        tint = Color.White
    )
}
