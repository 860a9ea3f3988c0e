// Stand-in for Jetpack Compose UI's Shape under the made-up name graphics.ContainerShape (a plain renderer): the
// shape a container is clipped to, as the files hand it on.
package graphics

open class ContainerShape(@JvmField val shape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape)
