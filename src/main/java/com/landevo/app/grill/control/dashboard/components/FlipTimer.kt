package com.landevo.app.grill.control.dashboard.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.NumberStyle
import com.landevo.app.util.secondsToTimerValue

/**
 * The shut-down timer as a ring: while time is left the ring fills with progress (0..1) around the
 * time left; once it has run out the ring shows completeProgress (0..100, counting down to empty)
 * around the done check.
 */
@Composable
fun FlipTimerGauge(timeLeft: Long, progress: Float, completeProgress: Int, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            progress = { if (timeLeft > 0) progress else 1 - completeProgress / 100f },
            modifier = Modifier.fillMaxSize(),
            color = GarrerixColors.garrerixWhite
        )
        AnimatedVisibility(visible = timeLeft > 0) { ShutdownTimerTimeLeft(timeLeft) }
        AnimatedVisibility(visible = timeLeft <= 0) { ShutdownTimerDoneIcon() }
    }
}

/** The shut-down timer as one line of time left, for the grill player's pages. */
@Composable
fun FlipTimerProgress(modifier: Modifier = Modifier, timeLeft: Long) {
    Text(
        text = timeLeft.coerceAtLeast(0).secondsToTimerValue,
        modifier = modifier,
        color = GarrerixColors.garrerixWhite,
        fontSize = 32.sp,
        textAlign = TextAlign.Center,
        style = NumberStyle
    )
}
