// Stand-in for Jetpack Compose UI (a plain renderer): Alignment (a box's two-axis alignment) under the name this package gives it.
package uicore

interface BoxAlignment : androidx.compose.ui.Alignment
