// Stand-in for Jetpack Compose UI (a plain renderer): SoftwareKeyboardController and its delegating form under
// made-up names. There is no keyboard; hide() only asks the delegate.
package platform

interface KeyboardController {
    fun hide()
}

class DelegatingKeyboardController(private val delegate: KeyboardController? = null) : KeyboardController {
    override fun hide() { delegate?.hide() }
}
