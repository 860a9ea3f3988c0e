// Stand-in for Jetpack Compose material3 (a plain renderer): ButtonElevation under the name ShapeHolder.
package app.compose.lambda

typealias ShapeHolder = androidx.compose.material3.ButtonElevation
