// Stand-in for Jetpack Compose foundation layout under a made-up name (a plain renderer): w_2 is ColumnScope.
package androidx.compose.foundation.layout

interface w_2 : ColumnScope
