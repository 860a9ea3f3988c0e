// Stand-in for Jetpack Compose UI graphics (a plain renderer): ColorFilter.tint(color, blendMode) under the made-up
// name TintFilter (package graphics), the colour as its packed Long.
package graphics

class TintFilter(@JvmField val color: Long, @JvmField val blendMode: Int)
