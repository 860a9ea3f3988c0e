// Stand-ins for Jetpack Compose UI's layout measuring under made-up names (package measure): MeasurableNode is a
// Measurable (measure takes the packed Constraints and gives the measured node, with its width and height),
// MeasureContext the MeasureScope (layoutResult is layout(width, height, alignmentLines, rulers, placement)).
package measure

interface MeasurableNode {
    fun measure(constraints: Long): MeasuredNode
}

open class MeasuredNode(@JvmField val width: Int, @JvmField val height: Int)

interface MeasureContext {
    fun layoutResult(width: Int, height: Int, alignmentLines: Map<Any?, Int>, rulers: Any?, placement: Any?): Any
}
