// Stand-in for Jetpack Compose material icons (a plain renderer): each icon is a vector named after it.
@file:JvmName("RoundedIconsKt")
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Check: ImageVector get() = ImageVector("Check")
