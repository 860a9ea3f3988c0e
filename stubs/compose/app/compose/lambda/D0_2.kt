// Stand-in for a Jetpack Compose UI geometry constant holder under the made-up name D0_2 (package
// app.compose.lambda): a is the zero offset (Offset.Zero, packed).
package app.compose.lambda

object D0_2 {
    @JvmField val a: Long = 0L
}
