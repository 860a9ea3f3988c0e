// Stand-in for Jetpack Compose UI's FocusRequester under the name package focus gives it.
package focus

open class FocusRequester : androidx.compose.ui.focus.FocusRequester()
