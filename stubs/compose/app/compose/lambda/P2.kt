// Stand-in for Jetpack Compose UI graphics' ColorProducer under the made-up name P2: a() gives the color to draw
// with, as a packed Color value.
package app.compose.lambda

fun interface P2 {
    fun a(): Long
}
