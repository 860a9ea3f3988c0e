// Stand-in for Lottie (Compose): a composition is its source; the animation shows as an image node described by it.
package com.airbnb.lottie.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Node

/** A loaded animation, named by where it came from. */
class LottieComposition(val spec: LottieCompositionSpec)

sealed interface LottieCompositionSpec {
    data class RawRes(val resId: Int) : LottieCompositionSpec
    data class Url(val url: String) : LottieCompositionSpec
    data class Asset(val assetName: String) : LottieCompositionSpec
    data class JsonString(val jsonString: String) : LottieCompositionSpec
}

object LottieConstants {
    const val IterateForever = Int.MAX_VALUE
}

interface LottieCompositionResult : State<LottieComposition?> {
    val isLoading: Boolean
    val isComplete: Boolean
}

private class LoadedComposition(override val value: LottieComposition?) : LottieCompositionResult {
    override val isLoading: Boolean get() = false
    override val isComplete: Boolean get() = true
}

/** The composition for the spec; it is ready at once. */
@Composable
fun rememberLottieComposition(spec: LottieCompositionSpec): LottieCompositionResult =
    remember(spec) { LoadedComposition(LottieComposition(spec)) }

@Composable
fun LottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = true,
    restartOnPlay: Boolean = true,
    iterations: Int = 1,
    speed: Float = 1f,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Node("image", modifier, update = { it.description = composition?.let { c -> "animation " + c.spec } })
}
