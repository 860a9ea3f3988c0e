// Stand-in for Jetpack Compose UI units (a plain renderer): Dp under the name package units gives it.
package units

typealias Dp = androidx.compose.ui.unit.Dp
