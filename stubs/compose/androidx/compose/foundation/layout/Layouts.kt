// Stand-in for Jetpack Compose foundation layout (a plain renderer): Box, Column and Row are plain nodes
// holding their children; sizes, paddings and arrangements are accepted and not measured.
@file:JvmName("LayoutsKt")
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Node
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Box, Column, Row, Spacer and the flow layouts each emit one node tagged layout and run their
 * content against a shared scope object; alignment, arrangement, size and padding arguments are
 * dropped, and nothing is measured.
 */
@Stable interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this
    fun Modifier.matchParentSize(): Modifier = this
}
@Stable interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
}
@Stable interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this
    fun Modifier.alignByBaseline(): Modifier = this
}
object BoxScopeInstance : BoxScope
object ColumnScopeInstance : ColumnScope
object RowScopeInstance : RowScope

@Composable fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false,
                    content: @Composable BoxScope.() -> Unit) {
    // contentAlignment and propagateMinConstraints are ignored here, unlike Compose, where they
    // position and constrain the children.
    Node("layout", modifier) { BoxScopeInstance.content() }
}
@Composable fun Box(modifier: Modifier) { Node("layout", modifier) }
@Composable fun Column(modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
                       horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: @Composable ColumnScope.() -> Unit) {
    Node("layout", modifier) { ColumnScopeInstance.content() }
}
@Composable fun Row(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
                    verticalAlignment: Alignment.Vertical = Alignment.Top, content: @Composable RowScope.() -> Unit) {
    Node("layout", modifier) { RowScopeInstance.content() }
}
@Composable fun Spacer(modifier: Modifier) { Node("layout", modifier) }

interface FlowRowScope : RowScope
interface FlowColumnScope : ColumnScope
@RequiresOptIn annotation class ExperimentalLayoutApi
@Composable fun FlowRow(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
                        verticalArrangement: Arrangement.Vertical = Arrangement.Top, maxItemsInEachRow: Int = Int.MAX_VALUE,
                        content: @Composable FlowRowScope.() -> Unit) {
    Node("layout", modifier) { object : FlowRowScope {}.content() }
}
@Composable fun FlowColumn(modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
                           horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, maxItemsInEachColumn: Int = Int.MAX_VALUE,
                           content: @Composable FlowColumnScope.() -> Unit) {
    Node("layout", modifier) { object : FlowColumnScope {}.content() }
}

@Stable interface BoxWithConstraintsScope : BoxScope {
    val constraints: androidx.compose.ui.unit.Constraints
    val minWidth: Dp
    val maxWidth: Dp
    val minHeight: Dp
    val maxHeight: Dp
}
@Composable fun BoxWithConstraints(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false,
                                   content: @Composable BoxWithConstraintsScope.() -> Unit) {
    val scope = object : BoxWithConstraintsScope {
        // These values are fixed whatever the parent: 0 to 1080 by 0 to 1920 pixels and 0 to 360
        // by 0 to 640 dp, unlike Compose, which passes the incoming measure constraints.
        override val constraints = androidx.compose.ui.unit.Constraints(0, 1080, 0, 1920)
        override val minWidth = 0.dp
        override val maxWidth = 360.dp
        override val minHeight = 0.dp
        override val maxHeight = 640.dp
    }
    Node("layout", modifier) { scope.content() }
}

object Arrangement {
    @Stable interface Horizontal { val spacing: Dp get() = 0.dp }
    @Stable interface Vertical { val spacing: Dp get() = 0.dp }
    @Stable interface HorizontalOrVertical : Horizontal, Vertical { override val spacing: Dp get() = 0.dp }
    private class Plain(override val spacing: Dp = 0.dp) : HorizontalOrVertical
    val Start: Horizontal = Plain()
    val End: Horizontal = Plain()
    val Top: Vertical = Plain()
    val Bottom: Vertical = Plain()
    val Center: HorizontalOrVertical = Plain()
    val SpaceEvenly: HorizontalOrVertical = Plain()
    val SpaceBetween: HorizontalOrVertical = Plain()
    val SpaceAround: HorizontalOrVertical = Plain()
    fun spacedBy(space: Dp): HorizontalOrVertical = Plain(space)
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = Plain(space)
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = Plain(space)
    object Absolute { val Left: Horizontal = Plain(); val Right: Horizontal = Plain(); val Center: Horizontal = Plain()
        val SpaceBetween: Horizontal = Plain(); val SpaceEvenly: Horizontal = Plain(); fun spacedBy(space: Dp): HorizontalOrVertical = Plain(space) }
}

@Immutable
open class PaddingValues(val start: Dp = 0.dp, val top: Dp = 0.dp, val end: Dp = 0.dp, val bottom: Dp = 0.dp) {
    constructor(all: Dp) : this(all, all, all, all)
    fun calculateTopPadding(): Dp = top
    fun calculateBottomPadding(): Dp = bottom
    /** calculateBottomPadding in dp, in compiled form (made-up name a). */
    fun a(): Float = bottom.value
    fun calculateStartPadding(layoutDirection: androidx.compose.ui.unit.LayoutDirection): Dp = start
    fun calculateEndPadding(layoutDirection: androidx.compose.ui.unit.LayoutDirection): Dp = end
}
fun PaddingValues(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): PaddingValues = PaddingValues(horizontal, vertical, horizontal, vertical)

enum class IntrinsicSize { Min, Max }

/**
 * Each modifier here returns the receiver unchanged, so no padding, size or offset reaches the
 * node, unlike Compose, which chains an element.
 */
fun Modifier.padding(all: Dp): Modifier = this
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier = this
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = this
fun Modifier.padding(paddingValues: PaddingValues): Modifier = this
fun Modifier.absolutePadding(left: Dp = 0.dp, top: Dp = 0.dp, right: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = this
fun Modifier.offset(x: Dp = 0.dp, y: Dp = 0.dp): Modifier = this
fun Modifier.offset(offset: androidx.compose.ui.unit.Density.() -> androidx.compose.ui.unit.IntOffset): Modifier = this
fun Modifier.size(size: Dp): Modifier = this
fun Modifier.size(width: Dp, height: Dp): Modifier = this
fun Modifier.size(size: androidx.compose.ui.unit.DpSize): Modifier = this
fun Modifier.width(width: Dp): Modifier = this
fun Modifier.height(height: Dp): Modifier = this
fun Modifier.width(intrinsicSize: IntrinsicSize): Modifier = this
fun Modifier.height(intrinsicSize: IntrinsicSize): Modifier = this
fun Modifier.requiredSize(size: Dp): Modifier = this
fun Modifier.requiredWidth(width: Dp): Modifier = this
fun Modifier.requiredHeight(height: Dp): Modifier = this
fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): Modifier = this
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier = this
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this
fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally, unbounded: Boolean = false): Modifier = this
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically, unbounded: Boolean = false): Modifier = this
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false): Modifier = this
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier = this
fun Modifier.statusBarsPadding(): Modifier = this
fun Modifier.navigationBarsPadding(): Modifier = this
fun Modifier.systemBarsPadding(): Modifier = this
fun Modifier.imePadding(): Modifier = this
fun Modifier.safeDrawingPadding(): Modifier = this
fun Modifier.windowInsetsPadding(insets: WindowInsets): Modifier = this
fun Modifier.consumeWindowInsets(insets: WindowInsets): Modifier = this
fun Modifier.consumeWindowInsets(paddingValues: PaddingValues): Modifier = this

class WindowInsets(val top: Int = 0, val bottom: Int = 0) {
    companion object
}
/**
 * These insets are always zero here, unlike Compose, which reads the window's system bars and
 * keyboard.
 */
val WindowInsets.Companion.statusBars: WindowInsets @Composable get() = WindowInsets()
val WindowInsets.Companion.navigationBars: WindowInsets @Composable get() = WindowInsets()
val WindowInsets.Companion.systemBars: WindowInsets @Composable get() = WindowInsets()
val WindowInsets.Companion.ime: WindowInsets @Composable get() = WindowInsets()
val WindowInsets.Companion.isImeVisible: Boolean @Composable get() = false
@Composable fun WindowInsets.asPaddingValues(): PaddingValues = PaddingValues(0.dp)
fun WindowInsets.only(sides: Any?): WindowInsets = this
/**
 * All four arguments are dropped here, so the insets are zero, unlike Compose, which keeps them as
 * fixed insets.
 */
fun WindowInsets(left: Dp = 0.dp, top: Dp = 0.dp, right: Dp = 0.dp, bottom: Dp = 0.dp): WindowInsets = WindowInsets()
@Composable fun WindowInsets.getBottom(density: androidx.compose.ui.unit.Density): Int = 0
@Composable fun WindowInsets.getTop(density: androidx.compose.ui.unit.Density): Int = 0
object WindowInsetsSides { val Top = 1; val Bottom = 2; val Horizontal = 3 }
