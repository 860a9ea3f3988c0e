// Stand-in for Jetpack Compose foundation layout (a plain renderer): Arrangement.Vertical under its made-up name g_2
// (as a lazy grid's compiled form takes it).
package androidx.compose.foundation.layout

interface g_2 : Arrangement.Vertical
