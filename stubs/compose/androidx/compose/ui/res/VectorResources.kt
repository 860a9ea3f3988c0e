// Stand-in for Jetpack Compose UI resources (a plain renderer): a vector resource is its name.
@file:JvmName("VectorResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext

@Composable fun vectorResource(id: Int): ImageVector = ImageVector(resourceName(LocalContext.current, id))
@Composable fun ImageVector.Companion.vectorResource(id: Int): ImageVector = ImageVector(resourceName(LocalContext.current, id))
