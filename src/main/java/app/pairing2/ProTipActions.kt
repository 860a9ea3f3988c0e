package app.pairing2

/**
 * A pro tip card's dismiss: hides the tip, then runs the tip's action. kind 0 is the only body.
 */
class ProTipActions(
    private val hide: () -> Unit,
    private val onAction: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        hide()
        onAction()
    }
}
