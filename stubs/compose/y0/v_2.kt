// Stand-in for Jetpack Compose UI's FocusRequester under its made-up name v_2 (the same object as the
// stand-in FocusRequester).
package y0

import androidx.compose.ui.focus.FocusRequester

open class v_2 : FocusRequester() {
    companion object {
        // requestFocus with its default argument, as the files call it statically.
        @JvmStatic fun b(requester: v_2) = requester.requestFocus()
    }
}
