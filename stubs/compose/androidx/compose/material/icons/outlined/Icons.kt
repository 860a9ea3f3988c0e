// Stand-in for Jetpack Compose material icons (a plain renderer): each icon is a vector named after it.
@file:JvmName("OutlinedIconsKt")
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Outlined.Info: ImageVector get() = ImageVector("Info")
