// Stand-in for a bottom-sheet library's layout lambda under its made-up name Q1 (kind 3 is the only one made): the
// sheet's layout step (measurable, constraints) over its state, height and density. The plain renderer measures
// nothing (Q0.z_2.l keeps the modifier as it is), so it is never run.
package Pa

class Q1(
    @JvmField val a: app.draggable.AnchorState,
    @JvmField val b: androidx.compose.runtime.MutableState<p1.f_2>,
    @JvmField val c: p1.c_2,
    @JvmField val kind: Int,
)
