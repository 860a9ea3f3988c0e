/*
 * Shows the remaining time as 56 sp white text in NumberStyle, converting the seconds count with
 * secondsToTimerValue.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.NumberStyle
import com.landevo.app.util.secondsToTimerValue

/**
 * Like ShutdownTimerDoneIcon, it needs an AnimatedVisibilityScope receiver, so both can be swapped
 * within the same animated content.
 */
@Composable
fun AnimatedVisibilityScope.ShutdownTimerTimeLeft(timeLeft: Long) {
    Text(
        text = timeLeft.secondsToTimerValue,
        color = GarrerixColors.garrerixWhite,
        fontSize = 56.sp,
        style = NumberStyle
    )
}
