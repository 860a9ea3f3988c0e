package com.landevo.app.compose.modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The placeholder look of a card whose data has not arrived (grill offline): the shape filled
 * with a gradient over [colors], e.g. a color, its half-alpha copy and the color again.
 */
fun Modifier.shimmerEffect(colors: List<Color>, shape: Shape): Modifier =
    background(brush = Brush.linearGradient(colors), shape = shape)
