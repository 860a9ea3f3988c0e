// Stand-in for Jetpack Compose UI's composition locals under the made-up name T0.i0_2: h the density (in its
// compiled form p1.c_2) and p the software keyboard controller.
package T0

object i0_2 {
    @JvmField val h = androidx.compose.runtime.staticCompositionLocalOf<p1.c_2> { p1.c_2.Default }
    @JvmField val p = androidx.compose.ui.platform.LocalSoftwareKeyboardController
}
