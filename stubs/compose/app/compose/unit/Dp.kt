// Stand-in for Jetpack Compose UI's Dp under the made-up name app.compose.unit.Dp: a length in dp, compared by value.
package app.compose.unit

class Dp(@JvmField val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp): Int = value.compareTo(other.value)
}
