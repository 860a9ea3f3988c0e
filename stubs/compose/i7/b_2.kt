// Stand-in for the bottom-sheet library's lambda under the made-up name b_2 (package i7): a listener bound to
// the screen density p1.c_2 (flag says which lambda R8 merged it from); invoking it passes the value on.
package i7

class b_2(@JvmField val density: p1.c_2, @JvmField val listener: wd.c_2, @JvmField val flag: Int) : wd.c_2 {
    override fun invoke(value: Any?): Any? = listener.invoke(value)
}
