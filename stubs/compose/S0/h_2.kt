// Stand-in for Jetpack Compose UI (a plain renderer): ComposeUiNode's holder under its made-up name h_2; M is its
// companion, which compiled code reads only to make sure it is set up.
package S0

object h_2 {
    @JvmField val M: Any = g_2
}
