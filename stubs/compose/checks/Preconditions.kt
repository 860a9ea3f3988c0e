// Stand-in for Jetpack Compose's internal precondition helper under the name checks.Preconditions: fail(message)
// throws IllegalArgumentException (as require does).
package checks

object Preconditions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
