// Stand-in for Jetpack Compose foundation's merged small lambdas under the made-up name F.b_2; role 8 is a
// pager's page count, the size of the list it holds.
package F

class b_2(@JvmField val role: Int, @JvmField val list: List<*>) : () -> Int {
    override fun invoke(): Int = list.size
}
