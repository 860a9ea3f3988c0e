// Stand-in for the Jetpack Compose runtime: RecomposeScopeImpl under its made-up short name n0_2 (what t() gives).
package androidx.compose.runtime

typealias n0_2 = RecomposeScopeImpl
