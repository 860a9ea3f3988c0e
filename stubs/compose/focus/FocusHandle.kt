// Stand-in for Jetpack Compose UI focus: FocusRequester under the name package focus gives it.
package focus

typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
