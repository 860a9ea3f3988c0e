// Stand-in for Jetpack Compose's internal precondition helper under the made-up name app.compose.util.Preconditions:
// throwIllegalArgument(message) throws IllegalArgumentException (as require does).
package app.compose.util

object Preconditions {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
