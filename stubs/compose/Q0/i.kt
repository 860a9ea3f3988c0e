// Stand-in for Jetpack Compose UI (a plain renderer): ContentScale under its made-up name i (package Q0).
package Q0

typealias i = androidx.compose.ui.layout.ContentScale
