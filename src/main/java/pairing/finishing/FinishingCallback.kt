package pairing.finishing

/**
 * The naming step's submit action picked by [role]: 1 hides the keyboard and, while [enabled], hands
 * the typed name [value] (when not blank) to [onSubmit].
 */
class FinishingCallback(
    private val value: String,
    private val enabled: Boolean,
    private val keyboard: T0.I0_2?,
    private val onSubmit: Function1<*, *>,
    private val role: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // role 1 is the only one made
        keyboard?.hide()
        if (enabled && value.isNotBlank()) {
            (onSubmit as (Any?) -> Any?).invoke(value.trim())
        }
        return Unit
    }
}
