package app.settings

/**
 * A screen's back: runs onBack. kind 19 is the only body.
 */
class BackCallback(
    private val kind: Int,
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}
