// Stand-in for a Jetpack Compose state holder that R8 placed in package app.ui.content2 under the made-up name K_2:
// g() resets it (the plain renderer keeps nothing to reset).
package app.ui.content2

open class K_2 {
    fun g() {}
}
