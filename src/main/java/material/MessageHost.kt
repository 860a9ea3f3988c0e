package material

import androidx.compose.runtime.mutableStateOf

/**
 * Holds the in-app message shown over the screen: its icon, title, text and action label as
 * states, and the action to run; dismiss hides it.
 */
class MessageHost {
    val icon = mutableStateOf<Int?>(null)
    val title = mutableStateOf<String?>(null)
    val text = mutableStateOf<String?>(null)
    val actionLabel = mutableStateOf<String?>(null)
    val action = mutableStateOf<(() -> Any?)?>(null)
    val visible = mutableStateOf(false)

    fun show(title: String?, text: String?, icon: Int? = null, actionLabel: String? = null, action: (() -> Any?)? = null) {
        this.title.value = title
        this.text.value = text
        this.icon.value = icon
        this.actionLabel.value = actionLabel
        this.action.value = action
        visible.value = true
    }

    fun dismiss() {
        visible.value = false
    }
}
