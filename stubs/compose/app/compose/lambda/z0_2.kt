// Stand-in for Jetpack Compose material3: a chip's colours under the made-up name z0_2 (the type the compiled chip,
// d0.c_2.b, names); the plain renderer draws no colours.
package app.compose.lambda

open class z0_2
