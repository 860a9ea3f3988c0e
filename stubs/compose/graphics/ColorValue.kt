// Stand-in for Jetpack Compose UI's Color in boxed form under the made-up name graphics.ColorValue (a plain
// renderer): the packed colour value as the files box it to provide it (androidx.compose.runtime.D_2 unboxes it).
package graphics

class ColorValue(@JvmField val value: Long)
