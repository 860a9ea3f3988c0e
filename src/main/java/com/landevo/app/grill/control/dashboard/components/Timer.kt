/*
 * Shows the grill timer on the dashboard and counts it down once per second from the last value
 * the view model reports. The value collected from `viewModel.timer` keys the effect below, which
 * resets the local state and ticks it down. Each tick is also stored in
 * `GrillCache.previousTimerValue`. Tapping the section opens the timer-setting screen, pre-filled
 * with the hours and minutes currently shown.
 */
package com.landevo.app.grill.control.dashboard.components

import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.landevo.app.R
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.Header
import com.landevo.app.compose.Label
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.NumberStyle
import com.landevo.app.grill.control.dashboard.DashboardViewModel
import com.landevo.app.grill.control.timer.SetGrillTimerActivity
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.util.secondsToTimerValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun Timer(viewModel: DashboardViewModel) {

    val isDeviceConnected by viewModel.isConnected.collectAsState()
    val timerFromDevice by viewModel.timer.collectAsState()

    // The initial value is remembered only once, so later device values reach this state through
    // the effect below and not by recomposing this line.
    val timerValue = remember { mutableLongStateOf(timerFromDevice) }

    val context = LocalContext.current

    // The remaining seconds are split into whole hours and minutes, and leftover seconds are
    // dropped. For example, 3725 gives 1 hour and 125 / 60 = 2 minutes.
    val hours = (timerValue.longValue / 3600).toInt()
    val minutes = ((timerValue.longValue % 3600) / 60).toInt()

    // Count down locally once per second, restarting whenever the grill reports a new value
    LaunchedEffect(timerFromDevice) {
        timerValue.longValue = timerFromDevice
        // The loop stops at zero, so the value never goes negative, and a starting value of zero
        // or less never enters it. When a new `timerFromDevice` arrives, this coroutine is
        // cancelled and restarted from the fresh value.
        while (this.isActive && timerValue.longValue > 0) {
            delay(1000)
            timerValue.longValue--
            GrillCache.previousTimerValue = timerValue.longValue
        }
    }

    // The connection flag is handed to the section with the click action and the displayed
    // content.
    DashboardSection(
        modifier = Modifier.fillMaxHeight(),
        isConnected = isDeviceConnected,
        onClick = {
            context.startActivity(
                Intent(
                    SetGrillTimerActivity.createIntent(
                        context = context,
                        isWiFire = true,
                        initialHours = hours,
                        initialMinutes = minutes
                    )
                )
            )
        },
        content = {
            Header(
                text = stringResource(id = R.string.grill_timer),
                modifier = Modifier
                    .padding(bottom = 18.dp),
                color = GarrerixColors.garrerixWhite,
                type = HeaderType.H5
            )
            Text(
                text = timerValue.longValue.secondsToTimerValue,
                color = GarrerixColors.garrerixWhite,
                fontSize = 56.sp,
                style = NumberStyle
            )
            Label(stringResource(id = R.string.grill_state_remaining), maxLines = 1)
        }
    )
}

@Preview(name = "Light mode", uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PreviewTimer() {
    GarrerixTheme {
        // The preview builds its view model from an empty lambda.
        Timer(DashboardViewModel {})
    }
}
