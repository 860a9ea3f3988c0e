// Stand-in for Jetpack Compose foundation (a plain renderer): background and border are accepted; clickable,
// toggleable and selectable put their handlers on the node; Image shows its description; Canvas draws nothing.
@file:JvmName("FoundationKt")
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.ToggleElement
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Node
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.interaction.MutableInteractionSource

@Immutable class BorderStroke(val width: Dp, val brush: Brush)
fun BorderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, SolidColor(color))

/**
 * Background and border change nothing, where the library draws them.
 */
fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = this
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = this
fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = this
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = this
fun Modifier.border(width: Dp, brush: Brush, shape: Shape): Modifier = this

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit): Modifier =
    this.then(ClickElement(onClick, onClickLabel, enabled))
fun Modifier.clickable(interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean = true,
                       onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit): Modifier =
    this.then(ClickElement(onClick, onClickLabel, enabled))
fun Modifier.combinedClickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onLongClickLabel: String? = null,
                               onLongClick: (() -> Unit)? = null, onDoubleClick: (() -> Unit)? = null, onClick: () -> Unit): Modifier =
    this.then(ClickElement(onClick, onClickLabel, enabled))
fun Modifier.focusable(enabled: Boolean = true, interactionSource: MutableInteractionSource? = null): Modifier = this
fun Modifier.hoverable(interactionSource: MutableInteractionSource, enabled: Boolean = true): Modifier = this
fun Modifier.indication(interactionSource: Any?, indication: Indication?): Modifier = this

interface Indication
@Composable fun rememberIndication(): Indication = object : Indication {}
val LocalIndication = androidx.compose.runtime.staticCompositionLocalOf<Indication> { object : Indication {} }

/**
 * When contentDescription is null, the node takes the painter's description, where the library
 * leaves the image without one.
 */
@Composable fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
                      contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) {
    Node("image", modifier, { it.description = contentDescription ?: painter.description })
}
@Composable fun Image(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
                      contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) {
    Node("image", modifier, { it.description = contentDescription ?: imageVector.name })
}
@Composable fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
                      contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) {
    Node("image", modifier, { it.description = contentDescription ?: bitmap.description ?: "image" })
}
/**
 * Canvas never calls onDraw, where the library invokes it to draw.
 */
@Composable fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) { Node("layout", modifier) }
@Composable fun Canvas(modifier: Modifier, contentDescription: String, onDraw: DrawScope.() -> Unit) {
    Node("image", modifier, { it.description = contentDescription })
}

@Stable open class ScrollState(initial: Int) {
    private val v = mutableIntStateOf(initial)
    val value: Int get() = v.intValue
    /**
     * maxValue stays 0 and no scroll is possible; scrollTo sets the value without bounds and
     * returns 0, where the library clamps to 0..maxValue and returns the distance consumed.
     */
    val maxValue: Int get() = 0
    val isScrollInProgress: Boolean get() = false
    val canScrollForward: Boolean get() = false
    val canScrollBackward: Boolean get() = false
    suspend fun scrollTo(value: Int): Float { v.intValue = value; return 0f }
    suspend fun animateScrollTo(value: Int, animationSpec: Any? = null) { v.intValue = value }
    fun dispatchRawDelta(delta: Float): Float = 0f
}
@Composable fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false): Modifier = this
fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false): Modifier = this

@RequiresOptIn annotation class ExperimentalFoundationApi

fun isSystemInDarkThemeValue(): Boolean = false
/**
 * Always false, where the library reads the configuration's night mode.
 */
@Composable fun isSystemInDarkTheme(): Boolean = false
