// Stand-in for Jetpack Compose UI key input (a plain renderer): a key event is its key and its type. The
// renderer has no keyboard to send key events, so onKeyEvent adds nothing to the modifier.
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

@JvmInline
value class Key(val keyCode: Long) {
    companion object {
        val Backspace = Key(67L)
        val Enter = Key(66L)
    }
}

@JvmInline
value class KeyEventType(val value: Int) {
    companion object {
        val Unknown = KeyEventType(0)
        val KeyUp = KeyEventType(1)
        val KeyDown = KeyEventType(2)
    }
}

class KeyEvent(val nativeKeyEvent: Any?, val keyValue: Key, val typeValue: KeyEventType)

val KeyEvent.key: Key get() = keyValue
val KeyEvent.type: KeyEventType get() = typeValue

fun Modifier.onKeyEvent(onKeyEvent: (KeyEvent) -> Boolean): Modifier = this
