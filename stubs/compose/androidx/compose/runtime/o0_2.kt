// Stand-in for the Jetpack Compose runtime: a callback of no arguments under its made-up name o0_2.
package androidx.compose.runtime

fun interface o0_2 {
    operator fun invoke()
}
