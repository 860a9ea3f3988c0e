// Stand-in for Jetpack Compose UI nested scrolling under made-up names (package L0): a_2 is NestedScrollConnection
// (its callbacks have defaults that consume nothing), f_2.a the nestedScroll(connection, dispatcher) modifier. The
// plain renderer does not scroll, so the connection is kept and never called.
package L0

interface a_2

object f_2 {
    @JvmStatic fun a(modifier: Any?, connection: a_2, dispatcher: Any?): t0.AnyModifier =
        t0.asAny(modifier as? t0.r_2 ?: t0.r_2)
}
