// Stand-in for Jetpack Compose foundation layout (a plain renderer): PaddingValues under its made-up name q0_2
// (a() is calculateBottomPadding in dp).
package androidx.compose.foundation.layout

typealias q0_2 = PaddingValues
