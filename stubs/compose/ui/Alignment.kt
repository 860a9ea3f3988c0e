// Stand-in for Jetpack Compose UI (a plain renderer): Alignment under the name this package gives it.
package ui

interface Alignment : androidx.compose.ui.Alignment
