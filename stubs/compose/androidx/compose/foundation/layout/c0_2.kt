// Stand-in for Jetpack Compose foundation's IntrinsicSize under its made-up name c0_2 (package layout).
package androidx.compose.foundation.layout

enum class c0_2 { Min, Max }
