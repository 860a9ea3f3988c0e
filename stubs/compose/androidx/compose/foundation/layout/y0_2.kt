// Stand-in for Jetpack Compose foundation layout under a made-up name (a plain renderer): y0_2 is RowScope.
package androidx.compose.foundation.layout

interface y0_2 : RowScope
