// Stand-in for an R8-merged lambda of Jetpack Compose foundation under the made-up name t6.b_2 (role 17: the drag
// detector's shouldAwaitTouchSlop, { true }).
package t6

class b_2(@JvmField val role: Int) : () -> Any? {
    override fun invoke(): Any? = true
}
