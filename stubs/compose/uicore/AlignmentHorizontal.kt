// Stand-in for Jetpack Compose UI (a plain renderer): Alignment.Horizontal under the name this package gives it.
package uicore

interface AlignmentHorizontal : androidx.compose.ui.Alignment.Horizontal
