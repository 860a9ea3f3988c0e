// Stand-in for Jetpack Compose foundation layout (a plain renderer): a column child's horizontal alignment
// (ColumnScope.align) as a modifier element under its made-up name P_2.
package androidx.compose.foundation.layout

class P_2(@JvmField val alignment: Any?) : t0.Elem()
