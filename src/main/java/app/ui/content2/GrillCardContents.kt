package app.ui.content2

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.actions.ActionHolder
import app.dashboard.DashboardViewModel
import app.markdown.AppColors
import app.markdown.AppTextStyle
import app.network.foundation.FoundationApi
import com.landevo.app.R
import com.landevo.app.grill.control.dashboard.GrillState
import com.landevo.app.grill.control.dashboard.Probe
import com.landevo.app.grill.control.dashboard.Temp
import com.landevo.app.grill.model.GrillStatus
import com.landevo.app.network.foundation.model.SendCommandRequest
import grill.GrillWarning
import java.util.Locale
import theme.AppText
import timber.log.Timber

// The cards, sheets and dialog bodies that GrillComposables' screens are built from.

/** A dashboard tile: a card that runs onClick when tapped (while enabled), its content inside contentPadding. */
@Composable
internal fun DashboardCard(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    contentPadding: Dp = 16.dp,
    content: @Composable () -> Unit,
) {
    Surface(onClick = onClick, modifier = modifier, enabled = enabled, color = AppColors.cardBackground) {
        Box(modifier = Modifier.padding(contentPadding)) { content() }
    }
}

/** The pellet tile's body: its title and the level as given ("55%"); low levels get the warning colours. */
@Composable
internal fun PelletLevelContent(pelletLevel: String, level: Int) {
    val color = when {
        level <= 10 -> AppColors.pelletCritical
        level <= 25 -> AppColors.pelletLow
        else -> AppColors.textPrimary
    }
    Column {
        AppText.CaptionText(text = stringResource(R.string.pellet_level_title))
        AppText.StyledText(text = if (pelletLevel.endsWith("%")) pelletLevel else "$pelletLevel%", color = color, style = AppTextStyle.H4, singleLine = true)
    }
}

/** The flavour sheet: its title with a close button, then each flavour; picking one selects it and closes the sheet. */
@Composable
internal fun FlavorSheetContent(
    title: String,
    hide: () -> Unit,
    flavors: List<String>,
    selectFlavor: (String) -> Unit,
    selectedFlavor: String,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        components.ModalHeader(title = title, onClose = hide)
        for (flavor in flavors) {
            FilterChip(
                selected = flavor == selectedFlavor,
                onClick = {
                    selectFlavor(flavor)
                    hide()
                },
                label = { Text(flavor) },
            )
        }
    }
}

/** A probe tile's body: the probe's reading and target, or the cook's title and details while a cook runs. */
@Composable
internal fun ProbeCardContent(hasActiveCook: Boolean, probes: List<Probe>, details: String?, title: String, probe: Probe?) {
    Column {
        AppText.CaptionText(text = probe?.displayName?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.probe_detail_title))
        if (probe == null) {
            AppText.BodyText(text = stringResource(R.string.probe_not_connected))
        } else {
            AppText.StyledText(text = "${probe.getTemp}°", style = AppTextStyle.H4, singleLine = true)
            if (hasActiveCook) {
                AppText.BodyText(text = if (title.isNotEmpty()) title else "${probe.setTemp}°")
                details?.let { AppText.CaptionText(text = it) }
            }
        }
    }
}

/** A dot per page, the current one highlighted; vertical stacks the dots. */
@Composable
internal fun PagerIndicator(pages: List<Probe>, currentPage: Int, vertical: Boolean) {
    val dots: @Composable () -> Unit = {
        pages.forEachIndexed { index, _ ->
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .size(8.dp)
                    .background(if (index == currentPage) AppColors.indicator else AppColors.textMuted)
            )
        }
    }
    if (vertical) Column { dots() } else Row(horizontalArrangement = Arrangement.Center) { dots() }
}

/** The "see all probes" tile's body. */
@Composable
internal fun SeeAllProbesContent(onSeeAllClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().clickable { onSeeAllClick() }, contentAlignment = Alignment.Center) {
        AppText.BodyText(text = stringResource(R.string.see_all_description, stringResource(R.string.probes_title)))
    }
}

/** The shutdown dialog's body: the slider; once slid, a short vibration, the shutdown, and the dialog is confirmed. */
@Composable
internal fun ShutdownDialogContent(
    shutdownConfirmed: MutableState<Boolean>,
    onConfirmShutdown: () -> Unit,
    vibrator: State<Vibrator?>,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        SlideToShutdown(onShutdownConfirmed = {
            vibrator.value?.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            onConfirmShutdown()
            shutdownConfirmed.value = true
        })
    }
}

/** Remaining seconds as m:ss, or h:mm:ss from an hour up. */
private fun formatRemaining(seconds: Long): String {
    val s = seconds.coerceAtLeast(0)
    return if (s >= 3600) String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    else String.format(Locale.ROOT, "%d:%02d", s / 60, s % 60)
}

/** The small countdown: the remaining time in a badge. */
@Composable
internal fun CountdownBadge(remainingSeconds: Long, progress: Float, percent: Int) {
    Box(modifier = Modifier.background(AppColors.badgeBackground).padding(horizontal = 8.dp, vertical = 2.dp)) {
        Text(text = formatRemaining(remainingSeconds), color = AppColors.textPrimary)
    }
}

/** The large countdown: a ring filled by progress with the remaining time inside. */
@Composable
internal fun CountdownRing(remainingSeconds: Long, progress: Float, percent: Int) {
    Box(modifier = Modifier.size(120.dp), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawArc(
                color = AppColors.accent,
                startAngle = -90f,
                sweepAngle = 360f * progress.coerceIn(0f, 1f),
                useCenter = false,
                style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round),
            )
        }
        Text(text = formatRemaining(remainingSeconds), color = AppColors.textPrimary)
    }
}

/**
 * The shutdown slider's thumb: it follows a downward drag (animatedOffset while dragging); let go past 200 dp, it
 * confirms (haptic tick, onShutdownConfirmed, isConfirmed), else it springs back.
 */
@Composable
internal fun SlideToShutdownThumb(
    animatedOffset: State<Float>,
    onShutdownConfirmed: () -> Unit,
    haptics: ActionHolder,
    isDragging: MutableState<Boolean>,
    dragOffset: MutableFloatState,
    isConfirmed: MutableState<Boolean>,
) {
    val label = stringResource(R.string.shutdown_button)
    Box(
        modifier = Modifier
            .offset { IntOffset(0, animatedOffset.value.toInt()) }
            .size(80.dp)
            .background(AppColors.textPrimary)
            .semantics { contentDescription = label }
            .pointerInput(Unit) {
                detectVerticalDragGestures(
                    onDragStart = { isDragging.value = true },
                    onDragEnd = {
                        if (dragOffset.floatValue >= 200.dp.toPx()) {
                            haptics.click()
                            onShutdownConfirmed()
                            isConfirmed.value = true
                        }
                        isDragging.value = false
                    },
                    onDragCancel = { isDragging.value = false },
                ) { _, dragAmount ->
                    dragOffset.floatValue = (dragOffset.floatValue + dragAmount).coerceAtLeast(0f)
                }
            }
    )
}

/** The grill status tile's body: the status, the gauge, and the target while heating up. */
@Composable
internal fun GrillStatusContent(grillTemp: Temp, warnings: List<GrillWarning>, grillStatus: GrillStatus, isHeatingUp: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        AppText.CaptionText(text = stringResource(grillStatus.description))
        TemperatureGauge(grillTemp.temp, grillTemp.set, warnings)
        if (isHeatingUp) AppText.BodyText(text = "${grillTemp.set}°")
    }
}

/** The temperature dial's body: the gauge of the reading against the target. */
@Composable
internal fun TemperatureDialContent(enabled: Boolean, grillTemp: Temp) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        TemperatureGauge(grillTemp.temp, grillTemp.set)
    }
}

/** A preset temperature as a chip; selected when it is the current value. */
@Composable
internal fun TemperaturePresetChip(temperature: Int, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text("$temperature°") })
}

/** The timer tile with no timer running: its title and an empty time. */
@Composable
internal fun EmptyTimerCard(enabled: Boolean, onTimerClick: () -> Unit) {
    DashboardCard(modifier = Modifier.padding(cardPaddingValue), enabled = enabled, onClick = onTimerClick) {
        Column {
            AppText.CaptionText(text = stringResource(R.string.grill_timer))
            AppText.StyledText(text = "--:--", style = AppTextStyle.H4, singleLine = true)
        }
    }
}

private val cardPaddingValue = modifiers.cardPadding()

/** The timer tile's body while a timer runs: its title and the remaining time. */
@Composable
internal fun TimerCountdownText(remainingSeconds: Long) {
    Column {
        AppText.CaptionText(text = stringResource(R.string.grill_timer))
        AppText.StyledText(text = formatRemaining(remainingSeconds), style = AppTextStyle.H4, singleLine = true)
    }
}

/** The timer dialog's body: the picker over the selected hours and minutes. */
@Composable
internal fun TimerDialogContent(
    onReset: () -> Unit,
    onSetTimer: (Int, Int) -> Unit,
    selectedHours: MutableIntState,
    selectedMinutes: MutableIntState,
) {
    TimerPicker(
        hours = selectedHours.intValue,
        minutes = selectedMinutes.intValue,
        onHoursChange = { selectedHours.intValue = it },
        onMinutesChange = { selectedMinutes.intValue = it },
        onReset = onReset,
        onSetTimer = { onSetTimer(selectedHours.intValue, selectedMinutes.intValue) },
        onClose = {},
    )
}

/** Sets the grill's timer to hours and minutes. */
internal fun DashboardViewModel.setTimer(context: Context, hours: Int, minutes: Int) = sendTimer(hours * 3600L + minutes * 60L)

/** Clears the grill's timer. */
internal fun DashboardViewModel.resetTimer() = sendTimer(0L)

/**
 * Puts the timer into the state at once, then sends the grill command 12 with the seconds in five digits (90 s is
 * "12,00090"); a failure is logged.
 */
private fun DashboardViewModel.sendTimer(seconds: Long) {
    do {
        val oldState = _uiState.value
        val newState = oldState.copy(grillState = GrillState.withTimer(oldState.grillState, seconds))
    } while (!_uiState.compareAndSet(oldState, newState))
    Timber.a.a("Setting timer to $seconds seconds")
    FoundationApi.sendCommand(
        grill.thing.uuid,
        SendCommandRequest(String.format(Locale.US, "12,%05d", seconds.toInt())),
        {},
        { e -> Timber.a.i(e, "Error setting timer") },
    )
}
