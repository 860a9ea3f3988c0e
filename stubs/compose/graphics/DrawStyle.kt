// Stand-in for Jetpack Compose UI graphics (a plain renderer): DrawStyle under the package the landing hub names.
package graphics

typealias DrawStyle = androidx.compose.ui.graphics.drawscope.DrawStyle
