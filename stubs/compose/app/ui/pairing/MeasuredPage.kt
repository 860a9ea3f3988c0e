// Stand-in for Jetpack Compose foundation's pager MeasuredPage under the name this package gives it (a plain renderer):
// a measured page, its placeables and their x, y offsets in pairs, its offset in the pager (Int.MIN_VALUE until it is
// positioned), the visual offset added to each placeable and whether placing is relative to the layout direction.
package app.ui.pairing

class MeasuredPage(
    @JvmField val placeables: List<Any?>,
    @JvmField val placeableOffsets: IntArray,
    @JvmField var offset: Int = Int.MIN_VALUE,
    @JvmField val visualOffset: Long = 0L,
    @JvmField val relativePlacement: Boolean = false
)
