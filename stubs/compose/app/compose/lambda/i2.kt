// Stand-in for Jetpack Compose material3's SheetState under the made-up name i2 that the files use
// (c is hide).
package app.compose.lambda

typealias i2 = androidx.compose.material3.SheetState
