package app.search2

/**
 * A filter chip's click: hands its category and option to onOptionClick. kind 29 is the only body.
 */
class FilterOptionAction(
    private val onOptionClick: (Any?, Any?) -> Unit,
    private val category: SearchFilterCategory,
    private val option: SearchFilterOption,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onOptionClick(category, option)
    }
}
