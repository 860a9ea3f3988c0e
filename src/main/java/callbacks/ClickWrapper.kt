package callbacks

/**
 * A click handler that runs action; kind tells apart the places that build one.
 */
class ClickWrapper(val kind: Int, private val action: () -> Any?) : () -> Unit {
    override fun invoke() {
        action()
    }
}
