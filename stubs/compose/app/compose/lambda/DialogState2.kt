// Stand-in for Material 3's SnackbarVisuals under the name DialogState2 (part of the Compose stand-in): what a shown
// snackbar displays; its data holder compares it only by identity.
package app.compose.lambda

interface DialogState2
