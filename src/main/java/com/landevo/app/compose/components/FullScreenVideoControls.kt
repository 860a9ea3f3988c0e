package com.landevo.app.compose.components

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

// Shared pieces of the full-screen video player (FullScreenVideo, its buttons, listener, toggle and time row).

/** Rewinds to the start and pauses, clearing the elapsed counter. */
fun ExoPlayer.resetVideo(secondsExpired: MutableIntState) {
    secondsExpired.intValue = 0
    seekTo(0)
    pause()
}

/** Hides the controls after 5 seconds unless they are already hidden. */
fun CoroutineScope.delayedHideControls(hideControls: MutableState<Boolean>) {
    if (!hideControls.value) launch {
        delay(5000)
        hideControls.value = true
    }
}

/** 3725 gives "01:02:05", 125 gives "02:05"; zero or negative gives "00:00". */
fun getDurationString(seconds: Int): String {
    if (seconds <= 0) return "00:00"
    val minutes = seconds / 60
    val hours = minutes / 60
    val actSeconds = seconds - minutes * 60
    if (hours > 0) return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes % 60, actSeconds)
    return String.format(Locale.ENGLISH, "%02d:%02d", minutes, actSeconds)
}

/** Full-screen window over the app while isShowing; back closes it. */
@Composable
fun PopupScreen(isShowing: Boolean, onClose: () -> Unit, content: @Composable () -> Unit) {
    if (!isShowing) return
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        BackHandler(onBack = onClose)
        content()
    }
}

/** Close and full-screen buttons above the player. */
@Composable
fun AnimatedVisibilityScope.ControlsOverlay(
    toggleFullScreen: (Boolean) -> Unit,
    isFullScreen: Boolean,
    onClose: () -> Unit,
    exoPlayer: ExoPlayer? = null,
    secondsExpired: Int = 0,
) {
    val seconds = remember { mutableIntStateOf(secondsExpired) }
    seconds.intValue = secondsExpired
    if (exoPlayer != null) {
        with(FullScreenVideoButtons(toggleFullScreen, isFullScreen, onClose, exoPlayer, seconds)) { Content() }
    }
}

/** Shown until the player is ready. */
@Composable
fun fullScreenVideoLoadingContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularSpinner() }
}

/** The player view, the rewind / play-pause overlay and the time row below it (the states follow the caller's values). */
@Composable
fun AnimatedVisibilityScope.VideoControls(
    playerMarginTop: Dp,
    isFullScreen: Boolean,
    showControls: Boolean,
    context: Context,
    exoPlayer: ExoPlayer,
    secondsExpired: Int,
    isVideoPlaying: Boolean,
    totalSeconds: Int,
) {
    val seconds = remember { mutableIntStateOf(secondsExpired) }
    seconds.intValue = secondsExpired
    val total = remember { mutableIntStateOf(totalSeconds) }
    total.intValue = totalSeconds
    val playing = remember { mutableStateOf(isVideoPlaying) }
    playing.value = isVideoPlaying
    with(FullScreenVideoContent(playerMarginTop, isFullScreen, showControls, context, exoPlayer, seconds, playing, total)) {
        this@VideoControls.invoke()
    }
}
