// Stand-in for Jetpack Compose UI (a plain renderer): the Alignment constants under the name UiAlignment.
package ui

object UiAlignment {
    @JvmField val topStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
}
