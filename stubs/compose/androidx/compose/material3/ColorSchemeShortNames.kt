// Stand-in for Jetpack Compose material3 (a plain renderer): more of ColorScheme's colours under their short names
// (p the 16th, surface; w the 23rd, error).
@file:JvmName("ColorSchemeShortNamesKt")
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

val ColorScheme.p: Color get() = surface
val ColorScheme.w: Color get() = error
