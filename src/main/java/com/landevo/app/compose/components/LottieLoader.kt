/*
 * Plays a Lottie animation from a raw resource id, looping it without end. It fills the space
 * given, stretched to the bounds without keeping its aspect ratio.
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Loading component that plays the given Lottie raw resource
 * in an endless loop, filling the available space
 */
@Suppress("ModifierReused")
@Composable
fun LottieLoader(
    lottieResId: Int,
    modifier: Modifier = Modifier
) {
    // The composition state's value is null until the resource has been parsed, so nothing is
    // drawn until it loads.
    LottieAnimation(
        composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(lottieResId)
        ).value,
        modifier = modifier
            .fillMaxSize(),
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.FillBounds
    )
}
