// Stand-in for Jetpack Compose's internal helpers under the made-up name C.a_2 (InlineClassHelper): the checks
// that throw.
package C

object a_2 {
    /** throwIllegalArgumentException(message) */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
