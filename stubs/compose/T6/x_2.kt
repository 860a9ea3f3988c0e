// Stand-in for a Jetpack Compose material state holder under its made-up name x_2 (package T6): d holds its
// open-count counter (an n0.a_2).
package T6

class x_2(@JvmField val d: Any? = n0.a_2())
