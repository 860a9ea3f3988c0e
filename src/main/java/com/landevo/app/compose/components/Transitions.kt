package com.landevo.app.compose.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Shows [text] through [content]; a new text takes the place of the old one. */
@Composable
fun TextTransition(text: String, modifier: Modifier = Modifier, content: @Composable (String) -> Unit) {
    Box(modifier = modifier) { content(text) }
}

/** While [pulse] holds, the content fades to 30% and back every 0.8 s; otherwise it is shown as is. */
@Composable
fun PulsingOpacity(pulse: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val alpha = if (pulse) {
        rememberInfiniteTransition(label = "PulsingOpacity")
            .animateFloat(1f, 0.3f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "alpha").value
    } else 1f
    Box(modifier = modifier.alpha(alpha)) { content() }
}

/** A number (as text) with its unit after it, e.g. "225" and "°"; each is drawn by [content]. */
@Composable
fun NumericRoller(text: String, modifier: Modifier = Modifier, unit: String = "", content: @Composable (String) -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        content(text)
        if (unit.isNotEmpty()) content(unit)
    }
}
