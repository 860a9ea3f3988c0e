// Stand-in for Jetpack Compose UI's FocusRequester under its made-up name v_2 (the same object as the
// stand-in FocusRequester).
package y0

import androidx.compose.ui.focus.FocusRequester

open class v_2 : FocusRequester()
