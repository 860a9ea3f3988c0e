// Stand-in for Jetpack Compose animation's AnimatedVisibilityScope under its made-up name z_2 (package u; a plain renderer).
package u

interface z_2 : androidx.compose.animation.AnimatedVisibilityScope
