// Stand-in for the Jetpack Compose runtime: a consumer of a set's keys under its made-up name z_2 (A takes one key).
package androidx.compose.runtime

fun interface z_2 {
    fun A(key: Any?)
}
