/*
 * Holds a toast's title and body, with a fixed empty button text and an action built once per
 * instance; equality and hashing cover all four values.
 */
package app.pairing2

data class ToastMessage(
    val title: String,

    val body: String
) {
    val buttonText: String = ""
    val action: Function0<*>
    init {
        action = c6.a_2(21)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToastMessage) return false
        // Two toasts with the same text are equal only if their action objects also compare equal.
        return title == other.title && body == other.body && buttonText == other.buttonText && action == other.action
    }

    override fun hashCode(): Int {
        val partial = T.j_2.e(T.j_2.e(title.hashCode() * 31, body, 961), buttonText, 31)
        return action.hashCode() + partial
    }

    override fun toString(): String = "Toast(title=" + title + ", body=" + body + ", icon=" + null + ", buttonText=" + buttonText + ", action=" + action + ")"
}
