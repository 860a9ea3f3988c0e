// Stand-in for Material 3's SnackbarResult under the name CarouselItemFragment (part of the Compose stand-in): how a
// shown snackbar ended.
package app.compose.lambda

enum class CarouselItemFragment { Dismissed, ActionPerformed }
