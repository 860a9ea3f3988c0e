package app.pairing2

/**
 * The accessibility click of an option section (registered by [ClearSemanticsLambda]): while enabled
 * it selects the option after [selectedIndex], wrapping to the first after the last of [itemCount]
 * (or of [options] when no count is given); while disabled it runs [onClick]. Always handled.
 */
class OptionClickAction(
    private val options: List<*>,
    private val selectedIndex: Int,
    private val itemCount: Int,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onSelect: (Int) -> Unit
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (!enabled) {
            onClick()
            return true
        }
        val count = if (itemCount > 0) itemCount else options.size
        if (count > 0) onSelect((selectedIndex + 1) % count)
        return true
    }
}
