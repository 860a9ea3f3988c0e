package app.splash.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.splash.DelayedVisibility
import app.splash.TimeoutVisibility
import kotlinx.coroutines.flow.StateFlow

/**
 * The splash screen: the status text of the start-up appears 500 ms after the splash flow has
 * started (showDelayed), and onFinished runs when the 3000 ms splash animation has ended.
 */
@Composable
fun SplashScreenContent(
    statusText: StateFlow<String>,
    onFinished: () -> Unit,
    showDelayed: Boolean,
    modifier: Modifier
) {
    val text by statusText.collectAsState()
    val textVisible = remember { mutableStateOf(false) }
    val animationEnded = remember { mutableStateOf(false) }

    LaunchedEffect(showDelayed) {
        DelayedVisibility(showDelayed, textVisible)
    }
    LaunchedEffect(Unit) {
        TimeoutVisibility(onFinished, animationEnded)
    }

    Column(modifier = modifier) {
        if (textVisible.value) {
            Text(text = text)
        }
    }
}
