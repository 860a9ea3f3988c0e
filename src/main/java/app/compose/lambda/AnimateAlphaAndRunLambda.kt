/*
 * Animates the value to 1 when visible or to 0 otherwise, and calls onFinished only after
 * animateTo returns.
 */
package app.compose.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun animateAlphaAndRun(
    animatable: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    animationSpec: AnimationSpec<Float>,
    onFinished: () -> Unit
) {
    animatable.animateTo(if (visible) 1f else 0f, animationSpec)
    // If the animation is interrupted, animateTo throws and this call is skipped.
    onFinished()
}
