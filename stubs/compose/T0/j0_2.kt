// Stand-in for Compose UI's SoftwareKeyboardController under the made-up name j0_2 (package T0): a() hides the
// software keyboard (the renderer shows none, so there is nothing to hide).
package T0

interface j0_2 {
    fun a()
}
