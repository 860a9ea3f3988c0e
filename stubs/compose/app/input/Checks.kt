// Stand-in for Jetpack Compose's precondition helpers under the made-up name Checks (package app.input): each
// throws the exception its name gives, with the message.
package app.input

object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
