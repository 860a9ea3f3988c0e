// Stand-in for a Jetpack Compose foundation internal under its made-up name B.b_2: a is throwIllegalStateException.
package B

object b_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalStateException(message)
}
