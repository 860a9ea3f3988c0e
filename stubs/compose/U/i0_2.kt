// Stand-in for a bottom-sheet library's size-changed lambda under its made-up name i0_2 (kind 2 is the only one
// made): given the measured size (a packed IntSize, height low), it stores the height in dp in b. The plain
// renderer measures nothing, so Q0.z_2.o never calls it.
package U

class i0_2(
    @JvmField val a: p1.c_2,
    @JvmField val b: androidx.compose.runtime.MutableState<p1.f_2>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(size: Any?) {
        val height = ((size as Long) and 0xffffffffL).toInt()
        b.value = p1.f_2(height / a.density)
    }
}
