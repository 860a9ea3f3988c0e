// Stand-in for Jetpack Compose foundation's MutatePriority under its made-up name t0_2.
package androidx.compose.foundation

enum class t0_2 { Default, UserInput, PreventUserInput }
