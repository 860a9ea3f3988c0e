// Stand-in for Coil's Dimension.Pixels under its made-up name PixelDimension: a size in pixels.
package app.imaging.size

data class PixelDimension(@JvmField val px: Int)
