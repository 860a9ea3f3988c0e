// Stand-in for Jetpack Compose foundation's MutableInteractionSource under its made-up name l (package A).
package A

typealias l = androidx.compose.foundation.interaction.MutableInteractionSource
