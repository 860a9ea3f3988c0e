// Stand-in for Jetpack Compose UI: Alignment under the made-up name e_2 (package t0).
package t0

typealias e_2 = androidx.compose.ui.Alignment
