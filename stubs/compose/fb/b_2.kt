// Stand-in for a bottom-sheet library's size-changed lambda under its made-up name b_2 (kind 3 is the only one
// made): once the parent's height (c, in dp) is known, it gives the sheet state that height in pixels (fullHeight).
// The plain renderer measures nothing, so Q0.z_2.o never calls it.
package fb

class b_2(
    @JvmField val a: p1.c_2,
    @JvmField val b: app.draggable.AnchorState,
    @JvmField val c: androidx.compose.runtime.MutableState<p1.f_2>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(size: Any?) {
        b.fullHeight = c.value.a * a.density
    }
}
