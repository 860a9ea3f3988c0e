// Stand-in for a Jetpack Compose foundation modifier node under its made-up name X (the plain renderer keeps no
// node state).
package androidx.compose.foundation

open class X
