// Stand-in for Jetpack Compose UI's SoftwareKeyboardController under its made-up name I0_2 (the
// keyboard controller that LocalSoftwareKeyboardController gives).
package T0

import androidx.compose.ui.platform.SoftwareKeyboardController

interface I0_2 : SoftwareKeyboardController
