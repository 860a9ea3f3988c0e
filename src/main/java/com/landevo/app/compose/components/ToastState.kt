package com.landevo.app.compose.components

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the toast on screen shows: its title, message, an optional description, and the label and
 * action of its button. A new toast overwrites every field.
 */
class ToastState {
    val title = MutableStateFlow("")
    val message = MutableStateFlow("")
    val description = MutableStateFlow<String?>(null)
    val actionLabel = MutableStateFlow("")
    val onAction = MutableStateFlow<() -> Unit>({})
}
