// Stand-in for Jetpack Compose UI focus (a plain renderer): requesting focus marks nothing; callbacks are kept.
@file:JvmName("FocusModifierKt")
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

open class FocusRequester {
    /**
     * requestFocus does nothing, and the focus modifiers below drop their arguments, so focus
     * callbacks never run.
     */
    fun requestFocus() {}
    fun freeFocus(): Boolean = true
    fun captureFocus(): Boolean = true
    companion object { val Default = FocusRequester() }
}
interface FocusState { val isFocused: Boolean; val hasFocus: Boolean; val isCaptured: Boolean }
interface FocusManager { fun clearFocus(force: Boolean = false); fun moveFocus(focusDirection: Any?): Boolean }
@JvmInline value class FocusDirection(val value: Int) { companion object { val Next = FocusDirection(1); val Previous = FocusDirection(2); val Down = FocusDirection(6); val Up = FocusDirection(5) } }
fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = this
fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = this
fun Modifier.onFocusEvent(onFocusEvent: (FocusState) -> Unit): Modifier = this
fun Modifier.focusable(): Modifier = this
