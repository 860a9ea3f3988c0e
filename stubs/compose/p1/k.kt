// Stand-in for Jetpack Compose UI units' IntRect under its made-up name k (package p1): left a, top b, right c,
// bottom d; d() is its width and b() its height.
package p1

class k(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {
    fun d(): Int = c - a
    fun b(): Int = d - b
}
