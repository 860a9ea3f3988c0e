// Stand-in for Jetpack Compose's internal precondition helper (a plain renderer) under the made-up name
// app.compose.checks.Preconditions: throwIllegalArgument throws IllegalArgumentException with the message.
package app.compose.checks

object Preconditions {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
