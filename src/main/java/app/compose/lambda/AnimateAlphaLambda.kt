/*
 * Animates the value to 1 when visible or to 0.8 when not, so the hidden state stays dimmed rather
 * than fully transparent.
 */
package app.compose.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun animateAlpha(
    animatable: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    animationSpec: AnimationSpec<Float>
) {
    animatable.animateTo(if (visible) 1f else 0.8f, animationSpec)
}
