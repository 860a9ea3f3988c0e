// Stand-in for Jetpack Compose's internal precondition helper (InlineClassHelper) under the name C.Preconditions:
// throwIllegalArgument(message) throws IllegalArgumentException (as C.a_2.a).
package C

object Preconditions {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
