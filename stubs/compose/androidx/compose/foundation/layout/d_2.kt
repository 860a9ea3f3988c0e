// Stand-in for Jetpack Compose foundation layout (a plain renderer): Arrangement.Horizontal under its made-up name d_2.
package androidx.compose.foundation.layout

interface d_2 : Arrangement.Horizontal
