// Stand-in for a Jetpack Compose foundation suspend body under its made-up name z_2 (package e0): it scrolls the
// given scroll state; the plain renderer does not scroll, so it ends at once.
package e0

class z_2(private val state: Any?, private val completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
