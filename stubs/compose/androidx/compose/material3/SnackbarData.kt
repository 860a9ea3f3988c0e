// Stand-in for Material 3's SnackbarData (part of the Compose stand-in): the snackbar a SnackbarHost shows,
// handed to its content; dismiss and performAction close it.
package androidx.compose.material3

interface SnackbarData {
    fun dismiss()
    fun performAction()
}
