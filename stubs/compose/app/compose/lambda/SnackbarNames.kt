// Stand-in for Material 3's snackbar types under the made-up names the files use (part of the Compose stand-in):
// SnackbarHostState.a shows the visuals' message and waits, D2_2 is the SnackbarVisuals a toast gives it,
// x2_2 SnackbarDuration.
package app.compose.lambda

import androidx.compose.material3.SnackbarHostState

suspend fun SnackbarHostState.a(visuals: D2_2): Any? = showSnackbar(visuals.message)

class D2_2(val message: String) : DialogState2

enum class x2_2 { Short, Long, Indefinite }
