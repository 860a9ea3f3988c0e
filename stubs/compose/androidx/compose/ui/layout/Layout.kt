// Stand-in for Jetpack Compose UI layout (a plain renderer): no measuring; size and position callbacks get zero values.
@file:JvmName("LayoutKt")
package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.Node
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

interface ContentScale : Q0.b0_2 {
    companion object {
        val Crop: ContentScale = object : ContentScale {}
        val Fit: ContentScale = object : ContentScale {}
        val FillBounds: ContentScale = object : ContentScale {}
        val FillWidth: ContentScale = object : ContentScale {}
        val FillHeight: ContentScale = object : ContentScale {}
        val Inside: ContentScale = object : ContentScale {}
        val None: ContentScale = object : ContentScale {}
    }
}

interface LayoutCoordinates {
    val size: IntSize
    val isAttached: Boolean
    val parentLayoutCoordinates: LayoutCoordinates?
    fun localToRoot(relativeToLocal: Offset): Offset
    fun localToWindow(relativeToLocal: Offset): Offset
    fun positionInRoot(): Offset = Offset.Zero
    fun positionInWindow(): Offset = Offset.Zero
    fun boundsInRoot(): Rect = Rect.Zero
    fun boundsInWindow(): Rect = Rect.Zero
}
/**
 * Positions and bounds here are always zero, and findRootCoordinates gives back the receiver,
 * where Compose reports the laid-out place and the root's coordinates.
 */
fun LayoutCoordinates.positionInRoot(): Offset = Offset.Zero
fun LayoutCoordinates.positionInWindow(): Offset = Offset.Zero
fun LayoutCoordinates.boundsInRoot(): Rect = Rect.Zero
fun LayoutCoordinates.boundsInWindow(): Rect = Rect.Zero
fun LayoutCoordinates.findRootCoordinates(): LayoutCoordinates = this

/**
 * These return the modifier unchanged, so their callbacks never run; in Compose they run after
 * measuring or placing.
 */
fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = this
fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier = this
fun Modifier.onPlaced(onPlaced: (LayoutCoordinates) -> Unit): Modifier = this
fun Modifier.layoutId(layoutId: Any): Modifier = this
fun Modifier.layout(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier = this

interface Measurable { fun measure(constraints: Constraints): Placeable }
abstract class Placeable { open val width: Int = 0; open val height: Int = 0
    abstract class PlacementScope { fun Placeable.place(x: Int, y: Int) {}; fun Placeable.placeRelative(x: Int, y: Int) {} } }
interface MeasureResult { val width: Int; val height: Int }
interface MeasureScope : androidx.compose.ui.unit.Density {
    val layoutDirection: androidx.compose.ui.unit.LayoutDirection get() = androidx.compose.ui.unit.LayoutDirection.Ltr
    fun layout(width: Int, height: Int, alignmentLines: Map<Any, Int> = emptyMap(), placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult =
        object : MeasureResult { override val width = width; override val height = height }
}
fun interface MeasurePolicy { fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult }
@Composable fun MultiMeasureLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit, measurePolicy: MeasurePolicy) {
    Node("layout", modifier, {}, content)
}

/**
 * The measure policy is ignored and nothing is measured or placed; Compose measures the children
 * through it.
 */
@Composable fun Layout(content: @Composable () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) {
    Node("layout", modifier, {}, content)
}
@Composable fun SubcomposeLayout(modifier: Modifier = Modifier, measurePolicy: Any?) { Node("layout", modifier) }
