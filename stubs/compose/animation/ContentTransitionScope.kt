// Stand-in for Jetpack Compose animation (a plain renderer): AnimatedContentTransitionScope under the name package
// animation gives it.
package animation

typealias ContentTransitionScope = androidx.compose.animation.AnimatedContentTransitionScope<*>
