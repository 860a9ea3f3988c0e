// Stand-in for Jetpack Compose material icons (a plain renderer): an icon is a vector named after it.
package androidx.compose.material.icons

object Icons {
    object Filled
    object Rounded
    object Outlined
    object Default
    object AutoMirrored { object Filled; object Outlined }
}
