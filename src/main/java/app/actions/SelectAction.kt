package app.actions

import androidx.compose.runtime.MutableState

/**
 * The click of an option chip by role (16, the only one: app.pairing2.SwitchedContent's chip row): the option
 * becomes the selected one and is handed to onSelect.
 */
class SelectAction(
    @JvmField val onSelect: (String) -> Unit,
    @JvmField val option: String,
    @JvmField val selected: MutableState<String>,
    @JvmField val role: Int,
) : () -> Unit {
    override fun invoke() {
        selected.value = option
        onSelect(option)
    }
}
