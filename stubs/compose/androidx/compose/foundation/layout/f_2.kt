// Stand-in for Jetpack Compose foundation layout (a plain renderer): Arrangement.HorizontalOrVertical under its made-up
// name f_2 (what spacedBy gives).
package androidx.compose.foundation.layout

interface f_2 : Arrangement.HorizontalOrVertical
