// Stand-in for Jetpack Compose UI graphics (a plain renderer): ColorFilter.tint(color, blendMode) under the made-up
// name TintColorFilter, the colour as its packed Long.
package graphics

class TintColorFilter(@JvmField val color: Long, @JvmField val blendMode: Int)
