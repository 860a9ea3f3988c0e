// Stand-in for a Jetpack Compose UI modifier node under its made-up name n_2 (package y0): a(node) invalidates its
// drawing; the plain renderer draws nothing, so there is nothing to invalidate.
package y0

open class n_2 {
    companion object {
        @JvmStatic fun a(node: n_2) {}
    }
}
