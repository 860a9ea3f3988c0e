package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.landevo.app.compose.GarrerixTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun ShutdownTimerContainer(
    startTime: Long,
    endTime: Long,
    timerContent: @Composable (timeLeft: Long, progress: Float, completeProgress: Int) -> Unit
) {
    //If not set (0), do not render the component.
    if (endTime == 0L) return


    //Total duration of the timer
    val totalTime = (endTime - startTime)

    val timeLeft = remember(endTime) {
        // endTime is in epoch seconds, so this holds whole seconds remaining. remember is keyed on
        // endTime, so a later endTime change starts from the new remaining time.
        mutableLongStateOf(endTime - (System.currentTimeMillis() / 1000))
    }

    //Effect to count down
    val completeProgress = remember(endTime) { mutableIntStateOf(100) }
    // Keyed on endTime, so the countdown restarts whenever a new end time arrives.
    LaunchedEffect(key1 = endTime) {
        while (isActive && timeLeft.longValue > 0L) {
            delay(1000)
            timeLeft.longValue--
        }
        // If the timer was already past its end, timeLeft starts negative. The countdown is then
        // skipped and completeProgress stays at 100.
        if (timeLeft.longValue != 0L) return@LaunchedEffect

        //Pause on the 100% state before counting completeProgress down
        delay(250)
        // Steps 100 down to 0 with at least 2 ms between steps, so this phase lasts no less than
        // about 200 ms.
        while (isActive && completeProgress.intValue > 0) {
            completeProgress.intValue --
            delay(2)
        }
    }

    //Let the component render itself
    val progress = 1 - (timeLeft.longValue.toFloat() / totalTime)
    // Example: a totalTime of 600 and a timeLeft of 150 give a progress of 0.75.
    timerContent(timeLeft.longValue, progress, completeProgress.intValue)

}

@Composable
fun ShutdownTimerGauge(
    startTime: Long,
    endTime: Long
) {
    if (endTime == 0L) return

    ShutdownTimerContainer(startTime, endTime) { timeLeft, progress, completeProgress ->
        FlipTimerGauge(
            timeLeft = timeLeft,
            progress = progress,
            completeProgress = completeProgress,
            modifier = Modifier.padding(horizontal = 12.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .aspectRatio(1f)
        )
    }
}

@Composable
fun ShutdownTimerProgress(
    startTime: Long,
    endTime: Long
) {
    ShutdownTimerContainer(startTime, endTime) { timeLeft, _, _ ->
        FlipTimerProgress(
            modifier = Modifier.padding(horizontal = 12.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            timeLeft = timeLeft
        )
    }
}

@Preview
@Composable
private fun PreviewShutdownTimer() {
    GarrerixTheme {
    }
}
