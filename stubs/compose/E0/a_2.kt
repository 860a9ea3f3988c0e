// Stand-in for Jetpack Compose UI graphics' Painter under its short name a_2 (package E0): the image a dialog or
// card shows; the plain renderer keeps its description.
package E0

abstract class a_2 : androidx.compose.ui.graphics.painter.Painter()
