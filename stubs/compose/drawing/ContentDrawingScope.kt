// Stand-in for Jetpack Compose UI (a plain renderer): ContentDrawScope under the name package drawing gives it.
package drawing

typealias ContentDrawingScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
