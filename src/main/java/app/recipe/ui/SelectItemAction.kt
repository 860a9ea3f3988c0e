package app.recipe.ui

/**
 * A list item's click: hands the item at index to onSelect. kind 3 is the only body.
 */
class SelectItemAction(
    private val onSelect: (Any?) -> Unit,
    private val items: List<Any?>,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(items[index])
    }
}
