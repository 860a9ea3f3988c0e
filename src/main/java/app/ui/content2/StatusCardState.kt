package app.ui.content2

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The dashboard status card's state: whether the card shows, its title and subtitle, and its
 * switch. Nothing in the first commit feeds it a status, so it stays hidden until start() is given one.
 */
class StatusCardState {
    val isVisible = MutableStateFlow(false)
    val title = MutableStateFlow("")
    val subtitle = MutableStateFlow("")
    val isEnabled = MutableStateFlow(false)

    /** Runs when the card enters composition. */
    fun start() {
        isVisible.value = title.value.isNotEmpty()
    }

    fun enable() {
        isEnabled.value = true
    }

    fun disable() {
        isEnabled.value = false
    }
}
