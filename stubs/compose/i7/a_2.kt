// Stand-in for the bottom-sheet library's lambda under the made-up name a_2 (package i7): an action bound to
// the screen density p1.c_2 (flag says which lambda R8 merged it from); invoking it runs the action.
package i7

class a_2(@JvmField val density: p1.c_2, @JvmField val action: wd.a_2, @JvmField val flag: Int) : wd.a_2 {
    override fun invoke(): Any? = action.invoke()
}
