// Stand-in for a one-argument lambda class under the short name P_2 (package s), as R8 merged it: kind 13 wraps a
// draw block, which it calls with its argument.
package s

class P_2(@JvmField val kind: Int, @JvmField val block: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = (block as (Any?) -> Any?)(p1)
}
