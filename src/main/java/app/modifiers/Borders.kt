package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A line of the given width and colour along the bottom edge, as drawn between the rows of a list. */
fun Modifier.withBorder(width: Dp, color: Color): Modifier = drawBehind {
    val y = size.height - width.toPx() / 2
    drawLine(color, Offset(0f, y), Offset(size.width, y), width.toPx())
}

/** A line of the given width and colour along the bottom edge, such as under a title bar. */
fun Modifier.bottomBorder(width: Dp, color: Color): Modifier = withBorder(width, color)
