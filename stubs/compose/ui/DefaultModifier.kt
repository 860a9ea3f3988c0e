// Stand-in for Jetpack Compose UI (a plain renderer): Modifier under the name DefaultModifier the landing hub gives it.
package ui

typealias DefaultModifier = androidx.compose.ui.Modifier
