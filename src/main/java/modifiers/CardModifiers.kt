package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The space around a dashboard card. */
fun cardPadding(): Dp = 6.dp

/**
 * A mesh gradient behind the content: rows of points (x and y as fractions of the size) with their colours. It is
 * drawn as a linear gradient through the colours, row by row.
 */
fun Modifier.meshGradient(points: List<List<Pair<Offset, Color>>>): Modifier =
    background(Brush.linearGradient(points.flatten().map { it.second }))
