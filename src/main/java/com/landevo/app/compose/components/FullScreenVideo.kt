/*
 * Plays an ExoPlayer video in a popup, with a controls overlay and a loading view that shows until
 * the player first reports ready. A player listener copies the player's state into Compose state.
 * A loop that ticks once per second then advances the elapsed counter itself, and rewinds and
 * pauses the video when the counter reaches the duration. Closing the popup turns off full screen,
 * resets the video and then calls onClose. While full screen, the screen is locked to landscape.
 */
package com.landevo.app.compose.components

import android.content.pm.ActivityInfo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.landevo.app.compose.LockScreenOrientation
import com.landevo.app.compose.GarrerixTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * Transparent containers with white content, for both the enabled and the disabled state.
 */
val buttonColors = ButtonColors(
	Color.Transparent,
	Color.White,
	Color.Transparent,
	Color.White
)

@Composable
fun FullScreenVideo(
	exoPlayer: ExoPlayer,
	isShowing: Boolean,
	isFullScreen: Boolean,
	toggleFullScreen: (Boolean) -> Unit,
	onClose: () -> Unit,
) {
	val context = LocalContext.current
	// These saveable values survive the rotation to landscape, so playback progress and the loaded
	// flag are kept when the activity is recreated.
	var secondsExpired by rememberSaveable { mutableIntStateOf(0) }
	var totalSeconds by rememberSaveable { mutableIntStateOf(0) }
	var isVideoPlaying by rememberSaveable { mutableStateOf(false) }
	// Plain remember, so after recreation the controls start visible again.
	var hideControls by remember { mutableStateOf(false) }
	var isVideoLoaded by rememberSaveable { mutableStateOf(false) }
	// While paused the controls always show, whatever hideControls says.
	val showControls = !hideControls || !isVideoPlaying
	val coroutineScope = rememberCoroutineScope()

	// Rewinds to the start and pauses, clearing the elapsed counter
	fun ExoPlayer.resetVideo() {
		secondsExpired = 0
		seekTo(0)
		pause()
	}

	// Hides the controls after 5 seconds unless they are already hidden
	fun CoroutineScope.delayedHideControls() {
		if (!hideControls) launch {
			delay(5000)
			hideControls = true
		}
	}

	fun getDurationString(seconds: Int): String {
		if (seconds <= 0) return "00:00"

		val minutes = (seconds / 60)
		val hours = minutes / 60
		var actSeconds = seconds - (minutes * 60)
		if (actSeconds == 60) actSeconds = 0
		if (hours > 0) {
			return String.format(
				Locale.ENGLISH, "%02d:%02d:%02d",
				hours, (minutes % 60), actSeconds
			)
		}
		return String.format(Locale.ENGLISH, "%02d:%02d", minutes, actSeconds)
	}

	Timber.d("FullScreenVideo: isShowing: $isShowing, isFullScreen: $isFullScreen")

	// Adds the listener while in composition and removes it on leaving; playWhenReady starts
	// playback as soon as the player is ready.
	DisposableEffect(exoPlayer) {
		val listener =
			object : Player.Listener {
				override fun onPlaybackStateChanged(playbackState: Int) {
					if (playbackState == Player.STATE_READY) {
						isVideoLoaded = true
						// Duration is in milliseconds and is truncated to whole seconds, so 90,500
						// ms gives 90.
						totalSeconds = (exoPlayer.duration / 1000).toInt()
					}
				}

				override fun onIsPlayingChanged(isPlaying: Boolean) {
					isVideoPlaying = isPlaying
					// Each play or pause change resyncs the counter to the player's real position,
					// so 12,800 ms gives 12. This corrects drift from the loop below.
					secondsExpired = (exoPlayer.currentPosition / 1000).toInt()
					if (isPlaying) coroutineScope.delayedHideControls()
				}
			}
		exoPlayer.addListener(listener)
		exoPlayer.playWhenReady = true
		onDispose { exoPlayer.removeListener(listener) }
	}

	val playerMarginTop: Dp = if (isFullScreen) 0.dp else 120.dp

	// Keyed on Unit, so the loop runs once for as long as this composable stays composed. With
	// totalSeconds at 90, the tick that takes the counter to 90 marks playback stopped, waits 2 s
	// and then rewinds and pauses.
	LaunchedEffect(Unit) {
		while (isActive) {
			if (isVideoPlaying) {
				secondsExpired += 1
				if (secondsExpired >= totalSeconds) {
					isVideoPlaying = false
					delay(2000)
					exoPlayer.resetVideo()
				}
			}
			delay(1000)
		}
	}

	// The call is composed only while full screen, so it leaves composition once isFullScreen
	// becomes false.
	if (isFullScreen) LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

	// The popup's own close turns off full screen first, then rewinds and pauses, and only then
	// tells the caller.
	PopupScreen(
		isShowing = isShowing,
		onClose = {
			toggleFullScreen(false)
			exoPlayer.resetVideo()
			onClose()
		}
	) {
		Box(
			modifier = Modifier
				.fillMaxSize()
				.background(Color.Black)
				.clickable {
					// If this tap shows the controls, the next call schedules them to hide again.
					// If it hides them, the next call does nothing because hideControls is already
					// true.
					hideControls = !hideControls
					coroutineScope.delayedHideControls()
				},
			contentAlignment = Alignment.TopStart
		) {
			AnimatedVisibility(
				visible = showControls,
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 8.dp, vertical = 12.dp)
					.padding(top = 48.dp)
			) {
				// Receives the caller's onClose as it is, without the reset that the popup's own
				// close performs.
				ControlsOverlay(
					toggleFullScreen = toggleFullScreen,
					isFullScreen = isFullScreen,
					onClose = onClose,
					exoPlayer = exoPlayer,
					secondsExpired = secondsExpired

				)
			}

			// isVideoLoaded is never set back to false here, so the loading view appears only
			// before the first ready state.
			AnimatedVisibility(
				visible = !isVideoLoaded,
				enter = fadeIn(),
				exit = fadeOut(),
			) {
				fullScreenVideoLoadingContent()
			}

			AnimatedVisibility(
				visible = isVideoLoaded,
				enter = fadeIn(),
				exit = fadeOut(),
			) {
				VideoControls(
					playerMarginTop,
					isFullScreen,
					showControls,
					context,
					exoPlayer,
					secondsExpired,
					isVideoPlaying,
					totalSeconds
				)
			}
		}
	}
}

/**
 * Previews only the controls overlay, with no-op callbacks and no player.
 */
@Preview
@Composable
fun FullScreenVideoPreview() {
	GarrerixTheme {
		Box (
			modifier = Modifier
				.fillMaxSize()
				.background(Color.Black)
				.padding(12.dp)
				.clickable {},
			contentAlignment = Alignment.TopStart
		) {
			AnimatedVisibility(
				visible = true,
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 8.dp, vertical = 12.dp)
					.padding(top = 48.dp)
			) {
				ControlsOverlay(
					toggleFullScreen = {},
					onClose = {},
					isFullScreen = true

				)
			}
		}
	}
}
