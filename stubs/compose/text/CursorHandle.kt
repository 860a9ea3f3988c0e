// Stand-in for Jetpack Compose UI's SoftwareKeyboardController under the name package text gives it.
package text

interface CursorHandle : androidx.compose.ui.platform.SoftwareKeyboardController
