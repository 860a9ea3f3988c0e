// Stand-in for Jetpack Compose material icons (a plain renderer): the add-a-photo icon (Icons.Filled.AddAPhoto) that
// R8 moved into a.a_2 as s().
package a

import androidx.compose.ui.graphics.vector.ImageVector

fun a_2.s(): ImageVector = ImageVector("AddAPhoto")
