// Stand-in for Jetpack Compose material3's SheetValue under the made-up name j2_2 that the files use.
package app.compose.lambda

typealias j2_2 = androidx.compose.material3.SheetValue
