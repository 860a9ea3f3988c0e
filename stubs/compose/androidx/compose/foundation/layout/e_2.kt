// Stand-in for Jetpack Compose foundation layout (a plain renderer): Arrangement.Horizontal under its made-up name e_2
// (as a lazy grid's compiled form takes it).
package androidx.compose.foundation.layout

interface e_2 : Arrangement.Horizontal
