/*
 * Draws a circular progress ring that fills from 0 to 1 after a short pause, then changes color
 * and swaps which animated block is shown. Two remembered states, the progress fraction and a
 * loading flag, are written only by runProgress and read by the ring, the color animation and both
 * AnimatedVisibility blocks. runProgress starts once on first composition and again on each reset
 * click, and every start first cancels earlier fills in the shared scope.
 */
package com.landevo.app.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun LoadingComplete(
    initialColor: Color = GarrerixColors.text300,
    showResetButton: Boolean = false
) {
    val currentProgress = remember { mutableFloatStateOf(0f) }
    val loading = remember { mutableStateOf(true) }

    // Progress ring color
    val color by animateColorAsState(
        targetValue = if (loading.value) {
            initialColor
        } else GarrerixColors.smokedOrange, label = "color"
    )

    // runProgress launches into this scope and cancels its children. The scope is cancelled when
    // the composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so the first fill starts once on entering composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        runProgress(coroutineScope, currentProgress, loading)
    }

    Box(
        modifier = Modifier.aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        // Animated progress ring
        CircularProgressIndicator(
            progress = { currentProgress.floatValue },
            modifier = Modifier.fillMaxSize(),
            color = color
        )

        // Content shown while loading and after completion
        AnimatedVisibility(
            loading.value,
            enter = scaleIn() + expandVertically(expandFrom = Alignment.Top) + fadeIn(),
            exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top) + scaleOut()
        ) {
        }

        // Shown only after loading ends. Its exit is fade-only, so a reset hides it without
        // shrinking.
        AnimatedVisibility(
            !loading.value,
            enter = scaleIn() + expandVertically(expandFrom = Alignment.Top) + fadeIn(),
            exit = fadeOut()
        ) {
        }
    }

    if (showResetButton) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Button(
                modifier = Modifier.padding(top = 500.dp),
                onClick = {
                    runProgress(coroutineScope, currentProgress, loading)
                }
            ) {
            }
        }
    }
}

// Resets the state and animates progress from 0 to 1 in 100 steps.
private fun runProgress(
    coroutineScope: CoroutineScope,
    currentProgress: MutableFloatState,
    loading: MutableState<Boolean>
) {
    // Stops any fill still running, so a reset pressed mid-fill does not leave two loops writing
    // progress.
    coroutineScope.coroutineContext.cancelChildren()
    currentProgress.floatValue = 0f
    loading.value = true

    coroutineScope.launch {
        delay(500)

        for (i in 1..100) {
            // Step i sets i/100, so i=25 gives 0.25 and i=100 lands exactly on 1.
            currentProgress.floatValue = i.toFloat() / 100
            delay(1)
        }
        // Reached only when the loop was not cancelled, and it triggers the color change and the
        // content swap.
        loading.value = false
    }
}

@Preview
@Composable
fun LoadingCompletePreview() {
    GarrerixTheme {
        // Enables the reset button so the fill can be rerun in the preview.
        LoadingComplete(showResetButton = true)
    }
}
