// Stand-in for Jetpack Compose UI (a plain renderer): Alignment under the name this package gives it where the
// player's bottom-sheet panel takes its anchor.
package ui

interface PlayerColors : androidx.compose.ui.Alignment
