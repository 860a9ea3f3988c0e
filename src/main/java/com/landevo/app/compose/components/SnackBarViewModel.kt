/*
 * Holds snackbar content as five read-only state flows, each backed by a private mutable flow
 * seeded from the constructor arguments. updateMessage copies all five fields from a Toast, and
 * clearModel resets them to empty strings, a null icon and a no-op action.
 */
package com.landevo.app.compose.components

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SnackBarViewModel(
    title: String ="",
    body: String = "",
    icon: Int? = null,
    buttonText: String = "",
    action: () -> Unit = {}
) : ViewModel() {
    private val _title = MutableStateFlow(title)
    var title: StateFlow<String> = _title.asStateFlow()

    private val _body = MutableStateFlow(body)
    var body: StateFlow<String> = _body.asStateFlow()

    private val _icon = MutableStateFlow(icon)
    var icon: StateFlow<Int?> = _icon.asStateFlow()

    private val _buttonText = MutableStateFlow(buttonText)
    var buttonText: StateFlow<String> = _buttonText.asStateFlow()

    private val _action = MutableStateFlow(action)
    var action: StateFlow<() -> Unit> = _action.asStateFlow()

    // Each flow is set on its own, so a collector of one flow sees its change apart from the
    // others, not as one message.
    fun updateMessage(toast: Toast) {
        _title.value = toast.title
        _body.value = toast.body
        _icon.value = toast.icon
        _buttonText.value = toast.buttonText
        _action.value = toast.action
    }

    // Restores the same state the default constructor arguments give, so the snackbar reads as
    // having no message.
    fun clearModel() {
        _title.value = ""
        _body.value = ""
        _icon.value = null
        _buttonText.value = ""
        _action.value = {}
    }
}
